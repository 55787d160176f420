package confirmdialog;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.sponge.app.R;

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

    public ConfirmDialogConfig(Context context) {
        this.context = context;
        this.title = "ARE YOU SURE?";
        this.message = "Are you sure you want to continue with this action?";
        this.positiveLabel = "YES";
        this.accentColor = ContextCompat.getColor(context, R.color.red);
    }
}
