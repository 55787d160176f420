package app.auth;

import com.meltetia.sponge.ui.pages.auth.start.AuthStartFragment;

import de.y_2;

import e8.s0_2;

import gd.u_2;

import sd.p_2;

public final class AuthStartRefreshCoroutine extends ld.i_2 implements p_2 {
    public final AuthStartFragment fragment;

    public AuthStartRefreshCoroutine(AuthStartFragment authStartFragment, jd.d_2 completion) {
        super(2, completion);
        this.fragment = authStartFragment;
    }

    @Override
    public final jd.d_2 create(Object value, jd.d_2 completion) {
        return new AuthStartRefreshCoroutine(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        AuthStartRefreshCoroutine coroutine = (AuthStartRefreshCoroutine) create((y_2) scope, (jd.d_2) continuation);
        u_2 unit = u_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kd.a_2 suspended = kd.a_2.COROUTINE_SUSPENDED;
        s0_2.z(result);
        // Showing loading is the only effect, and the body never suspends, so invoke always ends
        // with unit.
        AuthStartFragment.showLoading(this.fragment);
        return u_2.a;
    }
}
