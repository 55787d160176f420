/*
 * Robolectric tests that drive the account screens through real clicks and navigation, then check
 * the destination, field errors and FirebaseAuth's current user. Each test starts signed out and
 * builds a fresh activity, and calls idle() after every click so posted work and auth tasks finish
 * before the asserts. Addresses include System.nanoTime() so accounts made by different tests
 * never collide, and setOnline switches the connection to reach the offline message branches.
 */
package com.sponge.app;

import static com.sponge.app.Device.idle;
import static com.sponge.app.Device.launchSettings;
import static com.sponge.app.Device.pastFirstRun;
import static com.sponge.app.Device.screen;
import static com.sponge.app.Device.setOnline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.firebase.auth.FirebaseAuth;
import com.meltetia.sponge.MainActivity;
import com.meltetia.sponge.ui.controls.textfield.TextField;
import com.meltetia.sponge.ui.pages.auth.AuthActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The account screens: creating an account in the sign-in flow (AuthActivity), and the
 * my-account screen with change password and sign out (MainActivity's settings), with accounts
 * kept on the device by the Firebase stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static final String PASSWORD = "secret-1";

    private FirebaseAuth auth;

    @Before
    public void setUp() {
        auth = FirebaseAuth.getInstance();
        // FirebaseAuth.getInstance() is shared across tests, so signing out here clears any user
        // an earlier test left signed in.
        auth.signOut();
    }

    /** AUTH-11: an e-mail with no account opens create account; a valid password creates it. */
    @Test
    public void auth11_createAccount() {
        // nanoTime makes the address new to the auth store, so continue leads to create account
        // rather than log in.
        String email = "new-" + System.nanoTime() + "@example.com";
        AuthActivity activity = openSignIn();
        continueWith(activity, email);
        assertEquals(R.id.createAccountFragment, nav(activity).getCurrentDestination().getId());
        View screen = screen(activity, R.id.auth_nav_host_fragment).requireView();
        // The create-account screen shows the e-mail typed on the start screen, which shows it was
        // passed along.
        assertEquals(email, ((TextView) screen.findViewById(R.id.create_account_email_text_view)).getText().toString());

        field(screen, R.id.password_text_field).setText(PASSWORD);
        screen.findViewById(R.id.continue_button).performClick();
        idle();
        // Success both signs the new user in and finishes AuthActivity.
        assertEquals(email, auth.getCurrentUser().getEmail());
        assertTrue(activity.isFinishing());
    }

    /** AUTH-13, AUTH-12, AUTH-14: my account shows the e-mail, changes the password (not while offline), signs out. */
    @Test
    public void auth12_auth13_auth14_myAccount() {
        String email = createAccount("mine");
        // Signing in before the main app launches makes the settings' account card open my account
        // instead of the sign-in flow.
        assertTrue(auth.signInWithEmailAndPassword(email, PASSWORD).isSuccessful());
        pastFirstRun(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity activity = launchSettings();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        screen(activity, R.id.nav_host_fragment).requireView().findViewById(R.id.account_card).performClick();
        idle();
        assertEquals(R.id.myAccountFragment, nav.getCurrentDestination().getId());
        View account = screen(activity, R.id.nav_host_fragment).requireView();
        assertEquals(email, text(account, R.id.email_value_text_view));

        account.findViewById(R.id.change_password_text_view).performClick();
        idle();
        assertEquals(R.id.changePasswordFragment, nav.getCurrentDestination().getId());
        View change = screen(activity, R.id.nav_host_fragment).requireView();
        // Going offline before the submit checks that the connection error lands on the
        // new-password field.
        setOnline(false);
        field(change, R.id.current_password_text_field).setText(PASSWORD);
        field(change, R.id.new_password_text_field).setText("secret-2");
        change.findViewById(R.id.continue_button).performClick();
        idle();
        assertEquals("Unable to connect to the server. Please check your internet connection.", field(change, R.id.new_password_text_field).getError());
        setOnline(true);
        field(change, R.id.current_password_text_field).setText("wrong-password");
        field(change, R.id.new_password_text_field).setText("secret-2");
        change.findViewById(R.id.continue_button).performClick();
        idle();
        // A wrong current password puts its error on the current-password field and leaves
        // continue visible, so the user can try again on the same screen.
        assertEquals("The password entered is incorrect", field(change, R.id.current_password_text_field).getError());
        assertEquals(View.VISIBLE, change.findViewById(R.id.continue_button).getVisibility());

        // Only the current password is typed again; the new-password field still holds "secret-2".
        field(change, R.id.current_password_text_field).setText(PASSWORD);
        change.findViewById(R.id.continue_button).performClick();
        idle();
        assertEquals(R.id.myAccountFragment, nav.getCurrentDestination().getId());
        // Signing out and back in with "secret-2" shows the password really changed on the
        // account, not only that the screen closed.
        auth.signOut();
        assertTrue(auth.signInWithEmailAndPassword(email, "secret-2").isSuccessful());

        screen(activity, R.id.nav_host_fragment).requireView().findViewById(R.id.sign_out_card_view).performClick();
        // Sign-out ends on settings with no current user; the test waits for the destination
        // because the navigation lands after the click returns.
        Device.waitFor(() -> nav.getCurrentDestination().getId() == R.id.settingsFragment);
        assertNull(auth.getCurrentUser());
    }

    /** AUTH-11: with no connection, or when the address got an account meanwhile, the code's messages show; header back leaves. */
    @Test
    public void auth11_noConnectionAndUnexpectedError() {
        // The address starts without an account, so the flow reaches create account; an account is
        // then made for it behind the screen.
        String email = "taken-" + System.nanoTime() + "@example.com";
        AuthActivity activity = openSignIn();
        continueWith(activity, email);
        View screen = screen(activity, R.id.auth_nav_host_fragment).requireView();
        TextField password = field(screen, R.id.password_text_field);
        password.setText(PASSWORD);
        setOnline(false);
        screen.findViewById(R.id.continue_button).performClick();
        idle();
        assertEquals("Unable to connect to the server. Please check your internet connection.", password.getError());

        setOnline(true);
        // The account created here makes the second submit collide with an existing user, which
        // the screen reports as the unexpected error.
        assertTrue(auth.createUserWithEmailAndPassword(email, "other-1").isSuccessful());
        // Signing out makes the later null check show that the failed create signed nobody in.
        auth.signOut();
        screen.findViewById(R.id.continue_button).performClick();
        idle();
        assertEquals("Unexpected error. Please try again.", password.getError());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.continue_button).getVisibility());
        assertNull(auth.getCurrentUser());

        // Inside the flow, header back returns to the start screen instead of finishing the
        // activity.
        screen.findViewById(R.id.back_image_button).performClick();
        idle();
        assertEquals(R.id.authStartFragment, nav(activity).getCurrentDestination().getId());
    }

    /** AUTH-6, AUTH-7, AUTH-8: forgot password sends the reset e-mail; log in goes back. */
    @Test
    public void auth6_auth7_auth8_resetPassword() {
        // A password account must exist so continue leads to the password log-in screen, where the
        // forgot-password link is.
        String email = createAccount("reset");
        AuthActivity activity = openSignIn();
        continueWith(activity, email);
        screen(activity, R.id.auth_nav_host_fragment).requireView().findViewById(R.id.forgot_password_text_view).performClick();
        idle();
        assertEquals(R.id.resetPasswordFragment, nav(activity).getCurrentDestination().getId());
        View screen = screen(activity, R.id.auth_nav_host_fragment).requireView();
        // Waiting for the login button holds the text checks until the reset request has
        // completed.
        Device.waitFor(() -> screen.findViewById(R.id.login_button).getVisibility() == View.VISIBLE);

        assertEquals("Check your email", text(screen, R.id.status_title_text_view));
        assertEquals("An email with instructions has been sent to your email address " + email, text(screen, R.id.description_text_view));
        assertEquals(View.GONE, screen.findViewById(R.id.loading_view).getVisibility());
        // The auth object's record of reset requests shows the e-mail was really sent, not only
        // that the screen says so.
        assertTrue(auth.getPasswordResetRequests().contains(email));

        screen.findViewById(R.id.login_button).performClick();
        idle();
        assertEquals(R.id.logInWithPasswordFragment, nav(activity).getCurrentDestination().getId());
    }

    /** AUTH-7: with no connection the reset screen shows the connection issue; Retry then sends the e-mail. */
    @Test
    public void auth7_noConnectionThenRetry() {
        String email = createAccount("retry");
        AuthActivity activity = openSignIn();
        continueWith(activity, email);
        // Going offline before forgot password is tapped makes the first send fail.
        setOnline(false);
        screen(activity, R.id.auth_nav_host_fragment).requireView().findViewById(R.id.forgot_password_text_view).performClick();
        idle();
        View screen = screen(activity, R.id.auth_nav_host_fragment).requireView();
        Device.waitFor(() -> screen.findViewById(R.id.retry_button).getVisibility() == View.VISIBLE);
        assertEquals("Connection issue", text(screen, R.id.status_title_text_view));
        assertEquals("Unable to connect to the server. Please check your internet connection.", text(screen, R.id.description_text_view));
        // Nothing is recorded while offline, so the later contains check can pass only through
        // Retry.
        assertFalse(auth.getPasswordResetRequests().contains(email));

        setOnline(true);
        screen.findViewById(R.id.retry_button).performClick();
        Device.waitFor(() -> screen.findViewById(R.id.login_button).getVisibility() == View.VISIBLE);
        assertEquals("Check your email", text(screen, R.id.status_title_text_view));
        assertEquals(View.GONE, screen.findViewById(R.id.retry_button).getVisibility());
        assertTrue(auth.getPasswordResetRequests().contains(email));
    }

    // --- steps -----------------------------------------------------------------------------

    private static AuthActivity openSignIn() {
        // setup() takes the activity through create, start and resume, and idle() then drains the
        // main looper so the start screen is in place.
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuthActivity.class)).setup().get();
        idle();
        return activity;
    }

    /** Types the e-mail on the start screen and taps continue. */
    private static void continueWith(AuthActivity activity, String email) {
        View screen = screen(activity, R.id.auth_nav_host_fragment).requireView();
        field(screen, R.id.email_text_field).setText(email);
        screen.findViewById(R.id.continue_button).performClick();
        idle();
    }

    /** A password account made beforehand, signed out again. */
    private String createAccount(String name) {
        // Name plus nanoTime keeps each address unique; isSuccessful is false unless the create
        // task has already completed successfully.
        String email = name + "-" + System.nanoTime() + "@example.com";
        assertTrue(auth.createUserWithEmailAndPassword(email, PASSWORD).isSuccessful());
        auth.signOut();
        return email;
    }

    private static NavController nav(AuthActivity activity) {
        // Looks up the sign-in flow's own host, not the main app's nav_host_fragment.
        return Navigation.findNavController(activity, R.id.auth_nav_host_fragment);
    }

    private static TextField field(View screen, int id) {
        // The cast throws ClassCastException for a view of another type; an id not in the layout
        // gives null.
        return (TextField) screen.findViewById(id);
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
