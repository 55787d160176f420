package app.ui.count;

import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sponge.app.R;

import app.media.MediaStoreLoader;
import app.ui.binding.CountDialogBinding;
import util.CoroutineResultUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * A {@link RadioGroup.OnCheckedChangeListener listener} attached to a {@link RadioGroup}.
 * The purpose is to update either the visibility or state of the additional editText as well as
 * error message container within it's parent.
 */
public final class CustomCountListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * A {@link MediaStoreLoader owning class container}.
     */
    public final MediaStoreLoader owner;

    /**
     * Default constructor.
     *
     * @param owner A {@link MediaStoreLoader owning class container}.
     */
    public CustomCountListener(MediaStoreLoader owner) {
        this.owner = owner;
    }

    /**
     * Called when the checked radio button has changed. When the selection is cleared, checkedId is
     * -1.
     *
     * @param group     the group in which the checked radio button has changed
     * @param checkedId the unique identifier of the newly checked radio button
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The owner's primary binding must be a CountDialogBinding or this cast throws.
        final CountDialogBinding binding = (CountDialogBinding) owner.primary;

        // The custom field shows only for the custom option. Any other option, and a cleared
        // selection (-1), hides it.
        if (checkedId == R.id.count_option_custom) {
            EditText customEditText = binding.customEditText;
            Intrinsics.checkNotNullExpressionValue(customEditText, "customEditText");
            CoroutineResultUtils.show(customEditText);
        }
        else {
            EditText customEditText = binding.customEditText;
            Intrinsics.checkNotNullExpressionValue(customEditText, "customEditText");
            CoroutineResultUtils.hide(customEditText);
        }
        // The error text is reset on every change, so an error from an earlier custom entry does
        // not stay after switching options.
        TextView customErrorTextView = binding.customErrorTextView;
        Intrinsics.checkNotNullExpressionValue(customErrorTextView, "customErrorTextView");
        CoroutineResultUtils.reset(customErrorTextView);
    }
}
