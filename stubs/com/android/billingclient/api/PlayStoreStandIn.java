// Part of the Play Billing stand-in (com.android.billingclient:billing), no class of the real API:
// the store that Play would be. It holds the product file that ships with the stand-in (the
// products on sale, as Play Console would list them) and the purchases of the device's Play
// account, which stay empty unless a test's own call adds one: the stand-in answers unpaid.
package com.android.billingclient.api;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.functions.FirebaseFunctions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class PlayStoreStandIn {
    /**
     * The product file: each entry is a product's details as Play sends them, plus "benefit", the
     * benefit the app's server grants for it.
     */
    static final String PRODUCTS_JSON = "["
            + "{\"productId\": \"sponge_premium_lifetime\","
            + " \"type\": \"inapp\","
            + " \"packageName\": \"com.sponge.app\","
            + " \"skuDetailsToken\": \"stand-in-details-sponge_premium_lifetime\","
            + " \"title\": \"Sponge Premium (Sponge)\","
            + " \"name\": \"Sponge Premium\","
            + " \"description\": \"Lifetime access to the premium features\","
            + " \"oneTimePurchaseOfferDetails\": {\"formattedPrice\": \"$4.99\","
            + " \"priceAmountMicros\": 4990000, \"priceCurrencyCode\": \"USD\","
            + " \"offerIdToken\": \"stand-in-offer-sponge_premium_lifetime\"},"
            + " \"benefit\": \"premium\"}"
            + "]";

    private static final List<Purchase> ownedPurchases = new ArrayList<>();
    private static int completeNextPurchaseState = -1;
    private static boolean productsOnSale = true;
    private static int purchaseCount = 0;
    // The billing flow whose buy intent was granted, until its ProxyBillingActivity completes it.
    private static BillingClientImpl pendingFlowClient;
    private static String pendingFlowProductId;
    private static int pendingFlowState;

    private PlayStoreStandIn() {
    }

    static List<JSONObject> products() {
        try {
            JSONArray array = new JSONArray(PRODUCTS_JSON);
            List<JSONObject> products = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                products.add(array.getJSONObject(i));
            }
            return products;
        } catch (JSONException e) {
            throw new IllegalStateException("The stand-in's product file is not valid JSON", e);
        }
    }

    /** The details of the products asked for that are on sale with the type asked for. */
    static List<ProductDetails> details(List<QueryProductDetailsParams.Product> asked) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : asked) {
            for (JSONObject json : products()) {
                if (json.optString("productId").equals(product.getProductId())
                        && json.optString("type").equals(product.getProductType())) {
                    try {
                        found.add(new ProductDetails(json.toString()));
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return found;
    }

    static String typeOf(String productId) {
        for (JSONObject json : products()) {
            if (json.optString("productId").equals(productId)) {
                return json.optString("type");
            }
        }
        return BillingClient.ProductType.INAPP;
    }

    /**
     * Lets the app's server (the Firebase Functions stand-in) list the products on sale and
     * confirm only the purchases this store holds.
     */
    static void connectServer() {
        FirebaseFunctions.LocalServer.setPurchaseVerifier(PlayStoreStandIn::purchaseState);
        if (!productsOnSale()) {
            return;
        }
        for (JSONObject json : products()) {
            FirebaseFunctions.LocalServer.addProduct(json.optString("productId"),
                    json.optString("benefit"), json.optString("type"));
        }
    }

    static synchronized int purchaseState(String productId, String purchaseToken) {
        for (Purchase purchase : ownedPurchases) {
            if (purchase.getProducts().contains(productId) && purchase.getPurchaseToken().equals(purchaseToken)) {
                return purchase.getPurchaseState();
            }
        }
        return Purchase.PurchaseState.UNSPECIFIED_STATE;
    }

    static synchronized List<Purchase> ownedPurchases(String productType) {
        List<Purchase> purchases = new ArrayList<>();
        for (Purchase purchase : ownedPurchases) {
            // A purchase's type comes from its first product in the product file, and typeOf
            // counts a product missing from the file as inapp.
            if (!purchase.getProducts().isEmpty() && typeOf(purchase.getProducts().get(0)).equals(productType)) {
                purchases.add(purchase);
            }
        }
        return purchases;
    }

    static synchronized Purchase addPurchase(String packageName, String productId, int purchaseState) {
        purchaseCount++;
        JSONObject json = new JSONObject();
        try {
            json.put("orderId", String.format("GPA.0000-0000-0000-%05d", purchaseCount));
            json.put("packageName", packageName);
            json.put("productId", productId);
            json.put("purchaseTime", System.currentTimeMillis());
            // Play's JSON says 0 for a paid purchase and 4 for one whose payment is pending.
            json.put("purchaseState", purchaseState == Purchase.PurchaseState.PENDING ? 4 : 0);
            json.put("purchaseToken", "stand-in-token-" + purchaseCount);
            json.put("acknowledged", false);
            Purchase purchase = new Purchase(json.toString(), "");
            ownedPurchases.add(purchase);
            return purchase;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static synchronized void armNextPurchase(int purchaseState) {
        completeNextPurchaseState = purchaseState;
    }

    /** The state the next billing flow completes with, once; -1 when no test armed one. */
    static synchronized int takeArmedPurchaseState() {
        int state = completeNextPurchaseState;
        completeNextPurchaseState = -1;
        return state;
    }

    /**
     * Play's answer to a buy-intent request: unpaid (RESPONSE_CODE BILLING_UNAVAILABLE) unless a
     * test armed a purchase; then OK with a BUY_INTENT, and the flow waits for ProxyBillingActivity
     * (completePendingFlow). A product not on sale with that type answers ITEM_UNAVAILABLE.
     */
    static Bundle buyIntent(BillingClientImpl client, String productId, String productType) {
        Bundle bundle = new Bundle();
        // The armed state is used up here even when the answer below is ITEM_UNAVAILABLE, so a
        // test must arm again before its next flow.
        int armedState = takeArmedPurchaseState();
        if (armedState < 0) {
            bundle.putInt("RESPONSE_CODE", BillingClient.BillingResponseCode.BILLING_UNAVAILABLE);
            bundle.putString("DEBUG_MESSAGE", "Google Play Store purchases are not available on this device.");
            return bundle;
        }
        if (!typeOf(productId).equals(productType) || !isListed(productId)) {
            bundle.putInt("RESPONSE_CODE", BillingClient.BillingResponseCode.ITEM_UNAVAILABLE);
            bundle.putString("DEBUG_MESSAGE", "The item you were attempting to purchase could not be found.");
            return bundle;
        }
        synchronized (PlayStoreStandIn.class) {
            pendingFlowClient = client;
            pendingFlowProductId = productId;
            pendingFlowState = armedState;
        }
        // Stands for Play's purchase screen, which is not on this device.
        Intent purchaseScreen = new Intent("com.android.vending.billing.PURCHASE").setPackage("com.android.vending");
        bundle.putInt("RESPONSE_CODE", BillingClient.BillingResponseCode.OK);
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(client.context, 0, purchaseScreen, PendingIntent.FLAG_IMMUTABLE));
        return bundle;
    }

    /**
     * ProxyBillingActivity's part: the granted flow buys its product and the client's purchases
     * listener is told (OK with the purchase). Returns false when no flow was granted.
     */
    static boolean completePendingFlow() {
        BillingClientImpl client;
        Purchase purchase;
        synchronized (PlayStoreStandIn.class) {
            if (pendingFlowClient == null) {
                return false;
            }
            client = pendingFlowClient;
            purchase = addPurchase(client.context.getPackageName(), pendingFlowProductId, pendingFlowState);
            pendingFlowClient = null;
            pendingFlowProductId = null;
        }
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        client.deliverPurchases(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), purchases);
        return true;
    }

    private static boolean isListed(String productId) {
        for (JSONObject json : products()) {
            if (json.optString("productId").equals(productId)) {
                return true;
            }
        }
        return false;
    }

    static synchronized boolean productsOnSale() {
        return productsOnSale;
    }

    static synchronized void setProductsOnSale(boolean onSale) {
        productsOnSale = onSale;
    }

    static synchronized void reset() {
        // purchaseCount is left as it is, so order ids and purchase tokens stay distinct across
        // resets.
        ownedPurchases.clear();
        completeNextPurchaseState = -1;
        productsOnSale = true;
        pendingFlowClient = null;
        pendingFlowProductId = null;
    }
}
