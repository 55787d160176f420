/*
 * Turns a lazily resolved ViewModelStoreOwner and a Fragment into a no-argument Kotlin function
 * that yields the ViewModelProvider.Factory for building a view model. Each invoke resolves the
 * owner through Lazy.getValue and, when it implements HasDefaultViewModelProviderFactory, asks it
 * for its default factory. When that gives nothing, the fragment's own default factory is used.
 * The index field only picks a switch branch, and every branch in invoke and getViewModelFactory,
 * default included, runs the same steps. Fields are fixed at construction and no result is kept
 * between calls, so every call repeats the whole lookup.
 */
package app.action.coroutines;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the default factory of the lazily resolved owner, falling back to the
 * fragment's own default factory.
 */
public final class ViewModelStoreProvider2 extends Lambda implements Function0 {

  /**
   * Branch selector fixed at construction. Values outside 0 to 16 fall to the default branches,
   * which behave exactly like the numbered ones, so any int works.
   */
  public final int index;

  /**
   * Fallback source, consulted only when the owner yields nothing. It must be non-null whenever
   * that happens, or the fragment.getDefaultViewModelProviderFactory call throws NullPointerException.
   */
  public final Fragment fragment;

  /**
   * Passed to Lazy.getValue on every call; no result is kept here between calls.
   */
  public final Lazy owner;

  /**
   * Stores the three arguments without checks. A null owner fails at the first getValue call,
   * while a null fragment fails only if the fallback is reached.
   */
  public ViewModelStoreProvider2(
        final Fragment fragment,
        final Lazy owner,
        final int index) {
    // Arity 0 tells the Kotlin Lambda base class that invoke takes no arguments, as Function0
    // requires.
    super(0);
    // Fields are assigned after the super call and none is reassigned later.
    this.index = index;
    this.fragment = fragment;
    this.owner = owner;
  }

  /**
   * Lookup order is fixed: the owner's getDefaultViewModelProviderFactory() comes first and the fragment.getDefaultViewModelProviderFactory
   * second. Swapping them would let the fragment override an owner that supplies its own value.
   */
  public final ViewModelProvider.Factory getViewModelFactory() {
    // Each case ends with a return, so none falls through into the next. The switch selects code
    // but never changes the outcome.
    switch (this.index) {
      case 0: {
        final Lazy owner = this.owner;
        // Re-read on every call, so the outcome follows whatever owner getValue returns at that moment.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
              (storeOwner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        // Three cases fall through to the fragment: getValue returned null, getValue returned something that is
        // not a HasDefaultViewModelProviderFactory, or getDefaultViewModelProviderFactory() returned null. All three are treated the same.
        ViewModelProvider.Factory defaultViewModelProviderFactory =
              (hasDefaultViewModelProviderFactory != null) ?
                          hasDefaultViewModelProviderFactory
                                .getDefaultViewModelProviderFactory() : null;
        // Because this check runs only when the owner gave nothing, fragment.getDefaultViewModelProviderFactory is never
        // called when getDefaultViewModelProviderFactory() returns non-null.
        if (defaultViewModelProviderFactory == null) {
          defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        return defaultViewModelProviderFactory;
      }
      // Same steps as case 0: owner lookup first, fragment fallback second.
      case 1: {
        final Lazy owner = this.owner;
        // The cast runs before any type test, so a non-null value that is not a
        // ViewModelStoreOwner throws ClassCastException and the fragment fallback is never tried.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        // ViewModelStoreOwner by itself exposes no factory, so only owners that also implement
        // HasDefaultViewModelProviderFactory can supply one. Any other owner becomes null here.
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
              (storeOwner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory =
              (hasDefaultViewModelProviderFactory != null) ?
                          hasDefaultViewModelProviderFactory
                                .getDefaultViewModelProviderFactory() : null;
        if (defaultViewModelProviderFactory == null) {
          defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        return defaultViewModelProviderFactory;
      }
      case 2: {
        final Lazy owner = this.owner;
        // A Kotlin Lazy runs its initializer on the first getValue call and keeps the value. An
        // exception thrown there leaves this method before the fragment is consulted.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
              (storeOwner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory =
              (hasDefaultViewModelProviderFactory != null) ?
                          hasDefaultViewModelProviderFactory
                                .getDefaultViewModelProviderFactory() : null;
        if (defaultViewModelProviderFactory == null) {
          defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        // Non-null whenever the fragment's own factory is non-null, since a null from the owner is
        // replaced before the return.
        return defaultViewModelProviderFactory;
      }
      // Like every numbered case, this repeats the full lookup without reading anything left by
      // earlier calls.
      case 3: {
        final Lazy owner = this.owner;
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
              (storeOwner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        // Worked case: when the owner implements only ViewModelStoreOwner, this holds null, the
        // null test below passes, and the fragment's default factory is returned.
        ViewModelProvider.Factory defaultViewModelProviderFactory =
              (hasDefaultViewModelProviderFactory != null) ?
                          hasDefaultViewModelProviderFactory
                                .getDefaultViewModelProviderFactory() : null;
        if (defaultViewModelProviderFactory == null) {
          defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        return defaultViewModelProviderFactory;
      }
      case 4: {
        final Lazy owner = this.owner;
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
              (storeOwner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        // Worked case: when the owner is an androidx Fragment, which implements
        // HasDefaultViewModelProviderFactory, its own default factory is returned and
        // this.fragment is not called, even when the two are different fragments.
        ViewModelProvider.Factory defaultViewModelProviderFactory =
              (hasDefaultViewModelProviderFactory != null) ?
                          hasDefaultViewModelProviderFactory
                                .getDefaultViewModelProviderFactory() : null;
        if (defaultViewModelProviderFactory == null) {
          // androidx Fragment.getDefaultViewModelProviderFactory throws IllegalStateException
          // while the fragment is not attached to a FragmentManager, so reaching the fallback
          // needs an attached fragment.
          defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        return defaultViewModelProviderFactory;
      }
      case 5: {
        final Lazy owner = this.owner;
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
              (storeOwner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory =
              (hasDefaultViewModelProviderFactory != null) ?
                          hasDefaultViewModelProviderFactory
                                .getDefaultViewModelProviderFactory() : null;
        if (defaultViewModelProviderFactory == null) {
          defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        return defaultViewModelProviderFactory;
      }
      case 6: {
        // The owner is read into a local once, so the type test and the factory call act on the
        // same object.
        final Lazy owner = this.owner;
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
              (storeOwner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory =
              (hasDefaultViewModelProviderFactory != null) ?
                          hasDefaultViewModelProviderFactory
                                .getDefaultViewModelProviderFactory() : null;
        if (defaultViewModelProviderFactory == null) {
          defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        // The returned factory is whichever source answered first. Callers cannot tell from the
        // value whether the owner or the fragment supplied it.
        return defaultViewModelProviderFactory;
      }
      case 7: {
        final Lazy owner = this.owner;
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
              (storeOwner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory =
              (hasDefaultViewModelProviderFactory != null) ?
                          hasDefaultViewModelProviderFactory
                                .getDefaultViewModelProviderFactory() : null;
        if (defaultViewModelProviderFactory == null) {
          // Reaching this line means the owner gave no factory. The fragment's result is returned
          // without a further null test.
          defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        return defaultViewModelProviderFactory;
      }
      case 8: {
        final Lazy owner = this.owner;
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
              (storeOwner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        // The order of the two null tests matters. The first keeps the method from calling
        // getDefaultViewModelProviderFactory on a missing owner, and the second decides whether to
        // fall back.
        ViewModelProvider.Factory defaultViewModelProviderFactory =
              (hasDefaultViewModelProviderFactory != null) ?
                          hasDefaultViewModelProviderFactory
                                .getDefaultViewModelProviderFactory() : null;
        if (defaultViewModelProviderFactory == null) {
          defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        return defaultViewModelProviderFactory;
      }
      case 9: {
        final Lazy owner = this.owner;
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
              (storeOwner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory =
              (hasDefaultViewModelProviderFactory != null) ?
                          hasDefaultViewModelProviderFactory
                                .getDefaultViewModelProviderFactory() : null;
        if (defaultViewModelProviderFactory == null) {
          defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        return defaultViewModelProviderFactory;
      }
      case 10: {
        final Lazy owner = this.owner;
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
              (storeOwner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory =
              (hasDefaultViewModelProviderFactory != null) ?
                          hasDefaultViewModelProviderFactory
                                .getDefaultViewModelProviderFactory() : null;
        if (defaultViewModelProviderFactory == null) {
          defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        // A fresh lookup on every call means no factory is cached in this object.
        return defaultViewModelProviderFactory;
      }
      case 11: {
        final Lazy owner = this.owner;
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
              (storeOwner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory =
              (hasDefaultViewModelProviderFactory != null) ?
                          hasDefaultViewModelProviderFactory
                                .getDefaultViewModelProviderFactory() : null;
        if (defaultViewModelProviderFactory == null) {
          defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        return defaultViewModelProviderFactory;
      }
      case 12: {
        final Lazy owner = this.owner;
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
              (storeOwner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory =
              (hasDefaultViewModelProviderFactory != null) ?
                          hasDefaultViewModelProviderFactory
                                .getDefaultViewModelProviderFactory() : null;
        if (defaultViewModelProviderFactory == null) {
          defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        return defaultViewModelProviderFactory;
      }
      case 13: {
        final Lazy owner = this.owner;
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
              (storeOwner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory =
              (hasDefaultViewModelProviderFactory != null) ?
                          hasDefaultViewModelProviderFactory
                                .getDefaultViewModelProviderFactory() : null;
        if (defaultViewModelProviderFactory == null) {
          defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        return defaultViewModelProviderFactory;
      }
      case 14: {
        final Lazy owner = this.owner;
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
              (storeOwner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory =
              (hasDefaultViewModelProviderFactory != null) ?
                          hasDefaultViewModelProviderFactory
                                .getDefaultViewModelProviderFactory() : null;
        if (defaultViewModelProviderFactory == null) {
          defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        return defaultViewModelProviderFactory;
      }
      case 15: {
        final Lazy owner = this.owner;
        // The owner is resolved before the fragment in every case, so any work done by the Lazy's
        // initializer happens even when the fragment ends up supplying the factory.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
              (storeOwner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory =
              (hasDefaultViewModelProviderFactory != null) ?
                          hasDefaultViewModelProviderFactory
                                .getDefaultViewModelProviderFactory() : null;
        if (defaultViewModelProviderFactory == null) {
          defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        return defaultViewModelProviderFactory;
      }
      case 16: {
        final Lazy owner = this.owner;
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
              (storeOwner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory =
              (hasDefaultViewModelProviderFactory != null) ?
                          hasDefaultViewModelProviderFactory
                                .getDefaultViewModelProviderFactory() : null;
        if (defaultViewModelProviderFactory == null) {
          defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        return defaultViewModelProviderFactory;
      }
      // Reached for negative indices and for those above 16. The steps are identical to case 0.
      default: {
        final Lazy owner = this.owner;
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
              (storeOwner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory =
              (hasDefaultViewModelProviderFactory != null) ?
                          hasDefaultViewModelProviderFactory
                                .getDefaultViewModelProviderFactory() : null;
        if (defaultViewModelProviderFactory == null) {
          defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        // Nothing further wraps or checks the factory; it goes back to invoke unchanged.
        return defaultViewModelProviderFactory;
      }
    }
  }

  /**
   * Cases 0 to 16 and the fall-through all call getViewModelFactory, so the value returned by invoke
   * never depends on index.
   */
  @Override
  public final Object invoke() {
    // Function0 entry point. The factory comes back typed as Object, so callers cast it back to
    // ViewModelProvider.Factory.
    switch (this.index) {
      case 0:
        return this.getViewModelFactory();
      case 1:
        return this.getViewModelFactory();
      case 2:
        return this.getViewModelFactory();
      case 3:
        return this.getViewModelFactory();
      case 4:
        return this.getViewModelFactory();
      case 5:
        return this.getViewModelFactory();
      case 6:
        return this.getViewModelFactory();
      case 7:
        return this.getViewModelFactory();
      case 8:
        return this.getViewModelFactory();
      case 9:
        return this.getViewModelFactory();
      case 10:
        return this.getViewModelFactory();
      case 11:
        return this.getViewModelFactory();
      case 12:
        return this.getViewModelFactory();
      case 13:
        return this.getViewModelFactory();
      case 14:
        return this.getViewModelFactory();
      case 15:
        return this.getViewModelFactory();
      case 16:
        return this.getViewModelFactory();
    }
    // Reached for index values outside 0 to 16, which make the same call as every numbered case.
    return this.getViewModelFactory();
  }
}
