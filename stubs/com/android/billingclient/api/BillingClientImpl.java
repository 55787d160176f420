// Stand-in for com.android.billingclient.api.BillingClientImpl (Play Billing): the BillingClient
// that BillingClient.Builder builds. Besides the public API it carries the state and steps that the
// app's inlined copy of Play Billing's launchBillingFlow reads (app/ui/count/MultiClickListener): the
// purchases listener, the features the connected store supports, the library version, the
// background executor with its timeout, the buy-intent calls to the store, the failure report and
// the delivery of a result to the purchases listener. The store is the stand-in's
// (PlayStoreStandIn): it supports every feature once connected, and grants no buy intent (it answers
// BILLING_UNAVAILABLE) unless a test armed a purchase.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public class BillingClientImpl extends BillingClient {
    public final Context context;
    /** The handler of the thread that built the client; runs the timeout of a background task. */
    public final Handler handler;
    public final PurchasesUpdatedListener purchasesUpdatedListener;
    public final boolean pendingPurchasesEnabled;
    /**
     * Fixed at false, because this stub's Builder has no way to turn on alternative billing, which
     * Play Billing's builder offers.
     */
    public final boolean alternativeBillingEnabled = false;
    public final String playBillingVersion = "6.0.1";
    // What the connected store supports (Play answers these when the connection is set up); all
    // false until then.
    public boolean subscriptionsSupported;
    public boolean extraParamsSupported;
    public boolean multiItemSupported;
    public boolean productDetailsSupported;
    public boolean offerTokensSupported;
    public boolean priceChangeSupported;
    private final List<String> reportedFailures = new ArrayList<>();
    private volatile int connectionState = ConnectionState.DISCONNECTED;
    private ExecutorService executor;

    BillingClientImpl(Context context, PurchasesUpdatedListener purchasesUpdatedListener, boolean pendingPurchasesEnabled) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.purchasesUpdatedListener = purchasesUpdatedListener;
        this.pendingPurchasesEnabled = pendingPurchasesEnabled;
        this.handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        connectionState = ConnectionState.CONNECTED;
        subscriptionsSupported = true;
        extraParamsSupported = true;
        multiItemSupported = true;
        productDetailsSupported = true;
        offerTokensSupported = true;
        priceChangeSupported = true;
        listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
    }

    @Override
    public void endConnection() {
        connectionState = ConnectionState.CLOSED;
        synchronized (this) {
            if (executor != null) {
                executor.shutdownNow();
                executor = null;
            }
        }
    }

    @Override
    public boolean isReady() {
        return connectionState == ConnectionState.CONNECTED;
    }

    @Override
    public int getConnectionState() {
        return connectionState;
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        if (!isReady()) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
        }
        return result(BillingResponseCode.OK, "");
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!isReady()) {
            listener.onProductDetailsResponse(
                    result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected."),
                    new ArrayList<>());
            return;
        }
        listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""),
                PlayStoreStandIn.details(params.getProductList()));
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        queryPurchasesAsync(params.getProductType(), listener);
    }

    @Deprecated
    @Override
    public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        if (!isReady()) {
            listener.onQueryPurchasesResponse(
                    result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected."),
                    new ArrayList<>());
            return;
        }
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""),
                PlayStoreStandIn.ownedPurchases(productType));
    }

    /**
     * Runs the task on the client's background executor. If it has not finished after 95% of
     * timeoutMs it is cancelled on handler's thread and onTimeout (when given) runs. Returns null
     * when the task cannot be started.
     */
    public <T> Future<T> execute(Callable<T> callable, long timeoutMs, Runnable onTimeout, Handler handler) {
        try {
            final Future<T> future = executor().submit(callable);
            handler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    zzb.zzk("BillingClient", "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }, (long) (timeoutMs * 0.95d));
            return future;
        } catch (Exception exception) {
            zzb.zzl("BillingClient", "Async task throws exception!", exception);
            return null;
        }
    }

    /**
     * The store's answer to a purchase with extra params (Play's getBuyIntentExtraParams): a bundle
     * with RESPONSE_CODE and DEBUG_MESSAGE, and with BUY_INTENT when the purchase may go ahead.
     */
    public Bundle getBuyIntentExtraParams(int apiVersion, String productId, String productType, Bundle extraParams) {
        // apiVersion and extraParams are not read; the answer depends only on the product id and
        // type and on whether a test armed a purchase.
        return PlayStoreStandIn.buyIntent(this, productId, productType);
    }

    /** The store's answer to a plain purchase (Play's getBuyIntent), as getBuyIntentExtraParams. */
    public Bundle getBuyIntent(int apiVersion, String productId, String productType) {
        return PlayStoreStandIn.buyIntent(this, productId, productType);
    }

    /**
     * Play Billing reports a failed call to Play (reason, operation, result). The stand-in sends
     * nothing: it logs the report and keeps it (getReportedFailures).
     */
    public void reportFailure(int reason, int operation, BillingResult billingResult) {
        String report = "reason " + reason + ", operation " + operation + ": " + billingResult;
        zzb.zzk("BillingClient", "Billing failure " + report);
        synchronized (reportedFailures) {
            reportedFailures.add(report);
        }
    }

    public List<String> getReportedFailures() {
        synchronized (reportedFailures) {
            return Collections.unmodifiableList(new ArrayList<>(reportedFailures));
        }
    }

    /** Tells the purchases listener that the flow ended with billingResult and no purchase. */
    public void deliverResult(BillingResult billingResult) {
        deliverPurchases(billingResult, null);
    }

    void deliverPurchases(BillingResult billingResult, List<Purchase> purchases) {
        purchasesUpdatedListener.onPurchasesUpdated(billingResult, purchases);
    }

    private synchronized ExecutorService executor() {
        if (executor == null) {
            final AtomicInteger threadCount = new AtomicInteger(1);
            executor = Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "PlayBillingLibrary-" + threadCount.getAndIncrement());
                thread.setDaemon(true);
                return thread;
            });
        }
        return executor;
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }
}
