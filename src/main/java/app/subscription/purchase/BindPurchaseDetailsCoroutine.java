package app.subscription.purchase;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.list.ItemAdapter;

import app.ui.binding.PurchaseBinding;

import com.meltetia.sponge.ui.controls.header.HeaderView;
import com.meltetia.sponge.ui.pages.settings.subscription.purchase.PurchaseSubscriptionActivity;

import continuation.Resumable;

import coroutines.SuspendBlock;

import extensions.CoroutineResultUtils;

import functions.Action2;

import result.UnitValue;

import scope.TaskScope;

import suspension.SuspendState;

import util.Intrinsics;

/**
 * Fills the purchase screen and swaps views: the loading and status layouts are hidden, and the
 * details and header are shown.
 */
public final class BindPurchaseDetailsCoroutine extends SuspendBlock implements Action2 {
    public final PurchaseSubscriptionActivity activity;

    public BindPurchaseDetailsCoroutine(PurchaseSubscriptionActivity activity, Resumable completion) {
        this.activity = activity;
        super(2, completion);
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        return new BindPurchaseDetailsCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BindPurchaseDetailsCoroutine coroutine = (BindPurchaseDetailsCoroutine) create((TaskScope) obj, (Resumable) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        CoroutineResultUtils.throwOnFailure(obj);
        PurchaseSubscriptionActivity purchaseSubscriptionActivity = this.activity;
        // The binding is read again before each use. If it is null, throwUninitialized names
        // "binding", and the throw null after it ends the method either way, so no later view is
        // touched.
        PurchaseBinding binding = purchaseSubscriptionActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }
        // This text is fixed and does not come from any product details.
        binding.paymentLabel.setText("one-time payment - lifetime access");
        PurchaseBinding bindingForList = purchaseSubscriptionActivity.binding;
        if (bindingForList == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }
        // The adapter gets 4 and the static features list from PurchaseSubscriptionActivity.
        bindingForList.featuresList.setAdapter(new ItemAdapter(4, PurchaseSubscriptionActivity.features));
        PurchaseBinding bindingForLoading = purchaseSubscriptionActivity.binding;
        if (bindingForLoading == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }
        FrameLayout frameLayout = bindingForLoading.loadingLayout;
        // Each view is checked for null by its name before hide or show, so a missing view fails
        // with that name rather than a bare NullPointerException.
        Intrinsics.checkNotNullValue(frameLayout, "loadingLayout");
        CoroutineResultUtils.hide(frameLayout);
        PurchaseBinding bindingForDetails = purchaseSubscriptionActivity.binding;
        if (bindingForDetails == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }
        NestedScrollView nestedScrollView = bindingForDetails.detailsView;
        Intrinsics.checkNotNullValue(nestedScrollView, "detailsView");
        CoroutineResultUtils.show(nestedScrollView);
        PurchaseBinding bindingForHeader = purchaseSubscriptionActivity.binding;
        if (bindingForHeader == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }
        HeaderView headerView = bindingForHeader.headerView;
        Intrinsics.checkNotNullValue(headerView, "headerView");
        CoroutineResultUtils.show(headerView);
        PurchaseBinding bindingForStatus = purchaseSubscriptionActivity.binding;
        if (bindingForStatus == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }
        ConstraintLayout constraintLayout = bindingForStatus.statusLayout;
        Intrinsics.checkNotNullValue(constraintLayout, "statusLayout");
        // Hiding the status layout last leaves only the details and header visible.
        CoroutineResultUtils.hide(constraintLayout);
        return UnitValue.INSTANCE;
    }
}
