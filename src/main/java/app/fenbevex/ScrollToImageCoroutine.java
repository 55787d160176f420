/*
 * Moves the FenbeVex screen to the image at a given index, or leaves for the final-action screen
 * once the index runs past the last image. On the in-range path it marks the fragment as awaiting
 * its top card and updates the horizontal strip's selection and scroll position. It then fills the
 * header labels for format, size and position from the view model's current image. The view
 * binding is re-read before each use, and a null binding throws
 * UninitializedPropertyAccessException.
 */
package app.fenbevex;

import androidx.recyclerview.widget.RecyclerView;

import com.meltetia.sponge.ui.controls.image.ImagesHorizontalListView;
import com.meltetia.sponge.ui.pages.clean.swipe.FenbeVexFragment;

import app.ui.binding.FenbeVexBinding;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import app.imagelist.ImageAdapter;

import java.util.List;
import java.util.Locale;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import util.CoroutineResultUtils;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.fragment.NavHostFragment;

public final class ScrollToImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Position in the view model's image list; a value at or past its size ends the session.
     */
    public final int index;
    public final FenbeVexFragment fragment;
    /**
     * Chooses an animated scroll over an immediate jump.
     */
    public final boolean smoothScroll;

    public ScrollToImageCoroutine(int index, FenbeVexFragment fragment, boolean smoothScroll, Continuation continuation) {
        super(2, continuation);
        this.index = index;
        this.fragment = fragment;
        this.smoothScroll = smoothScroll;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScrollToImageCoroutine(index, fragment, smoothScroll, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScrollToImageCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FenbeVexFragment fenbeVexFragment = this.fragment;
        // With 10 images, indexes 0 to 9 show an image and index 10 navigates away; an empty list
        // always navigates.
        if (index >= fenbeVexFragment.getViewModel().getImages().size()) {
            // Reuses the session id from this fragment's own navigation arguments.
            ActionFenbeVexToFinalAction action =
                    new ActionFenbeVexToFinalAction(
                            ((FenbeVexFragmentArgs) fenbeVexFragment.navArgs.getValue())
                                    .sessionId);
            CoroutineResultUtils.navigate(NavHostFragment.findNavController(fenbeVexFragment), action);
        } else {
            fenbeVexFragment.awaitingTopCard = true;
            FenbeVexBinding binding = fenbeVexFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            List imageList = fenbeVexFragment.getViewModel().getImages();
            // The full list is handed to the strip again before the selection changes, so the new
            // position exists in its adapter.
            binding.imageListView.setImages(imageList);
            FenbeVexBinding binding2 = fenbeVexFragment.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ImagesHorizontalListView imageListView = binding2.imageListView;
            ImageAdapter imageAdapter = imageListView.adapter;
            // Kept so the previous item can be redrawn after the selection moves.
            int previousPosition = imageAdapter.selectedPosition;
            imageAdapter.selectedPosition = index;
            // Redraws the new selection and one item on each side; for index 5 that is items 4, 5
            // and 6.
            imageAdapter.notifyItemRangeChanged(index - 1, 3);
            RecyclerView recyclerView = imageListView.binding.getRoot();
            if (smoothScroll) {
                recyclerView.smoothScrollToPosition(index);
            } else {
                recyclerView.scrollToPosition(index);
            }
            // Redraws the previous item so it renders against the new selectedPosition.
            imageListView.adapter.notifyItemChanged(previousPosition);
            FenbeVexBinding binding3 = fenbeVexFragment.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // extension after the last dot, or the media type when the name has none
            String fileName = fenbeVexFragment.getViewModel().currentImage().displayName;
            // Only the last dot counts: "clip.final.mp4" gives "mp4", and "name." gives an empty
            // string with no fallback.
            int dotIndex = fileName.lastIndexOf('.');
            String extension;
            if (dotIndex < 0) {
                extension = null;
            } else {
                extension = fileName.substring(dotIndex + 1);
            }
            // Locale.ROOT keeps the upper-casing independent of the device language, so "jpg"
            // always shows as "JPG".
            binding3.fileFormatTextView.setText(
                    (extension == null
                                    ? fenbeVexFragment.getViewModel().currentImage().mediaType.name()
                                    : extension)
                            .toUpperCase(Locale.ROOT));
            FenbeVexBinding binding4 = fenbeVexFragment.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // requireContext throws if the fragment is no longer attached.
            binding4.fileSizeTextView.setText(
                    CoroutineResultUtils.formatFileSize(fenbeVexFragment.getViewModel().currentImage().size, fenbeVexFragment.requireContext()));
            FenbeVexBinding binding5 = fenbeVexFragment.binding;
            if (binding5 != null) {
                // Shown 1-based from the view model's currentIndex, not from this coroutine's
                // index; currentIndex 4 of 20 images shows "5/20", because the addition runs
                // before the string is joined.
                binding5.fileCountTextView.setText(
                        fenbeVexFragment.getViewModel().currentIndex
                                + 1
                                + "/"
                                + fenbeVexFragment.getViewModel().getImages().size());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
