/*
 * Drives the running MainActivity under Robolectric and checks the about, credits, invite,
 * support, backup clarification and completed sessions screens through the views a user touches.
 * setUp prepares the media store and the first-run state before building the activity, then keeps
 * the activity's NavController so each test can read the current destination after a click.
 * Started intents are read back with shadowOf(activity).getNextStartedActivity(), which hands them
 * out one at a time in start order, so each click's intent is checked before the next click.
 * menuItem, text and clipboardText are lookups the tests share.
 */
package com.sponge.app;

import static com.sponge.app.Device.finishMonth;
import static com.sponge.app.Device.idle;
import static com.sponge.app.Device.openFromDrawer;
import static com.sponge.app.Device.pastFirstRun;
import static com.sponge.app.Device.putPhoto;
import static com.sponge.app.Device.setUpMediaStore;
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

import com.android.providers.media.MediaProvider;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.meltetia.sponge.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

/**
 * The information pages and the completed sessions screen as a user reaches them: the running app
 * (MainActivity, past the first run), home's drawer, the screens' own controls.
 */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /**
     * Kept from setUp because home21 passes it to finishMonth; the other tests only need it
     * prepared.
     */
    private MediaProvider mediaStore;
    /**
     * Built fresh for every test by setUp, so no navigation or started intent carries over between
     * tests.
     */
    private MainActivity activity;
    /**
     * Tests compare its current destination id with fragment ids after each navigating click.
     */
    private NavController nav;

    @Before
    public void setUp() {
        // Done before buildActivity, because setup() drives the activity through create, start and
        // resume in one call, and the activity should find the media store and first-run state
        // already in place.
        mediaStore = setUpMediaStore();
        pastFirstRun();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Found through the nav host view, so it is the same controller that the drawer and the
        // screens' buttons navigate with.
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    /** pages-5: About from the drawer shows the version; its menu opens the terms, the privacy policy and the credits. */
    @Test
    public void pages5_aboutShowsTheVersionAndItsLinks() {
        openFromDrawer(activity, R.id.aboutFragment);
        // The version is compared as a whole string, so a change of the app's version name needs
        // this expected value changed too.
        assertEquals("Version 2.0.7", text(R.id.version_text_view));

        // Each menuItem call opens the more menu anew and returns one row; the two link rows start
        // an activity whose data is the URL from a string resource, while Credits navigates inside
        // the app.
        menuItem("Terms & Conditions").performClick();
        assertEquals(activity.getString(R.string.about_terms_url), shadowOf(activity).getNextStartedActivity().getDataString());
        menuItem("Privacy Policy").performClick();
        assertEquals(activity.getString(R.string.about_privacy_url), shadowOf(activity).getNextStartedActivity().getDataString());
        menuItem("Credits").performClick();
        // Credits navigates instead of starting an activity, so idle runs before the destination
        // is read.
        idle();
        assertEquals(R.id.creditsFragment, nav.getCurrentDestination().getId());
    }

    /** pages-6: About's address: a tap opens the mail chooser to it, a long tap copies it. */
    @Test
    public void pages6_aboutAddressMailsAndCopies() {
        openFromDrawer(activity, R.id.aboutFragment);
        // The address is read from the screen, so the test fixes no value; it is then expected
        // inside the mail intent and on the clipboard.
        String address = text(R.id.email_id_text_view);

        activity.findViewById(R.id.email_id_text_view).performClick();
        // The mail intent arrives wrapped: the started activity is a chooser and the ACTION_SEND
        // intent is its EXTRA_INTENT; only the first EXTRA_EMAIL entry is checked.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(address, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // The long tap goes to feedback_text_view, not to the address view tapped above, yet the
        // clipboard must then hold the address; performLongClick returns true only when a
        // long-click listener consumed it.
        assertTrue(activity.findViewById(R.id.feedback_text_view).performLongClick());
        assertEquals(address, clipboardText());
    }

    /** pages-7, INFRA-19: the credits list its two sites; a tap on a site or on one of its links opens that URL. */
    @Test
    public void pages7_creditsOpenTheirUrls() {
        openFromDrawer(activity, R.id.aboutFragment);
        menuItem("Credits").performClick();
        idle();
        RecyclerView credits = activity.findViewById(R.id.credits_recycler_view);
        // The RecyclerView lays out its rows after navigation, so the test waits for exactly two
        // child views before indexing them; a third credit would keep this wait from ending.
        waitFor(() -> credits.getChildCount() == 2);
        assertEquals("Lucide icons", ((TextView) credits.getChildAt(0).findViewById(R.id.website_link_text_view)).getText().toString());

        // The first site is clicked on its card view, the second through its own nested links
        // list, whose second child is the link clicked; both URLs are compared literally.
        credits.getChildAt(0).findViewById(R.id.website_link_card_view).performClick();
        assertEquals("https://lucide.dev/", shadowOf(activity).getNextStartedActivity().getDataString());
        RecyclerView links = credits.getChildAt(1).findViewById(R.id.links_recycler_view);
        // The nested list lays out separately from the outer one, so its two rows are waited for
        // as well.
        waitFor(() -> links.getChildCount() == 2);
        links.getChildAt(1).performClick();
        assertEquals("https://lottiefiles.com/free-animation/gallery-blue-FrhkxLigpk", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /** pages-8, INFRA-21: invite from the drawer logs the share and opens the share sheet with the invite text. */
    @Test
    public void pages8_inviteSharesTheInviteText() {
        openFromDrawer(activity, R.id.inviteFragment);
        activity.findViewById(R.id.invite_button).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Only the text up to the id query parameter is checked, so whatever follows it in the
        // share text may vary.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Here's the link to download Sponge: https://play.google.com/store/apps/details?id="));
        // The analytics instance keeps logged events in a list; the last entry must be the share,
        // so an event logged after the click would fail this.
        List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(activity).getLoggedEvents();
        assertEquals("share", events.get(events.size() - 1).name);
    }

    /** pages-9, INFRA-7: Support's address mails and copies; the header's back goes up to home. */
    @Test
    public void pages9_supportAddressMailsAndCopies() {
        openFromDrawer(activity, R.id.supportFragment);
        String address = text(R.id.email_id_text_view);

        activity.findViewById(R.id.email_id_text_view).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Unlike About, Support wraps an ACTION_SENDTO intent whose data is a mailto URI of the
        // address, instead of an EXTRA_EMAIL array.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + address, mail.getDataString());

        // Here the long tap is on the address view itself.
        assertTrue(activity.findViewById(R.id.email_id_text_view).performLongClick());
        assertEquals(address, clipboardText());

        // The header's back leads to home, checked after idle lets the navigation finish.
        activity.findViewById(R.id.back_image_button).performClick();
        idle();
        assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());
    }

    /** pages-15: home's backup warning opens the clarification; its two links open their pages; okay goes back home. */
    @Test
    public void pages15_backupClarificationLinksAndOkay() {
        View warning = activity.findViewById(R.id.cloud_backup_warning_card_view);
        // The card is looked up on home before any navigation, and its visibility is waited for
        // rather than asserted, since it may still be hidden right after setup.
        waitFor(() -> warning.getVisibility() == View.VISIBLE);
        warning.performClick();
        // Both the destination change and the okay button must be present, because the links below
        // are looked up by id on the new screen.
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.backupClarificationFragment
                && activity.findViewById(R.id.okay_button) != null);

        activity.findViewById(R.id.first_link_text_view).performClick();
        assertEquals(activity.getString(R.string.clarification_first_link_url), shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.second_link_text_view).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        // For the second link the action is checked too: it must be ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(activity.getString(R.string.clarification_second_link_url), link.getDataString());

        activity.findViewById(R.id.okay_button).performClick();
        // Okay's return to home is waited for instead of asserted after one idle.
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.homeFragment);
    }

    /**
     * HOME-21, HOME-22: completed sessions from the drawer, under its title, lists a month
     * finished through the final action (the newest photo kept, two deleted) with its counts; start
     * cleaning opens the modes.
     */
    @Test
    public void home21_completedSessionsListAndStartCleaning() {
        // Three photos in one folder in March 2024: 3 MB on the 3rd, 2 MB on the 4th and 1000
        // bytes on the 5th, so c.jpg is the newest.
        putPhoto("a.jpg", "Camera", 11L, 2024, Calendar.MARCH, 3, 3L * 1024 * 1024, false);
        putPhoto("b.jpg", "Camera", 11L, 2024, Calendar.MARCH, 4, 2L * 1024 * 1024, false);
        putPhoto("c.jpg", "Camera", 11L, 2024, Calendar.MARCH, 5, 1000L, false);
        // finishMonth works on this activity and the media store kept from setUp; the rows below
        // expect three reviewed and two deleted.
        finishMonth(activity, mediaStore, 0, true, false, false);
        // Home's load closes the session.
        waitFor(() -> activity.findViewById(R.id.empty_pending_sessions_layout).getVisibility() == View.VISIBLE);

        // Completed sessions is opened only after home's empty pending layout shows, so the
        // session is listed as completed by then.
        openFromDrawer(activity, R.id.completedSessionsFragment);
        assertEquals("COMPLETED", ((TextView) activity.findViewById(R.id.header_view).findViewById(R.id.title_text_view)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.completed_sessions_recycler_view);
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 0);
        // getItemCount counts adapter items, not laid-out rows, so exactly one completed session
        // must exist.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_layout).getVisibility());
        View row = list.getChildAt(0);
        assertEquals("March 2024", ((TextView) row.findViewById(R.id.title_text_view)).getText().toString());
        assertEquals("3", ((TextView) row.findViewById(R.id.images_reviewed_text_view)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.images_deleted_text_view)).getText().toString());
        // The two deleted photos add up to 3 MB + 2 MB = 5 × 1024 × 1024 = 5,242,880 bytes, shown
        // as 5.0 MB; the kept 1000-byte photo adds nothing.
        assertEquals("5.0 MB", ((TextView) row.findViewById(R.id.space_saved_text_view)).getText().toString());

        // Start cleaning navigates to the mode selection screen, read after idle.
        activity.findViewById(R.id.start_cleaning_button).performClick();
        idle();
        assertEquals(R.id.cleanModeSelectionFragment, nav.getCurrentDestination().getId());
    }

    /** The row of the header's "more" menu with this name, the menu opened. */
    private View menuItem(String name) {
        // Every call clicks more first, so each lookup opens a new menu; the rows are read from
        // the latest dialog shown, which must be that menu.
        activity.findViewById(R.id.more_image_button).performClick();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.menu_recycler_view);
        // The menu must lay out exactly three rows before the search; a menu with another row
        // count keeps this wait from ending.
        waitFor(() -> rows.getChildCount() == 3);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (name.equals(((TextView) rows.getChildAt(i).findViewById(R.id.item_name_text_view)).getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        // No row carries this name: the test fails with the name as its message.
        throw new AssertionError(name);
    }

    /**
     * Casts the view to TextView, so an id of another view type throws ClassCastException.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String clipboardText() {
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // Reads the first item of the primary clip; with nothing copied the primary clip is null
        // and this throws NullPointerException.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
