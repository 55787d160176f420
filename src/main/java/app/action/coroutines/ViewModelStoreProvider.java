/*
 * Zero-argument function that supplies the ViewModelStore of an owner held behind a Lazy. The
 * owner is only resolved when the function is called, not when this object is built. invoke calls
 * viewModelStore, which forces the Lazy and returns the resulting owner's store. Every kind value,
 * listed or not, takes that same path, so kind does not change the result.
 */
package app.action.coroutines;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final int kind;
    /**
     * Must yield a ViewModelStoreOwner. Any other value makes the cast throw on every call, not
     * only the first.
     */
    public final Lazy owner;

    public ViewModelStoreProvider(Lazy owner, int kind) {
        // An arity of zero matches Function0.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    public final ViewModelStore viewModelStore() {
        int kind = this.kind;
        Lazy owner = this.owner;
        // Cases 0 to 16 and the default all return the same expression, so any int, including a
        // negative one, gives the same store. For example, kind 3 and kind 99 both return
        // owner.getValue().getViewModelStore().
        switch (kind) {
            case 0:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 1:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 2:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 3:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 4:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 5:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 6:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 7:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 8:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 9:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 10:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 11:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 12:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 13:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 14:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 15:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            case 16:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            default:
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
        }
    }

    @Override
    public final Object invoke() {
        // invoke only delegates. Like the switch above, this one sends every kind to
        // viewModelStore, so callers receive whatever the owner's getViewModelStore returns, typed
        // as Object.
        switch (kind) {
            case 0:
                return viewModelStore();
            case 1:
                return viewModelStore();
            case 2:
                return viewModelStore();
            case 3:
                return viewModelStore();
            case 4:
                return viewModelStore();
            case 5:
                return viewModelStore();
            case 6:
                return viewModelStore();
            case 7:
                return viewModelStore();
            case 8:
                return viewModelStore();
            case 9:
                return viewModelStore();
            case 10:
                return viewModelStore();
            case 11:
                return viewModelStore();
            case 12:
                return viewModelStore();
            case 13:
                return viewModelStore();
            case 14:
                return viewModelStore();
            case 15:
                return viewModelStore();
            case 16:
                return viewModelStore();
            default:
                return viewModelStore();
        }
    }
}
