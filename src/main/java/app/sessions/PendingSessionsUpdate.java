/*
 * Coroutine body that shows loaded pending sessions in a PendingSessionsFragment. create() copies
 * the fragment and list into a new instance bound to the given continuation, and invoke() runs
 * that copy with Unit. invokeSuspend() hands the list to the fragment's adapter, then hides the
 * shimmer loading layout and shows the content layout. It never suspends, so one call completes
 * it.
 */
package app.sessions;

import com.sponge.app.databinding.FragmentPendingSessionsBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.meltetia.sponge.ui.pages.sessions.pending.PendingSessionsFragment;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import util.CoroutineResultUtils;

import kotlin.ResultKt;

public final class PendingSessionsUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PendingSessionsFragment fragment;
    public final List sessions;

    public PendingSessionsUpdate(PendingSessionsFragment fragment, List sessions, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.sessions = sessions;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PendingSessionsUpdate(this.fragment, this.sessions, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PendingSessionsUpdate) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure if the coroutine was resumed with one, before any view is touched.
        ResultKt.throwOnFailure(result);
        ListAdapter adapter = this.fragment.adapter;
        if (adapter != null) {
            // Submitting first means the adapter has already been given the new list by the time
            // the content layout becomes visible.
            adapter.submitList(this.sessions);
            FragmentPendingSessionsBinding binding = this.fragment.binding;
            if (binding != null) {
                ShimmerFrameLayout loadingLayout = binding.loadingLayout;
                Intrinsics.checkNotNullExpressionValue(loadingLayout, "loadingLayout");
                CoroutineResultUtils.hide(loadingLayout);
                FragmentPendingSessionsBinding currentBinding = this.fragment.binding;
                if (currentBinding != null) {
                    ConstraintLayout contentLayout = currentBinding.contentLayout;
                    Intrinsics.checkNotNullExpressionValue(contentLayout, "contentLayout");
                    CoroutineResultUtils.show(contentLayout);
                    return Unit.INSTANCE;
                }
            } else {
                // A null adapter or binding ends in UninitializedPropertyAccessException naming
                // the missing property. That call always throws, so the throw null after it is
                // never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("pendingSessionsAdapter");
        throw null;
    }
}
