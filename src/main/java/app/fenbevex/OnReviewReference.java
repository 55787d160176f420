/*
 * Lets the fragment's onReview handler be passed around as a three-argument Kotlin function, with
 * the fragment bound as the receiver. The arguments arrive boxed and are unboxed and cast here.
 * The review work then runs in the background, and invoke returns without waiting for it.
 */
package app.fenbevex;

import com.meltetia.sponge.ui.pages.clean.swipe.FenbeVexFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.media.ActionType;

import analytics.AnalyticsSupport;

/**
 * Function reference to FenbeVexFragment.onReview with three arguments. Invoking it logs, then
 * launches ReviewCoroutine with those arguments.
 */
public final class OnReviewReference extends FunctionReferenceImpl implements Function3 {
    public OnReviewReference(Object obj) {
        // Passes arity 3, the bound fragment, and the name and JVM signature that identify this
        // reference when references are compared.
        super(3, obj, FenbeVexFragment.class, "onReview", "onReview(ILcom/meltetia/sponge/data/model/review/Review;I)V", 0);
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int index = ((Number) first).intValue();
        ActionType review = (ActionType) second;
        int nextIndex = ((Number) third).intValue();
        // A null review throws here, before anything is logged or launched.
        Intrinsics.checkNotNullParameter(review, "p1");
        FenbeVexFragment fenbeVexFragment = (FenbeVexFragment) this.receiver;
        // Dereferences the receiver, so a null fragment fails at once with a NullPointerException.
        fenbeVexFragment.getClass();
        AnalyticsSupport.log();
        // Launches on the IO dispatcher in the fragment's lifecycle scope, so the work is
        // cancelled when that lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fenbeVexFragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ReviewCoroutine(fenbeVexFragment, index, review, nextIndex, null));
        return Unit.INSTANCE;
    }
}
