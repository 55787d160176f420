package app.action.coroutines;

import com.google.android.material.button.MaterialButton;
import com.meltetia.sponge.ui.pages.action.FinalActionFragment;

import app.ui.binding.CountDialogBinding;

/**
 * Coroutine body that disables both the confirm and cancel buttons. Nothing here re-enables them.
 */
public final class DisableButtonsLambda extends ld.i_2 implements sd.p_2 {
    public final FinalActionFragment fragment;

    public DisableButtonsLambda(FinalActionFragment finalActionFragment, jd.d_2 completion) {
        super(2, completion);
        this.fragment = finalActionFragment;
    }

    @Override
    public final jd.d_2 create(Object obj, jd.d_2 completion) {
        return new DisableButtonsLambda(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DisableButtonsLambda lambda = (DisableButtonsLambda) create((de.y_2) obj, (jd.d_2) obj2);
        gd.u_2 unit = gd.u_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kd.a_2 suspended = kd.a_2.COROUTINE_SUSPENDED;
        e8.s0_2.z(obj);
        FinalActionFragment finalActionFragment = this.fragment;
        CountDialogBinding countDialogBinding = finalActionFragment.binding;
        // A null binding ends in a thrown exception, not a silent skip, so this must run only
        // while the view exists.
        if (countDialogBinding != null) {
            ((MaterialButton) countDialogBinding.confirmButton).setEnabled(false);
            // The binding is read again before cancel. If it is null by then, confirm is already
            // disabled and the call still throws.
            CountDialogBinding countDialogBinding2 = finalActionFragment.binding;
            if (countDialogBinding2 != null) {
                ((MaterialButton) countDialogBinding2.cancelButton).setEnabled(false);
                return gd.u_2.a;
            }
            x8.a_2.S("binding");
            throw null;
        }
        x8.a_2.S("binding");
        throw null;
    }
}
