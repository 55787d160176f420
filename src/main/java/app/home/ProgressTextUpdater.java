/*
 * Coroutine block that writes a percentage into the home screen's progress text. The value is read
 * from a shared IntRef when the block runs, not when it was created, so it shows the latest stored
 * number; an element of 42 reads 42%. It is reached either through create then invoke or directly
 * through run(), and both end in invokeSuspend. The fragment's binding must be set at that point.
 */
package app.home;

import android.widget.TextView;

import com.meltetia.sponge.ui.pages.home.HomeFragment;

import app.ui.binding.HomeFragmentBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

public final class ProgressTextUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;
    /**
     * Mutable holder shared with the creator; create hands the same reference to each copy, so
     * every copy sees one value.
     */
    public final Ref.IntRef progressState;

    public ProgressTextUpdater(HomeFragment fragment, Continuation continuation, Ref.IntRef progressState) {
        super(2, continuation);
        this.fragment = fragment;
        this.progressState = progressState;
    }

    /**
     * Makes a fresh copy for the given continuation that keeps the same fragment and progress
     * holder; the scope argument is not used.
     */
    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ProgressTextUpdater(
                this.fragment, continuation, this.progressState);
    }

    /**
     * Runs a new copy and always returns Unit.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        ProgressTextUpdater updater = (ProgressTextUpdater) create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before any view is touched.
        ResultKt.throwOnFailure(object);
        HomeFragment homeFragment = this.fragment;
        HomeFragmentBinding binding = homeFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(
                    "binding");
            throw null;
        }
        TextView progressText = binding.progressText;
        StringBuilder buf = new StringBuilder();
        // No range check: values over 100 or below 0 appear as they are, so -1 gives -1%.
        buf.append(progressState.element);
        buf.append("%");
        progressText.setText(buf.toString());
        return Unit.INSTANCE;
    }

    /** Form used by HomeStatsLoader, which runs the update directly on Main. */
    public ProgressTextUpdater(HomeFragment fragment, Ref.IntRef progressState) {
        this(fragment, null, progressState);
    }

    /** Runs the update at once; the block never suspends. */
    public final Object run() {
        return invokeSuspend(Unit.INSTANCE);
    }
}
