/*
 * Copies a contact address on long click, directly for kind 2 and through the about screen's own
 * method for every other kind.
 */
package listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.meltetia.sponge.ui.pages.about.AboutFragment;

/**
 * Long click on a contact line, told apart by kind: 0 and 1 are the about screen's e-mail address
 * and feedback line, 2 the support screen's e-mail address. Each copies the shown address to the
 * clipboard and consumes the long click.
 */
public final class LongClickHandler implements View.OnLongClickListener {
    public final int kind;
    /**
     * For kinds other than 2 this must be the AboutFragment, since it is cast to one; kind 2 does
     * not read it.
     */
    public final Object owner;

    public LongClickHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 2: {
                Context context = view.getContext();
                // The view must be a TextView; its current text is what goes on the clipboard,
                // under a fixed label.
                CharSequence text = ((TextView) view).getText();
                context.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("sponge", text));
                Toast.makeText(context, "Email Address Copied", Toast.LENGTH_SHORT).show();
                return true;
            }
            default:
                AboutFragment.copyEmailToClipboard((AboutFragment) this.owner);
                return true;
        }
    }
}
