/*
 * Coroutine body that disables the delete and decide-later buttons on the fragment's dialog
 * binding. create copies the captured fragment into a new instance for each launch. invoke runs it
 * straight through and returns Unit, because the body never suspends.
 */
package app.action.coroutines;

import com.meltetia.sponge.ui.pages.action.FinalActionFragment;

import app.ui.binding.CountDialogBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class DisableButtonsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FinalActionFragment fragment;

    public DisableButtonsLambda(FinalActionFragment finalActionFragment, Continuation completion) {
        super(2, completion);
        this.fragment = finalActionFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new DisableButtonsLambda(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DisableButtonsLambda lambda = (DisableButtonsLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        FinalActionFragment finalActionFragment = this.fragment;
        CountDialogBinding countDialogBinding = finalActionFragment.binding;
        // binding is read from the fragment twice, once for each button. If either read finds
        // null, throwUninitializedPropertyAccessException throws an exception naming "binding", so
        // the following throw null is never reached. A null on the second read leaves the delete
        // button already disabled.
        if (countDialogBinding != null) {
            countDialogBinding.deleteButton.setEnabled(false);
            CountDialogBinding countDialogBinding2 = finalActionFragment.binding;
            if (countDialogBinding2 != null) {
                countDialogBinding2.decideLaterButton.setEnabled(false);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
