package com.sponge.app;

import static com.sponge.app.Device.idle;
import static com.sponge.app.Device.launchSettings;
import static com.sponge.app.Device.pastFirstRun;
import static com.sponge.app.Device.screen;
import static org.junit.Assert.assertEquals;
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
 * Issue 13's account screens: creating an account in the sign-in flow (AuthActivity), and the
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
        auth.signOut();
    }

    /** AUTH-11: an e-mail with no account opens create account; a valid password creates it. */
    @Test
    public void auth11_createAccount() {
        String email = "new-" + System.nanoTime() + "@example.com";
        AuthActivity activity = openSignIn();
        continueWith(activity, email);
        assertEquals(R.id.createAccountFragment, nav(activity).getCurrentDestination().getId());
        View screen = screen(activity, R.id.auth_nav_host_fragment).requireView();
        assertEquals(email, ((TextView) screen.findViewById(R.id.create_account_email_text_view)).getText().toString());

        field(screen, R.id.password_text_field).setText(PASSWORD);
        screen.findViewById(R.id.continue_button).performClick();
        idle();
        assertEquals(email, auth.getCurrentUser().getEmail());
        assertTrue(activity.isFinishing());
    }

    /** AUTH-13, AUTH-12, AUTH-14: my account shows the e-mail, changes the password, signs out. */
    @Test
    public void auth12_auth13_auth14_myAccount() {
        String email = createAccount("mine");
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
        field(change, R.id.current_password_text_field).setText("wrong-password");
        field(change, R.id.new_password_text_field).setText("secret-2");
        change.findViewById(R.id.continue_button).performClick();
        idle();
        assertEquals("The password entered is incorrect", field(change, R.id.current_password_text_field).getError());
        assertEquals(View.VISIBLE, change.findViewById(R.id.continue_button).getVisibility());

        field(change, R.id.current_password_text_field).setText(PASSWORD);
        change.findViewById(R.id.continue_button).performClick();
        idle();
        assertEquals(R.id.myAccountFragment, nav.getCurrentDestination().getId());
        auth.signOut();
        assertTrue(auth.signInWithEmailAndPassword(email, "secret-2").isSuccessful());

        screen(activity, R.id.nav_host_fragment).requireView().findViewById(R.id.sign_out_card_view).performClick();
        Device.waitFor(() -> nav.getCurrentDestination().getId() == R.id.settingsFragment);
        assertNull(auth.getCurrentUser());
    }

    // --- steps -----------------------------------------------------------------------------

    private static AuthActivity openSignIn() {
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
        String email = name + "-" + System.nanoTime() + "@example.com";
        assertTrue(auth.createUserWithEmailAndPassword(email, PASSWORD).isSuccessful());
        auth.signOut();
        return email;
    }

    private static NavController nav(AuthActivity activity) {
        return Navigation.findNavController(activity, R.id.auth_nav_host_fragment);
    }

    private static TextField field(View screen, int id) {
        return (TextField) screen.findViewById(id);
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
