/*
 * Applies a chosen sort order and redraws the swipe screen from it.
 */
package fenbevex;

import com.meltetia.sponge.ui.pages.clean.swipe.FenbeVexFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import sorting.SortOrder;

/**
 * Runs on the main thread after a sort option is picked: the session's items are sorted in place,
 * the first item without a review becomes current, and the strip and the card stack are redrawn.
 */
public final class ApplySortBlock extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FenbeVexFragment fragment;
    /**
     * The order handed on to applySortOrder; create copies it into each fresh instance.
     */
    public final SortOrder order;

    public ApplySortBlock(FenbeVexFragment fragment, SortOrder order, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.order = order;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ApplySortBlock(this.fragment, this.order, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Starts a fresh instance with Unit; the body has no suspension points, so the call
        // finishes in one pass.
        return ((ApplySortBlock) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Sorting runs first so that the rebuilt card stack and the currentIndex read below are
        // both taken after the new order is applied; swapping the steps would redraw from the old
        // order.
        this.fragment.getViewModel().applySortOrder(this.order);
        FenbeVexFragment.setupCardStack(this.fragment);
        this.fragment.loadPage(this.fragment.getViewModel().currentIndex, false);
        return Unit.INSTANCE;
    }
}
