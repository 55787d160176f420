/*
 * Coroutine body that gathers the content URIs of the given media items into one system request,
 * which either trashes or permanently deletes them, and passes that request to the fragment's
 * delete-request launcher. The fragment and the item list are captured at construction. create
 * copies both into a fresh instance for each launch. invoke runs that instance straight through
 * and returns Unit, which works because the body never suspends. The shared
 * "move_to_trash_default" preference, read when the body runs, decides between trashing and
 * deleting.
 */
package app.action.coroutines;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.IntentSender;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.IntentSenderRequest;

import com.meltetia.sponge.ui.pages.action.FinalActionFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class CreateDeleteRequestLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List items;
    public final FinalActionFragment fragment;

    public CreateDeleteRequestLambda(FinalActionFragment finalActionFragment, List list, Continuation completion) {
        super(2, completion);
        this.fragment = finalActionFragment;
        this.items = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new CreateDeleteRequestLambda(this.fragment, this.items, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CreateDeleteRequestLambda lambda = (CreateDeleteRequestLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        FinalActionFragment finalActionFragment = this.fragment;
        ContentResolver contentResolver = finalActionFragment.requireActivity().getContentResolver();
        Iterable iterable = this.items;
        // The list is sized to the item count when the iterable is a collection, and to 10
        // otherwise. Each element must be a MediaItem or the cast throws. For example, three items
        // give a list of their three URIs in the same order.
        ArrayList<Uri> uris = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Object next : iterable) {
            uris.add(((MediaItem) next).contentUri);
        }
        PendingIntent pendingIntent;
        // A missing preference counts as false, so by default the request is a permanent delete.
        // Passing true to createTrashRequest asks to move the items into the trash rather than out
        // of it. Both MediaStore calls need Android 11 or later.
        if (finalActionFragment.getPreferences().sharedPreferences.getBoolean("move_to_trash_default", false)) {
            pendingIntent = MediaStore.createTrashRequest(contentResolver, uris, true);
        } else {
            pendingIntent = MediaStore.createDeleteRequest(contentResolver, uris);
        }
        Intrinsics.checkNotNull(pendingIntent);
        IntentSender intentSender = pendingIntent.getIntentSender();
        Intrinsics.checkNotNullExpressionValue(intentSender, "getIntentSender(...)");
        IntentSenderRequest request = new IntentSenderRequest.Builder(intentSender).build();
        // The launcher shows the system confirmation. The user's answer comes back through the
        // callback registered with the launcher, not through this method.
        finalActionFragment.deleteRequestLauncher.launch(request);
        return Unit.INSTANCE;
    }
}
