/*
 * Serves either as a bottom-sheet sort chooser or as a plain holder of views, depending on the
 * constructor. The Context constructor maps five radio button ids to SortOrder values, inflates
 * the sort layout, checks every required child, wraps the kept ones in SortPopupViews and sets the
 * layout as the sheet's content. show then checks the radio for the given order, expands and shows
 * the sheet, and wires the upgrade and cancel cards. The other three constructors only store the
 * views they are given in the same Object-typed fields, with variant recording which shape was
 * built.
 */
package app.ui.binding;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.sponge.app.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import sorting.SortOrder;
import sort.SortPopupClickListener;

public final class SortPopup {
    /**
     * A SortPopupViews when built from a Context; otherwise the last view passed in.
     */
    public final Object views;

    /**
     * A BottomSheetDialog when built from a Context, otherwise a View; both implement
     * KeyEvent.Callback, which is why this field has that type.
     */
    public final KeyEvent.Callback dialog;

    /**
     * The Context for the dialog form, otherwise the root ViewGroup passed in.
     */
    public final Object root;

    /**
     * 8 for the dialog form, otherwise whatever the caller passes; getCard switches on it.
     */
    public final int variant;

    /**
     * A HashMap from radio button id to SortOrder in the dialog form; otherwise a view, which is a
     * MaterialCardView in the last two constructors.
     */
    public final Object sortOptions;

    /**
     * The text field's views (TextField's binding, variant 2): set only by the constructor that
     * TextField uses, where they are the same views as dialog and sortOptions.
     */
    public Object errorTextView;
    public Object textEditText;

    /**
     * Throws NullPointerException if the inflated layout lacks any required child, so no
     * half-built popup is ever returned.
     */
    public SortPopup(Context context) {
        this.variant = 8;
        this.root = context;
        this.dialog = new BottomSheetDialog(context);
        // One entry per radio button, for example R.id.sort_option_name to SortOrder.NAME; show
        // searches this map by value to find the id to check.
        this.sortOptions = MapsKt.hashMapOf(new Pair[]{new Pair(Integer.valueOf(R.id.sort_option_name), SortOrder.NAME), new Pair(Integer.valueOf(R.id.sort_option_date_ascending), SortOrder.DATE_ASCENDING), new Pair(Integer.valueOf(R.id.sort_option_date_descending), SortOrder.DATE_DESCENDING), new Pair(Integer.valueOf(R.id.sort_option_size_ascending), SortOrder.SIZE_ASCENDING), new Pair(Integer.valueOf(R.id.sort_option_size_descending), SortOrder.SIZE_DESCENDING)});

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent and without attaching, so the view can be handed to the dialog
        // as its content.
        View view = inflater.inflate(R.layout.control_sort_popup_non_premium, (ViewGroup) null, false);
        // missingId holds the id reported when a required view is missing
        int missingId = R.id.cancel_button;
        // The checks run in a fixed order and stop at the first null. For example, if the cancel
        // card and both button texts exist but sort_by_text_view does not, missingId is
        // R.id.sort_by_text_view when the throw is reached.
        MaterialCardView cancelCard = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cancel_button);
        if (cancelCard != null) {
            missingId = R.id.primary_button_text_view;
            // The text views and the five radio buttons are only checked for presence; the radio
            // group selects them later by id.
            if (((TextView) ViewBindings.findChildViewById(view, R.id.primary_button_text_view)) != null) {
                missingId = R.id.secondary_button_text_view;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.secondary_button_text_view)) != null) {
                    missingId = R.id.sort_by_text_view;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.sort_by_text_view)) != null) {
                        missingId = R.id.sort_option_date_ascending;
                        if (((RadioButton) ViewBindings.findChildViewById(view, R.id.sort_option_date_ascending)) != null) {
                            missingId = R.id.sort_option_date_descending;
                            if (((RadioButton) ViewBindings.findChildViewById(view, R.id.sort_option_date_descending)) != null) {
                                missingId = R.id.sort_option_name;
                                if (((RadioButton) ViewBindings.findChildViewById(view, R.id.sort_option_name)) != null) {
                                    missingId = R.id.sort_option_size_ascending;
                                    if (((RadioButton) ViewBindings.findChildViewById(view, R.id.sort_option_size_ascending)) != null) {
                                        missingId = R.id.sort_option_size_descending;
                                        if (((RadioButton) ViewBindings.findChildViewById(view, R.id.sort_option_size_descending)) != null) {
                                            missingId = R.id.sort_options_radio_group;
                                            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.sort_options_radio_group);
                                            if (radioGroup != null) {
                                                missingId = R.id.upgrade_to_premium_button;
                                                MaterialCardView upgradeCard = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.upgrade_to_premium_button);
                                                if (upgradeCard != null) {
                                                    // Casting the root to FrameLayout assumes the
                                                    // layout's top-level view is one.
                                                    this.views = new SortPopupViews((FrameLayout) view, cancelCard, radioGroup, upgradeCard);
                                                    ((BottomSheetDialog) this.dialog).setContentView((FrameLayout) view);
                                                    // Returning here skips the throw, which sits after
                                                    // the nested checks.
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId still holds the id of that view.
        String resourceName = view.getResources().getResourceName(missingId);
        // The message carries the full name from getResourceName, so a layout change that drops a
        // view is reported by name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final MaterialCardView getCard() {
        // Both branches return sortOptions, so variant does not change the result. The cast holds
        // only when a card was passed in.
        switch (this.variant) {
            case 5:
                return (MaterialCardView) this.sortOptions;
            default:
                return (MaterialCardView) this.sortOptions;
        }
    }

    /**
     * Requires the dialog form, because sortOptions is cast to HashMap and views to
     * SortPopupViews.
     */
    public final void show(SortOrder sortOrder) {
        Integer checkedId;
        // A linear search over five entries that compares by reference, which is enough because
        // the values are enum constants.
        Set<Map.Entry> entries = ((HashMap) this.sortOptions).entrySet();
        Iterator it = entries.iterator();
        // find the radio button id mapped to the given option
        while (true) {
            if (!it.hasNext()) {
                // Reached when sortOrder is null or has no entry; the radio group then keeps
                // whatever it had checked.
                checkedId = null;
                break;
            }
            Map.Entry entry = (Map.Entry) it.next();
            if (entry.getValue() == sortOrder) {
                checkedId = (Integer) entry.getKey();
                break;
            }
        }
        Object obj = this.views;
        if (checkedId != null) {
            ((SortPopupViews) obj).optionGroup.check(checkedId.intValue());
        }
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.dialog;
        // getBehavior() builds the behavior on first use, before it is expanded below.
        if (bottomSheetDialog.getBehavior() == null) {
            bottomSheetDialog.getBehavior();
        }
        // Expanding before show makes the sheet open at full height instead of a peeked state.
        bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetDialog.show();
        SortPopupViews sortPopupViews = (SortPopupViews) obj;
        // Listeners are set on every call, and each replaces the previous one. Both pass this
        // popup with a distinct code: 0 for the upgrade card and 1 for the cancel card.
        sortPopupViews.upgradeCard.setOnClickListener(new SortPopupClickListener(this, 0));
        sortPopupViews.cancelCard.setOnClickListener(new SortPopupClickListener(this, 1));
    }

    /**
     * The text-field form: view and view2 are stored twice, in dialog and sortOptions and in
     * errorTextView and textEditText; sortOptions is not a map here.
     */
    public SortPopup(ViewGroup viewGroup, View view, View view2, View view3, int variant) {
        this.variant = variant;
        this.root = viewGroup;
        this.dialog = view;
        this.sortOptions = view2;
        this.views = view3;
        this.errorTextView = view;
        this.textEditText = view2;
    }

    /**
     * Stores the same fields as the next constructor; the two are told apart by whether the
     * ViewGroup or the MaterialCardView comes first. In both, the card lands in sortOptions, which
     * is what getCard returns.
     */
    public SortPopup(ViewGroup viewGroup, MaterialCardView materialCardView, View view, View view2, int variant) {
        this.variant = variant;
        this.root = viewGroup;
        this.sortOptions = materialCardView;
        this.dialog = view;
        this.views = view2;
    }

    public SortPopup(MaterialCardView materialCardView, ViewGroup viewGroup, View view, View view2, int variant) {
        this.variant = variant;
        this.sortOptions = materialCardView;
        this.root = viewGroup;
        this.dialog = view;
        this.views = view2;
    }
}
