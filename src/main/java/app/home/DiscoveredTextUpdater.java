package app.home;

import android.widget.TextView;

import com.meltetia.sponge.ui.pages.home.HomeFragment;

import app.ui.binding.HomeFragmentBinding;

import java.text.NumberFormat;

/**
 * Switches the stats label to Discovered and shows count with locale grouping, e.g. 12345 gives
 * "12,345" in an English locale. It never suspends.
 */
public final class DiscoveredTextUpdater extends ld.i_2 implements sd.p_2 {
    public final HomeFragment fragment;
    public final int count;

    public DiscoveredTextUpdater(HomeFragment homeFragment, int n, jd.d_2 continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
        this.count = n;
    }

    @Override
    public final jd.d_2 create(Object object, jd.d_2 continuation) {
        return (jd.d_2) new DiscoveredTextUpdater(
                this.fragment, this.count, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        DiscoveredTextUpdater updater = (DiscoveredTextUpdater) create((de.y_2) object, (jd.d_2) object2);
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
        if (binding == null) {
            x8.a_2.S(
                    "binding");
            throw null;
        }
        TextView labelText = binding.labelText;
        labelText.setText("Discovered");
        // binding is read again before the value view is set.
        binding = homeFragment.binding;
        if (binding == null) {
            x8.a_2.S(
                    "binding");
            throw null;
        }
        TextView valueText = binding.valueText;
        // getInstance uses the device's default locale, so separators follow the user's language.
        NumberFormat instance = NumberFormat.getInstance();
        String string = instance.format(new Integer(this.count));
        valueText.setText(string);
        return gd.u_2.a;
    }
}
