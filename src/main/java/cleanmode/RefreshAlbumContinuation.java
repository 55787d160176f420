/*
 * Continuation for CleanModeSelectionFragment.refreshAlbum: when the awaited call completes,
 * invokeSuspend keeps its outcome in rawState and re-enters refreshAlbum with this object.
 */
package cleanmode;

import com.meltetia.sponge.ui.pages.mode.CleanModeSelectionFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of a suspended refreshAlbum call, keeping albumKey and fragment across
 * suspension.
 */
public final class RefreshAlbumContinuation extends ContinuationImpl {
    public final CleanModeSelectionFragment fragmentRef;
    public Object rawState;
    public AlbumKey albumKey;
    public CleanModeSelectionFragment fragment;
    public int stateFlags;

    public RefreshAlbumContinuation(CleanModeSelectionFragment fragmentRef, Continuation continuation) {
        super(continuation);
        this.fragmentRef = fragmentRef;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.rawState = result;
        // The sign bit marks a resume, so refreshAlbum continues from the saved state.
        this.stateFlags |= Integer.MIN_VALUE;
        // The key argument is null on re-entry; refreshAlbum works from the album key saved in
        // albumKey before it suspended.
        return CleanModeSelectionFragment.refreshAlbum(this.fragmentRef, null, this);
    }
}
