/*
 * Coroutine body for one tapped album, run in two steps. It first awaits albumSessionId for the
 * fragment and album. It then switches to the main dispatcher to run ApplyAlbumSelectionSuspend
 * with that session id. label records which step the body is paused in. When either call suspends,
 * invokeSuspend returns COROUTINE_SUSPENDED, and the next resume continues from the saved label.
 */
package app.cleanmode;

import com.meltetia.sponge.ui.pages.mode.CleanModeSelectionFragment;
import cleanmode.AlbumListItem;
import cleanmode.ApplyAlbumSelectionSuspend;
import cleanmode.ModeSelectionActionsKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Tap on an album that still has unreviewed items: resumes its ongoing session or creates one,
 * then opens it on Main (ApplyAlbumSelectionSuspend).
 */
public final class AlbumSelectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlbumListItem album;
    public final CleanModeSelectionFragment fragment;
    /**
     * 0 before the first run, 1 while waiting for the session id, 2 while the main-thread step
     * runs; any other value reaches the IllegalStateException.
     */
    public int label;

    public AlbumSelectCoroutine(AlbumListItem album, CleanModeSelectionFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.album = album;
        this.fragment = fragment;
    }

    /**
     * Each launch gets a fresh copy starting at label 0, so a run in progress never shares its
     * label; the value argument is not kept.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AlbumSelectCoroutine(this.album, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is cast but not stored; the new copy starts with Unit as its first result.
        return ((AlbumSelectCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0: {
                // A failure passed in at the start is rethrown before any work begins.
                ResultKt.throwOnFailure(result);
                this.label = 1;
                result = ModeSelectionActionsKt.albumSessionId(this.fragment, this.album, this);
                if (result == suspended) {
                    return suspended;
                }
                // Falls through with the session id.
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                // Requires albumSessionId to complete with a Long; a null result would throw on
                // unboxing.
                long sessionId = ((Long) result).longValue();
                this.label = 2;
                // label becomes 2 before withContext, so a resume after suspension lands in case 2
                // rather than repeating the switch to Main.
                if (BuildersKt.withContext(Dispatchers.getMain(), new ApplyAlbumSelectionSuspend(this.fragment, sessionId, null), this) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            }
            // Resumed after the main-thread step; only a failure from that step remains to
            // rethrow.
            case 2:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                // Reached only if invokeSuspend runs with an unknown label, such as a resume
                // without an invoke.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
