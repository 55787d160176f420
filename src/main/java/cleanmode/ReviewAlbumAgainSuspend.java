/*
 * Coroutine body that awaits CleanModeSelectionFragment.refreshAlbum for one album key. The key is
 * held as a plain Object and cast only when the body runs, so a value of another type fails there
 * with ClassCastException. create copies the fragment and key into each new instance, so every run
 * started through invoke sees the same arguments. Label 0 makes the call, and label 1 only
 * completes after a resume.
 */
package cleanmode;

import com.meltetia.sponge.ui.pages.mode.CleanModeSelectionFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * "Review again" on a fully reviewed album: value is its AlbumKey. Resets the album's
 * reviews, creates an album session and opens it (CleanModeSelectionFragment.refreshAlbum).
 */
public final class ReviewAlbumAgainSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CleanModeSelectionFragment fragment;
    public final Object value;
    public int label;

    public ReviewAlbumAgainSuspend(CleanModeSelectionFragment fragment, Object value, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ReviewAlbumAgainSuspend(this.fragment, this.value, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReviewAlbumAgainSuspend) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call, so a resume after suspension completes in case 1 instead of
                // refreshing the album again.
                this.label = 1;
                if (CleanModeSelectionFragment.refreshAlbum(this.fragment, (AlbumKey) this.value, this) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            // Reached only when label holds neither 0 nor 1, which the two cases above never set.
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
