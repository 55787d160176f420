/*
 * Holds the views of either a bottom-menu row or a settings switch card in one class. Each
 * constructor fills its own layout's fields and sets the other layout's fields to null. Callers
 * read the fields that match type and cast getRoot to that layout's root class.
 */
package tasks;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

import app.ui.binding.ObserverSet;

/**
 * View binding shared by two layouts, told apart by type. Type 14 is a bottom-menu row
 * (layout_list_item_bottom_menu): root, container, iconView, nameView and chip. Type 13 is a
 * settings switch card (control_settings_switch_card): root, premiumChip, subtitle, switchView
 * and title. The fields of the other layout stay null.
 */
public final class MenuRowOrSwitchCardBinding {
    /**
     * Typed Object because the two layouts have different root classes: ConstraintLayout for a
     * menu row and MaterialCardView for a switch card.
     */
    private final Object root;
    public final ConstraintLayout container;
    public final ImageView iconView;
    public final TextView nameView;
    public final ObserverSet chip;
    public final ObserverSet premiumChip;
    public final TextView subtitle;
    public final MaterialSwitch switchView;
    public final TextView title;
    public final int type;

    /**
     * Bottom-menu row. The root layout is also the clickable container.
     */
    public MenuRowOrSwitchCardBinding(ConstraintLayout root, ConstraintLayout container, ImageView iconView, TextView nameView, ObserverSet chip, int type) {
        this.root = root;
        this.container = container;
        this.iconView = iconView;
        this.nameView = nameView;
        this.chip = chip;
        // The switch-card fields are set to null explicitly, because every final field has to be
        // assigned in each constructor.
        this.premiumChip = null;
        this.subtitle = null;
        this.switchView = null;
        this.title = null;
        this.type = type;
    }

    /**
     * Settings switch card; the premium chip is the chip's own binding.
     */
    public MenuRowOrSwitchCardBinding(MaterialCardView root, ObserverSet premiumChip, TextView subtitle, MaterialSwitch switchView, TextView title, int type) {
        this.root = root;
        this.container = null;
        this.iconView = null;
        this.nameView = null;
        this.chip = null;
        this.premiumChip = premiumChip;
        this.subtitle = subtitle;
        this.switchView = switchView;
        this.title = title;
        this.type = type;
    }

    /**
     * Returns the root as Object; cast it to ConstraintLayout for type 14 and to MaterialCardView
     * for type 13.
     */
    public final Object getRoot() {
        return this.root;
    }
}
