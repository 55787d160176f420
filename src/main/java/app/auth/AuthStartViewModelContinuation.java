/*
 * Continuation frame for a suspended AuthStartViewModel.resolveSignInMethod call, whose fields
 * keep that call's saved email, resume value and label. On resume it re-enters resolveSignInMethod
 * with a null argument and this frame.
 */
package app.auth;

import com.meltetia.sponge.ui.pages.auth.start.AuthStartViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthStartViewModelContinuation extends ContinuationImpl {
    public String stateEmail;
    public Object result;
    public int label;
    public final AuthStartViewModel viewModel;

    public AuthStartViewModelContinuation(AuthStartViewModel authStartViewModel, Continuation completion) {
        super(completion);
        this.viewModel = authStartViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label follows the compiled Kotlin convention that marks the call
        // as a resume rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return viewModel.resolveSignInMethod(null, this);
    }
}
