package app.home;

import android.widget.TextView;

import com.meltetia.sponge.ui.pages.home.HomeFragment;

import app.ui.binding.HomeFragmentBinding;

/**
 * Switches the stats label to Reviewed and shows progress as a percentage, e.g. 42 gives "42%". It
 * never suspends, so it completes in a single call.
 */
public final class ReviewedTextUpdater extends ld.i_2 implements sd.p_2 {
    public final HomeFragment fragment;
    public final int progress;

    public ReviewedTextUpdater(HomeFragment homeFragment, int n, jd.d_2 continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
        this.progress = n;
    }

    @Override
    public final jd.d_2 create(Object object, jd.d_2 continuation) {
        return (jd.d_2) new ReviewedTextUpdater(
                this.fragment, this.progress, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each call creates a fresh instance with the same fragment and progress rather than
        // running this one.
        ReviewedTextUpdater updater = (ReviewedTextUpdater) create((de.y_2) object, (jd.d_2) object2);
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
        // Without a binding the block throws instead of updating the views.
        if (binding == null) {
            x8.a_2.S(
                    "binding");
            throw null;
        }
        TextView labelText = binding.labelText;
        labelText.setText("Reviewed");
        // binding is read again before the second view is set.
        binding = homeFragment.binding;
        if (binding == null) {
            x8.a_2.S(
                    "binding");
            throw null;
        }
        TextView valueText = binding.valueText;
        int progress = this.progress;
        StringBuilder buf = new StringBuilder();
        buf.append(progress);
        buf.append("%");
        valueText.setText(buf.toString());
        return gd.u_2.a;
    }
}
