// Stand-in for com.android.billingclient.api.ProxyBillingActivity (Play Billing): the activity a
// billing flow starts with the store's BUY_INTENT. In the library it shows Play's purchase screen and
// hands the outcome to the client's purchases listener. Play's screen is not on this device: the
// stand-in completes the flow that the stand-in store granted (only when a test armed a purchase,
// BillingClient.completeNextPurchaseForTest), which tells the purchases listener, and finishes.
package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.gms.internal.play_billing.zzb;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            PendingIntent buyIntent = (PendingIntent) getIntent().getParcelableExtra("BUY_INTENT");
            if (buyIntent == null) {
                zzb.zzk("ProxyBillingActivity", "Launched without a BUY_INTENT, finishing.");
            } else if (!PlayStoreStandIn.completePendingFlow()) {
                zzb.zzk("ProxyBillingActivity", "No billing flow is waiting for this purchase, finishing.");
            }
        }
        // Finishes at once and never sends the BUY_INTENT; the library's activity starts it and
        // finishes when Play's screen returns.
        finish();
    }
}
