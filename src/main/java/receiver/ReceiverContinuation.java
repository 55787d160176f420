/*
 * Wraps a suspending block so that a broadcast's goAsync result is finished exactly once on every
 * path. invokeSuspend runs the block in label 0; if the block suspends, the frame returns early
 * and case 1 later checks the block's outcome. Normal completion, a thrown exception and a resumed
 * failure all pass through the private finish helper before returning or rethrowing.
 */
package receiver;

import android.content.BroadcastReceiver;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * A receiver's goAsync work as a coroutine: runs block with the coroutine's scope, then finishes
 * the broadcast's pending result, whether block returned or threw. (AlarmReceiver launches it with
 * the reminder check.) A null pending result (onReceive called directly, not by a broadcast) is
 * skipped.
 */
public final class ReceiverContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 block;
    public final BroadcastReceiver.PendingResult pendingResult;
    public int label;
    /**
     * The coroutine scope given to create, handed to block as its first argument.
     */
    public Object L$0;

    public ReceiverContinuation(Function2 block, BroadcastReceiver.PendingResult pendingResult, Continuation completion) {
        super(2, completion);
        this.block = block;
        this.pendingResult = pendingResult;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ReceiverContinuation continuation = new ReceiverContinuation(this.block, this.pendingResult, completion);
        continuation.L$0 = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ReceiverContinuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before invoking block, so a resume after suspension enters case 1.
                this.label = 1;
                try {
                    if (this.block.invoke(this.L$0, this) == suspended) {
                        // Returning the suspended marker here skips the finish below; it runs when
                        // the frame resumes.
                        return suspended;
                    }
                } catch (Throwable thrown) {
                    finish();
                    throw thrown;
                }
                break;
            case 1:
                try {
                    // Checks the result of a resumed block; a failure is rethrown only after
                    // finish.
                    ResultKt.throwOnFailure(result);
                } catch (Throwable thrown) {
                    finish();
                    throw thrown;
                }
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        finish();
        return Unit.INSTANCE;
    }

    private void finish() {
        // PendingResult.finish may be called only once, and each path above reaches this helper a
        // single time.
        if (this.pendingResult != null) {
            this.pendingResult.finish();
        }
    }
}
