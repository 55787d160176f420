package app.fenbevex;

import com.meltetia.sponge.ui.pages.clean.swipe.FenbeVexFragment;

import de.y_2;

import gd.u_2;

import jd.d_2;

import kd.a_2;

import ld.i_2;

import sd.p_2;

import util.CoroutineResultUtils;

/**
 * Runs the fragment's card stack setup again. It never suspends, so invoke returns the unit result
 * at once.
 */
public final class RefreshCoroutine extends i_2 implements p_2 {

    public final FenbeVexFragment fragment;

    public RefreshCoroutine(FenbeVexFragment fragment, d_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new RefreshCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshCoroutine create = (RefreshCoroutine) create((y_2) obj, (d_2) obj2);
        u_2 result = u_2.a;
        create.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before setup runs.
        CoroutineResultUtils.throwOnFailure(obj);
        FenbeVexFragment.setupCardStack(this.fragment);
        return u_2.a;
    }
}
