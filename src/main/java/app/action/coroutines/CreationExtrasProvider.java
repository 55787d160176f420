package app.action.coroutines;

import androidx.lifecycle.e1_2;
import androidx.lifecycle.j_2;
import base.LazyRef;
import extras.EmptyExtras;
import extras.ExtrasBundle;
import functions.BackClickListener;
import lambdas.LambdaBase;

/**
 * Supplies the default creation extras of the lazily resolved owner, or empty extras
 * when the owner provides none.
 */
public final class CreationExtrasProvider extends LambdaBase implements BackClickListener {

  /**
   * Only selects a switch branch. Every branch, including default, does the same work, so any int
   * value gives the same result.
   */
  public final int index;

  /**
   * Passed to d_2.p on every call; this class keeps no result of its own between calls.
   */
  public final LazyRef owner;

  /**
   * The index is stored without a range check. Values outside 0 to 16 fall to the default branch,
   * which behaves the same as the rest.
   */
  public CreationExtrasProvider(final LazyRef owner, final int index) {
    super(0);
    this.index = index;
    this.owner = owner;
  }

  /**
   * Returns e() of the owner when it is a j_2, and EmptyExtras.INSTANCE otherwise. The result of p
   * is fetched afresh each time, so a change of owner type between calls changes which path is
   * taken.
   */
  public final ExtrasBundle getCreationExtras() {
    switch (this.index) {
      case 0: {
        final LazyRef owner = this.owner;
        e1_2 owner$ = com.bumptech.glide.d_2.p(owner);
        // instanceof is false for null, so a null result from p also takes the
        // EmptyExtras.INSTANCE path instead of throwing.
        j_2 hasDefaultViewModelProviderFactory =
              (owner$ instanceof j_2) ? (j_2) owner$ : null;
        // Only the owner's missing j_2 type leads to empty extras; whatever e() returns is passed
        // through as is.
        return (hasDefaultViewModelProviderFactory != null) ? hasDefaultViewModelProviderFactory.e() : EmptyExtras.INSTANCE;
      }
      case 1: {
        final LazyRef owner = this.owner;
        e1_2 owner$ = com.bumptech.glide.d_2.p(owner);
        j_2 hasDefaultViewModelProviderFactory =
              (owner$ instanceof j_2) ? (j_2) owner$ : null;
        return (hasDefaultViewModelProviderFactory != null) ? hasDefaultViewModelProviderFactory.e() : EmptyExtras.INSTANCE;
      }
      case 2: {
        final LazyRef owner = this.owner;
        e1_2 owner$ = com.bumptech.glide.d_2.p(owner);
        j_2 hasDefaultViewModelProviderFactory =
              (owner$ instanceof j_2) ? (j_2) owner$ : null;
        return (hasDefaultViewModelProviderFactory != null) ? hasDefaultViewModelProviderFactory.e() : EmptyExtras.INSTANCE;
      }
      case 3: {
        final LazyRef owner = this.owner;
        e1_2 owner$ = com.bumptech.glide.d_2.p(owner);
        j_2 hasDefaultViewModelProviderFactory =
              (owner$ instanceof j_2) ? (j_2) owner$ : null;
        return (hasDefaultViewModelProviderFactory != null) ? hasDefaultViewModelProviderFactory.e() : EmptyExtras.INSTANCE;
      }
      case 4: {
        final LazyRef owner = this.owner;
        e1_2 owner$ = com.bumptech.glide.d_2.p(owner);
        j_2 hasDefaultViewModelProviderFactory =
              (owner$ instanceof j_2) ? (j_2) owner$ : null;
        return (hasDefaultViewModelProviderFactory != null) ? hasDefaultViewModelProviderFactory.e() : EmptyExtras.INSTANCE;
      }
      case 5: {
        final LazyRef owner = this.owner;
        e1_2 owner$ = com.bumptech.glide.d_2.p(owner);
        j_2 hasDefaultViewModelProviderFactory =
              (owner$ instanceof j_2) ? (j_2) owner$ : null;
        return (hasDefaultViewModelProviderFactory != null) ? hasDefaultViewModelProviderFactory.e() : EmptyExtras.INSTANCE;
      }
      case 6: {
        final LazyRef owner = this.owner;
        e1_2 owner$ = com.bumptech.glide.d_2.p(owner);
        j_2 hasDefaultViewModelProviderFactory =
              (owner$ instanceof j_2) ? (j_2) owner$ : null;
        return (hasDefaultViewModelProviderFactory != null) ? hasDefaultViewModelProviderFactory.e() : EmptyExtras.INSTANCE;
      }
      case 7: {
        final LazyRef owner = this.owner;
        e1_2 owner$ = com.bumptech.glide.d_2.p(owner);
        j_2 hasDefaultViewModelProviderFactory =
              (owner$ instanceof j_2) ? (j_2) owner$ : null;
        return (hasDefaultViewModelProviderFactory != null) ? hasDefaultViewModelProviderFactory.e() : EmptyExtras.INSTANCE;
      }
      case 8: {
        final LazyRef owner = this.owner;
        e1_2 owner$ = com.bumptech.glide.d_2.p(owner);
        j_2 hasDefaultViewModelProviderFactory =
              (owner$ instanceof j_2) ? (j_2) owner$ : null;
        return (hasDefaultViewModelProviderFactory != null) ? hasDefaultViewModelProviderFactory.e() : EmptyExtras.INSTANCE;
      }
      case 9: {
        final LazyRef owner = this.owner;
        e1_2 owner$ = com.bumptech.glide.d_2.p(owner);
        j_2 hasDefaultViewModelProviderFactory =
              (owner$ instanceof j_2) ? (j_2) owner$ : null;
        return (hasDefaultViewModelProviderFactory != null) ? hasDefaultViewModelProviderFactory.e() : EmptyExtras.INSTANCE;
      }
      case 10: {
        final LazyRef owner = this.owner;
        e1_2 owner$ = com.bumptech.glide.d_2.p(owner);
        j_2 hasDefaultViewModelProviderFactory =
              (owner$ instanceof j_2) ? (j_2) owner$ : null;
        return (hasDefaultViewModelProviderFactory != null) ? hasDefaultViewModelProviderFactory.e() : EmptyExtras.INSTANCE;
      }
      case 11: {
        final LazyRef owner = this.owner;
        e1_2 owner$ = com.bumptech.glide.d_2.p(owner);
        j_2 hasDefaultViewModelProviderFactory =
              (owner$ instanceof j_2) ? (j_2) owner$ : null;
        return (hasDefaultViewModelProviderFactory != null) ? hasDefaultViewModelProviderFactory.e() : EmptyExtras.INSTANCE;
      }
      case 12: {
        final LazyRef owner = this.owner;
        e1_2 owner$ = com.bumptech.glide.d_2.p(owner);
        j_2 hasDefaultViewModelProviderFactory =
              (owner$ instanceof j_2) ? (j_2) owner$ : null;
        return (hasDefaultViewModelProviderFactory != null) ? hasDefaultViewModelProviderFactory.e() : EmptyExtras.INSTANCE;
      }
      case 13: {
        final LazyRef owner = this.owner;
        e1_2 owner$ = com.bumptech.glide.d_2.p(owner);
        j_2 hasDefaultViewModelProviderFactory =
              (owner$ instanceof j_2) ? (j_2) owner$ : null;
        return (hasDefaultViewModelProviderFactory != null) ? hasDefaultViewModelProviderFactory.e() : EmptyExtras.INSTANCE;
      }
      case 14: {
        final LazyRef owner = this.owner;
        e1_2 owner$ = com.bumptech.glide.d_2.p(owner);
        j_2 hasDefaultViewModelProviderFactory =
              (owner$ instanceof j_2) ? (j_2) owner$ : null;
        return (hasDefaultViewModelProviderFactory != null) ? hasDefaultViewModelProviderFactory.e() : EmptyExtras.INSTANCE;
      }
      case 15: {
        final LazyRef owner = this.owner;
        e1_2 owner$ = com.bumptech.glide.d_2.p(owner);
        j_2 hasDefaultViewModelProviderFactory =
              (owner$ instanceof j_2) ? (j_2) owner$ : null;
        return (hasDefaultViewModelProviderFactory != null) ? hasDefaultViewModelProviderFactory.e() : EmptyExtras.INSTANCE;
      }
      case 16: {
        final LazyRef owner = this.owner;
        e1_2 owner$ = com.bumptech.glide.d_2.p(owner);
        j_2 hasDefaultViewModelProviderFactory =
              (owner$ instanceof j_2) ? (j_2) owner$ : null;
        return (hasDefaultViewModelProviderFactory != null) ? hasDefaultViewModelProviderFactory.e() : EmptyExtras.INSTANCE;
      }
      default: {
        final LazyRef owner = this.owner;
        e1_2 owner$ = com.bumptech.glide.d_2.p(owner);
        j_2 hasDefaultViewModelProviderFactory =
              (owner$ instanceof j_2) ? (j_2) owner$ : null;
        return (hasDefaultViewModelProviderFactory != null) ? hasDefaultViewModelProviderFactory.e() : EmptyExtras.INSTANCE;
      }
    }
  }

  /**
   * Cases 0 to 16 and the fall-through all call getCreationExtras, so the value returned by invoke
   * never depends on index.
   */
  @Override
  public final Object invoke() {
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
    return this.getCreationExtras();
  }
}
