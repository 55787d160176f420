/*
 * Coroutine body as a state machine. create copies the captured productId and activity into a
 * fresh instance, invoke starts it with Unit, and invokeSuspend runs the single load step, which
 * is entered again only when the load resumes it.
 */
package app.subscription.purchase;

import com.meltetia.sponge.ui.pages.settings.subscription.purchase.PurchaseSubscriptionActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body launched by BillingSetupListener once billing is connected: loads the details of
 * productId and binds them to the purchase screen (ProductDetailsLoader.load).
 */
public final class ProductDetailsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String productId;
    public final PurchaseSubscriptionActivity activity;
    public int label;

    public ProductDetailsCoroutine(String productId, PurchaseSubscriptionActivity activity, Continuation completion) {
        super(2, completion);
        this.productId = productId;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope value is not used; only the completion differs between copies, so each launch
        // gets its own label.
        return new ProductDetailsCoroutine(this.productId, this.activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProductDetailsCoroutine coroutine = (ProductDetailsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // The label moves to 1 before the call, so a resume after suspension lands in case
                // 1 and does not load a second time.
                this.label = 1;
                if (new ProductDetailsLoader(this.productId, this.activity).load(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resume, a failed load arrives as the result and is thrown here to the
                // launching scope.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                // Any other label means the body was resumed without being started.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
