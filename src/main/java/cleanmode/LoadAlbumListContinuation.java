/*
 * Lets loadAlbumList of CleanModeSelectionViewModel pause and pick up again. The model stores its
 * locals in the public fields before suspending and passes this object on as the continuation of
 * the call it awaits. When that call completes, invokeSuspend records its outcome and re-enters
 * loadAlbumList with this same object.
 */
package cleanmode;

import com.google.firebase.perf.metrics.Trace;
import com.meltetia.sponge.ui.pages.mode.CleanModeSelectionViewModel;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of a suspended loadAlbumList call. The fields keep its locals and partial
 * results across suspension points.
 */
public final class LoadAlbumListContinuation extends ContinuationImpl {
    public LinkedHashMap albumMap;
    public Object rawState;
    public Trace secondTrace;
    public Trace firstTrace;
    public final CleanModeSelectionViewModel model;
    public int stateFlags;
    public CleanModeSelectionViewModel viewModel;
    public Object firstResult;
    public Object secondResult;

    public LoadAlbumListContinuation(CleanModeSelectionViewModel model, Continuation continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // loadAlbumList reads the value that ended its suspension from rawState, so it must be
        // stored before the call below.
        this.rawState = result;
        // Setting the sign bit marks this continuation as resumed, so loadAlbumList continues from
        // the saved state instead of starting over.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.model.loadAlbumList(this);
    }
}
