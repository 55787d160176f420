package app.home;

import android.widget.TextView;

import com.meltetia.sponge.ui.pages.home.HomeFragment;

import app.ui.binding.HomeFragmentBinding;

/**
 * Shows progress in progressText as a number followed by %. progressState is read only when the
 * block runs, not when it is built.
 */
public final class ProgressTextUpdater extends ld.i_2 implements sd.p_2 {
    public final HomeFragment fragment;
    public final td.o_2 progressState;

    public ProgressTextUpdater(HomeFragment homeFragment, jd.d_2 continuation, td.o_2 progressState) {
        super(2, continuation);
        this.fragment = homeFragment;
        this.progressState = progressState;
    }

    @Override
    public final jd.d_2 create(Object object, jd.d_2 continuation) {
        // The copy keeps the same shared progressState, so every run shows its current value.
        return (jd.d_2) new ProgressTextUpdater(
                this.fragment, continuation, this.progressState);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ProgressTextUpdater updater = (ProgressTextUpdater) create((de.y_2) object, (jd.d_2) object2);
        gd.u_2 unit = gd.u_2.a;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kd.a_2 coroutineSingletons = kd.a_2.COROUTINE_SUSPENDED;
        e8.s0_2.z(object);
        HomeFragment homeFragment = this.fragment;
        HomeFragmentBinding binding = homeFragment.binding;
        // Without a binding the block throws instead of setting the text.
        if (binding == null) {
            x8.a_2.S(
                    "binding");
            throw null;
        }
        TextView progressText = binding.progressText;
        StringBuilder buf = new StringBuilder();
        buf.append(progressState.a);
        buf.append("%");
        progressText.setText(buf.toString());
        return gd.u_2.a;
    }
}
