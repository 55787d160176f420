/*
 * Same one-step state machine as after a delete. create binds a fresh copy to the fragment, invoke
 * starts it with Unit, and invokeSuspend calls loadTrashItems, returning COROUTINE_SUSPENDED while
 * that call is suspended and ending in case 1 when resumed.
 */
package app.trash.ui;

import com.meltetia.sponge.ui.pages.trash.TrashFragment;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Runs on IO after the user accepted the system restore request (TrashResultCallback kind 1): the
 * restored items have left the trash, so it is read again, as after a delete.
 */
public final class AfterTrashLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrashFragment fragment;
    public int label;

    public AfterTrashLambda(TrashFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Ignores the scope value; each launch gets a copy starting at label 0.
        return new AfterTrashLambda(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AfterTrashLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                {
                    ResultKt.throwOnFailure(result);
                    // Changing the label first means the resume re-enters at case 1, and the trash
                    // is not read a second time.
                    label = 1;
                    // Suspends while the load switches to the main thread for the views.
                    if (TrashFragment.loadTrashItems(fragment, this) == suspended) {
                        return suspended;
                    }
                    break;
                }
            case 1:
                {
                    // Rethrows a failure of the load, delivered as the resume result.
                    ResultKt.throwOnFailure(result);
                    break;
                }
            default:
                // Guards against a resume before invoke started the body.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
