package app.changepassword;

import com.meltetia.sponge.ui.pages.auth.change_password.ChangePasswordFragment;

import de.y_2;

import e8.s0_2;

import gd.u_2;

import jd.d_2;

import kd.a_2;

import ld.i_2;

import sd.p_2;

/**
 * Same shape as ChangePasswordLaunchCoroutine, but the body only hides the loading indicator.
 */
public final class ChangePasswordResetCoroutine extends i_2 implements p_2 {
    public final ChangePasswordFragment $tmp0_rcvr;

    public ChangePasswordResetCoroutine(ChangePasswordFragment changePasswordFragment, d_2 continuation) {
        this.$tmp0_rcvr = changePasswordFragment;
        super(2, continuation);
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new ChangePasswordResetCoroutine(this.$tmp0_rcvr, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ChangePasswordResetCoroutine coroutine = (ChangePasswordResetCoroutine) create((y_2) obj, (d_2) obj2);
        u_2 unit = u_2.a;
        // The body's result is dropped and unit is always returned, unlike the launch variant,
        // which returns whatever its body gives.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        s0_2.z(obj);
        // No suspension point follows, so one call runs the body to completion and yields unit.
        ChangePasswordFragment.hideLoading(this.$tmp0_rcvr);
        return u_2.a;
    }
}
