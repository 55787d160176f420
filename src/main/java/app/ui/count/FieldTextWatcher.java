/*
 * Hides an input error as soon as the user edits a field, once per edit after the text has
 * changed. Kind 0 casts target to a MediaStoreLoader and hides the count dialog's
 * customErrorTextView. Any other kind casts target to a TextField and calls its clearError. The
 * other two TextWatcher callbacks do nothing.
 */
package app.ui.count;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.media.MediaStoreLoader;
import app.ui.binding.CountDialogBinding;

import kotlin.jvm.internal.Intrinsics;

import com.meltetia.sponge.ui.controls.textfield.TextField;

public final class FieldTextWatcher implements TextWatcher {
    /**
     * Chooses the branch in afterTextChanged; only 0 is special, so every other value takes the
     * TextField path.
     */
    public final int kind;
    public final Object target;

    public FieldTextWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                View view = ((CountDialogBinding) ((MediaStoreLoader) this.target).primary).customErrorTextView;
                // Throws if the binding holds no error view, so a layout without it fails on the
                // first keystroke.
                Intrinsics.checkNotNullExpressionValue(view, "customErrorTextView");
                // INVISIBLE, not GONE, keeps the error's space so the layout does not shift.
                view.setVisibility(View.INVISIBLE);
                return;
            default:
                ((TextField) this.target).clearError();
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
