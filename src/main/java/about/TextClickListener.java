/*
 * Click handler for the about screen's text lines. onClick passes the held fragment to
 * AboutFragment.sendFeedbackEmail whatever index it was built with, so the e-mail line and the
 * feedback line behave the same.
 */
package about;

import android.view.View;

import com.meltetia.sponge.ui.pages.about.AboutFragment;

/**
 * Click on the about screen's e-mail address (0) or its feedback line (1): both open a mail to the
 * shown address.
 */
public final class TextClickListener implements View.OnClickListener {
    public final AboutFragment fragment;
    public final int index;

    public TextClickListener(AboutFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        AboutFragment.sendFeedbackEmail(this.fragment);
    }
}
