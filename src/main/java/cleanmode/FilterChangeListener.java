/*
 * One-argument callback for the fragment's filter controls, split by kind. Kind 0 refreshes the
 * month and album lists using the chip's hideCompleted flag. Any other kind treats the argument as
 * a tab name and starts the matching tab coroutine on the main dispatcher.
 */
package cleanmode;

import androidx.lifecycle.LifecycleOwnerKt;

import com.meltetia.sponge.ui.pages.mode.CleanModeSelectionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class FilterChangeListener implements Function1 {
    public final int kind;
    public final CleanModeSelectionFragment fragment;

    public FilterChangeListener(CleanModeSelectionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                ((Boolean) value).booleanValue();
                boolean hideCompleted = this.fragment.binding.filterChip.hideCompleted;
                // Each list is refreshed only once its adapter exists, so a change made before
                // either list is set up does nothing.
                if (this.fragment.monthsAdapter != null) {
                    this.fragment.updateMonthList(hideCompleted);
                }
                if (this.fragment.albumsAdapter != null) {
                    this.fragment.updateAlbumList(hideCompleted);
                }
                return Unit.INSTANCE;
            }
            default: {
                String tab = (String) value;
                // Only the exact string "Album" selects the album tab; every other string,
                // including "album", falls through to the month tab.
                if (tab.equals("Album")) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), Dispatchers.getMain(), CoroutineStart.DEFAULT, new AlbumTabSuspend(this.fragment, null));
                } else {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), Dispatchers.getMain(), CoroutineStart.DEFAULT, new MonthTabSuspend(this.fragment, null));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
