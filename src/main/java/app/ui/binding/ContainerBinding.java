/*
 * Holds the root ConstraintLayout of an inflated layout; the int argument of the first constructor
 * is not read.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContainerBinding {
    public final ConstraintLayout root;

    public ContainerBinding(ConstraintLayout root, int i) {
        this.root = root;
    }

    public ContainerBinding(ConstraintLayout root) {
        this.root = root;
    }
}
