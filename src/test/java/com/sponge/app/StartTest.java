/*
 * Drives MainActivity under Robolectric through the first-run path a new user takes. Each test
 * builds and sets up a fresh activity, finds its NavController, clicks onboarding controls and
 * then checks which navigation destination is current. Every click is followed by Device.idle
 * before anything is read. The permission screen's request is answered through
 * answerPermissionRequest, which first checks the request the shadow activity recorded and then
 * hands the result to Device. The analytics test pauses the activity through its controller and
 * reads the last event FirebaseAnalytics logged.
 */
package com.sponge.app;

import static com.sponge.app.Device.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.meltetia.sponge.MainActivity;
import com.meltetia.sponge.ui.pages.permissions.PermissionsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * A first launch as a new user sees it: the launcher activity from the manifest, the onboarding
 * pages, skip, the media permission request, then home once the request is granted.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** pages-11, pages-12, pages-13: onboarding, skip, grant, home. */
    @Test
    public void firstLaunchSkipsOnboardingAndGrantingOpensHome() {
        // setup() takes the activity through create, start, post-create and resume, so the nav
        // host and its start destination exist before findNavController is called.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);

        assertEquals(R.id.onboardingFragment, nav.getCurrentDestination().getId());
        ViewPager2 pager = activity.findViewById(R.id.onboarding_view_pager);
        // Three pages, indexed 0 to 2; nextWalksThePagesAndStartNowFinishes relies on index 2
        // being the last one.
        assertEquals(3, pager.getAdapter().getItemCount());

        activity.findViewById(R.id.skip_text_view).performClick();
        // Idling before the check lets any work the click posted to the main looper run, including
        // the navigation it starts.
        idle();
        assertEquals(R.id.permissionsFragment, nav.getCurrentDestination().getId());

        // The permission fragment makes its request when it opens, so there is already a request
        // to answer here; granting it is what moves navigation on to home.
        answerPermissionRequest(activity, PackageManager.PERMISSION_GRANTED);
        assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());
    }

    /** pages-13: refusing keeps the user on the permission screen. */
    @Test
    public void refusingKeepsThePermissionScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        activity.findViewById(R.id.skip_text_view).performClick();
        idle();

        answerPermissionRequest(activity, PackageManager.PERMISSION_DENIED);
        // A denial must leave the destination unchanged, and the request button must stay visible
        // so the user can ask again.
        assertEquals(R.id.permissionsFragment, nav.getCurrentDestination().getId());
        assertTrue(activity.findViewById(R.id.request_permissions_button).getVisibility() == View.VISIBLE);
    }

    /** pages-14: leaving the permission screen reports whether the user asked for the permissions. */
    @Test
    public void leavingThePermissionScreenReportsTheRequestClick() {
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.findViewById(R.id.skip_text_view).performClick();
        idle();
        activity.findViewById(R.id.request_permissions_button).performClick();
        // Pausing is what makes the screen report leaving it; the click just before is why
        // is_request_clicked is expected to be true.
        controller.pause();

        FirebaseAnalytics.Event event = lastEvent(activity);
        assertEquals("permission_left_disabled", event.name);
        assertEquals(Boolean.TRUE, event.params.get("is_request_clicked"));
    }

    private static FirebaseAnalytics.Event lastEvent(MainActivity activity) {
        java.util.List<FirebaseAnalytics.Event> events = FirebaseAnalytics.getInstance(activity).getLoggedEvents();
        // Takes the most recent logged event; with no events logged, get(-1) throws
        // IndexOutOfBoundsException rather than failing an assertion.
        return events.get(events.size() - 1);
    }

    /** pages-11: next walks the pages; on the last one the start button finishes onboarding. */
    @Test
    public void nextWalksThePagesAndStartNowFinishes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        ViewPager2 pager = activity.findViewById(R.id.onboarding_view_pager);
        // Looked up once, before any page change; it is only expected to be visible once the pager
        // reaches page 2.
        View start = activity.findViewById(R.id.start_now_button);

        // The text link and the arrow each advance the pager by one page: 0 to 1, then 1 to 2.
        activity.findViewById(R.id.next_text_view).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        activity.findViewById(R.id.next_arrow_image_view).performClick();
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, start.getVisibility());

        start.performClick();
        idle();
        assertEquals(R.id.permissionsFragment, nav.getCurrentDestination().getId());
    }

    /** The system answers the request the permission screen made on opening, for the media permissions. */
    private static void answerPermissionRequest(MainActivity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Checks that the request covered the fragment's full permission list, so the single
        // result answers every permission it needs.
        assertEquals(PermissionsFragment.getRequiredPermissions().length, request.requestedPermissions.length);
        // Device::idle is handed over with the result, so this class never idles on its own after
        // answering.
        Device.answerPermissionRequest(activity, result, Device::idle);
    }
}
