/*
 * Puts TrashFragment's screen into its loading state as a coroutine body that never suspends. It
 * shows the binding's shimmerLayout and hides sortRow and keepUndoButton through the
 * CoroutineResultUtils show and hide helpers. ApplyItemsLambda later reverses this, hiding
 * shimmerLayout once data has been applied.
 */
package app.trash.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.meltetia.sponge.ui.pages.trash.TrashFragment;

import app.db.SessionViewHolder;

import util.CoroutineResultUtils;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

public final class LoadingStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrashFragment fragment;

    public LoadingStateLambda(TrashFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each launch gets a fresh instance bound to its own completion; the incoming value is not
        // used.
        return new LoadingStateLambda(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke drops invokeSuspend's return value and returns Unit directly, which gives the
        // same result because the body has no suspension point and always ends with Unit.
        LoadingStateLambda lambda = (LoadingStateLambda) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result is rethrown here, before any view changes.
        ResultKt.throwOnFailure(result);
        TrashFragment trashFragment = fragment;
        SessionViewHolder binding = trashFragment.binding;
        if (binding == null) {
            // The helper throws UninitializedPropertyAccessException when the fragment's binding
            // field is null, so the throw that follows is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) binding.shimmerLayout;
        Intrinsics.checkNotNullExpressionValue(shimmerLayout, "loadingLayout");
        CoroutineResultUtils.show(shimmerLayout);
        SessionViewHolder binding2 = trashFragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout contentLayout = (ConstraintLayout) binding2.sortRow;
        Intrinsics.checkNotNullExpressionValue(contentLayout, "contentLayout");
        // sortRow and keepUndoButton are both hidden, so only the placeholder is visible while
        // loading.
        CoroutineResultUtils.hide(contentLayout);
        SessionViewHolder binding3 = trashFragment.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout emptyLayout = (ConstraintLayout) binding3.keepUndoButton;
        Intrinsics.checkNotNullExpressionValue(emptyLayout, "emptyLayout");
        CoroutineResultUtils.hide(emptyLayout);
        return Unit.INSTANCE;
    }
}
