/*
 * Applies a loaded trash listing to TrashFragment's screen as a coroutine body that runs straight
 * through without suspending. A count below 1 shows the binding's keepUndoButton layout and hides
 * shimmerLayout and sortRow. Otherwise it hands the items to the adapter, writes the title and an
 * "N items" label, and leaves selection mode. It then wires four controls to
 * TrashActionClickListener codes 1 to 4, hooks long-press selection and a back-press callback, and
 * finally swaps the shimmer for sortRow. Each binding or adapter read throws an
 * uninitialized-property error when that fragment field is still null.
 */
package app.trash.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.meltetia.sponge.ui.pages.trash.TrashFragment;

import app.action.coroutines.MediaListAdapter;
import app.auth.AuthStartResultSupplier;
import app.db.SessionViewHolder;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import listeners.ScreenBackCallback;

import kotlin.jvm.functions.Function2;

public final class ApplyItemsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses the empty branch and supplies the label number; it is used as given and is not
     * compared with the size of items.
     */
    public final int count;
    public final TrashFragment fragment;
    public final List items;
    public final String title;

    public ApplyItemsLambda(int count, TrashFragment fragment, List items, String title, Continuation completion) {
        super(2, completion);
        this.count = count;
        this.fragment = fragment;
        this.items = items;
        this.title = title;
    }

    /**
     * The incoming value is ignored; the four captured fields are copied into a fresh instance
     * bound to the new completion, so each launch runs its own copy.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ApplyItemsLambda(count, fragment, items, title, completion);
    }

    /**
     * Returns whatever invokeSuspend returns, which for this body is always Unit because no step
     * suspends.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ApplyItemsLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failed Result, this rethrows its exception before
        // any view is touched.
        ResultKt.throwOnFailure(result);
        Unit unit = Unit.INSTANCE;
        int count = this.count;
        TrashFragment fragment = this.fragment;
        // Empty case: with a count of 0 or less, only the three layout visibilities change; the
        // adapter, labels, listeners and back callback are left as they were.
        if (count < 1) {
            SessionViewHolder binding = fragment.binding;
            if (binding == null) {
                // The Kotlin helper always throws UninitializedPropertyAccessException, so the
                // throw after it is never reached; the same guard precedes every binding and
                // adapter read below.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View shimmerLayout = (ShimmerFrameLayout) binding.shimmerLayout;
            Intrinsics.checkNotNullExpressionValue(shimmerLayout, "loadingLayout");
            shimmerLayout.setVisibility(View.GONE);
            SessionViewHolder binding2 = fragment.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View contentLayout = (ConstraintLayout) binding2.sortRow;
            Intrinsics.checkNotNullExpressionValue(contentLayout, "contentLayout");
            contentLayout.setVisibility(View.GONE);
            SessionViewHolder binding3 = fragment.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View emptyLayout = (ConstraintLayout) binding3.keepUndoButton;
            Intrinsics.checkNotNullExpressionValue(emptyLayout, "emptyLayout");
            emptyLayout.setVisibility(View.VISIBLE);
            return unit;
        }
        ListAdapter adapter = fragment.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The list is handed to the adapter exactly as received, with no filtering or copying
        // here.
        adapter.submitList(items);
        SessionViewHolder binding4 = fragment.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) binding4.dateView).setText(title);
        // The label is built from count, so a count of 7 gives "7 items".
        SessionViewHolder binding5 = fragment.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) binding5.timeSpentView).setText(count + " items");
        fragment.exitSelectionMode();
        // The codes given to TrashActionClickListener select its branch: 1 on skipButton requests
        // deletion of the first capped batch of the whole list, 2 on headerLabel leaves selection
        // mode, 3 on sortButton requests restoring the selected items, and 4 on deleteButton
        // requests deleting the selected items.
        SessionViewHolder binding6 = fragment.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) binding6.skipButton).setOnClickListener(new TrashActionClickListener(fragment, 1));
        SessionViewHolder binding7 = fragment.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) binding7.headerLabel).setOnClickListener(new TrashActionClickListener(fragment, 2));
        SessionViewHolder binding8 = fragment.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) binding8.sortButton).setOnClickListener(new TrashActionClickListener(fragment, 3));
        SessionViewHolder binding9 = fragment.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) binding9.deleteButton).setOnClickListener(new TrashActionClickListener(fragment, 4));
        MediaListAdapter listAdapter = fragment.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // A long press on any cell invokes this supplier before that cell is marked selected (see
        // MediaItemLongClickListener).
        listAdapter.onSelectionStarted = new AuthStartResultSupplier(fragment, 1);
        ScreenBackCallback observer = new ScreenBackCallback(4, fragment);
        // Registered against the view lifecycle owner, so the dispatcher drops the callback once
        // the view is destroyed; each non-empty apply adds one more callback.
        fragment.requireActivity().getOnBackPressedDispatcher().addCallback(fragment.getViewLifecycleOwner(), observer);
        SessionViewHolder binding10 = fragment.binding;
        if (binding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The shimmer is hidden and sortRow shown only after the adapter and listeners are set up,
        // so the content appears already wired.
        View shimmerLayout2 = (ShimmerFrameLayout) binding10.shimmerLayout;
        Intrinsics.checkNotNullExpressionValue(shimmerLayout2, "loadingLayout");
        shimmerLayout2.setVisibility(View.GONE);
        SessionViewHolder binding11 = fragment.binding;
        if (binding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View contentLayout2 = (ConstraintLayout) binding11.sortRow;
        Intrinsics.checkNotNullExpressionValue(contentLayout2, "contentLayout");
        contentLayout2.setVisibility(View.VISIBLE);
        SessionViewHolder binding12 = fragment.binding;
        if (binding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // keepUndoButton is hidden again in case an earlier empty result had made it visible.
        View emptyLayout2 = (ConstraintLayout) binding12.keepUndoButton;
        Intrinsics.checkNotNullExpressionValue(emptyLayout2, "emptyLayout");
        emptyLayout2.setVisibility(View.GONE);
        return unit;
    }
}
