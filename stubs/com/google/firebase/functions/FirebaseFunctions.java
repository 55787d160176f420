// Stand-in for com.google.firebase.functions.FirebaseFunctions (firebase-functions): the app's
// callable functions run here, on the device, instead of on a server. The local server answers
// as the backend does but grants nothing that no purchase backs: it lists the products a test
// put on sale (none by default), recommends an update to an app older than the latest version a
// test published (none by default), records a benefit only for a Play purchase that the purchase
// verifier confirms as paid (none by default; a pending one is taken as an order without a
// benefit), and returns the signed-in user's recorded benefits. A test can make it unreachable.
package com.google.firebase.functions;

import com.android.billingclient.api.Purchase;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFunctions {
    private static FirebaseFunctions instance;

    private FirebaseFunctions() {
    }

    /**
     * This stub has one instance per process, tied to no app or region, while the library keeps
     * one instance for each app and region.
     */
    public static synchronized FirebaseFunctions getInstance() {
        if (instance == null) {
            instance = new FirebaseFunctions();
        }
        return instance;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(this, name);
    }

    /** Runs one callable; its result is what the server's function would return. */
    Object handle(String name, Object data) throws FirebaseFunctionsException {
        // Data that is not a map counts as no arguments in this stub, while the real client sends
        // any value it can serialize to the function unchanged.
        Map<?, ?> args = data instanceof Map ? (Map<?, ?>) data : new HashMap<>();
        if (!LocalServer.isReachable()) {
            // What the client reports when the server's host cannot be looked up.
            throw new FirebaseFunctionsException("INTERNAL", FirebaseFunctionsException.Code.INTERNAL, null,
                    new UnknownHostException("Unable to resolve host of the app's server"));
        }
        switch (name) {
            case "get_purchasable_products":
                return LocalServer.purchasableProducts(args.get("app_version_code"));
            case "get_user_benefits":
                return LocalServer.benefitsOf(requireUser().getUid());
            case "playstore_purchase_restore":
            case "playstore_purchase_update":
                // A missing sku or token becomes the text "null" through String.valueOf, and that
                // text is what the verifier looks up.
                return LocalServer.recordPurchase(requireUser().getUid(),
                        String.valueOf(args.get("sku")), String.valueOf(args.get("token")));
            default:
                throw new FirebaseFunctionsException("NOT_FOUND", FirebaseFunctionsException.Code.NOT_FOUND, null);
        }
    }

    private static FirebaseUser requireUser() throws FirebaseFunctionsException {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            throw new FirebaseFunctionsException("UNAUTHENTICATED", FirebaseFunctionsException.Code.UNAUTHENTICATED, null);
        }
        return user;
    }

    /**
     * Stand-in only: the state of the local server, in memory for this process. A test (or the
     * Play Billing stand-in) sets the products on sale and the verifier that confirms Play
     * purchases; without a verifier no purchase is confirmed and no benefit is granted.
     */
    public static final class LocalServer {
        /**
         * Looks up the Play purchase with this product id and token: its Purchase.PurchaseState
         * (PURCHASED, PENDING), or UNSPECIFIED_STATE when there is none.
         */
        public interface PurchaseVerifier {
            int purchaseState(String productId, String purchaseToken);
        }

        private static final List<Map<String, String>> products = new ArrayList<>();
        private static final Map<String, List<Map<String, Object>>> benefits = new HashMap<>();
        private static PurchaseVerifier verifier;
        private static boolean reachable = true;
        private static int latestVersionCode;

        private LocalServer() {
        }

        /** Puts a product on sale; a product with the same id is replaced. */
        public static synchronized void addProduct(String id, String benefit, String type) {
            products.removeIf(existing -> id.equals(existing.get("id")));
            Map<String, String> product = new HashMap<>();
            product.put("id", id);
            product.put("benefit", benefit);
            product.put("type", type);
            products.add(product);
        }

        public static synchronized void setPurchaseVerifier(PurchaseVerifier purchaseVerifier) {
            verifier = purchaseVerifier;
        }

        /** Whether the device reaches the server; a call to an unreachable one fails as on a lost connection. */
        public static synchronized void setReachable(boolean isReachable) {
            reachable = isReachable;
        }

        /** Publishes a version of the app: an app with a lower version code is recommended to update. */
        public static synchronized void setLatestVersionCode(int versionCode) {
            latestVersionCode = versionCode;
        }

        /** Forgets the products, benefits, verifier and published version; reachable again. */
        public static synchronized void reset() {
            products.clear();
            benefits.clear();
            verifier = null;
            reachable = true;
            latestVersionCode = 0;
        }

        static synchronized boolean isReachable() {
            return reachable;
        }

        static synchronized HashMap<String, Object> purchasableProducts(Object appVersionCode) {
            HashMap<String, Object> result = new HashMap<>();
            List<HashMap<String, String>> list = new ArrayList<>();
            for (Map<String, String> product : products) {
                list.add(new HashMap<>(product));
            }
            result.put("products", list);
            // For example, app_version_code 41 against a published 42 gives true. With nothing
            // published, latestVersionCode is 0, so the result is false, as it is for a missing or
            // non-numeric code.
            result.put("recommendUpdate", appVersionCode instanceof Number && ((Number) appVersionCode).intValue() < latestVersionCode);
            return result;
        }

        static synchronized ArrayList<HashMap<String, Object>> benefitsOf(String uid) {
            ArrayList<HashMap<String, Object>> result = new ArrayList<>();
            List<Map<String, Object>> owned = benefits.get(uid);
            if (owned != null) {
                for (Map<String, Object> benefit : owned) {
                    HashMap<String, Object> copy = new HashMap<>(benefit);
                    copy.put("allocated_at", new HashMap<>((Map<?, ?>) benefit.get("allocated_at")));
                    result.add(copy);
                }
            }
            return result;
        }

        static synchronized HashMap<String, Object> recordPurchase(String uid, String productId, String token)
                throws FirebaseFunctionsException {
            int state = verifier == null ? Purchase.PurchaseState.UNSPECIFIED_STATE : verifier.purchaseState(productId, token);
            HashMap<String, Object> result = new HashMap<>();
            result.put("success", true);
            if (state == Purchase.PurchaseState.PENDING) {
                // The order is taken; its benefit waits for the payment.
                return result;
            }
            if (state != Purchase.PurchaseState.PURCHASED) {
                throw new FirebaseFunctionsException("No purchase found for this token",
                        FirebaseFunctionsException.Code.FAILED_PRECONDITION, null);
            }
            List<Map<String, Object>> owned = benefits.get(uid);
            if (owned == null) {
                owned = new ArrayList<>();
                benefits.put(uid, owned);
            }
            Map<String, Object> benefit = null;
            for (Map<String, Object> existing : owned) {
                if (productId.equals(existing.get("id"))) {
                    benefit = existing;
                }
            }
            // A repeat purchase of a product the user already owns keeps the first allocated_at;
            // only last_order_id and status change.
            if (benefit == null) {
                benefit = new HashMap<>();
                HashMap<String, Long> allocatedAt = new HashMap<>();
                allocatedAt.put("_seconds", System.currentTimeMillis() / 1000L);
                benefit.put("id", productId);
                benefit.put("allocated_at", allocatedAt);
                owned.add(benefit);
            }
            benefit.put("last_order_id", token);
            benefit.put("status", "active");
            return result;
        }
    }
}
