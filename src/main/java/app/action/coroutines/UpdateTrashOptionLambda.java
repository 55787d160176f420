/*
 * Refreshes the fragment's list and relabels its confirmation dialog for a pending delete of
 * itemCount items. The view model's items are copied into a new list and submitted to the adapter.
 * The "move_to_trash_default" preference then picks between two sets of labels: trash wording with
 * buttons to disable trash and to move to trash, or permanent-delete wording with buttons to
 * enable trash and to delete forever. Each read of fragment.adapter or fragment.binding is
 * null-checked and throws UninitializedPropertyAccessException when the property is unset.
 */
package app.action.coroutines;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import androidx.recyclerview.widget.ListAdapter;

import com.meltetia.sponge.ui.pages.action.FinalActionFragment;
import com.sponge.app.R;

import app.ui.binding.CountDialogBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body of arity 2, taking a scope and a continuation. It never suspends, so all its work
 * runs in one pass of invokeSuspend.
 */
public final class UpdateTrashOptionLambda extends SuspendLambda
      implements Function2<Object, Object, Object> {

  public final FinalActionFragment fragment;

  public final int itemCount;

  public UpdateTrashOptionLambda(final FinalActionFragment fragment,
        final int itemCount, final Continuation continuation) {
    super(2, continuation);
    this.fragment = fragment;
    this.itemCount = itemCount;
  }

  @Override
  public final Continuation create(final Object value,
        final Continuation completion) {
    return new UpdateTrashOptionLambda(this.fragment,
          this.itemCount, completion);
  }

  @Override
  public final Object invoke(final Object scope, final Object
        completion) {
    // Each call builds a new instance with the same fragment and itemCount, runs its body at once,
    // and returns Unit whatever that body returns.
    UpdateTrashOptionLambda lambda =
          (UpdateTrashOptionLambda) this.create((CoroutineScope) scope, (Continuation) completion);
    lambda.invokeSuspend(Unit.INSTANCE);
    return Unit.INSTANCE;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    // Rethrows if the resumed value is a failure, before any list or view is touched.
    ResultKt.throwOnFailure(result);
    FinalActionFragment fragment =
          this.fragment;
    ListAdapter adapter =
          fragment.adapter;

    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
    // toMutableList hands the adapter a new list object. ListAdapter ignores a submit of the
    // identical list instance it already holds, so the copy makes each call a real update.
    adapter.submitList(CollectionsKt.toMutableList(fragment.getViewModel(
          ).getItems()));
    // getBoolean returns the default false when the key is absent, so without a stored value the
    // permanent-delete wording is shown.
    Boolean moveToTrash =
          fragment.getPreferences().sharedPreferences.getBoolean("move_to_trash_default",
          false);

    if (moveToTrash) {
      CountDialogBinding countDialogBinding =
            fragment.binding;

      if (countDialogBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      final CharSequence moveToTrashLabel;
      {
        SpannableStringBuilder ssb =
              new SpannableStringBuilder().append("Move");
        Intrinsics.checkNotNullExpressionValue(ssb, "append(...)");

        ssb =
              ssb.append(" " + this.itemCount + " items");
        final Object boldSpan =
              new StyleSpan(Typeface.BOLD);
        // With itemCount 3 the text so far is "Move 3 items", which is 12 characters, so the bold
        // span runs from 12 to 22 and covers " to trash?".
        final int start =
              ssb.length();
        ssb =
              ssb.append(" to trash?");
        final int end =
              ssb.length();
        ssb.setSpan(boldSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        moveToTrashLabel = ssb;
      }
      countDialogBinding.messageText.setText(moveToTrashLabel);

      final String disableMoveToTrashString;
      // binding is read and null-checked again before each use, so every later step sees the
      // fragment's current binding.
      CountDialogBinding binding =
            fragment.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      disableMoveToTrashString =
            fragment.getString(R.string.disable_move_to_trash);
      binding.trashToggle.setText(disableMoveToTrashString);

      final String deleteButtonText;
      binding =
            fragment.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      deleteButtonText =
            fragment.getString(R.string.move_to_trash);
      binding.deleteButton.setText(deleteButtonText);
    }
    else {
      CountDialogBinding countDialogBinding =
            fragment.binding;
      final CharSequence deleteForeverLabel;
      if (countDialogBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      {
        SpannableStringBuilder ssb =
              new SpannableStringBuilder().append("");
        Intrinsics.checkNotNullExpressionValue(ssb, "append(...)");

        final Object boldSpan =
              new StyleSpan(Typeface.BOLD);
        final int start =
              ssb.length();
        ssb =
              ssb.append("Permanently delete");
        final int end =
              ssb.length();
        // Here the span is set before " 3 items?" is appended. With SPAN_INCLUSIVE_EXCLUSIVE, text
        // appended at the span's end is not included, so with itemCount 3 only 0 to 18,
        // "Permanently delete", is bold.
        ssb.setSpan(boldSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb =
              ssb.append(" " + this.itemCount + " items?");
        deleteForeverLabel = ssb;
      }
      countDialogBinding.messageText.setText(deleteForeverLabel);

      final String enableMoveToTrashString;
      CountDialogBinding binding =
            fragment.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      enableMoveToTrashString =
            fragment.getString(R.string.enable_move_to_trash);
      binding.trashToggle.setText(enableMoveToTrashString);

      final String deleteButtonText;
      binding =
            fragment.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      deleteButtonText =
            fragment.getString(R.string.delete_forever);
      binding.deleteButton.setText(deleteButtonText);
    }
    return Unit.INSTANCE;
  }
}
