/*
 * Coroutine block that sets the home screen's label to Discovered and its value to a count
 * formatted with the default locale's digit grouping. It can be started through the usual
 * create-then-invoke path or run in place through run(), and either way invokeSuspend does all the
 * work. The fragment's binding must be set when the block runs, or an uninitialized-property
 * exception is thrown.
 */
package app.home;

import android.widget.TextView;

import com.meltetia.sponge.ui.pages.home.HomeFragment;

import app.ui.binding.HomeFragmentBinding;

import java.text.NumberFormat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class DiscoveredTextUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;
    /**
     * Raw count, formatted only when the block runs; 12345 shows as 12,345 under a US English
     * locale.
     */
    public final int count;

    public DiscoveredTextUpdater(HomeFragment fragment, int count, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.count = count;
    }

    /**
     * Makes a fresh copy tied to the given continuation, keeping fragment and count; the scope
     * argument is not used.
     */
    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new DiscoveredTextUpdater(
                this.fragment, this.count, continuation);
    }

    /**
     * Runs a new copy and always returns Unit, discarding what invokeSuspend returned.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        DiscoveredTextUpdater updater = (DiscoveredTextUpdater) create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, so an earlier error surfaces before any
        // view is touched.
        ResultKt.throwOnFailure(object);
        HomeFragment homeFragment = this.fragment;
        HomeFragmentBinding binding = homeFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(
                    "binding");
            throw null;
        }
        TextView labelText = binding.labelText;
        labelText.setText("Discovered");
        // The binding is read again before the second view, so each access is checked on its own.
        binding = homeFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(
                    "binding");
            throw null;
        }
        TextView valueText = binding.valueText;
        // getInstance uses the default locale at the moment of the call, so separators follow the
        // device setting.
        NumberFormat numberFormat = NumberFormat.getInstance();
        String text = numberFormat.format(new Integer(this.count));
        valueText.setText(text);
        return Unit.INSTANCE;
    }

    /** Form used by ReviewCheckpointPublisher, which runs the update directly on Main. */
    public DiscoveredTextUpdater(HomeFragment fragment, int count) {
        this(fragment, count, null);
    }

    /** Runs the update at once; the block never suspends. */
    public final Object run() {
        return invokeSuspend(Unit.INSTANCE);
    }
}
