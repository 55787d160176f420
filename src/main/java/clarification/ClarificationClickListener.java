/*
 * Routes a click on the backup clarification screen by the index fixed at construction, so one
 * listener class serves every button of the screen. Indices 0 and 1 open a URL read from string
 * resources through LinkOpener, and any other index navigates up with the fragment's navigation
 * controller.
 */
package clarification;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.meltetia.sponge.ui.pages.clarification.BackupClarificationFragment;
import com.sponge.app.R;

import links.LinkOpener;

/**
 * Clicks of the backup clarification screen, by index: 0 and 1 open its two links, 2 (okay) goes
 * back to where the screen was opened from.
 */
public final class ClarificationClickListener implements View.OnClickListener {
    public final BackupClarificationFragment fragment;
    public final int index;

    public ClarificationClickListener(BackupClarificationFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                LinkOpener.open(this.fragment.requireContext(), this.fragment.getString(R.string.clarification_first_link_url));
                return;
            case 1:
                LinkOpener.open(this.fragment.requireContext(), this.fragment.getString(R.string.clarification_second_link_url));
                return;
            // Every index other than 0 and 1 lands here, not only 2, so an unexpected index closes
            // the screen rather than throwing.
            default:
                NavHostFragment.findNavController(this.fragment).navigateUp();
        }
    }
}
