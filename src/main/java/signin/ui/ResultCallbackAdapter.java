/*
 * Routes the result of an activity-result launch to one of four host objects, chosen by classId.
 * Case 0 turns a Google sign-in intent into a SignInResult for the button's callback. Case 2
 * checks a map of permission grants and may navigate home. Case 1 and every other value pass a
 * boolean notification permission to handleNotificationPermission, which switches on classId
 * again. getFunctionDelegate describes the same routing as a Kotlin function reference bound to
 * host, and equals and hashCode compare those references, so two adapters built with the same host
 * and classId compare equal.
 */
package signin.ui;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.meltetia.sponge.ui.controls.google_sign_in.GoogleSignInButton;
import com.meltetia.sponge.ui.pages.home.HomeFragment;
import com.meltetia.sponge.ui.pages.permissions.PermissionsFragment;
import com.meltetia.sponge.ui.pages.settings.SettingsFragment;
import com.sponge.app.R;

import util.CoroutineResultUtils;

import app.ui.binding.ObserverSet;

import confirmdialog.ConfirmDialogConfig;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.FunctionReferenceImpl;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import listeners.DialogButtonListener;

import notify.ReminderScheduler;

/**
 * One adapter type serves four hosts. host must be an instance of the host matching classId,
 * or the casts throw ClassCastException.
 */
public final class ResultCallbackAdapter implements ActivityResultCallback, FunctionAdapter {
    // Selects which host this callback serves.
    public final int classId;
    /**
     * Receiver of every routed call and the bound receiver in each function reference, so it takes
     * part in equals and hashCode.
     */
    public final Object host;

    public ResultCallbackAdapter(Object host, int classId) {
        this.classId = classId;
        this.host = host;
    }

    @Override
    public final Function getFunctionDelegate() {
        // Builds a new arity-1 reference on each call, naming the host method and its JVM
        // signature; the signatures show that case 0 takes an ActivityResult, case 2 a Map, and
        // case 1 and the default a boolean.
        int classId = this.classId;
        Object host = this.host;
        switch (classId) {
            case 0:
                return new FunctionReferenceImpl(1, (GoogleSignInButton) host, GoogleSignInButton.class, "handleSignInResult", "handleSignInResult(Landroidx/activity/result/ActivityResult;)V", 0);
            case 1:
                return new FunctionReferenceImpl(1, (HomeFragment) host, HomeFragment.class, "onPermissionResult", "onPermissionResult(Z)V", 0);
            case 2:
                return new FunctionReferenceImpl(1, (PermissionsFragment) host, PermissionsFragment.class, "onResult", "onResult(Ljava/util/Map;)V", 0);
            default:
                return new FunctionReferenceImpl(1, (SettingsFragment) host, SettingsFragment.class, "onNotificationPermissionResult", "onNotificationPermissionResult(Z)V", 0);
        }
    }

    @Override
    public final void onActivityResult(Object result) {
        int classId = this.classId;
        Object host = this.host;
        // The cast of result in each case must match the launcher's output type; a result of
        // another type throws ClassCastException.
        switch (classId) {
            case 0:
                ActivityResult activityResult = (ActivityResult) result;
                // A null result throws NullPointerException naming p0, and the getClass() call
                // below does the same for a null host.
                Intrinsics.checkNotNullParameter(activityResult, "p0");
                GoogleSignInButton googleSignInButton = (GoogleSignInButton) host;
                googleSignInButton.getClass();
                try {
                    // getResult(ApiException.class) rethrows a failed sign-in as ApiException,
                    // which moves control to the catch block with its status code.
                    GoogleSignInAccount googleSignInAccount = GoogleSignIn.getSignedInAccountFromIntent(activityResult.getData()).getResult(ApiException.class);
                    Function1 callback = googleSignInButton.signInCallback;
                    // signInCallback must be assigned before the result arrives; otherwise this
                    // throws UninitializedPropertyAccessException, and the throw null after it is
                    // never reached.
                    if (callback == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("callback");
                        throw null;
                    }
                    Intrinsics.checkNotNull(googleSignInAccount);
                    // On success only status and account are set; error and message stay null.
                    SignInResult signInResult = new SignInResult();
                    signInResult.status = SignInStatus.SUCCESS;
                    signInResult.account = googleSignInAccount;
                    callback.invoke(signInResult);
                    return;
                } catch (ApiException apiException) {
                    Function1 callback = googleSignInButton.signInCallback;
                    if (callback == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("callback");
                        throw null;
                    }
                    int statusCode = apiException.getStatusCode();
                    // The lists are checked in order, network, then cancelled, then account: e.g.
                    // CommonStatusCodes.NETWORK_ERROR maps to NETWORK_NOT_REACHABLE,
                    // GoogleSignInStatusCodes.SIGN_IN_CANCELLED to USER_CANCELLED, and a code in
                    // none of them to UNKNOWN_ERROR.
                    List networkErrorCodes = CollectionsKt.listOf(new Integer[]{CommonStatusCodes.TIMEOUT, CommonStatusCodes.API_NOT_CONNECTED, CommonStatusCodes.CONNECTION_SUSPENDED_DURING_CALL, CommonStatusCodes.INTERRUPTED, CommonStatusCodes.NETWORK_ERROR, CommonStatusCodes.RECONNECTION_TIMED_OUT, CommonStatusCodes.RECONNECTION_TIMED_OUT_DURING_UPDATE});
                    List cancelledCodes = CollectionsKt.listOf(new Integer[]{CommonStatusCodes.CANCELED, GoogleSignInStatusCodes.SIGN_IN_CANCELLED});
                    List accountErrorCodes = CollectionsKt.listOf(new Integer[]{CommonStatusCodes.RESOLUTION_REQUIRED, GoogleSignInStatusCodes.SIGN_IN_FAILED, CommonStatusCodes.INVALID_ACCOUNT});
                    SignInError signInError = networkErrorCodes.contains(Integer.valueOf(statusCode)) ? SignInError.NETWORK_NOT_REACHABLE : cancelledCodes.contains(Integer.valueOf(statusCode)) ? SignInError.USER_CANCELLED : accountErrorCodes.contains(Integer.valueOf(statusCode)) ? SignInError.USER_ACCOUNT_ERROR : SignInError.UNKNOWN_ERROR;
                    String message = apiException.getMessage();
                    String text = message;
                    // A null exception message is replaced, so the callback gets text on this
                    // path.
                    if (message == null) {
                        text = "Unknown error has occurred";
                    }
                    // On failure account stays null while status, error and message are set.
                    SignInResult signInResult = new SignInResult();
                    signInResult.status = SignInStatus.FAIL;
                    signInResult.error = signInError;
                    signInResult.message = text;
                    callback.invoke(signInResult);
                    return;
                }
            case 1:
                // The host is reached only inside handleNotificationPermission, which casts it
                // according to classId.
                handleNotificationPermission(((Boolean) result).booleanValue());
                return;
            case 2:
                Map map = (Map) result;
                Intrinsics.checkNotNullParameter(map, "p0");
                PermissionsFragment permissionsFragment = (PermissionsFragment) host;
                permissionsFragment.getClass();
                Collection values = map.values();
                // A map whose size differs from the required count ends the call without
                // navigating. For example, with three required permissions, three true entries
                // navigate, but a false entry or only two entries do not.
                if (values.size() == PermissionsFragment.getRequiredPermissions().length) {
                    Iterable iterable = (Iterable) values;
                    // Navigate home only when every requested permission was granted.
                    boolean allGranted = true;
                    // For an empty map the loop is skipped and allGranted stays true, so with zero
                    // required permissions an empty map still navigates.
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            // Each value is unboxed as Boolean; the first false stops the scan.
                            if (!((Boolean) it.next()).booleanValue()) {
                                allGranted = false;
                                break;
                            }
                        }
                    }
                    if (allGranted) {
                        ActionOnlyNavDirections navigationAction = new ActionOnlyNavDirections(R.id.action_permissionsFragment_to_homeFragment);
                        // Uses the permissions fragment's own NavController with the action from
                        // it to the home fragment.
                        CoroutineResultUtils.navigate(NavHostFragment.findNavController(permissionsFragment), navigationAction);
                        return;
                    }
                    // A denial leaves the fragment where it is, with no message or retry from
                    // here.
                    return;
                }
                return;
            default:
                // Any classId other than 0, 1 or 2 is treated as the settings host.
                handleNotificationPermission(((Boolean) result).booleanValue());
                return;
        }
    }

    /**
     * Reached from case 1 and the default case of onActivityResult. classId 1 casts host to
     * HomeFragment and any other value to SettingsFragment, so it must not be called for classId 0
     * or 2.
     */
    public final void handleNotificationPermission(boolean granted) {
        int classId = this.classId;
        Object host = this.host;
        switch (classId) {
            case 1:
                HomeFragment homeFragment = (HomeFragment) host;
                if (!granted) {
                    // A denial is recorded as push_notification_permission_denied = true; a later
                    // grant does not reset that flag in this method.
                    homeFragment.getPreferences().sharedPreferences.edit().putBoolean("push_notification_permission_denied", true).apply();
                    return;
                }
                ReminderScheduler reminderScheduler = homeFragment.reminderScheduler;
                // A grant needs reminderScheduler set. Otherwise this throws instead of scheduling
                // the alarm.
                if (reminderScheduler != null) {
                    reminderScheduler.updateDailyAlarm();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("notificationSetup");
                    throw null;
                }
            default:
                SettingsFragment settingsFragment = (SettingsFragment) host;
                if (!granted) {
                    settingsFragment.getPreferences().sharedPreferences.edit().putBoolean("push_notification_permission_denied", true).apply();
                    // After recording the denial, the settings host also builds a confirm dialog
                    // whose positive and negative buttons each get a DialogButtonListener on the
                    // same fragment, with ids 0 and 1.
                    ConfirmDialogConfig dialogConfig = new ConfirmDialogConfig(settingsFragment.requireContext());
                    dialogConfig.title = "Permission required";
                    dialogConfig.message = "You have denied the permission to send push notifications. Please allow the permission from the settings to setup reminders.";
                    dialogConfig.positiveLabel = "Go to settings";
                    dialogConfig.positiveListener = new DialogButtonListener(settingsFragment, 0);
                    dialogConfig.negativeLabel = "Cancel";
                    dialogConfig.negativeListener = new DialogButtonListener(settingsFragment, 1);
                    // The config goes to ObserverSet, whose show() is called; the method returns
                    // without touching the alarm.
                    new ObserverSet(dialogConfig).show();
                    return;
                }
                // On a grant, the daily alarm is updated through the view model's
                // notificationSetup before bindReminderToggles runs.
                settingsFragment.getViewModel().notificationSetup.updateDailyAlarm();
                settingsFragment.bindReminderToggles();
                return;
        }
    }

    /**
     * Every branch applies the same test: other must implement both ActivityResultCallback and
     * FunctionAdapter, and the two delegates must be equal; classId only changes which reference
     * is built.
     */
    @Override
    public final boolean equals(Object other) {
        int classId = this.classId;
        boolean same = false;
        switch (classId) {
            case 0:
                if ((other instanceof ActivityResultCallback) && (other instanceof FunctionAdapter)) {
                    same = Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
                }
                break;
            case 1:
                if ((other instanceof ActivityResultCallback) && (other instanceof FunctionAdapter)) {
                    same = Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
                }
                break;
            case 2:
                if ((other instanceof ActivityResultCallback) && (other instanceof FunctionAdapter)) {
                    same = Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
                }
                break;
            default:
                if (!(other instanceof ActivityResultCallback) || !(other instanceof FunctionAdapter)) {
                    return false;
                }
                same = Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
                break;
        }
        return same;
    }

    @Override
    public final int hashCode() {
        // Hashes the same delegate that equals compares, so equal adapters give equal hashes; the
        // cast holds because getFunctionDelegate returns a FunctionReferenceImpl in every case.
        switch (this.classId) {
            case 0:
                return ((FunctionReferenceImpl) getFunctionDelegate()).hashCode();
            case 1:
                return ((FunctionReferenceImpl) getFunctionDelegate()).hashCode();
            case 2:
                return ((FunctionReferenceImpl) getFunctionDelegate()).hashCode();
            default:
                return ((FunctionReferenceImpl) getFunctionDelegate()).hashCode();
        }
    }
}
