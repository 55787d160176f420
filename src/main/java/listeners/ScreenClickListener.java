/*
 * Routes clicks from many screens through a single View.OnClickListener. Each instance pairs an
 * owner object with a kind number, and onClick switches on the kind, casts the owner to that
 * kind's class and calls into it. Most cases open a dialog, start a request, or navigate with an
 * argument-free action through CoroutineResultUtils.navigate. One case starts a mail chooser and
 * one closes a bottom sheet. Every handled case returns straight after its work, and an unknown
 * kind falls to the empty default.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.media.MediaStoreLoader;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.meltetia.sponge.ui.pages.permissions.PermissionsFragment;
import com.meltetia.sponge.ui.pages.success.SuccessFragment;
import com.sponge.app.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import util.CoroutineResultUtils;
import com.meltetia.sponge.ui.pages.settings.reset_app.ResetAppFragment;


import com.meltetia.sponge.ui.pages.auth.log_in.google.LogInWithGoogleFragment;
import com.meltetia.sponge.ui.pages.auth.start.AuthStartFragment;
import com.meltetia.sponge.ui.pages.sessions.pending.PendingSessionsFragment;
import com.meltetia.sponge.ui.pages.sessions.completed.CompletedSessionsFragment;
import com.meltetia.sponge.ui.pages.support.SupportFragment;

/**
 * One click listener class shared by several screens, its behaviour picked
 * by kind. Kinds in use: 11 ItemAdapter, 12 MediaStoreLoader (sort sheet cancel), 16 LogInWithGoogleFragment,
 * 17 AuthStartFragment, 18 PermissionsFragment, 19 CompletedSessionsFragment, 20 PendingSessionsFragment,
 * 21 ResetAppFragment, 23 SuccessFragment, 24 SupportFragment.
 * Each screen's kind is written with that screen; a kind without a case does nothing.
 */
public final class ScreenClickListener implements View.OnClickListener {
    /**
     * Typed as Object so one class serves every screen; each case casts it to its own type, so an
     * owner that does not match its kind throws ClassCastException on the first click.
     */
    public final Object owner;
    /**
     * Fixed at construction, so it picks the single case onClick runs for this listener.
     */
    public final int kind;

    public ScreenClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 18: {
                // The permission screen's button: remembered for the analytics event sent on
                // pause, then the system request is shown again.
                PermissionsFragment fragment = (PermissionsFragment) this.owner;
                fragment.requestClicked = true;
                // The permission array is fetched anew on each click, and the outcome reaches the
                // launcher's registered callback, not this method.
                fragment.permissionLauncher.launch(PermissionsFragment.getRequiredPermissions());
                return;
            }
            case 21: {
                // The reset-app screen's clear-all button: the "Double Check!" confirmation built
                // in onViewCreated; its positive button runs the reset.
                ResetAppFragment fragment = (ResetAppFragment) this.owner;
                // A null dialog makes the click do nothing instead of throwing.
                if (fragment.confirmDialog != null) {
                    fragment.confirmDialog.show();
                }
                return;
            }
            case 23: {
                // The success screen's continue button: back to home, leaving the finished
                // session's screens behind (the action pops up to home).
                SuccessFragment fragment = (SuccessFragment) this.owner;
                // The action id is passed with no arguments, hence ActionOnlyNavDirections; the
                // nav controller is the one hosting this fragment.
                CoroutineResultUtils.navigate(NavHostFragment.findNavController(fragment),
                        new ActionOnlyNavDirections(R.id.action_successFragment_to_homeFragment));
                return;
            }
            case 17: {
                // The sign-in start screen's continue button: look up the typed e-mail's account.
                ((AuthStartFragment) this.owner).continueWithEmail();
                return;
            }
            case 16: {
                // The Google log-in screen's "create password" card.
                ((LogInWithGoogleFragment) this.owner).createPassword();
                return;
            }
            case 20: {
                // The pending sessions screen's "show completed" button: the completed sessions.
                PendingSessionsFragment fragment = (PendingSessionsFragment) this.owner;
                CoroutineResultUtils.navigate(NavHostFragment.findNavController(fragment),
                        new ActionOnlyNavDirections(R.id.action_pendingSessionsFragment_to_completedSessionsFragment));
                return;
            }
            case 19: {
                // The completed sessions screen's start-cleaning button: the clean mode selection.
                CompletedSessionsFragment fragment = (CompletedSessionsFragment) this.owner;
                CoroutineResultUtils.navigate(NavHostFragment.findNavController(fragment),
                        new ActionOnlyNavDirections(R.id.action_completedSessionsFragment_to_cleanModeSelectionFragment));
                return;
            }
            case 24: {
                // The support screen's e-mail address: a mail to the address shown, through the
                // mail app the user picks.
                String email = ((TextView) view).getText().toString();
                // The clicked view must be the TextView holding the address, and its text is
                // appended to mailto: as is; ACTION_SENDTO with a mailto URI limits the chooser to
                // apps that handle mail.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:".concat(email)));
                // EXTRA_EMAIL repeats the same address as a one-element array, for mail apps that
                // read the recipient from extras rather than the URI.
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
                ((SupportFragment) this.owner).startActivity(Intent.createChooser(intent, "Contact via..."));
                return;
            }
            // The owner here is a MediaStoreLoader whose context field must be the sort sheet
            // itself, since it is cast to BottomSheetDialog before dismiss.
            case 12: {
                // The member's sort sheet's cancel card (MediaStoreLoader.showSortDialog): closes
                // the sheet without a pick.
                ((BottomSheetDialog) ((MediaStoreLoader) this.owner).context).dismiss();
                return;
            }
            default:
        }
    }
}
