/*
 * Immutable menu entry giving a row's label, icon, premium flag and the callback run when it is
 * chosen. Two entries are equal only when all four fields are equal, with onClick compared by its
 * own equals.
 */
package app.menu;

import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderMenuItem {
    public final String name;
    public final Drawable icon;
    public final boolean isPremium;
    public final Function0 onClick;

    public HeaderMenuItem(String name, Drawable icon, boolean isPremium, Function0 onClick) {
        this.name = name;
        this.icon = icon;
        this.isPremium = isPremium;
        this.onClick = onClick;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof HeaderMenuItem)) {
            return false;
        } else {
            HeaderMenuItem other = (HeaderMenuItem) o;
            if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.icon, other.icon)) {
                return false;
            } else if (this.isPremium != other.isPremium) {
                return false;
            } else {
                return Intrinsics.areEqual(this.onClick, other.onClick);
            }
        }
    }

    @Override
    public int hashCode() {
        // hashCode calls each reference field's hashCode directly, so it needs name, icon and
        // onClick to be non-null.
        int nameHash = this.name.hashCode();
        int iconHash = this.icon.hashCode();
        int premiumHash = Boolean.hashCode(this.isPremium);
        // Folds the fields in order as ((name × 31 + icon) × 31 + premium) × 31 + onClick.
        // premiumHash is 1231 for true and 1237 for false, so two items differing only in the flag
        // differ by 6 × 31 = 186.
        return this.onClick.hashCode() + ((premiumHash + ((iconHash + (nameHash * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        String name = this.name;
        Drawable icon = this.icon;
        boolean isPremium = this.isPremium;
        Function0 onClick = this.onClick;
        return "HeaderMenuItem(name=" + name + ", icon=" + icon + ", isPremium=" + isPremium + ", onClick=" + onClick + ")";
    }
}
