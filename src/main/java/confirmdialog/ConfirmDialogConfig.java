package confirmdialog;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.sponge.app.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Mutable settings for a confirmation dialog. Title, message, positive label and a red accent have
 * defaults, while icon, negative label and both listeners start null.
 */
public final class ConfirmDialogConfig {
    public int accentColor;
    public final Context context;
    public Integer iconRes;
    public String message;
    public String negativeLabel;
    public Function2 negativeListener;
    public Function2 positiveListener;
    public String positiveLabel;
    public String title;
    /**
     * Handed to the positive listener as its first argument (the item the sheet asks about, e.g.
     * an AlbumKey or MonthKey); null when the sheet needs none.
     */
    public Object payload;

    public ConfirmDialogConfig(Context context) {
        this.context = context;
        this.title = "ARE YOU SURE?";
        this.message = "Are you sure you want to continue with this action?";
        this.positiveLabel = "YES";
        this.accentColor = ContextCompat.getColor(context, R.color.red);
    }

    /**
     * The positive action as a one-argument function of the dialog (Kotlin callers write
     * {@code onPositive = { dialog -> ... }}); stored in, and read from, positiveListener.
     */
    public final Function1<BottomSheetDialog, Unit> getOnPositive() {
        return asDialogAction(this.positiveListener);
    }

    public final void setOnPositive(Function1<BottomSheetDialog, Unit> action) {
        this.positiveListener = asListener(action);
    }

    /** The negative action, in the same form as {@link #getOnPositive()}. */
    public final Function1<BottomSheetDialog, Unit> getOnNegative() {
        return asDialogAction(this.negativeListener);
    }

    public final void setOnNegative(Function1<BottomSheetDialog, Unit> action) {
        this.negativeListener = asListener(action);
    }

    private Function1<BottomSheetDialog, Unit> asDialogAction(final Function2 listener) {
        if (listener == null) {
            return null;
        }
        return dialog -> {
            listener.invoke(this.payload, dialog);
            return Unit.INSTANCE;
        };
    }

    private static Function2 asListener(final Function1<BottomSheetDialog, Unit> action) {
        if (action == null) {
            return null;
        }
        return (Function2<Object, Object, Unit>) (payload, dialog) -> action.invoke((BottomSheetDialog) dialog);
    }
}
