/*
 * Wraps a labelled edit text with an error line and validates its content. The constructor
 * inflates the layout and applies the XML attributes for title, hint, input type, disabled,
 * mandatory and user-editable. It then attaches a text watcher and a touch listener and calls
 * clearError. validate checks the text according to its input type; on failure it passes a message
 * resource to setError, which shows the message, switches to the error background and may shake
 * the field, and clearError undoes this. The styled attributes stay open for the view's lifetime
 * because setError and clearError read flags from them.
 */
package com.meltetia.sponge.ui.controls.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.sponge.app.R;

import util.CoroutineResultUtils;

import app.di.StyleableIds;

import java.util.regex.Pattern;

import app.ui.binding.SortPopup;

import touch.FieldTouchListener;

import app.ui.count.FieldTextWatcher;

import kotlin.jvm.internal.Intrinsics;

import analytics.AnalyticsSupport;

public final class TextField extends ConstraintLayout {
  public static final int DEFAULT_FLAG = 0;

  public final SortPopup binding;
  /**
   * This typed array is kept unrecycled because clearError reads index 4 and setError reads index
   * 6 after construction.
   */
  public final TypedArray attributes;

  /**
   * Starts from the XML attribute; validate reads it only for input types other than email and
   * password.
   */
  public boolean mandatory;
  public boolean userEditable;

  public TextField(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");

    View view =
      LayoutInflater.from(context).inflate(R.layout.control_text_field, this, false);
    addView(view);

    // id tracks the last lookup, so the NullPointerException names the first missing child.
    int id = R.id.error_text_view;
    TextView errorTextView = (TextView) ViewBindings.findChildViewById(view, id);
    if (errorTextView != null) {
      id = R.id.text_edit_text;
      EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
      if (editText != null) {
        id = R.id.title_text_view;
        TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleTextView != null) {
          binding = new SortPopup((ConstraintLayout) view, errorTextView, editText, titleTextView, 2);

          attributes = context.obtainStyledAttributes(attributeSet, StyleableIds.textFieldAttrs, 0, 0);
          CharSequence title = attributes.getString(2);
          // A null or empty title hides the title view instead of showing a blank label.
          if (title == null || title.length() == 0) {
            CoroutineResultUtils.hide(titleTextView);
          }
          else {
            titleTextView.setText(title);
            CoroutineResultUtils.show(titleTextView);
          }
          CharSequence hint = attributes.getString(3);
          if (hint != null && hint.length() != 0) {
            editText.setHint(hint);
          }
          // Input type 0 is the default, and it is the only value allowed when the field is not
          // user editable.
          int inputType = attributes.getInt(0, 0);
          editText.setInputType(inputType);
          // Index 1 is a disabled flag, hence the negation; without the attribute the field is
          // enabled.
          editText.setEnabled(!attributes.getBoolean(1, false));
          mandatory = attributes.getBoolean(5, false);
          // Defaults to true, so fields are editable unless the attribute says otherwise.
          userEditable = attributes.getBoolean(7, true);
          // Raise an exception if an input type has been set for a field which is not user editable
          if (!userEditable) {
            if (inputType != 0) {
              throw new IllegalStateException("Input type must not be set for a non user editable field");
            }
            // Clearing the key listener stops typed input, while the text can still be set through
            // setText.
            editText.setKeyListener(null);
          }
          editText.addTextChangedListener(new FieldTextWatcher(this, 1));
          editText.setOnTouchListener(new FieldTouchListener(this, 1));
          // Runs after the listeners are attached and resets the error line if the layout inflates
          // it visible.
          clearError();

          return;
        }
      }
    }

    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public final boolean getDisabled() { return !((EditText) binding.textEditText).isEnabled(); }

  public final boolean getMandatory() { return mandatory; }

  public final String getText() { return ((EditText) binding.textEditText).getText().toString(); }

  public final boolean getUserEditable() { return userEditable; }

  public final boolean validate() {
    String value = ((EditText) binding.textEditText).getText().toString();
    EditText editText = (EditText) binding.textEditText;
    int resourceId;
    // The switch matches the exact input type, so an email type combined with extra flags falls to
    // the default branch; 33 is TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_EMAIL_ADDRESS and 129 is
    // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD.
    switch (editText.getInputType()) {
      case 33:
        value = CoroutineResultUtils.normalize(value);
        Pattern pattern = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
        if (value.length() == 0 || !pattern.matcher(value).matches()) {
          resourceId = R.string.invalid_email_error_message;
        }
        else {
          return true;
        }
        break;
      case 129:
        // A five-character password such as "abcde" fails, while "abcdef" passes.
        if (!(value.length() < 6)) {
          return true;
        }
        resourceId = R.string.weak_password_error_message;
        break;
      default:
        CharSequence text = editText.getText();
        if (text != null) {
          text.length();
        }
        AnalyticsSupport.track();
        // A field of any other type passes if it is not mandatory; a mandatory one fails only when
        // it is empty.
        if (!mandatory) {
          return true;
        }
        text = editText.getText();
        if (text == null || text.length() == 0) {
          resourceId = R.string.empty_field_error_message;
        }
        else {
          return true;
        }
    }
    // Only failures reach this point, because every success returned true above; validate
    // therefore never clears an error shown earlier.
    setError(resourceId);

    return false;
  }

  public final void clearError() {
    TextView error = (TextView) binding.errorTextView;
    Intrinsics.checkNotNullExpressionValue(error, "errorTextView");
    // Returns early when the error line is not visible, so the background is reset only while an
    // error is showing.
    if (!(error.getVisibility() == View.VISIBLE)) {
      return;
    }
    ((EditText) binding.textEditText).setBackgroundResource(R.drawable.bg_text_field_edit_text_normal);
    // Index 4, true by default, selects makeInvisible over hide for the error line.
    if (attributes.getBoolean(4, true)) {
      error = (TextView) binding.errorTextView;
      Intrinsics.checkNotNullExpressionValue(error, "errorTextView");
      CoroutineResultUtils.makeInvisible(error);
      ((TextView) binding.errorTextView).setText("sample error");
    }
    else {
      error = (TextView) binding.errorTextView;
      Intrinsics.checkNotNullExpressionValue(error, "errorTextView");
      CoroutineResultUtils.hide(error);
    }
  }

  public final void setDisabled(boolean disabled) { ((EditText) binding.textEditText).setEnabled(!disabled); }

  public final void setError(int resourceId) {
    String message = getContext().getString(resourceId);
    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
    setError(message);
  }

  public final void setError(String errorMessage) {
    Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
    TextView error = (TextView) binding.errorTextView;
    error.setText(errorMessage);
    error = (TextView) binding.errorTextView;
    Intrinsics.checkNotNullExpressionValue(error, "errorTextView");
    CoroutineResultUtils.show(error);
    ((EditText) binding.textEditText).setBackgroundResource(R.drawable.bg_text_field_edit_text_error);
    // Index 6, true by default, turns the shake animation on or off.
    if (attributes.getBoolean(6, true)) {
      ((EditText) binding.textEditText).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake));
    }
  }

  public final void setMandatory(boolean mandatory) { this.mandatory = mandatory; }

  public final void setText(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    ((EditText) binding.textEditText).setText(value);
  }

  public final void setUserEditable(boolean userEditable) { this.userEditable = userEditable; }

  /**
   * The error shown under the field, or null when none is shown. With setError it makes the Kotlin
   * property {@code field.error = "..."} that the change-password flow assigns.
   */
  public final String getError() {
    TextView error = (TextView) binding.errorTextView;
    // Reads null whenever the error line is not visible, whether clearError made it invisible or
    // hid it.
    if (error.getVisibility() != View.VISIBLE) {
      return null;
    }
    return error.getText().toString();
  }
}
