// Stand-in for com.android.billingclient.api.ProductDetails (Play Billing): one product of the
// store, read from its JSON as Play sends it (here from the stand-in's product file, see
// PlayStoreStandIn). The public fields and getOneTimePurchaseOfferDetails() are what the app's
// inlined copy of Play Billing's launch logic reads (app/ui/count/MultiClickListener).
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetails {
    private final String jsonString;
    public final JSONObject json;
    public final String productId;
    public final String productType;
    public final String skuDetailsToken;
    public final String serializedDocid;
    private final String title;
    private final String name;
    private final String description;
    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    ProductDetails(String jsonString) throws JSONException {
        this.jsonString = jsonString;
        JSONObject json = new JSONObject(jsonString);
        this.json = json;
        this.productId = json.optString("productId");
        this.productType = json.optString("type");
        if (productId.isEmpty()) {
            throw new IllegalArgumentException("Product id cannot be empty.");
        }
        if (productType.isEmpty()) {
            throw new IllegalArgumentException("Product type cannot be empty.");
        }
        this.skuDetailsToken = json.optString("skuDetailsToken");
        this.serializedDocid = json.optString("serializedDocid");
        this.title = json.optString("title");
        this.name = json.optString("name");
        this.description = json.optString("description");
        JSONObject oneTime = json.optJSONObject("oneTimePurchaseOfferDetails");
        this.oneTimePurchaseOfferDetails = oneTime == null ? null : new OneTimePurchaseOfferDetails(oneTime);
        JSONArray subs = json.optJSONArray("subscriptionOfferDetails");
        if (subs == null) {
            this.subscriptionOfferDetails = null;
        } else {
            List<SubscriptionOfferDetails> offers = new ArrayList<>();
            for (int i = 0; i < subs.length(); i++) {
                offers.add(new SubscriptionOfferDetails(subs.getJSONObject(i)));
            }
            this.subscriptionOfferDetails = offers;
        }
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /** The price of a one-time product ("inapp"); null for subscriptions. */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    /** The offers of a subscription ("subs"); null for one-time products. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ProductDetails && jsonString.equals(((ProductDetails) other).jsonString);
    }

    @Override
    public int hashCode() {
        return jsonString.hashCode();
    }

    @Override
    public String toString() {
        return "ProductDetails{jsonString='" + jsonString + "', productId='" + productId
                + "', productType='" + productType + "', title='" + title + "'}";
    }

    public static final class OneTimePurchaseOfferDetails {
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;
        /** The token of the offer, which a billing flow buys it with. */
        public final String token;

        OneTimePurchaseOfferDetails(JSONObject json) {
            this.token = json.optString("offerIdToken");
            this.formattedPrice = json.optString("formattedPrice");
            this.priceAmountMicros = json.optLong("priceAmountMicros");
            this.priceCurrencyCode = json.optString("priceCurrencyCode");
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }
    }

    /**
     * Only the base plan id and offer token are read; the library's class also gives the offer id,
     * offer tags and pricing phases, which this stub leaves out.
     */
    public static final class SubscriptionOfferDetails {
        private final String basePlanId;
        private final String offerToken;

        SubscriptionOfferDetails(JSONObject json) {
            this.basePlanId = json.optString("basePlanId");
            this.offerToken = json.optString("offerIdToken");
        }

        public String getBasePlanId() {
            return basePlanId;
        }

        public String getOfferToken() {
            return offerToken;
        }
    }
}
