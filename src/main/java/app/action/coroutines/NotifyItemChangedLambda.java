package app.action.coroutines;

import androidx.recyclerview.widget.s0_2;

import base.UnitValue;
import checks.Intrinsics;
import com.meltetia.sponge.ui.pages.action.FinalActionFragment;

import continuation.SuspendCallback;
import functions.TwoArgFunction;
import results.CoroutineResultUtils;
import scopes.TaskScope;
import signals.SuspendMarker;
import suspension.SuspendBlock;

import java.util.Iterator;

/**
 * Coroutine block that finds the position of the item whose mediaId equals sessionId and notifies
 * the adapter of a change to that one item.
 */
public final class NotifyItemChangedLambda extends
    SuspendBlock implements TwoArgFunction {

  public final FinalActionFragment fragment;

  public final long sessionId;

  public NotifyItemChangedLambda(final FinalActionFragment fragment,
        final long sessionId, final SuspendCallback continuation) {
    super(2, continuation);
    this.fragment = fragment;
    this.sessionId = sessionId;
  }

  @Override
  public final SuspendCallback create(final Object value,
        final SuspendCallback d$) {
    return new NotifyItemChangedLambda(this.fragment,
          this.sessionId, d$);
  }

  @Override
  public final Object invoke(final Object y$, final Object
        continuation) {
    // A fresh instance runs each invocation with the same fragment and sessionId. Unit is returned
    // whatever invokeSuspend yields.
    NotifyItemChangedLambda lambda =
          (NotifyItemChangedLambda) this.create((TaskScope) y$, (SuspendCallback) continuation);
    lambda.invokeSuspend(UnitValue.INSTANCE);
    return UnitValue.INSTANCE;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
    CoroutineResultUtils.throwOnFailure(value);
    int i =
          FinalActionFragment.stableFlags;
    FinalActionFragment fnlActionFragment =
          this.fragment;
    Iterator items = fnlActionFragment.getViewModel(
          ).getItems().iterator();

    // Position of the item with the matching id, or -1 when absent.
    int position =
          0;
    // Linear scan in which the first match wins. With ids [5, 9, 9] and sessionId 9, position is
    // 1.
    while (true) {
      if (! items.hasNext()) {
        position =
              -1;
        break;
      }
      if (((MediaItem) items.next()).mediaId == this.sessionId) {
        break;
      }
      position++;
    }
    s0_2 finalActionAdapter =
          fnlActionFragment.adapter;

    // The adapter is a late-initialised property, so running this before it is set throws.
    if (finalActionAdapter == null) {
      Intrinsics.throwUninitializedProperty("adapter");
      throw null;
    }
    finalActionAdapter.a.d(null, position,
          1);
    return UnitValue.INSTANCE;
  }
}
