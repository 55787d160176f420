// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth): keeps its accounts on this
// device (the app's private SharedPreferences) instead of on Firebase's servers. E-mail/password
// accounts are created and signed in to with a salted password hash; Google sign-in takes the
// e-mail from the ID token the Google sign-in stand-in issued; a password-reset e-mail is a
// recorded request; the signed-in user survives restarts, as with the real library. Every task
// completes at once; no network is used, but like the real library a call fails with
// FirebaseNetworkException while the device has no connected network.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.FirebaseTooManyRequestsException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseAuth {
    private static final String PREFS = "com.google.firebase.auth.api.Store.standin";
    private static final String KEY_ACCOUNT = "account:";
    private static final String KEY_CURRENT = "current_uid";
    private static final String KEY_RESETS = "password_reset_requests";
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    /** Failed password sign-ins for one e-mail before the device is blocked for it. */
    private static final int MAX_FAILED_ATTEMPTS = 5;
    private static final long BLOCK_MILLIS = 5L * 60L * 1000L;

    private static FirebaseAuth instance;

    private final SharedPreferences prefs;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, int[]> failedAttempts = new HashMap<>();
    private final Map<String, Long> blockedUntil = new HashMap<>();

    private FirebaseAuth(Context context) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static FirebaseAuth getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    /**
     * One instance serves every app in this stub: only the first app's context is used and later
     * app arguments are ignored, whereas the real getInstance keeps a separate FirebaseAuth per
     * FirebaseApp.
     */
    public static synchronized FirebaseAuth getInstance(FirebaseApp app) {
        if (instance == null) {
            instance = new FirebaseAuth(app.getApplicationContext());
        }
        return instance;
    }

    /** The signed-in user, or null when signed out. */
    public synchronized FirebaseUser getCurrentUser() {
        String uid = prefs.getString(KEY_CURRENT, null);
        if (uid == null) {
            return null;
        }
        JSONObject account = findByUid(uid);
        if (account == null) {
            return null;
        }
        return toUser(account);
    }

    public synchronized Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(String email) {
        if (offline()) {
            return Tasks.forException(networkError());
        }
        if (!isValidEmail(email)) {
            return Tasks.forException(invalidEmail());
        }
        final List<String> methods = new ArrayList<>();
        JSONObject account = findByEmail(email);
        if (account != null) {
            JSONArray providers = account.optJSONArray("providers");
            for (int i = 0; providers != null && i < providers.length(); i++) {
                methods.add(providers.optString(i));
            }
        }
        final List<String> result = Collections.unmodifiableList(methods);
        return Tasks.forResult(() -> result);
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (offline()) {
            return Tasks.forException(networkError());
        }
        if (!isValidEmail(email)) {
            return Tasks.forException(invalidEmail());
        }
        if (password == null || password.length() < 6) {
            return Tasks.forException(weakPassword());
        }
        if (findByEmail(email) != null) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                    "The email address is already in use by another account."));
        }
        JSONObject account = newAccount(email);
        setPassword(account, password);
        addProvider(account, EmailAuthProvider.PROVIDER_ID);
        save(account);
        return signedIn(account);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (offline()) {
            return Tasks.forException(networkError());
        }
        if (!isValidEmail(email)) {
            return Tasks.forException(invalidEmail());
        }
        String key = normalize(email);
        // The five-failure, five-minute block is this stub's own rule, kept in memory per trimmed
        // lower-case e-mail, so a process restart clears it; the real library leaves throttling to
        // its server.
        Long blocked = blockedUntil.get(key);
        if (blocked != null && blocked > System.currentTimeMillis()) {
            return Tasks.forException(tooManyRequests());
        }
        JSONObject account = findByEmail(email);
        if (account == null) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        if (!passwordMatches(account, password)) {
            int[] count = failedAttempts.get(key);
            if (count == null) {
                count = new int[1];
                failedAttempts.put(key, count);
            }
            count[0]++;
            if (count[0] >= MAX_FAILED_ATTEMPTS) {
                count[0] = 0;
                blockedUntil.put(key, System.currentTimeMillis() + BLOCK_MILLIS);
                return Tasks.forException(tooManyRequests());
            }
            return Tasks.forException(wrongPassword(account));
        }
        failedAttempts.remove(key);
        blockedUntil.remove(key);
        return signedIn(account);
    }

    /** Google sign-in: finds or creates the account of the ID token's e-mail. */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (offline()) {
            return Tasks.forException(networkError());
        }
        if (credential instanceof EmailAuthProvider.EmailAuthCredential) {
            EmailAuthProvider.EmailAuthCredential email = (EmailAuthProvider.EmailAuthCredential) credential;
            return signInWithEmailAndPassword(email.email, email.password);
        }
        // The ID token is not verified here: its signature, issuer and expiry go unchecked and
        // only the e-mail claim of its payload is read, whereas the real library has the token
        // checked by Firebase's servers.
        String email = emailOf(credential);
        if (email == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                    "The supplied auth credential is malformed or has expired."));
        }
        JSONObject account = findByEmail(email);
        if (account == null) {
            account = newAccount(email);
        }
        addProvider(account, GoogleAuthProvider.PROVIDER_ID);
        save(account);
        return signedIn(account);
    }

    /** Records a password-reset e-mail for the address (there is no mail server here). */
    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        if (offline()) {
            return Tasks.forException(networkError());
        }
        if (!isValidEmail(email)) {
            return Tasks.forException(invalidEmail());
        }
        try {
            JSONArray requests = new JSONArray(prefs.getString(KEY_RESETS, "[]"));
            JSONObject request = new JSONObject();
            request.put("email", email);
            request.put("time", System.currentTimeMillis());
            requests.put(request);
            prefs.edit().putString(KEY_RESETS, requests.toString()).apply();
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }

    /**
     * No auth-state or ID-token listeners are notified, since this stub has none; the real signOut
     * also informs registered listeners.
     */
    public synchronized void signOut() {
        prefs.edit().remove(KEY_CURRENT).apply();
    }

    /** Stand-in only: the e-mail addresses a password-reset e-mail was requested for, oldest first. */
    public synchronized List<String> getPasswordResetRequests() {
        List<String> emails = new ArrayList<>();
        try {
            JSONArray requests = new JSONArray(prefs.getString(KEY_RESETS, "[]"));
            for (int i = 0; i < requests.length(); i++) {
                emails.add(requests.getJSONObject(i).getString("email"));
            }
        } catch (JSONException ignored) {
        }
        return emails;
    }

    /**
     * No recent sign-in is required here, unlike the real updatePassword, which fails with
     * FirebaseAuthRecentLoginRequiredException when the user last signed in too long ago.
     */
    synchronized Task<Void> updatePassword(FirebaseUser user, String password) {
        if (offline()) {
            return Tasks.forException(networkError());
        }
        JSONObject account = findByUid(user.getUid());
        if (account == null) {
            return Tasks.forException(userGone());
        }
        if (password == null || password.length() < 6) {
            return Tasks.forException(weakPassword());
        }
        setPassword(account, password);
        addProvider(account, EmailAuthProvider.PROVIDER_ID);
        save(account);
        return Tasks.forResult(null);
    }

    synchronized Task<Void> reauthenticate(FirebaseUser user, AuthCredential credential) {
        if (offline()) {
            return Tasks.forException(networkError());
        }
        JSONObject account = findByUid(user.getUid());
        if (account == null) {
            return Tasks.forException(userGone());
        }
        if (credential instanceof EmailAuthProvider.EmailAuthCredential) {
            EmailAuthProvider.EmailAuthCredential email = (EmailAuthProvider.EmailAuthCredential) credential;
            if (!normalize(email.email).equals(normalize(account.optString("email")))) {
                return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_MISMATCH",
                        "The supplied credentials do not correspond to the previously signed in user."));
            }
            if (!passwordMatches(account, email.password)) {
                return Tasks.forException(wrongPassword(account));
            }
            return Tasks.forResult(null);
        }
        String email = emailOf(credential);
        if (email == null || !normalize(email).equals(normalize(account.optString("email")))) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                    "The supplied auth credential is malformed or has expired."));
        }
        return Tasks.forResult(null);
    }

    private Task<AuthResult> signedIn(JSONObject account) {
        prefs.edit().putString(KEY_CURRENT, account.optString("uid")).apply();
        final FirebaseUser user = toUser(account);
        return Tasks.forResult(() -> user);
    }

    private FirebaseUser toUser(JSONObject account) {
        return new FirebaseUser(this, account.optString("uid"), account.optString("email"));
    }

    private JSONObject newAccount(String email) {
        byte[] bytes = new byte[21];
        random.nextBytes(bytes);
        String uid = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        JSONObject account = new JSONObject();
        try {
            account.put("uid", uid);
            account.put("email", email.trim());
            account.put("providers", new JSONArray());
            account.put("createdAt", System.currentTimeMillis());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return account;
    }

    private void addProvider(JSONObject account, String provider) {
        JSONArray providers = account.optJSONArray("providers");
        for (int i = 0; providers != null && i < providers.length(); i++) {
            if (provider.equals(providers.optString(i))) {
                return;
            }
        }
        if (providers == null) {
            providers = new JSONArray();
        }
        providers.put(provider);
        try {
            account.put("providers", providers);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void setPassword(JSONObject account, String password) {
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        String saltText = Base64.encodeToString(salt, Base64.NO_WRAP);
        try {
            account.put("salt", saltText);
            account.put("passwordHash", hash(saltText, password));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean passwordMatches(JSONObject account, String password) {
        String salt = account.optString("salt", null);
        String stored = account.optString("passwordHash", null);
        return salt != null && stored != null && password != null && stored.equals(hash(salt, password));
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(salt.getBytes(StandardCharsets.UTF_8));
            byte[] result = digest.digest(password.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void save(JSONObject account) {
        prefs.edit().putString(KEY_ACCOUNT + normalize(account.optString("email")), account.toString()).apply();
    }

    private JSONObject findByEmail(String email) {
        String stored = prefs.getString(KEY_ACCOUNT + normalize(email), null);
        if (stored == null) {
            return null;
        }
        try {
            return new JSONObject(stored);
        } catch (JSONException e) {
            return null;
        }
    }

    private JSONObject findByUid(String uid) {
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getKey().startsWith(KEY_ACCOUNT) && entry.getValue() instanceof String) {
                try {
                    JSONObject account = new JSONObject((String) entry.getValue());
                    if (uid.equals(account.optString("uid"))) {
                        return account;
                    }
                } catch (JSONException ignored) {
                }
            }
        }
        return null;
    }

    /** The e-mail claim of a Google ID token (an unsigned JWT issued by the sign-in stand-in). */
    private static String emailOf(AuthCredential credential) {
        if (!(credential instanceof GoogleAuthProvider.GoogleAuthCredential)) {
            return null;
        }
        String idToken = ((GoogleAuthProvider.GoogleAuthCredential) credential).idToken;
        if (idToken == null) {
            return null;
        }
        String[] parts = idToken.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        try {
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            String email = new JSONObject(new String(payload, StandardCharsets.UTF_8)).optString("email", null);
            return isValidEmail(email) ? email : null;
        } catch (IllegalArgumentException | JSONException e) {
            return null;
        }
    }

    /** No connected network on the device (the app's ConnectivityManager). */
    private static boolean offline() {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        return network == null || !network.isConnected();
    }

    private static FirebaseNetworkException networkError() {
        return new FirebaseNetworkException(
                "A network error (such as timeout, interrupted connection or unreachable host) has occurred.");
    }

    private static boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    private static String normalize(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }

    private static FirebaseAuthInvalidCredentialsException invalidEmail() {
        return new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
    }

    private static FirebaseAuthWeakPasswordException weakPassword() {
        return new FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD",
                "The given password is invalid. [ Password should be at least 6 characters ]",
                "Password should be at least 6 characters");
    }

    private static FirebaseAuthInvalidCredentialsException wrongPassword(JSONObject account) {
        return new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                "The password is invalid or the user does not have a password.");
    }

    private static FirebaseAuthInvalidUserException userGone() {
        return new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                "There is no user record corresponding to this identifier. The user may have been deleted.");
    }

    private static FirebaseTooManyRequestsException tooManyRequests() {
        return new FirebaseTooManyRequestsException(
                "We have blocked all requests from this device due to unusual activity. Try again later.");
    }
}
