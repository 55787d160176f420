/*
 * Tests the subscription screens as a user reaches them, driving MainActivity, the purchase
 * activity and Play's billing activity under Robolectric. Purchases exist only where a test
 * creates them through BillingClient's ForTest calls, and what the server holds or whether it
 * answers is set through FirebaseFunctions.LocalServer. setUp marks the first run as done, builds
 * a BillingRepository from the app component and resets sign-in, billing, the local server and the
 * update manager; the same reset runs after each test. Helpers open screens through home, settings
 * and a card, returning the shown view or activity, and waitFor polls until asynchronous loading
 * reaches the asserted state. Premium state is read back from AppPreferences.
 */
package com.sponge.app;

import static com.sponge.app.Device.appComponent;
import static com.sponge.app.Device.idleFrame;
import static com.sponge.app.Device.onIo;
import static com.sponge.app.Device.pastFirstRun;
import static com.sponge.app.Device.screen;
import static com.sponge.app.Device.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.BillingRepository;
import app.di.SingletonComponent;
import app.prefs.AppPreferences;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.functions.FirebaseFunctions;
import com.meltetia.sponge.MainActivity;
import com.meltetia.sponge.ui.pages.auth.AuthActivity;
import com.meltetia.sponge.ui.pages.settings.subscription.purchase.PurchaseSubscriptionActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Date;

import util.CoroutineResultUtils;

/**
 * The subscription screens as a user meets them in the running app (MainActivity, past the first run):
 * settings' premium card opens the purchase screen, or a member's subscription details; the
 * restore card opens restore purchase. Play answers unpaid (the billing stand-in) and the app's
 * server (the Functions stand-in) grants only what a purchase backs: a purchase is owned only by a
 * test's own call (BillingClient's *ForTest hooks).
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    /**
     * Shared by signUp and billing15, which signs in again with the same address and this
     * password.
     */
    private static final String PASSWORD = "secret-1";

    private Application app;
    private BillingRepository repository;
    private MainActivity activity;
    private NavController nav;
    /**
     * Set by signUp to a new address on every call, so accounts created in one test never collide.
     */
    private String email;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Has to run before any activity is built, so openHome lands on home instead of
        // onboarding.
        pastFirstRun();
        // Used only by becomeMember, to record a purchase with the server directly without going
        // through the purchase screen.
        repository = SingletonComponent.createLocalStore(appComponent());
        // Runs here as well as after each test, so every test starts signed out and with no owned
        // purchases, whatever an earlier test left behind.
        resetServices();
    }

    @After
    public void resetServices() {
        FirebaseAuth.getInstance().signOut();
        BillingClient.resetForTest();
        FirebaseFunctions.LocalServer.reset();
        // Only billing12 installs the AppUpdates shadow; clearing the static field keeps its fake
        // manager from carrying into later tests.
        AppUpdates.manager = null;
    }

    // --- subscription details ---

    /** billing-10, billing-18 (get_user_benefits): a member's premium card opens the details: the benefit's status, since when, the features. */
    @Test
    public void billing10_memberSeesTheirPremiumDetails() throws Exception {
        // The details show when the benefit was recorded, which falls between before and after;
        // the assertion accepts either formatted value, so a formatting boundary crossed during
        // becomeMember does not fail the test.
        Date before = new Date();
        becomeMember();
        Date after = new Date();
        View details = openDetails();
        waitFor(() -> details.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE);

        assertEquals("Status: active", text(details, R.id.premium_status_text_view));
        String since = text(details, R.id.duration_text_view);
        assertTrue(since, since.equals("Lifetime access since " + CoroutineResultUtils.formatTimestamp(before))
                || since.equals("Lifetime access since " + CoroutineResultUtils.formatTimestamp(after)));
        // Five premium features, the same count billing13 expects on the purchase screen.
        assertEquals(5, ((RecyclerView) details.findViewById(R.id.features_list_recycler_view)).getAdapter().getItemCount());
        assertEquals(View.GONE, details.findViewById(R.id.loading_layout).getVisibility());
    }

    /** billing-10: an unreachable server shows the error with retry; retried, a refunded benefit shows no subscription. */
    @Test
    public void billing10_unreachableServerOffersRetryThenNoSubscription() throws Exception {
        becomeMember();
        openHome();
        // Waits until home has fetched the benefit and stored premium, so a later false value can
        // only come from the details screen's own refresh.
        waitFor(() -> new AppPreferences(app).isPremium());
        // The purchase was refunded: the server holds no benefit any more; and it can't be reached.
        FirebaseFunctions.LocalServer.reset();
        // Set after the reset, so the details screen's first load fails and shows the error
        // layout.
        FirebaseFunctions.LocalServer.setReachable(false);
        View details = openDetailsFromSettings();
        waitFor(() -> details.findViewById(R.id.error_layout).getVisibility() == View.VISIBLE);
        assertEquals("Unable to fetch the details", text(details, R.id.error_title_text_view));
        assertEquals(View.GONE, details.findViewById(R.id.content_layout).getVisibility());

        // Once the server is reachable again, retry fetches the now empty benefit list, and the
        // screen also turns premium off in AppPreferences.
        FirebaseFunctions.LocalServer.setReachable(true);
        details.findViewById(R.id.retry_button).performClick();
        waitFor(() -> details.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE);
        assertEquals("No active premium benefits", text(details, R.id.premium_status_text_view));
        assertEquals(View.GONE, details.findViewById(R.id.error_layout).getVisibility());
        assertFalse(new AppPreferences(app).isPremium());
    }

    // --- the purchase screen ---

    /** billing-11: with no connection the screen says so; its retry loads the product. */
    @Test
    public void billing11_noConnectionShowsItsErrorAndRetryLoads() {
        // Unreachable before the screen opens, so its first product load fails with the
        // no-connection status.
        FirebaseFunctions.LocalServer.setReachable(false);
        PurchaseSubscriptionActivity purchase = openPurchaseScreen();
        waitFor(() -> view(purchase, R.id.status_layout).getVisibility() == View.VISIBLE);
        assertEquals("No internet connection", text(purchase, R.id.status_title_text_view));

        FirebaseFunctions.LocalServer.setReachable(true);
        view(purchase, R.id.retry_button).performClick();
        waitForProduct(purchase);
    }

    /** billing-11: with the product shown, "Contact support" shows the support address; its button closes the screen. */
    @Test
    public void billing11_contactSupportShowsTheAddressAndItsButtonCloses() {
        PurchaseSubscriptionActivity purchase = openPurchaseScreen();
        waitForProduct(purchase);
        // isShown requires the button and every ancestor to be visible, so this proves the product
        // layout is on screen and not just the button.
        assertTrue(view(purchase, R.id.support_button).isShown());
        view(purchase, R.id.support_button).performClick();
        assertStatus(purchase, "Contact Support");
        assertEquals("Please write to us on support@mail.example", text(purchase, R.id.description_text_view));

        // On the support status the retry button closes the screen: clicking it finishes the
        // activity instead of loading again.
        view(purchase, R.id.retry_button).performClick();
        assertTrue(purchase.isFinishing());
    }

    /** billing-12: when the server recommends an update, Play's immediate update flow starts. */
    @Test
    @Config(shadows = AppUpdates.class)
    public void billing12_recommendedUpdateStartsTheImmediateFlow() {
        // The server and the fake manager both report version code 39, so the screen sees a
        // recommended update that Play can also deliver.
        FirebaseFunctions.LocalServer.setLatestVersionCode(39);
        AppUpdates.manager = new FakeAppUpdateManager(app);
        AppUpdates.manager.setUpdateAvailable(39);
        PurchaseSubscriptionActivity purchase = openPurchaseScreen();
        waitForProduct(purchase);
        // The shadowed factory hands the screen this fake manager, so its immediate flow becoming
        // visible shows that the screen started Play's immediate update.
        waitFor(() -> AppUpdates.manager.isImmediateFlowVisible());
    }

    /** billing-13, billing-18 (get_purchasable_products), billing-23: the purchase screen shows the product's price, the payment and the features. */
    @Test
    public void billing13_purchaseScreenShowsTheProductAndFeatures() {
        PurchaseSubscriptionActivity purchase = openPurchaseScreen();
        waitForProduct(purchase);
        assertEquals("$4.99", text(purchase, R.id.title_view));
        assertEquals("one-time payment - lifetime access", text(purchase, R.id.payment_label));
        assertEquals(5, ((RecyclerView) view(purchase, R.id.features_list)).getAdapter().getItemCount());
        assertEquals(View.GONE, view(purchase, R.id.status_layout).getVisibility());
        assertEquals(View.GONE, view(purchase, R.id.loading_layout).getVisibility());
    }

    /** billing-13: with nothing on sale, a non-member gets the error; its retry loads again. */
    @Test
    public void billing13_nothingOnSaleShowsTheErrorWithRetry() {
        // Nothing is on sale, so the product load has nothing to show and the screen falls back to
        // its generic error.
        BillingClient.setProductsOnSaleForTest(false);
        PurchaseSubscriptionActivity purchase = openPurchaseScreen();
        waitFor(() -> view(purchase, R.id.status_layout).getVisibility() == View.VISIBLE);
        assertEquals("Something went wrong", text(purchase, R.id.status_title_text_view));

        // Retry succeeds once the server lists the lifetime in-app product, even though the
        // on-sale flag set above is left false.
        FirebaseFunctions.LocalServer.addProduct("sponge_premium_lifetime", "premium", "inapp");
        view(purchase, R.id.retry_button).performClick();
        waitForProduct(purchase);
    }

    /** INFRA-22: buying signed out opens sign-in first; signed in, Play answers unpaid and the screen says so. */
    @Test
    public void INFRA_22_buyingSignsInFirstThenPlayAnswersUnpaid() throws Exception {
        PurchaseSubscriptionActivity purchase = openPurchaseScreen();
        waitForProduct(purchase);
        view(purchase, R.id.action_button).performClick();
        // Signed out, the buy button starts AuthActivity instead of Play's billing screen.
        assertEquals(AuthActivity.class.getName(), shadowOf(purchase).getNextStartedActivity().getComponent().getClassName());

        signUp();
        // No purchase was armed with completeNextPurchaseForTest, so Play answers unpaid and the
        // screen shows the failed status with a retry.
        view(purchase, R.id.action_button).performClick();
        waitFor(() -> view(purchase, R.id.status_layout).getVisibility() == View.VISIBLE);
        assertEquals("Purchase failed", text(purchase, R.id.status_title_text_view));
        assertEquals("Google Play Store purchases are not available on this device.", text(purchase, R.id.description_text_view));
        assertEquals(View.VISIBLE, view(purchase, R.id.retry_button).getVisibility());
        assertFalse(new AppPreferences(app).isPremium());
    }

    /** billing-14, billing-18 (playstore_purchase_update): a purchase Play completes is recorded with the server and premium is enabled. */
    @Test
    public void billing14_completedPurchaseEnablesPremium() throws Exception {
        signUp();
        // buy arms Play to complete the next purchase in the given state, presses buy and runs
        // Play's screen.
        PurchaseSubscriptionActivity purchase = buy(Purchase.PurchaseState.PURCHASED);
        assertStatus(purchase, "Congratulations!");
        waitFor(() -> new AppPreferences(app).isPremium());
        assertEquals(View.GONE, view(purchase, R.id.retry_button).getVisibility());
    }

    /** billing-14: a pending purchase asks to complete the payment; premium stays off. */
    @Test
    public void billing14_pendingPurchaseAsksForThePayment() throws Exception {
        signUp();
        PurchaseSubscriptionActivity purchase = buy(Purchase.PurchaseState.PENDING);
        assertStatus(purchase, "One more step");
        assertFalse(new AppPreferences(app).isPremium());
    }

    /** billing-14: an unreachable server shows "Unable to connect", and its retry records the purchase. */
    @Test
    public void billing14_unreachableServerOffersRetry() throws Exception {
        signUp();
        // The meanwhile step runs after Play's screen is started but before it completes, so the
        // server is already unreachable when the app tries to record the purchase.
        PurchaseSubscriptionActivity purchase = buy(Purchase.PurchaseState.PURCHASED, () -> FirebaseFunctions.LocalServer.setReachable(false));
        assertStatus(purchase, "Unable to connect");
        assertFalse(new AppPreferences(app).isPremium());

        FirebaseFunctions.LocalServer.setReachable(true);
        view(purchase, R.id.retry_button).performClick();
        assertStatus(purchase, "Congratulations!");
        waitFor(() -> new AppPreferences(app).isPremium());
    }

    /** billing-14: a record the server refuses (the user signed out meanwhile) is an unexpected error. */
    @Test
    public void billing14_refusedRecordIsAnUnexpectedError() throws Exception {
        signUp();
        // Signing out between starting Play and its completion makes the server refuse to record
        // the purchase.
        PurchaseSubscriptionActivity purchase = buy(Purchase.PurchaseState.PURCHASED, () -> FirebaseAuth.getInstance().signOut());
        assertStatus(purchase, "Unexpected error");
        assertEquals(View.VISIBLE, view(purchase, R.id.retry_button).getVisibility());
        assertFalse(new AppPreferences(app).isPremium());
    }

    // --- restore purchase ---

    /** billing-15: a member signing in again restores the benefit the server holds. */
    @Test
    public void billing15_serverBenefitIsRestored() throws Exception {
        becomeMember();
        // The member signs out before home opens and back in afterwards, so settings shows the
        // restore card to a signed-in user whose benefit is held only by the server.
        FirebaseAuth.getInstance().signOut();
        openHome();
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, PASSWORD);
        View restore = openRestore();
        assertStatus(restore, "Purchase restored");
        assertEquals("The premium benefits have been enabled on the app.", text(restore, R.id.description_text_view));
        assertTrue(new AppPreferences(app).isPremium());
    }

    /** billing-16: with no benefit and nothing bought on Play, restore says so. */
    @Test
    public void billing16_noPurchaseFoundSaysSo() throws Exception {
        signUp();
        openHome();
        View restore = openRestore();
        assertStatus(restore, "No purchase found");
        // No purchase found is a final answer: the retry button is hidden and only the support
        // layout is offered.
        assertEquals(View.GONE, restore.findViewById(R.id.retry_button).getVisibility());
        assertEquals(View.VISIBLE, restore.findViewById(R.id.support_layout).getVisibility());
        assertFalse(new AppPreferences(app).isPremium());
    }

    /** billing-16, billing-18 (playstore_purchase_restore): a purchase owned on Play is sent to the server and premium is enabled again. */
    @Test
    public void billing16_ownedPlayPurchaseIsRestored() throws Exception {
        signUp();
        // The purchase is owned only on Play; the server holds no benefit until restore sends the
        // purchase to it.
        BillingClient.addOwnedPurchaseForTest("sponge_premium_lifetime", Purchase.PurchaseState.PURCHASED);
        openHome();
        View restore = openRestore();
        assertStatus(restore, "Purchase restored");
        assertTrue(new AppPreferences(app).isPremium());
    }

    /** billing-16: a pending Play purchase is reported, not restored. */
    @Test
    public void billing16_pendingPlayPurchaseIsReported() throws Exception {
        signUp();
        BillingClient.addOwnedPurchaseForTest("sponge_premium_lifetime", Purchase.PurchaseState.PENDING);
        openHome();
        View restore = openRestore();
        assertStatus(restore, "Pending purchase");
        // A pending purchase is shown with the warning icon and leaves premium off.
        assertEquals(View.VISIBLE, restore.findViewById(R.id.warning_icon_image_view).getVisibility());
        assertFalse(new AppPreferences(app).isPremium());
    }

    /** billing-17: after a network error, retry restores again; support writes an e-mail to the support address. */
    @Test
    public void billing17_retryAndSupportButtons() throws Exception {
        signUp();
        openHome();
        FirebaseFunctions.LocalServer.setReachable(false);
        View restore = openRestore();
        // With the server unreachable, restore ends on the network error status instead of
        // reporting no purchase.
        assertStatus(restore, "Oops, Network Hiccup!");

        FirebaseFunctions.LocalServer.setReachable(true);
        restore.findViewById(R.id.retry_button).performClick();
        assertStatus(restore, "No purchase found");

        restore.findViewById(R.id.support_button).performClick();
        // The support button starts a chooser wrapping an e-mail intent, so the recipient and
        // subject are read from the intent held in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@mail.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Sponge Support", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    // --- the way in ---

    private void openHome() {
        // Each call builds a new MainActivity; activity and nav always point at the latest one,
        // and every later helper reads them.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        idleFrame();
        // Landing on home directly depends on pastFirstRun having run in setUp.
        assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());
    }

    private View openSettings() {
        nav.navigate(R.id.settingsFragment);
        idleFrame();
        // The fragment now shown in the nav host; requireView throws IllegalStateException if it
        // has no view yet.
        return screen(activity, R.id.nav_host_fragment).requireView();
    }

    /** A member's way in: home finds the benefit, then settings' premium card ("view details"). */
    private View openDetails() {
        openHome();
        // Home must have stored premium first; for a non-member the same premium card starts the
        // purchase screen instead of showing the details.
        waitFor(() -> new AppPreferences(app).isPremium());
        return openDetailsFromSettings();
    }

    private View openDetailsFromSettings() {
        openSettings().findViewById(R.id.premium_card_view).performClick();
        idleFrame();
        // Fails the test here if the card led somewhere else, instead of later on a missing view.
        assertEquals(R.id.subscriptionDetailsFragment, nav.getCurrentDestination().getId());
        return screen(activity, R.id.nav_host_fragment).requireView();
    }

    /** A non-member's way in: settings' premium card starts the purchase screen, which opens. */
    private PurchaseSubscriptionActivity openPurchaseScreen() {
        openHome();
        // For a non-member the card starts an activity instead of navigating; the started intent
        // is taken from the shadow and built into a new activity so the purchase screen actually
        // runs.
        openSettings().findViewById(R.id.premium_card_view).performClick();
        idleFrame();
        Intent started = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(PurchaseSubscriptionActivity.class, started).setup().get();
    }

    /** Settings' restore card (shown to a signed-in non-member) opens restore purchase. */
    private View openRestore() {
        openSettings().findViewById(R.id.restore_purchase_card).performClick();
        idleFrame();
        assertEquals(R.id.restorePurchaseFragment, nav.getCurrentDestination().getId());
        return screen(activity, R.id.nav_host_fragment).requireView();
    }

    // --- purchases ---

    private void signUp() {
        // nanoTime makes every address distinct within a run, so a new account is always created.
        email = "user" + System.nanoTime() + "@example.com";
        // Creating a user with FirebaseAuth also signs that user in, so the account is signed in
        // from here on.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, PASSWORD);
    }

    /**
     * A member, as ModeTest has one: signed in, owning the premium purchase on Play (the test's own
     * call), which the app's server recorded as the purchase screen has it do.
     */
    private void becomeMember() throws Exception {
        signUp();
        // A client is built with an empty listener and pending purchases enabled before the owned
        // purchase is added.
        BillingClient.newBuilder(app).setListener((result, purchases) -> { }).enablePendingPurchases().build();
        Purchase purchase = BillingClient.addOwnedPurchaseForTest("sponge_premium_lifetime", Purchase.PurchaseState.PURCHASED);
        // updatePurchase is a suspend function; runBlocking passes it the coroutine's continuation
        // and returns only once the server has recorded the purchase token for the lifetime
        // product.
        onIo(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.updatePurchase(purchase.getPurchaseToken(), "sponge_premium_lifetime", continuation)));
    }

    private PurchaseSubscriptionActivity buy(int state) {
        // Nothing extra happens between Play's screen opening and completing the purchase.
        return buy(state, () -> { });
    }

    /**
     * The buy button with a purchase armed on Play (the test's own call): Play's purchase screen
     * (ProxyBillingActivity) opens and, after meanwhile has run, completes the purchase.
     */
    private PurchaseSubscriptionActivity buy(int state, Runnable meanwhile) {
        // Armed before the screen opens, so the next purchase Play's screen handles completes in
        // this state.
        BillingClient.completeNextPurchaseForTest(state);
        PurchaseSubscriptionActivity purchase = openPurchaseScreen();
        waitForProduct(purchase);
        // The product must be loaded first, or the action button is not yet the buy button.
        view(purchase, R.id.action_button).performClick();
        // The click only records Play's screen as started; nothing runs it yet.
        Intent playScreen = shadowOf(purchase).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), playScreen.getComponent().getClassName());
        meanwhile.run();
        // Building and setting up ProxyBillingActivity from the recorded intent is what runs
        // Play's screen and delivers the purchase result to the purchase activity.
        Robolectric.buildActivity(ProxyBillingActivity.class, playScreen).setup();
        return purchase;
    }

    /** Play's app-update client as a test hands it in: the library's own fake manager. */
    @Implements(AppUpdateManagerFactory.class)
    public static class AppUpdates {
        /**
         * Static because Robolectric creates shadows itself and calls create statically; the test
         * sets this before the screen asks for a manager.
         */
        static FakeAppUpdateManager manager;

        @Implementation
        protected static AppUpdateManager create(Context context) {
            // Returns whatever the test set, or null when nothing was set.
            return manager;
        }
    }

    // --- what the screens show ---

    private static void waitForProduct(PurchaseSubscriptionActivity purchase) {
        // The details view becomes visible only once a product has loaded, which makes it the
        // readiness signal for the purchase screen.
        waitFor(() -> view(purchase, R.id.details_view).getVisibility() == View.VISIBLE);
    }

    private static void assertStatus(Activity purchase, String title) {
        // Polls until the status area is visible with exactly this title, so an earlier loading or
        // error state does not end the wait.
        waitFor(() -> view(purchase, R.id.status_layout).getVisibility() == View.VISIBLE
                && title.equals(text(purchase, R.id.status_title_text_view)));
    }

    private static void assertStatus(View restore, String title) {
        // The restore screen is a fragment view without the activity's status layout, so the title
        // view's own visibility is checked instead.
        waitFor(() -> restore.findViewById(R.id.status_title_text_view).getVisibility() == View.VISIBLE
                && title.equals(text(restore, R.id.status_title_text_view)));
    }

    private static View view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static String text(Activity activity, int id) {
        // Casts to TextView; an id naming another kind of view throws ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
