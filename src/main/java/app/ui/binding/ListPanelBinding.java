/*
 * Holds the views of a panel with left and right image buttons, a title and a RecyclerView, each
 * stored exactly as passed to the single constructor.
 */
package app.ui.binding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ListPanelBinding {
    public final ImageButton leftButton;
    public final ImageButton rightButton;
    public final TextView titleText;
    public final RecyclerView recyclerView;

    public ListPanelBinding(ImageButton leftButton, ImageButton rightButton, TextView titleText, RecyclerView recyclerView) {
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }
}
