/*
 * Returns the password log-in screen from its loading state to its form state, reversing the view
 * changes PasswordLoginClickListener makes on submit. It can run as a coroutine through create and
 * invoke, or directly through run(), which skips that machinery and calls the body with Unit.
 * Every view is read through the fragment's binding, which must still be set, so this has to run
 * while the fragment's view exists.
 */
package passwordlogin;

import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.meltetia.sponge.ui.pages.auth.log_in.password.LogInWithPasswordFragment;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import util.CoroutineResultUtils;

import app.db.ReviewConverterHolder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine step that touches the three views the submit click changes. It runs one helper on the
 * continue button and the forgot-password link and another on the loading view, then calls
 * cancelAnimation() on the loading view.
 */
public final class ShowLoadingStateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The fragment whose binding supplies the three views; create() passes it on to each new
     * instance.
     */
    public final LogInWithPasswordFragment fragment;

    /**
     * The arity of 2 matches the Function2 shape of scope and continuation. The continuation may
     * be null, as it is in the one-argument constructor.
     */
    public ShowLoadingStateContinuation(LogInWithPasswordFragment logInWithPasswordFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = logInWithPasswordFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowLoadingStateContinuation(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The first argument must be a CoroutineScope, or the cast fails. The body then starts
        // with Unit, so throwOnFailure never throws on this path.
        return ((ShowLoadingStateContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the result carries a failure; both run() and invoke pass Unit instead.
        ResultKt.throwOnFailure(result);
        ReviewConverterHolder reviewConverterHolder = this.fragment.binding;
        if (reviewConverterHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialCardView materialCardView = (MaterialCardView) reviewConverterHolder.continueButton;
        Intrinsics.checkNotNullExpressionValue(materialCardView, "continueButton");
        // Pairs with the GONE that the submit click set on the continue button.
        CoroutineResultUtils.show(materialCardView);
        ReviewConverterHolder reviewConverterHolder2 = this.fragment.binding;
        if (reviewConverterHolder2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = (TextView) reviewConverterHolder2.forgotPasswordTextView;
        Intrinsics.checkNotNullExpressionValue(textView, "forgotPasswordTextView");
        CoroutineResultUtils.show(textView);
        ReviewConverterHolder reviewConverterHolder3 = this.fragment.binding;
        if (reviewConverterHolder3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LottieAnimationView lottieAnimationView = (LottieAnimationView) reviewConverterHolder3.loadingView;
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "loadingView");
        // Pairs with the VISIBLE that the submit click set on the loader.
        CoroutineResultUtils.hide(lottieAnimationView);
        ReviewConverterHolder reviewConverterHolder4 = this.fragment.binding;
        if (reviewConverterHolder4 != null) {
            ((LottieAnimationView) reviewConverterHolder4.loadingView).cancelAnimation();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * The form the password log-in flow (LogInWithPasswordAction.kt) builds in its finally step.
     */
    public ShowLoadingStateContinuation(LogInWithPasswordFragment logInWithPasswordFragment) {
        // A null completion suffices because run() calls invokeSuspend directly, and nothing
        // resumes a completion afterwards.
        this(logInWithPasswordFragment, null);
    }

    /**
     * Runs the body once, in place: the caller is already on the main thread.
     */
    public final void run() {
        // Passing Unit makes throwOnFailure a no-op, and a null binding's
        // UninitializedPropertyAccessException reaches the caller of run().
        invokeSuspend(Unit.INSTANCE);
    }
}
