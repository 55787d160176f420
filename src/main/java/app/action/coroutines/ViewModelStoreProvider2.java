package app.action.coroutines;

import androidx.lifecycle.e1_2;
import androidx.lifecycle.j_2;
import androidx.lifecycle.z0_2;
import base.LazyRef;
import fragments.BaseFragment;
import functions.BackClickListener;
import lambdas.LambdaBase;

/**
 * Supplies the default factory of the lazily resolved owner, falling back to the
 * fragment's own default factory.
 */
public final class ViewModelStoreProvider2 extends LambdaBase implements BackClickListener {

  /**
   * Only selects a switch branch. Every branch, including default, runs the same lookup, so any
   * int value gives the same result.
   */
  public final int index;

  /**
   * Fallback source, consulted only when the owner yields nothing. It must be non-null whenever
   * that happens, or the getViewModelFactory call throws NullPointerException.
   */
  public final BaseFragment factory;

  /**
   * Passed to d_2.p on every call; no result is kept here between calls.
   */
  public final LazyRef owner;

  /**
   * The arguments come in the order fragment, owner, index. The index is stored without a range
   * check, since values outside 0 to 16 reach the default branch with the same behaviour.
   */
  public ViewModelStoreProvider2(
        final BaseFragment factory,
        final LazyRef owner,
        final int index) {
    super(0);
    this.index = index;
    this.factory = factory;
    this.owner = owner;
  }

  /**
   * Lookup order is fixed: the owner's d() comes first and the fragment's getViewModelFactory
   * second. Swapping them would let the fragment override an owner that supplies its own value.
   */
  public final z0_2 getViewModelStore() {
    switch (this.index) {
      case 0: {
        final LazyRef owner = this.owner;
        // Re-read on every call, so the outcome follows whatever owner p returns at that moment.
        e1_2 owner$ = com.bumptech.glide.d_2.p(owner);
        j_2 hasDefaultViewModelProviderFactory =
              (owner$ instanceof j_2) ? (j_2) owner$ : null;
        // Three cases fall through to the fragment: p returned null, p returned something that is
        // not a j_2, or d() returned null. All three are treated the same.
        z0_2 defaultViewModelProviderFactory =
              (hasDefaultViewModelProviderFactory != null) ?
                          hasDefaultViewModelProviderFactory
                                .d() : null;
        // Because this check runs only when the owner gave nothing, getViewModelFactory is never
        // called when d() returns non-null.
        if (defaultViewModelProviderFactory == null) {
          defaultViewModelProviderFactory = this.factory.getViewModelFactory();
        }
        // The fragment fallback's result is returned unchecked; this method adds no null check of
        // its own after the fallback.
        return defaultViewModelProviderFactory;
      }
      case 1: {
        final LazyRef owner = this.owner;
        e1_2 owner$ = com.bumptech.glide.d_2.p(owner);
        j_2 hasDefaultViewModelProviderFactory =
              (owner$ instanceof j_2) ? (j_2) owner$ : null;
        z0_2 defaultViewModelProviderFactory =
              (hasDefaultViewModelProviderFactory != null) ?
                          hasDefaultViewModelProviderFactory
                                .d() : null;
        if (defaultViewModelProviderFactory == null) {
          defaultViewModelProviderFactory = this.factory.getViewModelFactory();
        }
        return defaultViewModelProviderFactory;
      }
      case 2: {
        final LazyRef owner = this.owner;
        e1_2 owner$ = com.bumptech.glide.d_2.p(owner);
        j_2 hasDefaultViewModelProviderFactory =
              (owner$ instanceof j_2) ? (j_2) owner$ : null;
        z0_2 defaultViewModelProviderFactory =
              (hasDefaultViewModelProviderFactory != null) ?
                          hasDefaultViewModelProviderFactory
                                .d() : null;
        if (defaultViewModelProviderFactory == null) {
          defaultViewModelProviderFactory = this.factory.getViewModelFactory();
        }
        return defaultViewModelProviderFactory;
      }
      case 3: {
        final LazyRef owner = this.owner;
        e1_2 owner$ = com.bumptech.glide.d_2.p(owner);
        j_2 hasDefaultViewModelProviderFactory =
              (owner$ instanceof j_2) ? (j_2) owner$ : null;
        z0_2 defaultViewModelProviderFactory =
              (hasDefaultViewModelProviderFactory != null) ?
                          hasDefaultViewModelProviderFactory
                                .d() : null;
        if (defaultViewModelProviderFactory == null) {
          defaultViewModelProviderFactory = this.factory.getViewModelFactory();
        }
        return defaultViewModelProviderFactory;
      }
      case 4: {
        final LazyRef owner = this.owner;
        e1_2 owner$ = com.bumptech.glide.d_2.p(owner);
        j_2 hasDefaultViewModelProviderFactory =
              (owner$ instanceof j_2) ? (j_2) owner$ : null;
        z0_2 defaultViewModelProviderFactory =
              (hasDefaultViewModelProviderFactory != null) ?
                          hasDefaultViewModelProviderFactory
                                .d() : null;
        if (defaultViewModelProviderFactory == null) {
          defaultViewModelProviderFactory = this.factory.getViewModelFactory();
        }
        return defaultViewModelProviderFactory;
      }
      case 5: {
        final LazyRef owner = this.owner;
        e1_2 owner$ = com.bumptech.glide.d_2.p(owner);
        j_2 hasDefaultViewModelProviderFactory =
              (owner$ instanceof j_2) ? (j_2) owner$ : null;
        z0_2 defaultViewModelProviderFactory =
              (hasDefaultViewModelProviderFactory != null) ?
                          hasDefaultViewModelProviderFactory
                                .d() : null;
        if (defaultViewModelProviderFactory == null) {
          defaultViewModelProviderFactory = this.factory.getViewModelFactory();
        }
        return defaultViewModelProviderFactory;
      }
      case 6: {
        final LazyRef owner = this.owner;
        e1_2 owner$ = com.bumptech.glide.d_2.p(owner);
        j_2 hasDefaultViewModelProviderFactory =
              (owner$ instanceof j_2) ? (j_2) owner$ : null;
        z0_2 defaultViewModelProviderFactory =
              (hasDefaultViewModelProviderFactory != null) ?
                          hasDefaultViewModelProviderFactory
                                .d() : null;
        if (defaultViewModelProviderFactory == null) {
          defaultViewModelProviderFactory = this.factory.getViewModelFactory();
        }
        return defaultViewModelProviderFactory;
      }
      case 7: {
        final LazyRef owner = this.owner;
        e1_2 owner$ = com.bumptech.glide.d_2.p(owner);
        j_2 hasDefaultViewModelProviderFactory =
              (owner$ instanceof j_2) ? (j_2) owner$ : null;
        z0_2 defaultViewModelProviderFactory =
              (hasDefaultViewModelProviderFactory != null) ?
                          hasDefaultViewModelProviderFactory
                                .d() : null;
        if (defaultViewModelProviderFactory == null) {
          defaultViewModelProviderFactory = this.factory.getViewModelFactory();
        }
        return defaultViewModelProviderFactory;
      }
      case 8: {
        final LazyRef owner = this.owner;
        e1_2 owner$ = com.bumptech.glide.d_2.p(owner);
        j_2 hasDefaultViewModelProviderFactory =
              (owner$ instanceof j_2) ? (j_2) owner$ : null;
        z0_2 defaultViewModelProviderFactory =
              (hasDefaultViewModelProviderFactory != null) ?
                          hasDefaultViewModelProviderFactory
                                .d() : null;
        if (defaultViewModelProviderFactory == null) {
          defaultViewModelProviderFactory = this.factory.getViewModelFactory();
        }
        return defaultViewModelProviderFactory;
      }
      case 9: {
        final LazyRef owner = this.owner;
        e1_2 owner$ = com.bumptech.glide.d_2.p(owner);
        j_2 hasDefaultViewModelProviderFactory =
              (owner$ instanceof j_2) ? (j_2) owner$ : null;
        z0_2 defaultViewModelProviderFactory =
              (hasDefaultViewModelProviderFactory != null) ?
                          hasDefaultViewModelProviderFactory
                                .d() : null;
        if (defaultViewModelProviderFactory == null) {
          defaultViewModelProviderFactory = this.factory.getViewModelFactory();
        }
        return defaultViewModelProviderFactory;
      }
      case 10: {
        final LazyRef owner = this.owner;
        e1_2 owner$ = com.bumptech.glide.d_2.p(owner);
        j_2 hasDefaultViewModelProviderFactory =
              (owner$ instanceof j_2) ? (j_2) owner$ : null;
        z0_2 defaultViewModelProviderFactory =
              (hasDefaultViewModelProviderFactory != null) ?
                          hasDefaultViewModelProviderFactory
                                .d() : null;
        if (defaultViewModelProviderFactory == null) {
          defaultViewModelProviderFactory = this.factory.getViewModelFactory();
        }
        return defaultViewModelProviderFactory;
      }
      case 11: {
        final LazyRef owner = this.owner;
        e1_2 owner$ = com.bumptech.glide.d_2.p(owner);
        j_2 hasDefaultViewModelProviderFactory =
              (owner$ instanceof j_2) ? (j_2) owner$ : null;
        z0_2 defaultViewModelProviderFactory =
              (hasDefaultViewModelProviderFactory != null) ?
                          hasDefaultViewModelProviderFactory
                                .d() : null;
        if (defaultViewModelProviderFactory == null) {
          defaultViewModelProviderFactory = this.factory.getViewModelFactory();
        }
        return defaultViewModelProviderFactory;
      }
      case 12: {
        final LazyRef owner = this.owner;
        e1_2 owner$ = com.bumptech.glide.d_2.p(owner);
        j_2 hasDefaultViewModelProviderFactory =
              (owner$ instanceof j_2) ? (j_2) owner$ : null;
        z0_2 defaultViewModelProviderFactory =
              (hasDefaultViewModelProviderFactory != null) ?
                          hasDefaultViewModelProviderFactory
                                .d() : null;
        if (defaultViewModelProviderFactory == null) {
          defaultViewModelProviderFactory = this.factory.getViewModelFactory();
        }
        return defaultViewModelProviderFactory;
      }
      case 13: {
        final LazyRef owner = this.owner;
        e1_2 owner$ = com.bumptech.glide.d_2.p(owner);
        j_2 hasDefaultViewModelProviderFactory =
              (owner$ instanceof j_2) ? (j_2) owner$ : null;
        z0_2 defaultViewModelProviderFactory =
              (hasDefaultViewModelProviderFactory != null) ?
                          hasDefaultViewModelProviderFactory
                                .d() : null;
        if (defaultViewModelProviderFactory == null) {
          defaultViewModelProviderFactory = this.factory.getViewModelFactory();
        }
        return defaultViewModelProviderFactory;
      }
      case 14: {
        final LazyRef owner = this.owner;
        e1_2 owner$ = com.bumptech.glide.d_2.p(owner);
        j_2 hasDefaultViewModelProviderFactory =
              (owner$ instanceof j_2) ? (j_2) owner$ : null;
        z0_2 defaultViewModelProviderFactory =
              (hasDefaultViewModelProviderFactory != null) ?
                          hasDefaultViewModelProviderFactory
                                .d() : null;
        if (defaultViewModelProviderFactory == null) {
          defaultViewModelProviderFactory = this.factory.getViewModelFactory();
        }
        return defaultViewModelProviderFactory;
      }
      case 15: {
        final LazyRef owner = this.owner;
        e1_2 owner$ = com.bumptech.glide.d_2.p(owner);
        j_2 hasDefaultViewModelProviderFactory =
              (owner$ instanceof j_2) ? (j_2) owner$ : null;
        z0_2 defaultViewModelProviderFactory =
              (hasDefaultViewModelProviderFactory != null) ?
                          hasDefaultViewModelProviderFactory
                                .d() : null;
        if (defaultViewModelProviderFactory == null) {
          defaultViewModelProviderFactory = this.factory.getViewModelFactory();
        }
        return defaultViewModelProviderFactory;
      }
      case 16: {
        final LazyRef owner = this.owner;
        e1_2 owner$ = com.bumptech.glide.d_2.p(owner);
        j_2 hasDefaultViewModelProviderFactory =
              (owner$ instanceof j_2) ? (j_2) owner$ : null;
        z0_2 defaultViewModelProviderFactory =
              (hasDefaultViewModelProviderFactory != null) ?
                          hasDefaultViewModelProviderFactory
                                .d() : null;
        if (defaultViewModelProviderFactory == null) {
          defaultViewModelProviderFactory = this.factory.getViewModelFactory();
        }
        return defaultViewModelProviderFactory;
      }
      // Reached for any index other than 0 to 16. It gives the same result as the numbered cases.
      default: {
        final LazyRef owner = this.owner;
        e1_2 owner$ = com.bumptech.glide.d_2.p(owner);
        j_2 hasDefaultViewModelProviderFactory =
              (owner$ instanceof j_2) ? (j_2) owner$ : null;
        z0_2 defaultViewModelProviderFactory =
              (hasDefaultViewModelProviderFactory != null) ?
                          hasDefaultViewModelProviderFactory
                                .d() : null;
        if (defaultViewModelProviderFactory == null) {
          defaultViewModelProviderFactory = this.factory.getViewModelFactory();
        }
        return defaultViewModelProviderFactory;
      }
    }
  }

  /**
   * Cases 0 to 16 and the fall-through all call getViewModelStore, so the value returned by invoke
   * never depends on index.
   */
  @Override
  public final Object invoke() {
    switch (this.index) {
      case 0:
        return this.getViewModelStore();
      case 1:
        return this.getViewModelStore();
      case 2:
        return this.getViewModelStore();
      case 3:
        return this.getViewModelStore();
      case 4:
        return this.getViewModelStore();
      case 5:
        return this.getViewModelStore();
      case 6:
        return this.getViewModelStore();
      case 7:
        return this.getViewModelStore();
      case 8:
        return this.getViewModelStore();
      case 9:
        return this.getViewModelStore();
      case 10:
        return this.getViewModelStore();
      case 11:
        return this.getViewModelStore();
      case 12:
        return this.getViewModelStore();
      case 13:
        return this.getViewModelStore();
      case 14:
        return this.getViewModelStore();
      case 15:
        return this.getViewModelStore();
      case 16:
        return this.getViewModelStore();
    }
    return this.getViewModelStore();
  }
}
