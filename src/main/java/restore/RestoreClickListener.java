/*
 * One click handler class serves two buttons on the restore screen, chosen by the action value: 0
 * retries the restore, and any other value opens an email composer for support.
 */
package restore;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.meltetia.sponge.ui.pages.settings.subscription.restore.RestorePurchaseFragment;

public final class RestoreClickListener implements View.OnClickListener {
    public final int action;
    public final RestorePurchaseFragment fragment;

    public RestoreClickListener(RestorePurchaseFragment restorePurchaseFragment, int action) {
            this.action = action;
            this.fragment = restorePurchaseFragment;
    }

	@Override
	public final void onClick(View v) {
		int selected = action;
		RestorePurchaseFragment f = fragment;

		switch (selected) {
			case 0:
				f.retryRestore();
				break;
			default:
				// The SENDTO intent with a mailto URI becomes the selector, so the chooser lists
				// only apps that handle mailto. The SEND intent carries the recipient, the subject
				// and a body that starts with two blank lines before the version line.
				Intent emailIntent = (new Intent("android.intent.action.SENDTO")).setData(Uri
						.parse("mailto:support@mail.example"));
				Intent emailIntent2 = new Intent("android.intent.action.SEND");
				emailIntent2.putExtra("android.intent.extra.EMAIL", new String[] { "support@mail.example" });
				emailIntent2.putExtra("android.intent.extra.SUBJECT", "Sponge Support");
				emailIntent2.putExtra("android.intent.extra.TEXT",
						"\n\nVersion: 2.0.7");
				emailIntent2.setSelector(emailIntent);
				f.startActivity(
						Intent.createChooser(emailIntent2, (CharSequence)"Contact via..."));
				break;
		}
	}
}
