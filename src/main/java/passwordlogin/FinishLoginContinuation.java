package passwordlogin;

import com.meltetia.sponge.ui.pages.auth.log_in.password.LogInWithPasswordFragment;
import com.meltetia.sponge.ui.pages.auth.log_in.google.LogInWithGoogleFragment;
import com.meltetia.sponge.ui.pages.auth.create_account.CreateAccountFragment;

import androidx.fragment.app.Fragment;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine step with no suspension point: its body runs straight through once and calls finish()
 * on what the fragment's requireActivity() returns.
 */
public final class FinishLoginContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LogInWithPasswordFragment fragment;

    /**
     * The log-in screen whose activity run() finishes: the password screen, or the Google one.
     */
    public Fragment host;

    public FinishLoginContinuation(LogInWithPasswordFragment logInWithPasswordFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = logInWithPasswordFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FinishLoginContinuation(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke builds a new instance through create, so every run gets its own
        // continuation.
        return ((FinishLoginContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.fragment.requireActivity().finish();
        return Unit.INSTANCE;
    }

    /**
     * The form the password log-in flow (LogInWithPasswordAction.kt) builds on success.
     */
    public FinishLoginContinuation(LogInWithPasswordFragment logInWithPasswordFragment) {
        this(logInWithPasswordFragment, null);
        this.host = logInWithPasswordFragment;
    }

    /**
     * The form the Google log-in flow (LogInWithGoogleAction.kt) builds on success: the same step
     * for the Google screen.
     */
    public FinishLoginContinuation(LogInWithGoogleFragment logInWithGoogleFragment) {
        super(2, null);
        this.fragment = null;
        this.host = logInWithGoogleFragment;
    }

    /**
     * The form the create-account flow (CreateAccountSubmitAction.kt) builds on success: the new
     * account is signed in, so the sign-in flow is left the same way.
     */
    public FinishLoginContinuation(CreateAccountFragment createAccountFragment) {
        super(2, null);
        this.fragment = null;
        this.host = createAccountFragment;
    }

    /**
     * The body, run in place (the caller is already on the main thread): the signed-in user leaves
     * the sign-in flow.
     */
    public final void run() {
        this.host.requireActivity().finish();
    }
}
