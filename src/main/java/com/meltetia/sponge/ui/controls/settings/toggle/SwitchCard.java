/*
 * Builds a settings card with a title, a subtitle, a switch and a premium chip from XML
 * attributes. The constructor inflates the layout and resolves each required child, wrapping the
 * chip through ObserverSet.fromView. It then sets the texts and shows or hides the chip from a
 * boolean attribute. Afterwards callers drive the switch through setChecked and receive its
 * changes through setOnCheckedChangeListener.
 */
package com.meltetia.sponge.ui.controls.settings.toggle;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.sponge.app.R;

import util.CoroutineResultUtils;

import app.di.StyleableIds;

import tasks.MenuRowOrSwitchCardBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ObserverSet;

import kotlin.jvm.functions.Function1;

import toggles.SwitchCheckedListener;

public final class SwitchCard extends LinearLayout {
  public static final int DEFAULT_INDEX = 0;

  public final MenuRowOrSwitchCardBinding binding;

  public SwitchCard(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");

    View view =
        LayoutInflater.from(context).inflate(R.layout.control_settings_switch_card, this, false);
    addView(view);

    // id is updated before each lookup, so the exception names the first child the layout lacks;
    // if only the chip exists, for example, it reports subtitle_text_view.
    int id = R.id.premium_chip;
    View premiumChip = ViewBindings.findChildViewById(view, id);
    if (premiumChip != null) {
      ObserverSet chipBinding = ObserverSet.fromView(premiumChip);

      id = R.id.subtitle_text_view;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, id);
      if (subtitleView != null) {
        id = R.id.switch_view;
        MaterialSwitch toggleButton = (MaterialSwitch) ViewBindings.findChildViewById(view, id);
        if (toggleButton != null) {
          id = R.id.title_text_view;
          TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
          if (titleView != null) {
            this.binding = new MenuRowOrSwitchCardBinding((MaterialCardView) view, chipBinding, subtitleView, toggleButton, titleView, 13);
            // Index 2 of switchCardAttrs is read as the title, index 1 as the subtitle and index 0
            // as the flag that decides the chip's visibility.
            TypedArray attributes =
                context.obtainStyledAttributes(attributeSet, StyleableIds.switchCardAttrs, 0, 0);
            Intrinsics.checkNotNullExpressionValue(attributes, "obtainStyledAttributes(...)");

            String title = attributes.getString(2);
            String subtitle = attributes.getString(1);
            // The flag defaults to false, so a card that omits the attribute hides the chip.
            boolean checked = attributes.getBoolean(0, false);

            this.binding.title.setText(title);
            this.binding.subtitle.setText(subtitle);
            ObserverSet premiumChipBinding = this.binding.premiumChip;
            if (checked) {
              // The chip binding's observers field holds the chip's root card view, which is the
              // view shown or hidden here.
              MaterialCardView root = (MaterialCardView) premiumChipBinding.observers;
              Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
              CoroutineResultUtils.show(root);
            }
            else {
              MaterialCardView root = (MaterialCardView) premiumChipBinding.observers;
              Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
              CoroutineResultUtils.hide(root);
            }

            // The typed array is recycled only after all three values have been read.
            attributes.recycle();

            return;
          }
        }
      }
    }

    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * CompoundButton.setChecked notifies the checked-change listener only when the state actually
   * changes, so setting the current state again triggers nothing.
   */
  public final void setChecked(boolean checked) {
    binding.switchView.setChecked(checked);
  }

  public final void setOnCheckedChangeListener(Function1 handler) {
    Intrinsics.checkNotNullParameter(handler, "handler");
    // The switch keeps a single listener, so a new call replaces the previous handler.
    binding.switchView.setOnCheckedChangeListener(new SwitchCheckedListener(handler, 1));
  }
}
