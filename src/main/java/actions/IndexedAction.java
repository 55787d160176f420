package actions;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.meltetia.sponge.ui.pages.clean.swipe.FenbeVexFragment;
import com.meltetia.sponge.ui.pages.settings.subscription.purchase.PurchaseSubscriptionActivity;

import java.util.Map;

import app.fenbevex.ControllerCoroutine;
import app.imagelist.CallbackDispatcher;
import app.prefs.AppPreferences;
import app.ui.binding.SortPopup;
import app.ui.binding.SortPopupViews;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import oa.MediaItem;
import media.MediaType;
import sorting.SortOrder;

/**
 * The swipe screen's header actions; index picks one. 3: back (ControllerCoroutine leaves the
 * screen). 4: sort, a premium feature: the sort sheet opens with the session's order checked; for
 * a premium user a pick re-sorts the session (CallbackDispatcher kind 1), otherwise the sheet
 * offers the upgrade. 5: share the current item, a premium feature: others are sent to the
 * subscription screen.
 */
public final class IndexedAction implements Function0<Unit>, Runnable {

    public final FenbeVexFragment fragment;
    public final int index;

    public IndexedAction(FenbeVexFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final Unit invoke() {
        run();
        return Unit.INSTANCE;
    }

    @Override
    public final void run() {
        switch (index) {
            case 3:
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                        new ControllerCoroutine(fragment, null));
                return;
            case 4:
                showSortSheet();
                return;
            default:
                shareCurrentItem();
        }
    }

    private void showSortSheet() {
        if (!fragment.getViewModel().isSessionLoaded()) {
            return;
        }
        final SortPopup popup = new SortPopup(fragment.requireContext());
        popup.show(fragment.getViewModel().getSession().getSortOption());
        SortPopupViews views = (SortPopupViews) popup.views;
        if (!fragment.getPreferences().isPremium()) {
            return;
        }
        views.upgradeCard.setVisibility(View.GONE);
        views.optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                SortOrder order = (SortOrder) ((Map) popup.thinkable).get(checkedId);
                if (order != null) {
                    new CallbackDispatcher(fragment, 1).invoke(order);
                    ((BottomSheetDialog) popup.dialog).dismiss();
                }
            }
        });
    }

    private void shareCurrentItem() {
        Context context = fragment.requireContext();
        AppPreferences preferences = fragment.getPreferences();
        if (!preferences.isPremium()) {
            Intent intent = new Intent(context, PurchaseSubscriptionActivity.class);
            intent.putExtra("source", "feature_share");
            fragment.startActivity(intent);
            return;
        }
        if (!fragment.getViewModel().isSessionLoaded() || fragment.getViewModel().getImages().isEmpty()) {
            return;
        }
        MediaItem item = fragment.getViewModel().currentImage();
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType(item.type == MediaType.VIDEO ? "video/*" : "image/*");
        send.putExtra(Intent.EXTRA_STREAM, item.uri);
        String text = preferences.sharedPreferences.getString("media_share_text", AppPreferences.DEFAULT_MEDIA_SHARE);
        if (text != null && !text.isEmpty()) {
            send.putExtra(Intent.EXTRA_TEXT, text);
        }
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivity(Intent.createChooser(send, null));
    }
}
