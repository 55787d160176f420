package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContainerBinding {
    public final ConstraintLayout root;

    /**
     * The int argument is ignored; only the layout is stored.
     */
    public ContainerBinding(ConstraintLayout constraintLayout, int i) {
        this.root = constraintLayout;
    }

    public ContainerBinding(ConstraintLayout constraintLayout) {
        this.root = constraintLayout;
    }
}
