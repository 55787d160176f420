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
 * Coroutine bound to one ChangePasswordFragment; each invoke builds a fresh instance through
 * create, so no state carries over between calls.
 */
public final class ChangePasswordLaunchCoroutine extends i_2 implements p_2 {
    public final ChangePasswordFragment $tmp0_rcvr;

    public ChangePasswordLaunchCoroutine(ChangePasswordFragment changePasswordFragment, d_2 continuation) {
        this.$tmp0_rcvr = changePasswordFragment;
        super(2, continuation);
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        // obj is not kept; only the fragment and the new continuation go into the copy.
        return new ChangePasswordLaunchCoroutine(this.$tmp0_rcvr, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChangePasswordLaunchCoroutine) create((y_2) obj, (d_2) obj2)).invokeSuspend(u_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        s0_2.z(obj);
        ChangePasswordFragment.hideLoading(this.$tmp0_rcvr);
        // Loading is hidden first, so it stays hidden even if this call throws; the call's return
        // value becomes the coroutine's result.
        return com.bumptech.glide.d_2.L(this.$tmp0_rcvr).n();
    }
}
