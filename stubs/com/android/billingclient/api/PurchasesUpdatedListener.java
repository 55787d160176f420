// Stand-in for com.android.billingclient.api.PurchasesUpdatedListener (Play Billing): told the
// outcome of a billing flow (the purchases, or the error with a null list).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
