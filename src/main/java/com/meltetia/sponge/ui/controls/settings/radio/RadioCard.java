/*
 * Builds a three-option radio card from its XML attributes. The constructor inflates the card
 * layout, looks up each required child, labels the title and options from the styled attributes,
 * and attaches a click listener to each option. Afterwards callers read and change the selection
 * as an index from 0 to 2 through getCheckedIndex and setCheckedIndex, which map indexes to option
 * view ids and back. They can also register a handler for the radio group's checked-change events.
 */
package com.meltetia.sponge.ui.controls.settings.radio;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.sponge.app.R;

import util.CoroutineResultUtils;

import app.di.StyleableIds;

import session.events.RadioCardBinding;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;

import analytics.AnalyticsSupport;

import kotlin.jvm.functions.Function1;

import listeners.OptionClickListener;

import listeners.CheckedChangeListener;

public final class RadioCard extends LinearLayout {
  public static final int DEFAULT_INDEX = 0;

  /**
   * Holds the inflated card and its children; it is assigned once in the constructor, before
   * setRadioButtons or any accessor reads it.
   */
  public final RadioCardBinding binding;

  public RadioCard(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");

    View view =
        LayoutInflater.from(context).inflate(R.layout.control_settings_radio_card, this, false);
    addView(view);

    // id always holds the id just looked up, so when a lookup returns null the exception after the
    // nested checks names that view; a layout without option3, for example, fails with option3's
    // resource name.
    int id = R.id.option1;
    RadioButton option1 = (RadioButton) ViewBindings.findChildViewById(view, id);
    if (option1 != null) {
      id = R.id.option2;
      RadioButton option2 = (RadioButton) ViewBindings.findChildViewById(view, id);
      if (option2 != null) {
        id = R.id.option3;
        RadioButton option3 = (RadioButton) ViewBindings.findChildViewById(view, id);
        if (option3 != null) {
          id = R.id.radio_group;
          RadioGroup group = (RadioGroup) ViewBindings.findChildViewById(view, id);
          if (group != null) {
            id = R.id.title_text_view;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleView != null) {
              binding = new RadioCardBinding((MaterialCardView) view, option1, option2, option3, group, titleView, 11);
              // Indexes 0 to 2 of radioCardAttrs hold the three option titles and index 3 holds
              // the card title; an attribute absent from the XML reads as null.
              TypedArray attributes =
                  context.obtainStyledAttributes(attributeSet, StyleableIds.radioCardAttrs, 0, 0);
              Intrinsics.checkNotNullExpressionValue(attributes, "obtainStyledAttributes(...)");

              String title = attributes.getString(3);
              titleView.setText(title);

              String option1Title = attributes.getString(0);
              String option2Title = attributes.getString(1);
              String option3Title = attributes.getString(2);
              // This must run after binding is assigned, because setRadioButtons reaches the
              // buttons through it.
              setRadioButtons(option1Title, option2Title, option3Title);

              // The typed array is released only after every value has been read, and it is not
              // used again.
              attributes.recycle();

              // Each option gets a listener built with its own index 0, 1 or 2, matching the
              // indexes used by setCheckedIndex and toIndex.
              option1.setOnClickListener(new OptionClickListener(0));
              option2.setOnClickListener(new OptionClickListener(1));
              option3.setOnClickListener(new OptionClickListener(2));

              return;
            }
          }
        }
      }
    }

    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * A button is shown and labelled only when its title is non-null; getOrNull returns null past
   * the end of titles, so a missing or null title leaves that button's layout visibility and text
   * as they are.
   */
  private final void setRadioButtons(String... titles) {
    RadioButton radioButton;
    String title = ArraysKt.getOrNull(titles, 0);
    if (title != null) {
      radioButton = binding.option1;
      Intrinsics.checkNotNullExpressionValue(radioButton, "option1");
      CoroutineResultUtils.show(radioButton);
      binding.option1.setText(title);
    }
    title = ArraysKt.getOrNull(titles, 1);
    if (title != null) {
      radioButton = binding.option2;
      Intrinsics.checkNotNullExpressionValue(radioButton, "option2");
      CoroutineResultUtils.show(radioButton);
      binding.option2.setText(title);
    }
    title = ArraysKt.getOrNull(titles, 2);
    if (title != null) {
      radioButton = binding.option3;
      Intrinsics.checkNotNullExpressionValue(radioButton, "option3");
      CoroutineResultUtils.show(radioButton);
      binding.option3.setText(title);
    }
  }

  /**
   * Any id other than option1 or option2 maps to 2, including the -1 that RadioGroup returns when
   * no button is checked, so an empty selection reads as the third option.
   */
  public static int toIndex(int radioButtonId) {
    int index;
    switch (radioButtonId) {
      case R.id.option1: index = 0; break;
      case R.id.option2: index = 1; break;
      default: index = 2;
    }
    return index;
  }

  public final int getCheckedIndex() {
    return toIndex(binding.group.getCheckedRadioButtonId());
  }

  /**
   * This mirrors toIndex: any index other than 0 or 1, such as 5 or -1, selects option3.
   */
  public final void setCheckedIndex(int index) {
    int radioButtonId;
    switch (index) {
      case 0: radioButtonId = R.id.option1; break;
      case 1: radioButtonId = R.id.option2; break;
      default: radioButtonId = R.id.option3;
    }
    // RadioGroup.check notifies the group's checked-change listener when the selection changes, so
    // a handler set through setOnCheckedChangeListener also runs for changes made here.
    binding.group.check(radioButtonId);
    AnalyticsSupport.track();
  }

  public final void setOnCheckedChangeListener(Function1 handler) {
    Intrinsics.checkNotNullParameter(handler, "handler");
    // The group keeps a single listener, so each call replaces the handler set before.
    binding.group.setOnCheckedChangeListener(new CheckedChangeListener(this, handler));
  }
}
