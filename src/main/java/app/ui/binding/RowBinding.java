/*
 * Holds a row's LinearLayout container and its TextView label, stored as passed.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class RowBinding {
    public final LinearLayout container;
    public final TextView label;

    public RowBinding(LinearLayout container, TextView label) {
        this.container = container;
        this.label = label;
    }
}
