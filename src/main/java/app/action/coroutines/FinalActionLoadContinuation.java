package app.action.coroutines;

import com.meltetia.sponge.ui.pages.action.FinalActionFragment;

/**
 * State holder for a suspended FinalActionFragment.load call; spilledFragment keeps the fragment
 * across the suspension.
 */
public final class FinalActionLoadContinuation extends ld.c_2 {
    public Object result;
    public int label;
    public FinalActionFragment spilledFragment;
    public final FinalActionFragment fragment;

    public FinalActionLoadContinuation(FinalActionFragment finalActionFragment, jd.d_2 completion) {
        super(completion);
        this.fragment = finalActionFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return FinalActionFragment.load(this.fragment, this);
    }
}
