package app.action.coroutines;

import androidx.navigation.fragment.NavHostFragment;

import com.meltetia.sponge.ui.pages.action.FinalActionFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import util.CoroutineResultUtils;

/**
 * Coroutine body that navigates from the final action screen to the success screen, passing two
 * long values.
 */
public final class StorageCheckLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long otherValue;
    public final FinalActionFragment fragment;
    public final Object value;

    public StorageCheckLambda(Object obj, long otherValue, FinalActionFragment finalActionFragment, Continuation completion) {
        super(2, completion);
        this.value = obj;
        this.otherValue = otherValue;
        this.fragment = finalActionFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new StorageCheckLambda(this.value, this.otherValue, this.fragment, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StorageCheckLambda lambda = (StorageCheckLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so it runs straight through and invoke always returns unit.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // value must be a Number or this cast throws. It goes first and otherValue second into the
        // success action.
        long longValue = ((Number) this.value).longValue();
        FinalActionToSuccessAction successAction = new FinalActionToSuccessAction(longValue, this.otherValue);
        CoroutineResultUtils.navigate(NavHostFragment.findNavController(this.fragment), successAction);
        return Unit.INSTANCE;
    }
}
