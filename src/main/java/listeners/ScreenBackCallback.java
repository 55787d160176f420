/*
 * Intercepts system back for one of two screens, chosen by kind at construction.
 */
package listeners;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;

import com.meltetia.sponge.ui.pages.clean.swipe.FenbeVexFragment;
import com.meltetia.sponge.ui.pages.trash.TrashFragment;

import app.fenbevex.ControllerCoroutine;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * System back on a screen; kind picks the screen. 2: the swipe screen, which is left
 * (ControllerCoroutine). 4: the trash screen, which first leaves selection mode and is left on the
 * next back.
 */
public final class ScreenBackCallback extends OnBackPressedCallback {
    public final int kind;
    public final Object fragment;

    public ScreenBackCallback(int kind, Object fragment) {
        // Enabled from creation, so while it is registered it takes every back press before the
        // default handling.
        super(true);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 2: {
                // Leaving is delegated to ControllerCoroutine, which is launched on the main
                // dispatcher in the fragment's lifecycle scope and not awaited.
                FenbeVexFragment swipeFragment = (FenbeVexFragment) fragment;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(swipeFragment), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                        new ControllerCoroutine(swipeFragment, null));
                return;
            }
            default: {
                // Any kind other than 2 reaches here and is treated as the trash screen, so
                // fragment must then be a TrashFragment.
                TrashFragment trashFragment = (TrashFragment) fragment;
                if (trashFragment.adapter.selectionMode) {
                    trashFragment.exitSelectionMode();
                } else {
                    // Because the callback stays enabled, back navigation is done here by hand;
                    // popBackStack returns to the previous destination.
                    NavHostFragment.findNavController(trashFragment).popBackStack();
                }
            }
        }
    }
}
