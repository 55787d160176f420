/*
 * Coroutine block that sets the home screen's label to Reviewed and its value to the progress
 * number followed by a percent sign. It is reached either through create then invoke or directly
 * through run(), and both end in invokeSuspend. The fragment's binding must be set when it runs,
 * or an uninitialized-property exception is thrown.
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
import kotlinx.coroutines.CoroutineScope;

public final class ReviewedTextUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;
    /**
     * Printed without locale formatting or a range check, so 150 shows as 150% and 1500 shows as
     * 1500% with no separator.
     */
    public final int progress;

    public ReviewedTextUpdater(HomeFragment fragment, int progress, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.progress = progress;
    }

    /**
     * Makes a fresh copy for the given continuation that keeps fragment and progress; the scope
     * argument is not used.
     */
    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ReviewedTextUpdater(
                this.fragment, this.progress, continuation);
    }

    /**
     * Runs a new copy and always returns Unit.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        ReviewedTextUpdater updater = (ReviewedTextUpdater) create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before either view is touched.
        ResultKt.throwOnFailure(object);
        HomeFragment homeFragment = this.fragment;
        HomeFragmentBinding binding = homeFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(
                    "binding");
            throw null;
        }
        TextView labelText = binding.labelText;
        labelText.setText("Reviewed");
        // The binding is read again before the second view, so each access is checked on its own.
        binding = homeFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(
                    "binding");
            throw null;
        }
        TextView valueText = binding.valueText;
        int progress = this.progress;
        StringBuilder buf = new StringBuilder();
        buf.append(progress);
        buf.append("%");
        valueText.setText(buf.toString());
        return Unit.INSTANCE;
    }

    /** Form used by ReviewCheckpointPublisher, which runs the update directly on Main. */
    public ReviewedTextUpdater(HomeFragment fragment, int progress) {
        this(fragment, progress, null);
    }

    /** Runs the update at once; the block never suspends. */
    public final Object run() {
        return invokeSuspend(Unit.INSTANCE);
    }
}
