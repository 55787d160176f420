/*
 * Switches the purchase screen from its loading state to the details through the activity's view
 * binding. It sets the payment label, fills the features list, hides the loading and status
 * layouts, and shows the details scroll view and the header. The body never suspends, so one
 * invoke or bind call applies every change in order before returning.
 */
package app.subscription.purchase;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.list.ItemAdapter;

import com.sponge.app.databinding.FragmentPurchaseMembershipBinding;

import com.meltetia.sponge.ui.controls.header.HeaderView;
import com.meltetia.sponge.ui.pages.settings.subscription.purchase.PurchaseSubscriptionActivity;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import util.CoroutineResultUtils;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every step reads activity.binding afresh and throws UninitializedPropertyAccessException naming
 * binding if it is still null. This must therefore run only after the activity has assigned its
 * binding.
 */
public final class BindPurchaseDetailsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PurchaseSubscriptionActivity activity;

    public BindPurchaseDetailsCoroutine(PurchaseSubscriptionActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BindPurchaseDetailsCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a new instance for the given completion and runs it straight away; the result is
        // always Unit.
        BindPurchaseDetailsCoroutine coroutine = (BindPurchaseDetailsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown before any view is touched, leaving the screen as
        // it was.
        ResultKt.throwOnFailure(obj);
        PurchaseSubscriptionActivity purchaseSubscriptionActivity = this.activity;
        FragmentPurchaseMembershipBinding binding = purchaseSubscriptionActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The label and the list are filled before the details view is shown below, so the content
        // is in place when it becomes visible.
        binding.paymentLabel.setText("one-time payment - lifetime access");
        FragmentPurchaseMembershipBinding bindingForList = purchaseSubscriptionActivity.binding;
        if (bindingForList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Replaces any adapter already on featuresList with a new one over the shared static
        // features list.
        bindingForList.featuresList.setAdapter(new ItemAdapter(4, PurchaseSubscriptionActivity.features));
        FragmentPurchaseMembershipBinding bindingForLoading = purchaseSubscriptionActivity.binding;
        if (bindingForLoading == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FrameLayout frameLayout = bindingForLoading.loadingLayout;
        // checkNotNullExpressionValue throws NullPointerException naming loadingLayout if the
        // binding holds null there; detailsView, headerView and statusLayout are checked the same
        // way.
        Intrinsics.checkNotNullExpressionValue(frameLayout, "loadingLayout");
        CoroutineResultUtils.hide(frameLayout);
        FragmentPurchaseMembershipBinding bindingForDetails = purchaseSubscriptionActivity.binding;
        if (bindingForDetails == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        NestedScrollView nestedScrollView = bindingForDetails.detailsView;
        Intrinsics.checkNotNullExpressionValue(nestedScrollView, "detailsView");
        CoroutineResultUtils.show(nestedScrollView);
        FragmentPurchaseMembershipBinding bindingForHeader = purchaseSubscriptionActivity.binding;
        if (bindingForHeader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        HeaderView headerView = bindingForHeader.headerView;
        Intrinsics.checkNotNullExpressionValue(headerView, "headerView");
        CoroutineResultUtils.show(headerView);
        FragmentPurchaseMembershipBinding bindingForStatus = purchaseSubscriptionActivity.binding;
        if (bindingForStatus == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Hiding statusLayout last completes the switch; if any earlier step throws, this layout
        // keeps its previous visibility.
        ConstraintLayout constraintLayout = bindingForStatus.statusLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "statusLayout");
        CoroutineResultUtils.hide(constraintLayout);
        return Unit.INSTANCE;
    }

    // Kotlin form (ProductDetailsLoader): the body run at once on the caller's thread, the Main
    // one there.
    public BindPurchaseDetailsCoroutine(PurchaseSubscriptionActivity activity) {
        this(activity, null);
    }

    /**
     * Runs the body on this instance without create, matching the constructor that leaves the
     * completion null. Each call applies all the view changes again.
     */
    public final void bind() {
        invokeSuspend(Unit.INSTANCE);
    }
}
