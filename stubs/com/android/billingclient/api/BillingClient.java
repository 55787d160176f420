// Stand-in for com.android.billingclient.api.BillingClient (Play Billing): the client of the Play
// Store, built as a BillingClientImpl (as in the library). Play is not on this device, so the client
// talks to the stand-in store (PlayStoreStandIn): it connects at once, lists the products of the
// product file that ships with it, and answers unpaid: a billing flow (the app runs Play Billing's
// launch logic inline, app/ui/count/MultiClickListener) ends with BILLING_UNAVAILABLE and no purchase
// is owned, unless a test's own call (addOwnedPurchaseForTest, completeNextPurchaseForTest) makes
// one. Listeners are called on the calling thread, before the call returns.
package com.android.billingclient.api;

import android.content.Context;

/**
 * Declares no launchBillingFlow, acknowledgePurchase or consumeAsync, which Play Billing's
 * BillingClient has, so code calling those does not compile against this stub.
 */
public abstract class BillingClient {
    BillingClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract boolean isReady();

    public abstract int getConnectionState();

    public abstract BillingResult isFeatureSupported(String feature);

    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener);

    public abstract void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener);

    /** Deprecated in Play Billing 5 in favour of the QueryPurchasesParams form; same answer. */
    @Deprecated
    public abstract void queryPurchasesAsync(String productType, PurchasesResponseListener listener);

    /**
     * Stand-in only, for tests: the device's Play account owns a purchase of productId, in the
     * given Purchase.PurchaseState (PURCHASED or PENDING), as if bought earlier. Returns it.
     */
    public static Purchase addOwnedPurchaseForTest(String productId, int purchaseState) {
        return PlayStoreStandIn.addPurchase("com.sponge.app", productId, purchaseState);
    }

    /**
     * Stand-in only, for tests: the next billing flow's buy intent is granted, and its
     * ProxyBillingActivity buys the product in the given Purchase.PurchaseState (PURCHASED or
     * PENDING), instead of the flow answering unpaid.
     */
    public static void completeNextPurchaseForTest(int purchaseState) {
        PlayStoreStandIn.armNextPurchase(purchaseState);
    }

    /**
     * Stand-in only, for tests: whether building a client puts the product file's products on sale
     * on the app's server (the Firebase Functions stand-in); true unless a test turns it off.
     */
    public static void setProductsOnSaleForTest(boolean onSale) {
        PlayStoreStandIn.setProductsOnSale(onSale);
    }

    /** Stand-in only, for tests: forgets the owned purchases and any armed purchase; puts the products on sale again. */
    public static void resetForTest() {
        PlayStoreStandIn.reset();
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled. Enable this by calling 'enablePendingPurchases()' on BillingClientBuilder.");
            }
            // The store's products go on sale on the app's server, which confirms only the
            // purchases this store holds.
            PlayStoreStandIn.connectServer();
            return new BillingClientImpl(context, listener, pendingPurchasesEnabled);
        }
    }

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    public @interface ConnectionState {
        int DISCONNECTED = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;
        int CLOSED = 3;
    }

    public @interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
        String SUBSCRIPTIONS_UPDATE = "subscriptionsUpdate";
        String PRODUCT_DETAILS = "fff";
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
        String PLAY_PASS_SUBS = "play_pass_subs";
    }
}
