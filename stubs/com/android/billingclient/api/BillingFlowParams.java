// Stand-in for com.android.billingclient.api.BillingFlowParams (Play Billing): what a billing flow
// is asked to buy, and for which account. The app builds it field by field in its inlined copy of
// Play Billing's Builder.build() and launchBillingFlow (app/ui/count/MultiClickListener), so the
// stand-in carries the fields under the names that copy uses.
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zzx;

import java.util.ArrayList;
import java.util.List;

/**
 * Public fields and no newBuilder or Builder, unlike Play Billing's class, whose flow params are
 * set only through BillingFlowParams.Builder.
 */
public class BillingFlowParams {
    /** Whether the first product's details name a package. */
    public boolean hasPackage;
    public String accountId;
    public String obfuscatedProfileId;
    public SubscriptionUpdateParams updateParams;
    /** The SkuDetails of the pre-ProductDetails API; the app never adds any. */
    public ArrayList<Object> skuPurchases;
    public boolean offerPersonalized;
    /** An immutable copy of the products to buy (all of one type, play_pass_subs aside). */
    public List<ProductDetailsParams> productDetailsParams;

    /** The int is the marker argument of the library's synthetic constructor; it is ignored. */
    public BillingFlowParams(int unused) {
    }

    /** One product to buy: its details, and the offer (its token) to buy it with. */
    public static final class ProductDetailsParams {
        public final ProductDetails details;
        public final String offerToken;

        private ProductDetailsParams(Builder builder) {
            this.details = builder.b;
            this.offerToken = builder.c;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /** Fields as the app's inlined copy of setProductDetails/setOfferToken writes them. */
        public static final class Builder {
            /** The product's details. */
            public ProductDetails b;
            /** The token of the offer to buy. */
            public String c;

            private Builder() {
            }

            public ProductDetailsParams build() {
                zzx.zzc(b, "ProductDetails is required for constructing ProductDetailsParams.");
                zzx.zzc(c, "offerToken is required for constructing ProductDetailsParams.");
                return new ProductDetailsParams(this);
            }
        }
    }

    /** What a subscription purchase replaces; the app replaces nothing (all fields unset). */
    public static final class SubscriptionUpdateParams {
        public String oldPurchaseToken;
        public int replacementMode;
        public int prorationMode;
        public String originalExternalTransactionId;

        /** The int is the marker argument of the library's synthetic constructor; it is ignored. */
        public SubscriptionUpdateParams(int unused) {
        }
    }
}
