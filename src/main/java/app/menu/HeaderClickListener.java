/*
 * Handles a click on a HeaderView in one of two ways, picked by kind. Kind 0 finds the
 * NavController that owns the header and navigates up; any other kind runs the header's back-click
 * callback.
 */
package app.menu;

import android.view.View;

import com.meltetia.sponge.ui.controls.header.HeaderView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.Navigation;

public final class HeaderClickListener implements View.OnClickListener {
    public final int kind;
    public final HeaderView headerView;

    public HeaderClickListener(HeaderView headerView, int kind) {
        this.kind = kind;
        this.headerView = headerView;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0: {
                HeaderView header = this.headerView;
                Intrinsics.checkNotNullParameter(header, "<this>");
                Navigation.findNavController(header).navigateUp();
                break;
            }
            default: {
                // With no callback set, the click does nothing.
                Function0 listener = this.headerView.getBackClickListener();
                if (listener != null) {
                    listener.invoke();
                }
                break;
            }
        }
    }
}
