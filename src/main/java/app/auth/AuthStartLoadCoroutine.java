package app.auth;

import com.meltetia.sponge.ui.pages.auth.start.AuthStartFragment;

import de.y_2;

import e8.s0_2;

import gd.u_2;

import sd.p_2;

import t1.i0_2;

public final class AuthStartLoadCoroutine extends ld.i_2 implements p_2 {
    public final AuthStartFragment fragment;
    public final i0_2 imageSource;

    /**
     * Arity 2 matches invoke(scope, continuation).
     */
    public AuthStartLoadCoroutine(AuthStartFragment authStartFragment, i0_2 imageSource, jd.d_2 completion) {
        super(2, completion);
        this.fragment = authStartFragment;
        this.imageSource = imageSource;
    }

    @Override
    public final jd.d_2 create(Object value, jd.d_2 completion) {
        return new AuthStartLoadCoroutine(fragment, imageSource, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Every call builds a fresh instance and runs the body directly, then always returns unit
        // and ignores invokeSuspend's result.
        AuthStartLoadCoroutine coroutine = (AuthStartLoadCoroutine) create((y_2) scope, (jd.d_2) continuation);
        u_2 unit = u_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kd.a_2 suspended = kd.a_2.COROUTINE_SUSPENDED;
        s0_2.z(result);
        AuthStartFragment authStartFragment = this.fragment;
        // The loading state is shown before imageSource is passed on, so it is already visible
        // during that call.
        AuthStartFragment.showLoading(authStartFragment);
        com.bumptech.glide.d_2.L(authStartFragment).l(imageSource);
        return u_2.a;
    }
}
