package passwordlogin;

import com.meltetia.sponge.ui.pages.auth.log_in.password.LogInWithPasswordFragment;

import de.y_2;

import e8.s0_2;

import gd.u_2;

import ld.i_2;

import sd.p_2;

/**
 * Coroutine step with no suspension point: its body runs straight through once and calls finish()
 * on what the fragment's S() returns.
 */
public final class FinishLoginContinuation extends i_2 implements p_2 {
    public final LogInWithPasswordFragment fragment;

    public FinishLoginContinuation(LogInWithPasswordFragment logInWithPasswordFragment, jd.d_2 continuation) {
        super(2, continuation);
        this.fragment = logInWithPasswordFragment;
    }

    @Override
    public final jd.d_2 create(Object obj, jd.d_2 continuation) {
        return new FinishLoginContinuation(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a new instance through create, so every run gets its own
        // continuation.
        return ((FinishLoginContinuation) create((y_2) obj, (jd.d_2) obj2)).invokeSuspend(u_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kd.a_2 coroutineSuspended = kd.a_2.COROUTINE_SUSPENDED;
        s0_2.z(obj);
        this.fragment.S().finish();
        return u_2.a;
    }
}
