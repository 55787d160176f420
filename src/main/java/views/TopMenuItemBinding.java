/*
 * An immutable holder of one top-menu item's root layout, its button and an int given at
 * construction; each final field is set once.
 */
package views;

import android.widget.FrameLayout;
import android.widget.ImageButton;

/**
 * View binding of layout_list_item_top_menu, one button of the header's top menu. type is the value
 * the caller passes (0).
 */
public final class TopMenuItemBinding {
    private final FrameLayout root;
    public final ImageButton button;
    public final int type;

    public TopMenuItemBinding(FrameLayout root, ImageButton button, int type) {
        this.root = root;
        this.button = button;
        this.type = type;
    }

    public final FrameLayout getRoot() {
        return this.root;
    }
}
