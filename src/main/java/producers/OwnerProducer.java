/*
 * Supplies the ViewModelStoreOwner for a fragment's view models by calling the wrapped producer
 * and checking its result's type.
 */
package producers;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * The owner lambda of the inline viewModels() delegate: { ownerProducer() as ViewModelStoreOwner },
 * one kind per fragment (all kinds behave alike). Wrapped in a lazy by the fragments, so the owner
 * is produced once.
 */
public final class OwnerProducer implements Function0 {
    public final Function0 ownerProducer;
    public final int kind;

    public OwnerProducer(Function0 ownerProducer, int kind) {
        this.ownerProducer = ownerProducer;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // A producer that returns anything other than a ViewModelStoreOwner throws
        // ClassCastException here, each time invoke runs.
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
