package app.home;

import com.meltetia.sponge.ui.pages.home.HomeFragment;

/**
 * flow and label keep loadPendingSessionCount's state across a suspension.
 */
public final class HomeLoadContinuation extends ld.c_2 {
    public final HomeFragment fragment;
    public td.o_2 flow;
    public Object result;
    public int label;

    public HomeLoadContinuation(HomeFragment homeFragment, jd.d_2 continuation) {
        super(continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit of label tells loadPendingSessionCount it is resuming with this
        // continuation, not starting anew.
        this.label |= Integer.MIN_VALUE;
        return HomeFragment.loadPendingSessionCount(this.fragment, this);
    }
}
