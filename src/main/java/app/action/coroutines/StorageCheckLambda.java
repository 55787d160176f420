package app.action.coroutines;

import com.meltetia.sponge.ui.pages.action.FinalActionFragment;

/**
 * Coroutine body that navigates from the final action screen to the success screen, passing two
 * long values.
 */
public final class StorageCheckLambda extends ld.i_2 implements sd.p_2 {
    public final long otherValue;
    public final FinalActionFragment fragment;
    public final Object value;

    public StorageCheckLambda(Object obj, long otherValue, FinalActionFragment finalActionFragment, jd.d_2 completion) {
        super(2, completion);
        this.value = obj;
        this.otherValue = otherValue;
        this.fragment = finalActionFragment;
    }

    @Override
    public final jd.d_2 create(Object obj, jd.d_2 completion) {
        return new StorageCheckLambda(this.value, this.otherValue, this.fragment, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StorageCheckLambda lambda = (StorageCheckLambda) create((de.y_2) obj, (jd.d_2) obj2);
        gd.u_2 unit = gd.u_2.a;
        // The body never suspends, so it runs straight through and invoke always returns unit.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kd.a_2 suspended = kd.a_2.COROUTINE_SUSPENDED;
        e8.s0_2.z(obj);
        int g = f3.a_2.g;
        // value must be a Number or this cast throws. It goes first and otherValue second into the
        // success action.
        long longValue = ((Number) this.value).longValue();
        FinalActionToSuccessAction successAction = new FinalActionToSuccessAction(longValue, this.otherValue);
        e8.s0_2.t(com.bumptech.glide.d_2.L(this.fragment), successAction);
        return gd.u_2.a;
    }
}
