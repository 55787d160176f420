/*
 * Wraps a titled card so that children declared inside the section in XML end up in the card's
 * content layout. The constructor inflates the card, checks that its content layout, title bar and
 * title text exist, and writes the title attribute, upper-cased, into the title text. After that,
 * the two-argument addView override sends each child given layout params into the container held
 * by binding.
 */
package com.meltetia.sponge.ui.controls.settings.section;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.sponge.app.R;

import app.di.StyleableIds;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.RowBinding;

public final class SettingsSection extends LinearLayout {
  public SettingsSection(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");

    View view =
        LayoutInflater.from(context).inflate(R.layout.control_settings_section, this, false);
    // The single-argument addView does not pass through the two-argument override below, so the
    // card itself is attached to the section and not to its own content layout, while binding is
    // still unset.
    addView(view);

    // As in the constructor's other lookups, id tracks the view being looked up so that the
    // exception reports the first one missing; the title bar is only checked for presence and is
    // not kept.
    int id = R.id.content_linear_layout;
    LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(view, id);
    if (content != null) {
      id = R.id.title_bar_view;
      if (ViewBindings.findChildViewById(view, id) != null) {
        id = R.id.title_text_view;
        TextView label = (TextView) ViewBindings.findChildViewById(view, id);
        if (label != null) {
          MaterialCardView card = (MaterialCardView) view;
          binding = new RowBinding(content, label);
          TypedArray attributes =
              context.obtainStyledAttributes(attributeSet, StyleableIds.settingsSectionAttrs, 0, 0);
          Intrinsics.checkNotNullExpressionValue(attributes, "obtainStyledAttributes(...)");

          // Upper-casing with Locale.ROOT gives the same result under every device locale, so
          // "title" stays "TITLE" even where a Turkish locale would give a dotted capital I; a
          // missing title stays null.
          String title = attributes.getString(0);
          TextView textView = binding.label;
          if (title != null) {
            title = title.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(title, "toUpperCase(...)");
          }
          textView.setText(title);

          attributes.recycle();

          return;
        }
      }
    }

    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  // Children declared inside the section go into its content layout.
  @Override
  public final void addView(View child, ViewGroup.LayoutParams params) {
    binding.container.addView(child, params);
  }

  /**
   * Set in the constructor; after setBinding swaps it, addView sends new children to the
   * replacement's container.
   */
  public RowBinding binding;

  public final RowBinding getBinding() { return binding; }

  public final void setBinding(RowBinding binding) {
    Intrinsics.checkNotNullParameter(binding, "<set-?>");
    this.binding = binding;
  }
}
