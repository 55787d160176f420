/*
 * Turns a lazily resolved ViewModelStoreOwner into a no-argument Kotlin function that yields the
 * CreationExtras to use when building a view model. Each invoke resolves the owner through
 * Lazy.getValue and checks whether it also implements HasDefaultViewModelProviderFactory. It then
 * returns either that owner's default extras or CreationExtras.Empty.INSTANCE. The index field
 * only picks a switch branch in invoke and getCreationExtras, and every branch, default included,
 * runs the same steps, so instances with the same owner and different indices return the same
 * result. No field changes after construction.
 */
package app.action.coroutines;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the default creation extras of the lazily resolved owner, or empty extras
 * when the owner provides none.
 */
public final class CreationExtrasProvider extends Lambda implements Function0 {

  /**
   * Branch selector fixed at construction. Any int is accepted, since values outside 0 to 16 land
   * in the default branches, which behave like the numbered ones.
   */
  public final int index;

  /**
   * Passed to Lazy.getValue on every call; this class keeps no result of its own between calls.
   */
  public final Lazy owner;

  /**
   * Stores both arguments without checks. A null owner is not caught here and shows up as a
   * NullPointerException at the first getValue call.
   */
  public CreationExtrasProvider(final Lazy owner, final int index) {
    // Arity 0 tells the Kotlin Lambda base class that invoke takes no arguments, matching
    // Function0.
    super(0);
    this.index = index;
    // The field is final, so every call asks the same Lazy for the owner.
    this.owner = owner;
  }

  /**
   * Returns getDefaultViewModelCreationExtras() of the owner when it is a HasDefaultViewModelProviderFactory, and EmptyExtras.INSTANCE otherwise. The result of getValue
   * is fetched afresh each time, so a change of owner type between calls changes which path is
   * taken.
   */
  public final CreationExtras getCreationExtras() {
    // Every case ends in a return, so no branch falls through into the next, and every case runs
    // the same three steps.
    switch (this.index) {
      case 0: {
        final Lazy owner = this.owner;
        // The cast runs before the type test, so a non-null value that is not a
        // ViewModelStoreOwner throws ClassCastException here instead of reaching the empty
        // fallback.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        // instanceof is false for null, so a null result from getValue also takes the
        // EmptyExtras.INSTANCE path instead of throwing.
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
              (storeOwner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        // Only the owner's missing HasDefaultViewModelProviderFactory type leads to empty extras; whatever getDefaultViewModelCreationExtras() returns is passed
        // through as is.
        return (hasDefaultViewModelProviderFactory != null) ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
      }
      case 1: {
        final Lazy owner = this.owner;
        // On the first getValue call a Kotlin Lazy runs its initializer and keeps the value. An
        // exception from that initializer passes straight out of getCreationExtras and out of
        // invoke.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        // The instanceof test is needed because ViewModelStoreOwner by itself has no
        // getDefaultViewModelCreationExtras method. Only owners that also implement
        // HasDefaultViewModelProviderFactory can supply extras.
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
              (storeOwner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        // Worked case: an owner implementing only ViewModelStoreOwner gives null at the previous
        // step, so CreationExtras.Empty.INSTANCE is returned. An owner that also implements
        // HasDefaultViewModelProviderFactory returns its own extras.
        return (hasDefaultViewModelProviderFactory != null) ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
      }
      case 2: {
        final Lazy owner = this.owner;
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
              (storeOwner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        // CreationExtras.Empty.INSTANCE is one shared object holding no entries, so every key
        // lookup through it yields null and repeated empty results are the same instance.
        return (hasDefaultViewModelProviderFactory != null) ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
      }
      case 3: {
        final Lazy owner = this.owner;
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
              (storeOwner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        return (hasDefaultViewModelProviderFactory != null) ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
      }
      case 4: {
        final Lazy owner = this.owner;
        // getValue is called once per branch and its result is kept in a local, so the type test
        // and the extras call both act on the same owner object.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
              (storeOwner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        return (hasDefaultViewModelProviderFactory != null) ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
      }
      case 5: {
        final Lazy owner = this.owner;
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
              (storeOwner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        return (hasDefaultViewModelProviderFactory != null) ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
      }
      case 6: {
        final Lazy owner = this.owner;
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
              (storeOwner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        // Like every numbered branch, this reads the owner anew and does not reuse anything from
        // an earlier call.
        return (hasDefaultViewModelProviderFactory != null) ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
      }
      case 7: {
        final Lazy owner = this.owner;
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
              (storeOwner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        return (hasDefaultViewModelProviderFactory != null) ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
      }
      case 8: {
        final Lazy owner = this.owner;
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
              (storeOwner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        // The extras come back exactly as the owner gives them; no entries are added or removed
        // here.
        return (hasDefaultViewModelProviderFactory != null) ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
      }
      case 9: {
        final Lazy owner = this.owner;
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
              (storeOwner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        return (hasDefaultViewModelProviderFactory != null) ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
      }
      case 10: {
        final Lazy owner = this.owner;
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
              (storeOwner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        return (hasDefaultViewModelProviderFactory != null) ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
      }
      case 11: {
        final Lazy owner = this.owner;
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
              (storeOwner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        return (hasDefaultViewModelProviderFactory != null) ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
      }
      case 12: {
        final Lazy owner = this.owner;
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
              (storeOwner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        return (hasDefaultViewModelProviderFactory != null) ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
      }
      case 13: {
        final Lazy owner = this.owner;
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
              (storeOwner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        return (hasDefaultViewModelProviderFactory != null) ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
      }
      case 14: {
        final Lazy owner = this.owner;
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
              (storeOwner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        return (hasDefaultViewModelProviderFactory != null) ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
      }
      case 15: {
        final Lazy owner = this.owner;
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
              (storeOwner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        return (hasDefaultViewModelProviderFactory != null) ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
      }
      case 16: {
        final Lazy owner = this.owner;
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
              (storeOwner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        return (hasDefaultViewModelProviderFactory != null) ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
      }
      // Reached for negative indices and for those above 16. The steps match case 0, so such
      // indices give the same result.
      default: {
        final Lazy owner = this.owner;
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
              (storeOwner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        return (hasDefaultViewModelProviderFactory != null) ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
      }
    }
  }

  /**
   * Function0 entry point. The CreationExtras comes back typed as Object, so callers cast it back.
   */
  @Override
  public final Object invoke() {
    // Cases 0 to 16 each return getCreationExtras, so the result of invoke never depends on index.
    switch (this.index) {
      case 0:
        return this.getCreationExtras();
      case 1:
        return this.getCreationExtras();
      case 2:
        return this.getCreationExtras();
      case 3:
        return this.getCreationExtras();
      case 4:
        return this.getCreationExtras();
      case 5:
        return this.getCreationExtras();
      case 6:
        return this.getCreationExtras();
      case 7:
        return this.getCreationExtras();
      case 8:
        return this.getCreationExtras();
      case 9:
        return this.getCreationExtras();
      case 10:
        return this.getCreationExtras();
      case 11:
        return this.getCreationExtras();
      case 12:
        return this.getCreationExtras();
      case 13:
        return this.getCreationExtras();
      case 14:
        return this.getCreationExtras();
      case 15:
        return this.getCreationExtras();
      case 16:
        return this.getCreationExtras();
    }
    // Reached for index values outside 0 to 16, which also delegate to getCreationExtras.
    return this.getCreationExtras();
  }
}
