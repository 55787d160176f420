/*
 * Robolectric tests of the sign-in flow that build AuthActivity, type into its fields and click,
 * then check the navigation destination, field errors, toasts and FirebaseAuth's current user.
 * Google sign-in goes through answerAccountPicker, which opens the picker activity from the intent
 * the button started and feeds its result back to AuthActivity. Each test starts signed out, and
 * unique() gives every account a new address because accounts outlive a single test. idle()
 * follows each click so posted work finishes before the checks.
 */
package com.sponge.app;

import static com.sponge.app.Device.idle;
import static com.sponge.app.Device.screen;
import static com.sponge.app.Device.setOnline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.meltetia.sponge.ui.controls.textfield.TextField;
import com.meltetia.sponge.ui.pages.auth.AuthActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * As a user meets them: the sign-in flow (AuthActivity, which the settings' account card
 * opens when signed out) with accounts kept on the device by the Firebase stand-in, the Google
 * account picker stand-in, and the my-account screen of the main app.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthTest {

    private static final String PASSWORD = "secret-1";

    private Application app;
    private FirebaseAuth auth;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        auth = FirebaseAuth.getInstance();
        // The FirebaseAuth instance is shared, so signing out here resets whatever the last test
        // left.
        auth.signOut();
    }

    /** AUTH-1: the start screen's header back leaves the sign-in flow. */
    @Test
    public void auth1_headerBackLeavesTheFlow() {
        AuthActivity activity = openSignIn();
        currentScreen(activity).requireView().findViewById(R.id.back_image_button).performClick();
        idle();
        // On the start screen, header back finishes the whole activity.
        assertTrue(activity.isFinishing());
    }

    /** AUTH-2: an empty or malformed e-mail shows the field's validation error and stays. */
    @Test
    public void auth2_invalidEmailShowsTheValidationError() {
        AuthActivity activity = openSignIn();
        // An empty address keeps the flow on the start screen and shows the
        // invalid_email_error_message text.
        continueWith(activity, "");
        assertEquals(R.id.authStartFragment, nav(activity).getCurrentDestination().getId());
        TextField emailField = field(currentScreen(activity).requireView(), R.id.email_text_field);
        assertEquals(app.getString(R.string.invalid_email_error_message), emailField.getError());
    }

    /** AUTH-2: with no connection the field shows the code's message and the controls come back. */
    @Test
    public void auth2_noConnectionShowsItsMessageAndRestoresTheControls() {
        AuthActivity activity = openSignIn();
        setOnline(false);
        // Going offline before continue makes the e-mail lookup fail; the start screen's message
        // differs from the server message shown on later screens.
        continueWith(activity, unique("offline"));
        View screen = currentScreen(activity).requireView();
        assertEquals(R.id.authStartFragment, nav(activity).getCurrentDestination().getId());
        assertEquals("Unable to connect to internet.", field(screen, R.id.email_text_field).getError());
        // After the failure, continue is shown again and the loading view is gone, so the user can
        // retry.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.continue_button).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.loading_view).getVisibility());
    }

    /** AUTH-4, AUTH-5: an e-mail with a password account logs in; a wrong password is refused. */
    @Test
    public void auth4_auth5_passwordLogIn() {
        String email = unique("pw");
        // A password account must exist so the lookup sends the flow to password log-in.
        createAccount(email);
        AuthActivity activity = openSignIn();
        continueWith(activity, email);
        assertEquals(R.id.logInWithPasswordFragment, nav(activity).getCurrentDestination().getId());
        View screen = currentScreen(activity).requireView();
        assertEquals(email, text(screen, R.id.password_sign_in_email_text_view));

        field(screen, R.id.password_text_field).setText("wrong-password");
        screen.findViewById(R.id.continue_button).performClick();
        idle();
        // The wrong-password message goes on the password field and leaves nobody signed in.
        assertEquals("The password entered is incorrect", field(screen, R.id.password_text_field).getError());
        assertNull(auth.getCurrentUser());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.continue_button).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.loading_view).getVisibility());

        // An empty password is refused with the weak-password message, not the incorrect-password
        // one.
        field(screen, R.id.password_text_field).setText("");
        screen.findViewById(R.id.continue_button).performClick();
        idle();
        assertEquals(app.getString(R.string.weak_password_error_message), field(screen, R.id.password_text_field).getError());

        field(screen, R.id.password_text_field).setText(PASSWORD);
        screen.findViewById(R.id.continue_button).performClick();
        idle();
        // The right password signs in from the same screen and finishes the activity.
        assertEquals(email, auth.getCurrentUser().getEmail());
        assertTrue(activity.isFinishing());
    }

    /** AUTH-5: with no connection, then after five wrong passwords, the field shows the code's messages. */
    @Test
    public void auth5_noConnectionAndTooManyAttempts() {
        String email = unique("many");
        createAccount(email);
        AuthActivity activity = openSignIn();
        continueWith(activity, email);
        View screen = currentScreen(activity).requireView();
        TextField password = field(screen, R.id.password_text_field);

        setOnline(false);
        password.setText(PASSWORD);
        screen.findViewById(R.id.continue_button).performClick();
        idle();
        assertEquals("Unable to connect to the server. Please check your internet connection.", password.getError());

        setOnline(true);
        password.setText("wrong-password");
        // Five wrong tries in a row end in the too-many-attempts message; idling after each click
        // lets each attempt complete before the next.
        for (int i = 0; i < 5; i++) {
            screen.findViewById(R.id.continue_button).performClick();
            idle();
        }
        assertEquals("You have tried too many times already. Please try again after some time.", password.getError());
        assertNull(auth.getCurrentUser());
    }

    /** AUTH-9: an e-mail known to use Google opens the Google log-in screen, which signs it in. */
    @Test
    public void auth9_googleLogInScreen() {
        // An account first made through Google makes the lookup send the flow to the Google log-in
        // screen instead of password log-in.
        String email = signedUpWithGoogle("known");
        AuthActivity activity = openSignIn();
        continueWith(activity, email);
        assertEquals(R.id.logInWithGoogleFragment, nav(activity).getCurrentDestination().getId());
        setOnline(false);
        currentScreen(activity).requireView().findViewById(R.id.google_sign_in_button).performClick();
        answerAccountPicker(activity);
        // Google failures show as toasts, not field errors; ShadowToast reads the latest one.
        assertEquals("Unable to connect to the server", ShadowToast.getTextOfLatestToast());
        assertNull(auth.getCurrentUser());

        setOnline(true);
        currentScreen(activity).requireView().findViewById(R.id.google_sign_in_button).performClick();
        answerAccountPicker(activity);

        assertEquals(email, auth.getCurrentUser().getEmail());
        assertTrue(activity.isFinishing());
    }

    /** AUTH-10: "create password" on the Google log-in screen sends the link that sets a password. */
    @Test
    public void auth10_createPasswordSendsTheLink() {
        String email = signedUpWithGoogle("setpw");
        AuthActivity activity = openSignIn();
        continueWith(activity, email);
        currentScreen(activity).requireView().findViewById(R.id.create_password_card_view).performClick();
        idle();
        assertEquals(R.id.resetPasswordFragment, nav(activity).getCurrentDestination().getId());
        // A wait, not an assert, because the reset request is sent after the screen opens.
        Device.waitFor(() -> auth.getPasswordResetRequests().contains(email));
    }

    /** AUTH-3, AUTH-15: Google sign-in with the device's Google account signs it in. */
    @Test
    public void auth3_auth15_googleSignInWithAnAccount() {
        String email = unique("google");
        // Registers the account with AccountManager under the "com.google" type, so the picker has
        // an account to answer with.
        addGoogleAccount(email);
        AuthActivity activity = openSignIn();
        currentScreen(activity).requireView().findViewById(R.id.google_sign_in_button).performClick();
        answerAccountPicker(activity);

        assertEquals(email, auth.getCurrentUser().getEmail());
        // Success finishes AuthActivity, which ends the flow.
        assertTrue(activity.isFinishing());
    }

    /** AUTH-3, AUTH-15: without a Google account the picker fails and the code's message shows. */
    @Test
    public void auth3_auth15_googleSignInWithoutAnAccountShowsTheError() {
        AuthActivity activity = openSignIn();
        currentScreen(activity).requireView().findViewById(R.id.google_sign_in_button).performClick();
        // With no Google account on the device, the picker returns a failed result that shows as a
        // toast, and the activity stays open.
        answerAccountPicker(activity);

        assertEquals("The sign in has failed", ShadowToast.getTextOfLatestToast());
        assertNull(auth.getCurrentUser());
        assertFalse(activity.isFinishing());
    }

    /** AUTH-3, AUTH-15: with no connection, or no answer from the picker, the code's messages show. */
    @Test
    public void auth3_auth15_googleNoConnectionAndUnexpectedError() {
        addGoogleAccount(unique("offline"));
        AuthActivity activity = openSignIn();
        View screen = currentScreen(activity).requireView();
        setOnline(false);
        screen.findViewById(R.id.google_sign_in_button).performClick();
        answerAccountPicker(activity);
        assertEquals("Unable to connect to the server", ShadowToast.getTextOfLatestToast());

        setOnline(true);
        // Counts Crashlytics' recorded exceptions before the cancelled result, so the test can
        // show that exactly one more is recorded.
        int recorded = FirebaseCrashlytics.getInstance().getRecordedExceptions().size();
        screen.findViewById(R.id.google_sign_in_button).performClick();
        idle();
        ShadowActivity shadow = shadowOf(activity);
        // The picker is skipped, and the request is answered with RESULT_CANCELED and no data,
        // which the screen reports as an unexpected error.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("An unexpected error has occurred", ShadowToast.getTextOfLatestToast());
        assertEquals(recorded + 1, FirebaseCrashlytics.getInstance().getRecordedExceptions().size());
        assertNull(auth.getCurrentUser());
    }

    // --- steps -----------------------------------------------------------------------------

    private AuthActivity openSignIn() {
        // setup() takes the activity through create, start and resume, and idle() then drains the
        // main looper.
        ActivityController<AuthActivity> controller = Robolectric.buildActivity(AuthActivity.class,
                new Intent(app, AuthActivity.class)).setup();
        idle();
        return controller.get();
    }

    /** Types the e-mail on the start screen and taps continue. */
    private void continueWith(AuthActivity activity, String email) {
        View screen = currentScreen(activity).requireView();
        field(screen, R.id.email_text_field).setText(email);
        screen.findViewById(R.id.continue_button).performClick();
        idle();
    }

    /** The device's account picker (the SignInHubActivity stand-in) answers the button's request. */
    private void answerAccountPicker(Activity activity) {
        // idle() first lets the click's request reach the shadow; without it, the request could be
        // null and the assert would fail.
        idle();
        ShadowActivity shadow = shadowOf(activity);
        // getNextStartedActivityForResult takes the request off the queue, so each call answers
        // one button press.
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertNotNull(request);
        // Only create() runs on the picker; its result code and data are then read from its shadow
        // and delivered to the caller as its activity result.
        Activity picker = Robolectric.buildActivity(SignInHubActivity.class, request.intent).create().get();
        shadow.receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    private void addGoogleAccount(String email) {
        shadowOf(AccountManager.get(app)).addAccount(new Account(email, "com.google"));
    }

    /** An account made by signing in with the device's Google account, signed out again. */
    private String signedUpWithGoogle(String name) {
        String email = unique(name);
        addGoogleAccount(email);
        // Signs in through a separate AuthActivity so the auth store records Google as the
        // address's method; the test then opens its own activity.
        AuthActivity activity = openSignIn();
        currentScreen(activity).requireView().findViewById(R.id.google_sign_in_button).performClick();
        answerAccountPicker(activity);
        auth.signOut();
        return email;
    }

    /** An account made beforehand, signed out again, as another session would leave it. */
    private void createAccount(String email) {
        assertTrue(auth.createUserWithEmailAndPassword(email, PASSWORD).isSuccessful());
        auth.signOut();
    }

    private static NavController nav(AuthActivity activity) {
        return Navigation.findNavController(activity, R.id.auth_nav_host_fragment);
    }

    private static Fragment currentScreen(AuthActivity activity) {
        // The flow's host id picks the fragment shown in AuthActivity's navigation host.
        return screen(activity, R.id.auth_nav_host_fragment);
    }

    private static TextField field(View screen, int id) {
        return (TextField) screen.findViewById(id);
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Static, so it keeps counting across the tests in the class; with nanoTime, it keeps apart
     * two calls made in the same nanosecond.
     */
    private static int counter;

    /** A fresh address per test: the stand-in keeps its accounts for the whole run. */
    private static String unique(String name) {
        counter++;
        // On the third call, unique("pw") gives "pw3.", then the nanoTime value and
        // "@example.com".
        return name + counter + "." + System.nanoTime() + "@example.com";
    }
}
