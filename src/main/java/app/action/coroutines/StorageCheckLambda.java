/*
 * Coroutine body that navigates from the final-action screen to the success screen, passing a
 * review count and the bytes saved. create copies the three captured values into a fresh instance
 * for each launch. invoke runs that instance straight through and returns Unit, since the body
 * does not suspend.
 */
package app.action.coroutines;

import androidx.navigation.fragment.NavHostFragment;

import com.meltetia.sponge.ui.pages.action.FinalActionFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import util.CoroutineResultUtils;

public final class StorageCheckLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Passed unchanged as the second argument of the success action.
     */
    public final long spaceSavedBytes;
    public final FinalActionFragment fragment;
    /**
     * Kept as an untyped Object until the body runs; the cast to Number is only checked at that
     * point.
     */
    public final Object reviewCount;

    public StorageCheckLambda(Object reviewCount, long spaceSavedBytes, FinalActionFragment finalActionFragment, Continuation completion) {
        super(2, completion);
        this.reviewCount = reviewCount;
        this.spaceSavedBytes = spaceSavedBytes;
        this.fragment = finalActionFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new StorageCheckLambda(this.reviewCount, this.spaceSavedBytes, this.fragment, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StorageCheckLambda lambda = (StorageCheckLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // reviewCount must be a Number or this cast throws. It goes first and spaceSavedBytes second into the
        // success action.
        long longValue = ((Number) this.reviewCount).longValue();
        FinalActionToSuccessAction successAction = new FinalActionToSuccessAction(longValue, this.spaceSavedBytes);
        // The controller is found from the fragment. If the fragment is not hosted by a
        // NavHostFragment, findNavController throws and no navigation happens.
        CoroutineResultUtils.navigate(NavHostFragment.findNavController(this.fragment), successAction);
        return Unit.INSTANCE;
    }
}
