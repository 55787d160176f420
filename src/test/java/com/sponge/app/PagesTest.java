package com.sponge.app;

import static com.sponge.app.Device.appComponent;
import static com.sponge.app.Device.idle;
import static com.sponge.app.Device.onIo;
import static com.sponge.app.Device.pastFirstRun;
import static com.sponge.app.Device.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.BillingRepository;
import app.menu.HeaderMenuItem;

import com.google.android.material.navigation.NavigationView;
import com.meltetia.sponge.MainActivity;
import com.meltetia.sponge.ui.controls.header.HeaderView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import session.PendingSession;
import session.SessionStatus;
import session.SessionType;

/**
 * The information pages and the completed sessions screen as a user reaches them: the running app
 * (MainActivity, past the first run), home's drawer, the screens' own controls.
 */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    private MainActivity activity;
    private NavController nav;

    @Before
    public void setUp() {
        pastFirstRun();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    /** pages-5, pages-7, INFRA-19: About from the drawer; its menu's Credits opens the credits list. */
    @Test
    public void pages5_aboutMenuOpensCredits() {
        openFromDrawer(R.id.aboutFragment);
        assertEquals("Version 2.0.7", text(R.id.version_text_view));

        HeaderView header = activity.findViewById(R.id.header_view);
        assertEquals(3, header.getMenu().bottomMenuItems.size());
        ((HeaderMenuItem) header.getMenu().bottomMenuItems.get(0)).onClick.invoke();
        idle();

        assertEquals(R.id.creditsFragment, nav.getCurrentDestination().getId());
        RecyclerView credits = activity.findViewById(R.id.credits_recycler_view);
        assertEquals(2, credits.getAdapter().getItemCount());

        // INFRA-19: a tap on a website row opens its page.
        waitFor(() -> credits.getChildCount() > 0);
        credits.getChildAt(0).findViewById(R.id.website_link_card_view).performClick();
        assertEquals("https://lucide.dev/", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /** pages-6: About's address: a tap opens a mail to it, a long tap copies it. */
    @Test
    public void pages6_aboutAddressMailsAndCopies() {
        openFromDrawer(R.id.aboutFragment);
        String address = text(R.id.email_id_text_view);

        activity.findViewById(R.id.email_id_text_view).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(address, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        assertTrue(activity.findViewById(R.id.feedback_text_view).performLongClick());
        assertEquals(address, clipboardText());
    }

    /** pages-9, INFRA-7: Support's address mails and copies; the header's back goes up to home. */
    @Test
    public void pages9_supportAddressMailsAndCopies() {
        openFromDrawer(R.id.supportFragment);
        String address = text(R.id.email_id_text_view);

        activity.findViewById(R.id.email_id_text_view).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + address, mail.getDataString());

        assertTrue(activity.findViewById(R.id.email_id_text_view).performLongClick());
        assertEquals(address, clipboardText());

        activity.findViewById(R.id.back_image_button).performClick();
        idle();
        assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());
    }

    /** pages-15: the backup clarification's link opens its page; okay goes back home. */
    @Test
    public void pages15_backupClarificationLinkAndOkay() {
        nav.navigate(R.id.action_homeFragment_to_backupClarificationFragment);
        idle();

        activity.findViewById(R.id.second_link_text_view).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(activity.getString(R.string.clarification_second_link_url), link.getDataString());

        activity.findViewById(R.id.okay_button).performClick();
        idle();
        assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());
    }

    /**
     * HOME-21, HOME-22: completed sessions from the drawer, under its title, lists a finished session
     * with its counts; start cleaning opens the modes.
     */
    @Test
    public void home21_completedSessionsListAndStartCleaning() throws Exception {
        BillingRepository sessions = appComponent().createCleanupFactory().getSessionSource();
        PendingSession session = new PendingSession(0L);
        session.setCleaningType(SessionType.RANDOM);
        session.setKeepCount(3L);
        session.setDeleteCount(2L);
        session.setDeleteSize(5L * 1024 * 1024);
        onIo(() -> {
            sessions.updateSessionStatus(sessions.insertSession(session), SessionStatus.COMPLETE);
            return null;
        });

        openFromDrawer(R.id.completedSessionsFragment);
        assertEquals("COMPLETED", ((TextView) activity.findViewById(R.id.header_view).findViewById(R.id.title_text_view)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.completed_sessions_recycler_view);
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_layout).getVisibility());
        View row = list.getChildAt(0);
        assertEquals("Random", ((TextView) row.findViewById(R.id.title_text_view)).getText().toString());
        assertEquals("5", ((TextView) row.findViewById(R.id.images_reviewed_text_view)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.images_deleted_text_view)).getText().toString());
        assertEquals("5.0 MB", ((TextView) row.findViewById(R.id.space_saved_text_view)).getText().toString());

        activity.findViewById(R.id.start_cleaning_button).performClick();
        idle();
        assertEquals(R.id.cleanModeSelectionFragment, nav.getCurrentDestination().getId());
    }

    private void openFromDrawer(int item) {
        assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(item, 0);
        idle();
        assertEquals(item, nav.getCurrentDestination().getId());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String clipboardText() {
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
