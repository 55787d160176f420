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

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import sorting.SortOrder;
import sort.SortPopupClickListener;

/**
 * Used in two shapes. The Context constructor builds a sort dialog and sets variant to 8. The
 * other constructors only store the views they are given. Fields are typed Object, so each method
 * casts them and works with only one shape.
 */
public final class SortPopup {
    public final Object views;

    public final KeyEvent.Callback dialog;

    public final Object root;

    public final int variant;

    public final Object thinkable;

    /**
     * The text field's views (TextField's binding, variant 2): set only by the constructor that
     * TextField uses, where they are the same views as dialog and thinkable.
     */
    public Object errorTextView;
    public Object textEditText;

    public SortPopup(Context context) {
        this.variant = 8;
        this.root = context;
        this.dialog = new BottomSheetDialog(context);
        // Maps each radio button id to its sort order. show() searches this map by value, so each
        // order should appear only once.
        this.thinkable = MapsKt.hashMapOf(new Pair[]{new Pair(Integer.valueOf(R.id.sort_option_name), SortOrder.NAME), new Pair(Integer.valueOf(R.id.sort_option_date_ascending), SortOrder.DATE_ASCENDING), new Pair(Integer.valueOf(R.id.sort_option_date_descending), SortOrder.DATE_DESCENDING), new Pair(Integer.valueOf(R.id.sort_option_size_ascending), SortOrder.SIZE_ASCENDING), new Pair(Integer.valueOf(R.id.sort_option_size_descending), SortOrder.SIZE_DESCENDING)});

        LayoutInflater from = LayoutInflater.from(context);
        // Inflated without a parent. The root is a FrameLayout, and it is cast to one when the
        // views are stored.
        View inflate = from.inflate(R.layout.control_sort_popup_non_premium, (ViewGroup) null, false);
        // i2 holds the id reported when a required view is missing
        int i2 = R.id.cancel_button;
        // Each lookup is null-checked in nesting order, so the first missing view ends the chain.
        // Text views and radio buttons are only checked, not kept.
        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.cancel_button);
        if (materialCardView != null) {
            i2 = R.id.primary_button_text_view;
            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.primary_button_text_view)) != null) {
                i2 = R.id.secondary_button_text_view;
                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.secondary_button_text_view)) != null) {
                    i2 = R.id.sort_by_text_view;
                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.sort_by_text_view)) != null) {
                        i2 = R.id.sort_option_date_ascending;
                        if (((RadioButton) ViewBindings.findChildViewById(inflate, R.id.sort_option_date_ascending)) != null) {
                            i2 = R.id.sort_option_date_descending;
                            if (((RadioButton) ViewBindings.findChildViewById(inflate, R.id.sort_option_date_descending)) != null) {
                                i2 = R.id.sort_option_name;
                                if (((RadioButton) ViewBindings.findChildViewById(inflate, R.id.sort_option_name)) != null) {
                                    i2 = R.id.sort_option_size_ascending;
                                    if (((RadioButton) ViewBindings.findChildViewById(inflate, R.id.sort_option_size_ascending)) != null) {
                                        i2 = R.id.sort_option_size_descending;
                                        if (((RadioButton) ViewBindings.findChildViewById(inflate, R.id.sort_option_size_descending)) != null) {
                                            i2 = R.id.sort_options_radio_group;
                                            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(inflate, R.id.sort_options_radio_group);
                                            if (radioGroup != null) {
                                                i2 = R.id.upgrade_to_premium_button;
                                                MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.upgrade_to_premium_button);
                                                if (materialCardView2 != null) {
                                                    // The content is set only after every required view
                                                    // has been found.
                                                    this.views = new SortPopupViews((FrameLayout) inflate, materialCardView, radioGroup, materialCardView2);
                                                    ((BottomSheetDialog) this.dialog).setContentView((FrameLayout) inflate);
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
        // Reached only when a lookup returned null. i2 still holds the id of that view.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final MaterialCardView getCard() {
        // Both branches return thinkable, so variant does not change the result. The cast holds
        // only when a card was passed in.
        switch (this.variant) {
            case 5:
                return (MaterialCardView) this.thinkable;
            default:
                return (MaterialCardView) this.thinkable;
        }
    }

    /**
     * Needs an instance built from a Context, because the other shapes fail the casts here. When
     * no id maps to sortOrder, the group's current check stays unchanged.
     */
    public final void show(SortOrder sortOrder) {
        Integer num;
        Set<Map.Entry> entries = ((HashMap) this.thinkable).entrySet();
        Iterator it = entries.iterator();
        // find the radio button id mapped to the given option
        while (true) {
            if (!it.hasNext()) {
                num = null;
                break;
            }
            Map.Entry entry = (Map.Entry) it.next();
            if (entry.getValue() == sortOrder) {
                num = (Integer) entry.getKey();
                break;
            }
        }
        Object obj = this.views;
        if (num != null) {
            ((SortPopupViews) obj).optionGroup.check(num.intValue());
        }
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.dialog;
        // k() runs while f is still null, before f is used below.
        if (bottomSheetDialog.getBehavior() == null) {
            bottomSheetDialog.getBehavior();
        }
        bottomSheetDialog.getBehavior().setState(3);
        bottomSheetDialog.show();
        SortPopupViews sortPopupViews = (SortPopupViews) obj;
        // Listeners are set on every show and replace the earlier ones. The second argument is 0
        // for the upgrade card and 1 for the cancel card.
        sortPopupViews.upgradeCard.setOnClickListener(new SortPopupClickListener(this, 0));
        sortPopupViews.cancelCard.setOnClickListener(new SortPopupClickListener(this, 1));
    }

    /**
     * Stores the views as given, with no cast or null check.
     */
    public SortPopup(ViewGroup viewGroup, View view, View view2, View view3, int i) {
        this.variant = i;
        this.root = viewGroup;
        this.dialog = view;
        this.thinkable = view2;
        this.views = view3;
        this.errorTextView = view;
        this.textEditText = view2;
    }

    public SortPopup(ViewGroup viewGroup, MaterialCardView materialCardView, View view, View view2, int i) {
        this.variant = i;
        this.root = viewGroup;
        this.thinkable = materialCardView;
        this.dialog = view;
        this.views = view2;
    }

    /**
     * Fills the same fields as the constructor above; only the parameter types are in a different
     * order.
     */
    public SortPopup(MaterialCardView materialCardView, ViewGroup viewGroup, View view, View view2, int i) {
        this.variant = i;
        this.thinkable = materialCardView;
        this.root = viewGroup;
        this.dialog = view;
        this.views = view2;
    }
}
