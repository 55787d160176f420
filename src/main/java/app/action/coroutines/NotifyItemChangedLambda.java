package app.action.coroutines;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.meltetia.sponge.ui.pages.action.FinalActionFragment;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.Iterator;

/**
 * Coroutine block that finds the position of the item whose mediaId equals itemId and notifies
 * the adapter of a change to that one item.
 */
public final class NotifyItemChangedLambda extends
    SuspendLambda implements Function2<Object, Object, Object> {

  public final FinalActionFragment fragment;

  public final long itemId;

  public NotifyItemChangedLambda(final FinalActionFragment fragment,
        final long itemId, final Continuation continuation) {
    super(2, continuation);
    this.fragment = fragment;
    this.itemId = itemId;
  }

  @Override
  public final Continuation create(final Object value,
        final Continuation completion) {
    return new NotifyItemChangedLambda(this.fragment,
          this.itemId, completion);
  }

  @Override
  public final Object invoke(final Object scope, final Object
        continuation) {
    // A fresh instance runs each invocation with the same fragment and itemId. Unit is returned
    // whatever invokeSuspend yields.
    NotifyItemChangedLambda lambda =
          (NotifyItemChangedLambda) this.create((CoroutineScope) scope, (Continuation) continuation);
    lambda.invokeSuspend(Unit.INSTANCE);
    return Unit.INSTANCE;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    ResultKt.throwOnFailure(value);
    FinalActionFragment fragment =
          this.fragment;
    Iterator items = fragment.getViewModel(
          ).getItems().iterator();

    // Position of the item with the matching id, or -1 when absent.
    int position =
          0;
    // Linear scan in which the first match wins. With ids [5, 9, 9] and itemId 9, position is
    // 1.
    while (true) {
      if (! items.hasNext()) {
        position =
              -1;
        break;
      }
      if (((MediaItem) items.next()).mediaId == this.itemId) {
        break;
      }
      position++;
    }
    RecyclerView.Adapter adapter =
          fragment.adapter;

    // The adapter is a late-initialised property, so running this before it is set throws.
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
    adapter.notifyItemChanged(position);
    return Unit.INSTANCE;
  }
}
