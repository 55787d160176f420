/*
 * Holds the row binding for BottomMenuAdapter and passes its root ConstraintLayout to
 * RecyclerView.ViewHolder.
 */
package app.menu;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import tasks.MenuRowOrSwitchCardBinding;

public final class BottomMenuItemViewHolder extends RecyclerView.ViewHolder {
    public final MenuRowOrSwitchCardBinding binding;

    public BottomMenuItemViewHolder(MenuRowOrSwitchCardBinding binding) {
        super(BottomMenuItemViewHolder.createRoot(binding));
        this.binding = binding;
    }

    /**
     * Static because the root is needed in the super() call, before this.binding is assigned. Both
     * branches return the same cast root.
     */
    private static ConstraintLayout createRoot(MenuRowOrSwitchCardBinding binding) {
        switch (binding.type) {
            case 14:
                return (ConstraintLayout) binding.getRoot();
            default:
                return (ConstraintLayout) binding.getRoot();
        }
    }
}
