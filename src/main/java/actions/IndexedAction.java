/*
 * One object stands for six header actions, chosen by index. owner must be an AboutFragment for 0
 * to 2 and a FenbeVexFragment for 3 and up. run casts it without a check, so a mismatched pair
 * throws ClassCastException. invoke only calls run, so the same instance can be passed where
 * Kotlin expects a () -> Unit and where Java expects a Runnable.
 */
package actions;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.lifecycle.LifecycleOwnerKt;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.meltetia.sponge.ui.pages.about.AboutFragment;
import com.meltetia.sponge.ui.pages.clean.swipe.FenbeVexFragment;
import com.meltetia.sponge.ui.pages.settings.subscription.purchase.PurchaseSubscriptionActivity;
import com.sponge.app.R;

import java.util.Map;

import app.fenbevex.ControllerCoroutine;
import app.imagelist.CallbackDispatcher;
import app.prefs.AppPreferences;
import app.ui.binding.SortPopup;
import app.ui.binding.SortPopupViews;
import links.LinkOpener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import media.MediaItem;
import media.MediaType;
import sorting.SortOrder;
import util.CoroutineResultUtils;

/**
 * The header actions of the about and swipe screens; index picks one. About's menu: 0 opens the
 * terms and conditions, 1 the privacy policy, 2 the credits screen. The swipe screen: 3: back
 * (ControllerCoroutine leaves the screen). 4: sort, a premium feature: the sort sheet opens with the session's order checked; for
 * a premium user a pick re-sorts the session (CallbackDispatcher kind 1), otherwise the sheet
 * offers the upgrade. 5: share the current item, a premium feature: others are sent to the
 * subscription screen.
 */
public final class IndexedAction implements Function0<Unit>, Runnable {

    /**
     * Typed Object because it holds either fragment type; run casts it according to index.
     */
    public final Object owner;
    public final int index;

    public IndexedAction(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    /**
     * Returns Unit.INSTANCE after run so it fits Function0; any exception from run passes through
     * unchanged.
     */
    @Override
    public final Unit invoke() {
        run();
        return Unit.INSTANCE;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
            case 1: {
                AboutFragment about = (AboutFragment) owner;
                // Index 0 opens the terms URL and index 1 the privacy URL; both open through
                // LinkOpener with the fragment's context.
                LinkOpener.open(about.requireContext(), about.getString(index == 0 ? R.string.about_terms_url : R.string.about_privacy_url));
                return;
            }
            case 2:
                CoroutineResultUtils.navigate(NavHostFragment.findNavController((AboutFragment) owner),
                        new ActionOnlyNavDirections(R.id.action_aboutFragment_to_creditsFragment));
                return;
            case 3:
                // Runs in the fragment's lifecycle scope on Main, so the coroutine is cancelled if
                // that lifecycle is destroyed before it finishes.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((FenbeVexFragment) owner), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                        new ControllerCoroutine((FenbeVexFragment) owner, null));
                return;
            case 4:
                showSortSheet((FenbeVexFragment) owner);
                return;
            // Index 5 and any other value not matched above end up here.
            default:
                shareCurrentItem((FenbeVexFragment) owner);
        }
    }

    private void showSortSheet(final FenbeVexFragment fragment) {
        // Before the session loads, nothing opens; the sheet cannot show a checked order without a
        // session.
        if (!fragment.getViewModel().isSessionLoaded()) {
            return;
        }
        final SortPopup popup = new SortPopup(fragment.requireContext());
        popup.show(fragment.getViewModel().getSession().getSortImagesBy());
        SortPopupViews views = (SortPopupViews) popup.views;
        // For a non-premium user the method stops here: the upgrade card stays visible and no
        // listener is set, so picking an option does not re-sort.
        if (!fragment.getPreferences().isPremium()) {
            return;
        }
        views.upgradeCard.setVisibility(View.GONE);
        views.optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Turns the checked radio id into a SortOrder. An id missing from the map gives
                // null; that pick is ignored and the sheet stays open.
                SortOrder order = (SortOrder) ((Map) popup.sortOptions).get(checkedId);
                if (order != null) {
                    new CallbackDispatcher(fragment, 1).invoke(order);
                    ((BottomSheetDialog) popup.dialog).dismiss();
                }
            }
        });
    }

    private void shareCurrentItem(FenbeVexFragment fragment) {
        Context context = fragment.requireContext();
        AppPreferences preferences = fragment.getPreferences();
        // The "source" extra tells the subscription screen which feature sent the user; the share
        // itself is not attempted.
        if (!preferences.isPremium()) {
            Intent intent = new Intent(context, PurchaseSubscriptionActivity.class);
            intent.putExtra("source", "feature_share");
            fragment.startActivity(intent);
            return;
        }
        // With no session or no images there is nothing to share, so no intent is sent.
        if (!fragment.getViewModel().isSessionLoaded() || fragment.getViewModel().getImages().isEmpty()) {
            return;
        }
        MediaItem item = fragment.getViewModel().currentImage();
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType(item.mediaType == MediaType.VIDEO ? "video/*" : "image/*");
        send.putExtra(Intent.EXTRA_STREAM, item.uri);
        String text = preferences.sharedPreferences.getString("media_share_text", AppPreferences.DEFAULT_MEDIA_SHARE);
        // A null or empty saved text sends the stream with no EXTRA_TEXT.
        if (text != null && !text.isEmpty()) {
            send.putExtra(Intent.EXTRA_TEXT, text);
        }
        // Lets the app picked in the chooser read the item's content uri.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivity(Intent.createChooser(send, null));
    }
}
