/*
 * Handles clicks for many unrelated views with one listener. The kind passed to the constructor
 * picks the behaviour, and first and second are cast to whatever that kind expects, so a wrong
 * pairing fails with ClassCastException only when the view is clicked. Kinds 0 to 12 cover the
 * count dialog's confirm button, bottom-menu rows and the header menu, link rows, media selection,
 * the home rating card, home list rows and the invite share button. Any other kind starts a
 * purchase. It needs a signed-in user, builds billing parameters from the first product, checks
 * the billing client's readiness and features, then waits up to 5000 ms for a buy intent and
 * starts it through ProxyBillingActivity.
 */
package app.ui.count;

import kotlin.text.StringsKt;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams;
import com.android.billingclient.api.BillingFlowParams.SubscriptionUpdateParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.gms.internal.play_billing.zzaf;
import com.google.android.gms.internal.play_billing.zzak;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzx;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.meltetia.sponge.ui.controls.header.HeaderView;
import com.meltetia.sponge.ui.pages.auth.AuthActivity;
import com.meltetia.sponge.ui.pages.home.HomeFragment;
import com.meltetia.sponge.ui.pages.invite.InviteFragment;
import com.meltetia.sponge.ui.pages.settings.subscription.purchase.PurchaseSubscriptionActivity;
import com.sponge.app.R;

import app.home.HomeListAdapter;
import app.home.InProgressListItem;

import app.analytics.AnalyticsLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.menu.BottomMenuAdapter;
import app.menu.HeaderMenuItem;

import links.LinkOpener;

import kotlin.jvm.functions.Function1;

import app.action.coroutines.MediaItem;
import app.action.coroutines.MediaListAdapter;

import app.ui.binding.CountDialogBinding;
import app.ui.binding.HomeFragmentBinding;
import app.ui.binding.SortPopup;

import app.media.MediaStoreLoader;

import app.prefs.AppPreferences;

import review.stats.ReviewStats;

import app.sessions.SessionSummary;

import cleanmode.AlbumListItem;
import cleanmode.MonthListItem;

import completed.CompletedSessionItem;

import androidx.core.os.BundleKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.session.SessionState;

import app.di.container.ServiceContainer;

import credits.LinkItem;
import credits.TextItem;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 12 each have their own case, and every other
     * value, including negatives, falls through to the purchase flow in default.
     */
    public final int kind;
    /**
     * first and second hold the objects the chosen case works on. Their types differ per kind and
     * are checked only by the casts inside onClick. Note that kind comes first in this
     * constructor, while FieldTextWatcher takes its kind last.
     */
    public final Object first;
    public final Object second;

    public MultiClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every case ends in return, so exactly one branch runs per click and nothing falls
        // through into the next case.
        switch (this.kind) {
            case 0:
                // Kind 0 is the count dialog's confirm button. first is the loader whose primary
                // is the dialog binding, secondary the preferences and context the bottom sheet.
                // second is the callback that receives the chosen count.
                MediaStoreLoader countDialog = (MediaStoreLoader) this.first;
                Function1 callback = (Function1) this.second;
                int checkedRadioButtonId = ((CountDialogBinding) countDialog.primary).optionsGroup.getCheckedRadioButtonId();
                // The three preset buttons map to 50, 100 and 30. Any other checked id reads the
                // custom field, including -1 when nothing is checked. For example, typing 250
                // gives 250, while text such as abc or an empty field gives null.
                Integer count = checkedRadioButtonId != R.id.count_option_50 ? checkedRadioButtonId != R.id.count_option_100 ? checkedRadioButtonId != R.id.count_option_30 ? StringsKt.toIntOrNull(((CountDialogBinding) countDialog.primary).customEditText.getText().toString()) : Integer.valueOf(30) : Integer.valueOf(100) : Integer.valueOf(50);
                // Only 30 to 500 inclusive is accepted, and the presets always pass, so only the
                // custom value can fail. For example, 29, 501 or null show the error and leave the
                // dialog open. FieldTextWatcher kind 0 hides the error again on the next edit.
                if (count == null || count.intValue() < 30 || count.intValue() > 500) {
                    View errorView = ((CountDialogBinding) countDialog.primary).customErrorTextView;
                    Intrinsics.checkNotNullExpressionValue(errorView, "customErrorTextView");
                    errorView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    ((AppPreferences) countDialog.secondary).sharedPreferences.edit().putInt("random_count", count.intValue()).apply();
                    callback.invoke(count);
                    ((BottomSheetDialog) countDialog.context).dismiss();
                    return;
                }
            case 1:
                // Kind 1 is a row of the bottom menu. The item's own action runs first, then the
                // dialog the adapter was built with is dismissed, so the menu closes after every
                // row tap.
                HeaderMenuItem headerMenuItem = (HeaderMenuItem) this.first;
                BottomMenuAdapter bottomMenuAdapter = (BottomMenuAdapter) this.second;
                headerMenuItem.onClick.invoke();
                bottomMenuAdapter.dialog.dismiss();
                return;
            case 2:
                // Kind 2 opens the header's overflow menu. first is the context, and second is the
                // HeaderView whose menu lists the rows. A new BottomSheetDialog is built on every
                // click, so no sheet is shared between opens.
                Context context = (Context) this.first;
                List menuItems = ((HeaderView) this.second).getMenu().bottomMenuItems;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(menuItems, "menuItems");
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
                bottomSheetDialog.setContentView(R.layout.layout_bottom_menu);
                RecyclerView recyclerView = (RecyclerView) bottomSheetDialog.findViewById(R.id.menu_recycler_view);
                // findViewById returns null when the inflated layout lacks the id. The sheet is
                // then still shown, just without any rows.
                if (recyclerView != null) {
                    // The adapter gets this dialog so that each row's kind 1 listener can dismiss
                    // it after running the action.
                    recyclerView.setAdapter(new BottomMenuAdapter(menuItems, bottomSheetDialog));
                }
                bottomSheetDialog.show();
                return;
            case 3:
                // Kinds 3 and 4 open a link item's url. The Context comes from the TextView held
                // by second: its views field for kind 3 and its primary field for kind 4.
                LinkOpener.open(((TextView) ((SortPopup) this.second).views).getContext(), ((LinkItem) this.first).url);
                return;
            case 4:
                LinkOpener.open(((TextView) ((MediaStoreLoader) this.second).primary).getContext(), ((TextItem) this.first).url);
                return;
            case 5:
                MediaListAdapter mediaListAdapter = (MediaListAdapter) this.first;
                MediaItem mediaItem = (MediaItem) this.second;
                Function1 selectionListener;
                // Kind 5 reports the item's mediaId only while the adapter is in selection mode
                // and has a listener. Any other click on a media item is ignored here.
                if (mediaListAdapter.selectionMode && (selectionListener = mediaListAdapter.selectionListener) != null) {
                    selectionListener.invoke(mediaItem.mediaId);
                    return;
                }
                return;
            case 6:
                // Kind 6 dismisses the home rating card. second supplies the review count that is
                // saved along with the dismissal.
                HomeFragment homeFragment = (HomeFragment) this.first;
                ReviewStats reviewStats = (ReviewStats) this.second;
                HomeFragmentBinding homeFragmentBinding = homeFragment.binding;
                // binding must be assigned before this click. Otherwise an
                // UninitializedPropertyAccessException is thrown and nothing is hidden or saved.
                if (homeFragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View ratingCardView = homeFragmentBinding.ratingCardView;
                Intrinsics.checkNotNullExpressionValue(ratingCardView, "ratingCardView");
                // GONE, not INVISIBLE, so the card stops taking space.
                ratingCardView.setVisibility(View.GONE);
                // Three separate edits are committed in order: the attempt counter, the time and
                // the threshold. Each one uses apply, so none of them waits for disk.
                SharedPreferences sharedPreferences = homeFragment.getPreferences().sharedPreferences;
                // Increments home_rating_attempts, which counts from 0 when the key is absent. For
                // example, a stored 2 becomes 3.
                sharedPreferences.edit().putInt("home_rating_attempts", sharedPreferences.getInt("home_rating_attempts", 0) + 1).apply();
                // The dismissal time is stored as milliseconds since the epoch, taken from a new
                // Date.
                homeFragment.getPreferences().sharedPreferences.edit().putLong("home_rating_banner_last_time", new Date().getTime()).apply();
                // Records reviewStats.count at the moment of dismissal as the last threshold.
                homeFragment.getPreferences().sharedPreferences.edit().putLong("home_rating_last_threshold", reviewStats.count).apply();
                return;
            case 7:
                HomeListAdapter homeListAdapter = (HomeListAdapter) this.first;
                InProgressListItem inProgressListItem = (InProgressListItem) this.second;
                // Kinds 7, 9, 10, 11 and 12 share one pattern. The row's item is forwarded to the
                // adapter's listener when one is set, and the click is ignored otherwise.
                // checkNotNull throws if the item captured for the row is null.
                Function1 inProgressListener = homeListAdapter.listener;
                if (inProgressListener != null) {
                    Intrinsics.checkNotNull(inProgressListItem);
                    inProgressListener.invoke(inProgressListItem);
                    return;
                }
                return;
            case 8:
                // Kind 8 shares the app. second is the plain text that is put into the share
                // intent.
                InviteFragment inviteFragment = (InviteFragment) this.first;
                String shareText = (String) this.second;
                AnalyticsLogger analyticsLogger = inviteFragment.analytics;
                // analytics must be assigned before the click, or an
                // UninitializedPropertyAccessException ends the click before any sharing happens.
                if (analyticsLogger == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                Bundle eventParams = BundleKt.bundleOf();
                try {
                    analyticsLogger.analytics.logEvent("share", eventParams);
                } catch (Exception exception) {
                    // analytics failures must not block sharing
                }
                // Wraps a plain-text ACTION_SEND in a chooser titled Share App, so the user picks
                // the receiving app on every share.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", shareText);
                inviteFragment.startActivity(Intent.createChooser(intent, "Share App"));
                return;
            case 9:
                HomeListAdapter homeListAdapter2 = (HomeListAdapter) this.first;
                AlbumListItem albumListItem = (AlbumListItem) this.second;
                Function1 albumListener = homeListAdapter2.listener;
                if (albumListener != null) {
                    Intrinsics.checkNotNull(albumListItem);
                    albumListener.invoke(albumListItem);
                    return;
                }
                return;
            case 10:
                HomeListAdapter homeListAdapter3 = (HomeListAdapter) this.first;
                MonthListItem monthListItem = (MonthListItem) this.second;
                Function1 monthListener = homeListAdapter3.listener;
                if (monthListener != null) {
                    Intrinsics.checkNotNull(monthListItem);
                    monthListener.invoke(monthListItem);
                    return;
                }
                return;
            case 11:
                HomeListAdapter homeListAdapter4 = (HomeListAdapter) this.first;
                CompletedSessionItem completedSession = (CompletedSessionItem) this.second;
                Function1 completedSessionListener = homeListAdapter4.listener;
                if (completedSessionListener != null) {
                    Intrinsics.checkNotNull(completedSession);
                    completedSessionListener.invoke(completedSession);
                    return;
                }
                return;
            case 12:
                HomeListAdapter homeListAdapter5 = (HomeListAdapter) this.first;
                SessionSummary sessionSummary = (SessionSummary) this.second;
                Function1 sessionListener = homeListAdapter5.listener;
                if (sessionListener != null) {
                    Intrinsics.checkNotNull(sessionSummary);
                    sessionListener.invoke(sessionSummary);
                    return;
                }
                return;
            default:
                // Launches the billing flow for the first offered product
                PurchaseSubscriptionActivity purchaseSubscriptionActivity = (PurchaseSubscriptionActivity) this.first;
                // Only the first product in the list held by second is offered for purchase. An
                // empty list fails here, before any sign-in check runs.
                final ProductDetails productDetails = (ProductDetails) ((List) this.second).get(0);
                List features = PurchaseSubscriptionActivity.features;
                // A signed-out user is sent to AuthActivity instead, and this click buys nothing.
                // The purchase has to be started again after signing in.
                if (((SessionState) ((ServiceContainer) purchaseSubscriptionActivity.getViewModel().services).sessionState).firebaseAuth.getCurrentUser() == null) {
                    purchaseSubscriptionActivity.startActivity(new Intent(purchaseSubscriptionActivity, (Class<?>) AuthActivity.class));
                    return;
                }
                ProductDetailsParams.Builder paramsBuilder = ProductDetailsParams.newBuilder();
                paramsBuilder.b = productDetails;
                // A token is read only from the one-time purchase offer. A product without that
                // offer reaches the offerToken check below without one.
                if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                    productDetails.getOneTimePurchaseOfferDetails().getClass();
                    paramsBuilder.c = productDetails.getOneTimePurchaseOfferDetails().token;
                }
                zzx.zzc((ProductDetails) paramsBuilder.b, "ProductDetails is required for constructing ProductDetailsParams.");
                zzx.zzc((String) paramsBuilder.c, "offerToken is required for constructing ProductDetailsParams.");
                // Wraps the single params in a list, because the checks and the billing request
                // below work on lists of products.
                List singletonList = CollectionsKt.listOf(paramsBuilder.build());
                // Sign-in is checked a second time. If the user is signed out by now, the click
                // ends silently, with no failure reported.
                if (((SessionState) ((ServiceContainer) purchaseSubscriptionActivity.getViewModel().services).sessionState).firebaseAuth.getCurrentUser() != null) {
                    // The copy must be non-empty and hold no null entries. Every entry after the
                    // first must share the first's product type, unless that entry is
                    // play_pass_subs. With one product, only the emptiness and null checks can
                    // fail.
                    ArrayList productParams = new ArrayList(singletonList);
                    String accountId = ((ServiceContainer) purchaseSubscriptionActivity.getViewModel().services).getUser().accountId;
                    boolean hasProducts = !productParams.isEmpty();
                    if (!hasProducts) {
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }
                    ProductDetailsParams productDetailsParams = (ProductDetailsParams) productParams.get(0);
                    for (int index = 0; index < productParams.size(); index++) {
                        ProductDetailsParams productDetailsParams2 = (ProductDetailsParams) productParams.get(index);
                        if (productDetailsParams2 == null) {
                            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                        }
                        if (index != 0) {
                            ProductDetails productDetails2 = productDetailsParams2.details;
                            if (!productDetails2.productType.equals(productDetailsParams.details.productType) && !productDetails2.productType.equals("play_pass_subs")) {
                                throw new IllegalArgumentException("All products should have same ProductType.");
                            }
                        }
                    }
                    // The first product's packageName, read from its JSON, must match every other
                    // product's. The check is skipped when the first product or the other one is
                    // play_pass_subs. A single product always matches itself.
                    String packageName = productDetailsParams.details.json.optString("packageName");
                    Iterator it = productParams.iterator();
                    while (it.hasNext()) {
                        ProductDetailsParams productDetailsParams3 = (ProductDetailsParams) it.next();
                        if (!productDetailsParams.details.productType.equals("play_pass_subs") && !productDetailsParams3.details.productType.equals("play_pass_subs") && !packageName.equals(productDetailsParams3.details.json.optString("packageName"))) {
                            throw new IllegalArgumentException("All products must have the same package name.");
                        }
                    }
                    BillingFlowParams billingFlowParams = new BillingFlowParams(0);
                    // hasPackage is true only when the first product names a non-empty package. It
                    // later counts toward needing extra-params support.
                    billingFlowParams.hasPackage = hasProducts && !((ProductDetailsParams) productParams.get(0)).details.json.optString("packageName").isEmpty();
                    // Attaches the signed-in user's account id. The profile id, old purchase
                    // token, external transaction id and both modes stay empty or 0, so no
                    // existing purchase is replaced.
                    billingFlowParams.accountId = accountId;
                    billingFlowParams.obfuscatedProfileId = null;
                    boolean hasOldPurchase = (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) ? false : true;
                    boolean hasExternalTransaction = !TextUtils.isEmpty(null);
                    if (hasOldPurchase && hasExternalTransaction) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                    SubscriptionUpdateParams subscriptionUpdateParams = new SubscriptionUpdateParams(0);
                    subscriptionUpdateParams.oldPurchaseToken = null;
                    subscriptionUpdateParams.replacementMode = 0;
                    subscriptionUpdateParams.prorationMode = 0;
                    subscriptionUpdateParams.originalExternalTransactionId = null;
                    billingFlowParams.updateParams = subscriptionUpdateParams;
                    billingFlowParams.skuPurchases = new ArrayList();
                    billingFlowParams.offerPersonalized = false;
                    billingFlowParams.productDetailsParams = zzaf.zzj(productParams);
                    BillingClientImpl billingClientImpl = (BillingClientImpl) purchaseSubscriptionActivity.billingClient;
                    // billingClient must be assigned before the purchase button is clicked, or the
                    // flow throws before any billing check.
                    if (billingClientImpl == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }
                    // Every failure below builds a BillingResult and passes it to reportFailure
                    // with its own numeric code. All except this missing-listener case also pass
                    // it to deliverResult.
                    if (billingClientImpl.purchasesUpdatedListener == null) {
                        BillingResult billingResult = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE).setDebugMessage("Billing service unavailable on device.").build();
                        billingClientImpl.reportFailure(12, 2, billingResult);
                    } else if (!billingClientImpl.isReady()) {
                        BillingResult billingResult = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).setDebugMessage("Service connection is disconnected.").build();
                        billingClientImpl.reportFailure(2, 2, billingResult);
                        billingClientImpl.deliverResult(billingResult);
                    } else {
                        ArrayList skuPurchases = new ArrayList();
                        skuPurchases.addAll(billingFlowParams.skuPurchases);
                        List detailsParams = billingFlowParams.productDetailsParams;
                        Object skuDetails = zzak.zza(skuPurchases, null);
                        ProductDetailsParams productDetailsParams4 = (ProductDetailsParams) zzak.zza(detailsParams, null);
                        ProductDetails productDetails3 = productDetailsParams4.details;
                        // The first product's id and type are all that the buy-intent requests
                        // below send as the item. The other products travel in the options bundle.
                        String productId = productDetails3.productId;
                        String productType = productDetails3.productType;
                        // A subs product needs the client to report subscription support, or the
                        // flow stops with FEATURE_NOT_SUPPORTED.
                        if (productType.equals("subs") && !billingClientImpl.subscriptionsSupported) {
                            zzb.zzk("BillingClient", "Current client doesn't support subscriptions.");
                            BillingResult billingResult = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED).setDebugMessage("Client does not support subscriptions.").build();
                            billingClientImpl.reportFailure(9, 2, billingResult);
                            billingClientImpl.deliverResult(billingResult);
                        } else {
                            SubscriptionUpdateParams subscriptionUpdateParams2 = billingFlowParams.updateParams;
                            // Extra params count as present when any of these is set: account id,
                            // profile id, external id, either mode, package or personalization. A
                            // non-null accountId alone makes this true, so extraParamsSupported is
                            // then required.
                            boolean hasExtraParams = (billingFlowParams.accountId == null && billingFlowParams.obfuscatedProfileId == null && subscriptionUpdateParams2.originalExternalTransactionId == null && subscriptionUpdateParams2.replacementMode == 0 && subscriptionUpdateParams2.prorationMode == 0 && !billingFlowParams.hasPackage && !billingFlowParams.offerPersonalized) ? false : true;
                            if (!hasExtraParams || billingClientImpl.extraParamsSupported) {
                                // The capability checks run in order: extra params, then
                                // multi-item, then product details. The first one that is
                                // unsupported ends the flow in its matching else branch at the
                                // bottom.
                                boolean multiItem = skuPurchases.size() > 1;
                                if (!multiItem || billingClientImpl.multiItemSupported) {
                                    boolean isEmpty = detailsParams.isEmpty();
                                    if (isEmpty || billingClientImpl.productDetailsSupported) {
                                        Activity activity;
                                        Future future;
                                        int failureCode;
                                        // With extra-params support, the options travel in a
                                        // Bundle through getBuyIntentExtraParams. Without it, the
                                        // else branch sends only the id and type at API 3.
                                        if (billingClientImpl.extraParamsSupported) {
                                            boolean pendingPurchasesEnabled = billingClientImpl.pendingPurchasesEnabled;
                                            boolean alternativeBillingEnabled = billingClientImpl.alternativeBillingEnabled;
                                            String playBillingVersion = billingClientImpl.playBillingVersion;
                                            Bundle bundle = new Bundle();
                                            bundle.putString("playBillingLibraryVersion", playBillingVersion);
                                            SubscriptionUpdateParams updateParams = billingFlowParams.updateParams;
                                            int mode = updateParams.prorationMode;
                                            // prorationMode takes precedence. replacementMode is
                                            // sent under the same key only when prorationMode is
                                            // 0. Both are 0 in this flow, so no key is written.
                                            if (mode != 0 || (mode = updateParams.replacementMode) != 0) {
                                                bundle.putInt("prorationMode", mode);
                                            }
                                            // Optional strings are put into the bundle only when
                                            // non-empty, so absent values leave their keys out
                                            // entirely.
                                            if (!TextUtils.isEmpty(billingFlowParams.accountId)) {
                                                bundle.putString("accountId", billingFlowParams.accountId);
                                            }
                                            if (!TextUtils.isEmpty(billingFlowParams.obfuscatedProfileId)) {
                                                bundle.putString("obfuscatedProfileId", billingFlowParams.obfuscatedProfileId);
                                            }
                                            if (billingFlowParams.offerPersonalized) {
                                                bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                            }
                                            if (!TextUtils.isEmpty((String) billingFlowParams.updateParams.oldPurchaseToken)) {
                                                bundle.putString("oldSkuPurchaseToken", (String) billingFlowParams.updateParams.oldPurchaseToken);
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putString("oldSkuPurchaseId", null);
                                            }
                                            if (!TextUtils.isEmpty((String) billingFlowParams.updateParams.originalExternalTransactionId)) {
                                                bundle.putString("originalExternalTransactionId", (String) billingFlowParams.updateParams.originalExternalTransactionId);
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putString("paymentsPurchaseParams", null);
                                            }
                                            // The pending-purchase and alternative-billing flags
                                            // mirror the client's settings and are only added when
                                            // true.
                                            if (pendingPurchasesEnabled) {
                                                bundle.putBoolean("enablePendingPurchases", true);
                                            }
                                            if (alternativeBillingEnabled) {
                                                bundle.putBoolean("enableAlternativeBilling", true);
                                            }
                                            if (!skuPurchases.isEmpty()) {
                                                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                new ArrayList<>();
                                                new ArrayList<>();
                                                new ArrayList<>();
                                                new ArrayList<>();
                                                Iterator iterator = skuPurchases.iterator();
                                                if (iterator.hasNext()) {
                                                    Object skuPurchase = iterator.next();
                                                    throw null;
                                                }
                                                if (!skuDetailsTokens.isEmpty()) {
                                                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                }
                                                if (skuPurchases.size() > 1) {
                                                    ArrayList<String> additionalSkus = new ArrayList<>(skuPurchases.size() - 1);
                                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(skuPurchases.size() - 1);
                                                    if (1 < skuPurchases.size()) {
                                                        Object skuPurchase = skuPurchases.get(1);
                                                        throw null;
                                                    }
                                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                }
                                                activity = purchaseSubscriptionActivity;
                                            } else {
                                                // Builds per-product lists. Every product adds an
                                                // offer token, while sku details tokens and docids
                                                // are added only when non-empty. Products after the
                                                // first become additional skus and types. For
                                                // example, two products give two offer tokens and
                                                // one additional sku.
                                                ArrayList<String> additionalSkus = new ArrayList<>(detailsParams.size() - 1);
                                                ArrayList<String> additionalSkuTypes = new ArrayList<>(detailsParams.size() - 1);
                                                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                ArrayList<String> offerIdTokens = new ArrayList<>();
                                                ArrayList<String> serializedDocids = new ArrayList<>();
                                                activity = purchaseSubscriptionActivity;
                                                for (int index = 0; index < detailsParams.size(); index++) {
                                                    ProductDetailsParams params = (ProductDetailsParams) detailsParams.get(index);
                                                    ProductDetails details = params.details;
                                                    if (!details.skuDetailsToken.isEmpty()) {
                                                        skuDetailsTokens.add(details.skuDetailsToken);
                                                    }
                                                    // Offer tokens are added without an emptiness check,
                                                    // so this list always has one entry per product.
                                                    offerIdTokens.add(params.offerToken);
                                                    if (!TextUtils.isEmpty(details.serializedDocid)) {
                                                        serializedDocids.add(details.serializedDocid);
                                                    }
                                                    if (index > 0) {
                                                        additionalSkus.add(((ProductDetailsParams) detailsParams.get(index)).details.productId);
                                                        additionalSkuTypes.add(((ProductDetailsParams) detailsParams.get(index)).details.productType);
                                                    }
                                                }
                                                // This branch always writes SKU_OFFER_ID_TOKEN_LIST,
                                                // so the check that follows requires
                                                // offerTokensSupported whenever product details are
                                                // purchased.
                                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                                if (!skuDetailsTokens.isEmpty()) {
                                                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                }
                                                if (!serializedDocids.isEmpty()) {
                                                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                                                }
                                                if (!additionalSkus.isEmpty()) {
                                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                }
                                            }
                                            // A client without offer-token support cannot take
                                            // this request, so the flow stops with
                                            // FEATURE_NOT_SUPPORTED before contacting the service.
                                            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClientImpl.offerTokensSupported) {
                                                BillingResult billingResult = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED).setDebugMessage("Client does not support offer_id_token.").build();
                                                billingClientImpl.reportFailure(21, 2, billingResult);
                                                billingClientImpl.deliverResult(billingResult);
                                                return;
                                            }
                                            boolean hasPackageName;
                                            // Sending skuPackageName also sets hasPackageName,
                                            // which can select API 15 when product details are not
                                            // used.
                                            if (!TextUtils.isEmpty(productDetailsParams4.details.json.optString("packageName"))) {
                                                bundle.putString("skuPackageName", productDetailsParams4.details.json.optString("packageName"));
                                                hasPackageName = true;
                                            } else {
                                                hasPackageName = false;
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putString("accountName", null);
                                            }
                                            // If the activity was started with a PROXY_PACKAGE
                                            // extra, that package and its installed version name
                                            // are forwarded. An uninstalled package is recorded as
                                            // package not found instead of failing the purchase.
                                            Intent activityIntent = activity.getIntent();
                                            if (activityIntent == null) {
                                                zzb.zzk("BillingClient", "Activity's intent is null.");
                                            } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                                                String proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                                                bundle.putString("proxyPackage", proxyPackage);
                                                try {
                                                    bundle.putString("proxyPackageVersion", billingClientImpl.context.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                                } catch (PackageManager.NameNotFoundException exception) {
                                                    bundle.putString("proxyPackageVersion", "package not found");
                                                }
                                            }
                                            // The first matching rule picks the version. 17 is
                                            // used with product-details support and non-empty
                                            // details, which is this flow. Otherwise 15 with
                                            // price-change support and a package name, then 9 with
                                            // pending purchases, else 6.
                                            int apiVersion = billingClientImpl.productDetailsSupported && !isEmpty ? 17 : billingClientImpl.priceChangeSupported && hasPackageName ? 15 : billingClientImpl.pendingPurchasesEnabled ? 9 : 6;
                                            // The request runs through the client's execute with
                                            // 5000 ms and its handler. failureCode records which
                                            // request path was taken, for use when a non-zero
                                            // response comes back without a bundle.
                                            future = billingClientImpl.execute(() -> billingClientImpl.getBuyIntentExtraParams(apiVersion, productId, productType, bundle), 5000L, null, billingClientImpl.handler);
                                            failureCode = 78;
                                        } else {
                                            activity = purchaseSubscriptionActivity;
                                            future = billingClientImpl.execute(() -> billingClientImpl.getBuyIntent(3, productId, productType), 5000L, null, billingClientImpl.handler);
                                            failureCode = 80;
                                        }
                                        try {
                                            BillingResult result;
                                            // A null future is treated like a lost connection and
                                            // reported as SERVICE_DISCONNECTED.
                                            if (future == null) {
                                                result = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).setDebugMessage("Service connection is disconnected.").build();
                                                billingClientImpl.reportFailure(25, 2, result);
                                                billingClientImpl.deliverResult(result);
                                                return;
                                            }
                                            // Blocks the click's thread, which is the main thread
                                            // for a View listener, for up to 5000 ms while waiting
                                            // for the service's response bundle.
                                            Bundle bundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                            int responseCode = zzb.zzb(bundle, "BillingClient");
                                            String debugMessage = zzb.zzg(bundle, "BillingClient");
                                            // Any non-zero response code ends the flow with that
                                            // code and the service's debug message. The failure
                                            // code is 23 when a bundle arrived and failureCode
                                            // otherwise.
                                            if (responseCode != 0) {
                                                zzb.zzk("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                                result = BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
                                                billingClientImpl.reportFailure(bundle != null ? 23 : failureCode, 2, result);
                                                billingClientImpl.deliverResult(result);
                                                return;
                                            }
                                            // On success, the returned PendingIntent is passed as
                                            // BUY_INTENT to ProxyBillingActivity, which is started
                                            // from the purchase activity.
                                            Intent buyIntent = new Intent(activity, (Class<?>) ProxyBillingActivity.class);
                                            buyIntent.putExtra("BUY_INTENT", (PendingIntent) bundle.getParcelable("BUY_INTENT"));
                                            activity.startActivity(buyIntent);
                                            BillingResult okResult = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
                                        } catch (TimeoutException | CancellationException exception) {
                                            zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", exception);
                                            BillingResult billingResult = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_TIMEOUT).setDebugMessage("Timeout communicating with service.").build();
                                            billingClientImpl.reportFailure(4, 2, billingResult);
                                            billingClientImpl.deliverResult(billingResult);
                                        } catch (Exception exception) {
                                            zzb.zzl("BillingClient", "Exception while launching billing flow. Try to reconnect", exception);
                                            BillingResult billingResult = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).setDebugMessage("Service connection is disconnected.").build();
                                            billingClientImpl.reportFailure(5, 2, billingResult);
                                            billingClientImpl.deliverResult(billingResult);
                                        }
                                    } else {
                                        // Non-empty product details without
                                        // productDetailsSupported end the flow here with
                                        // FEATURE_NOT_SUPPORTED and code 20.
                                        zzb.zzk("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                        BillingResult billingResult = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED).setDebugMessage("Client does not support ProductDetails.").build();
                                        billingClientImpl.reportFailure(20, 2, billingResult);
                                        billingClientImpl.deliverResult(billingResult);
                                    }
                                } else {
                                    // More than one sku purchase without multiItemSupported ends
                                    // the flow with FEATURE_NOT_SUPPORTED and code 19.
                                    zzb.zzk("BillingClient", "Current client doesn't support multi-item purchases.");
                                    BillingResult billingResult = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED).setDebugMessage("Client does not support multi-item purchases.").build();
                                    billingClientImpl.reportFailure(19, 2, billingResult);
                                    billingClientImpl.deliverResult(billingResult);
                                }
                            } else {
                                // Extra params without extraParamsSupported end the flow with
                                // FEATURE_NOT_SUPPORTED and code 18. A set accountId alone is
                                // enough to reach this branch.
                                zzb.zzk("BillingClient", "Current client doesn't support extra params for buy intent.");
                                BillingResult billingResult = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED).setDebugMessage("Client does not support extra params.").build();
                                billingClientImpl.reportFailure(18, 2, billingResult);
                                billingClientImpl.deliverResult(billingResult);
                            }
                        }
                    }
                }
                // The signed-out path after the second check and every billing path end here.
                // Their results reach the app only through the billing client's reportFailure and
                // deliverResult or the started activity.
                return;
        }
    }
}
