/*
 * Fills in the FenbeVex screen header once the session is loaded, then brings up the content. The
 * title depends on the session's cleaning type ordinal: a formatted month and year, the bucket
 * display name, or the fixed "Random", with "Unknown" when a needed field is null. Afterwards it
 * installs the image strip's selection callback, shows the content, loads the page at the view
 * model's current index and sets up the card stack, in that order.
 */
package app.fenbevex;

import app.cardstack.ui.FragmentCallbackAdapter;

import com.meltetia.sponge.ui.pages.clean.swipe.FenbeVexFragment;
import com.meltetia.sponge.ui.pages.clean.swipe.FenbeVexViewModel;

import app.ui.binding.FenbeVexBinding;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.NoWhenBranchMatchedException;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import util.CoroutineResultUtils;

import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class TitleUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FenbeVexFragment fragment;

    public TitleUpdateCoroutine(FenbeVexFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TitleUpdateCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TitleUpdateCoroutine coroutine = (TitleUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FenbeVexFragment fenbeVexFragment = this.fragment;
        FenbeVexBinding binding = fenbeVexFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FenbeVexViewModel viewModel = fenbeVexFragment.getViewModel();
        // The branches use the ordinal, so reordering the cleaning type constants changes which
        // title each type gets; an ordinal above 2 throws NoWhenBranchMatchedException.
        int ordinal = viewModel.getSession().getCleaningType().ordinal();
        String title;
        if (ordinal == 0) {
            // Month comes first and year second, and either may be null.
            Integer[] parts = {viewModel.getSession().month, viewModel.getSession().year};
            boolean allKnown = true;
            int length = parts.length;
            int i = 0;
            // the date title is only shown when both parts are known
            while (true) {
                if (i >= length) {
                    break;
                }
                // Stops at the first null, so a missing month skips the check on the year.
                if (!(parts[i] != null)) {
                    allKnown = false;
                    break;
                }
                i++;
            }
            if (allKnown) {
                // Element 0 is the month and element 1 is the year, following the order of parts.
                List knownParts = ArraysKt.filterNotNull(parts);
                // Only reached when both parts are non-null, so filterNotNull keeps both and
                // indexes 0 and 1 are in range.
                title = CoroutineResultUtils.formatMonthYear(
                        ((Number) knownParts.get(0)).intValue(),
                        ((Number) knownParts.get(1)).intValue());
            } else {
                // A missing part leaves title null, and the check below turns it into "Unknown".
                title = null;
            }
            if (title == null) {
                title = "Unknown";
            }
        } else if (ordinal == 1) {
            // A null bucket name also falls back to "Unknown".
            title = viewModel.getSession().bucketDisplayName;
            if (title == null) {
                title = "Unknown";
            }
        } else if (ordinal == 2) {
            title = "Random";
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // The title is set before the content is made visible.
        binding.headerView.setTitle(title);
        FenbeVexBinding binding2 = fenbeVexFragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Replaces any earlier image-select callback on the strip with one built around this
        // fragment.
        FragmentCallbackAdapter listener = new FragmentCallbackAdapter(fenbeVexFragment, 4);
        binding2.imageListView.setOnImageSelect(listener);
        // Runs after the title and callback are in place: content becomes visible, then the
        // current page loads, then the card stack is set up.
        FenbeVexFragment.showContent(fenbeVexFragment);
        fenbeVexFragment.loadPage(fenbeVexFragment.getViewModel().currentIndex, false);
        FenbeVexFragment.setupCardStack(fenbeVexFragment);
        return Unit.INSTANCE;
    }
}
