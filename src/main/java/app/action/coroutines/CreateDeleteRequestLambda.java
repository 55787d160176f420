package app.action.coroutines;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.IntentSender;
import android.net.Uri;
import android.provider.MediaStore;

import com.meltetia.sponge.ui.pages.action.FinalActionFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a system trash or delete request for the items' content URIs and hands it to the
 * fragment's launcher. The user must confirm it before anything changes.
 */
public final class CreateDeleteRequestLambda extends ld.i_2 implements sd.p_2 {
    public final List items;
    public final FinalActionFragment fragment;

    public CreateDeleteRequestLambda(FinalActionFragment finalActionFragment, List list, jd.d_2 completion) {
        super(2, completion);
        this.fragment = finalActionFragment;
        this.items = list;
    }

    @Override
    public final jd.d_2 create(Object obj, jd.d_2 completion) {
        return new CreateDeleteRequestLambda(this.fragment, this.items, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CreateDeleteRequestLambda lambda = (CreateDeleteRequestLambda) create((de.y_2) obj, (jd.d_2) obj2);
        gd.u_2 unit = gd.u_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kd.a_2 suspended = kd.a_2.COROUTINE_SUSPENDED;
        e8.s0_2.z(obj);
        int i = FinalActionFragment.initialValue;
        FinalActionFragment finalActionFragment = this.fragment;
        ContentResolver contentResolver = finalActionFragment.S().getContentResolver();
        Iterable iterable = (Iterable) this.items;
        // Every element must be a MediaItem; only its content URI is sent. An empty list still
        // produces a request.
        ArrayList<Uri> arrayList = new ArrayList<>(hd.j_2.W(iterable, 10));
        for (Object next : iterable) {
            arrayList.add(((MediaItem) next).contentUri);
        }
        PendingIntent createTrashRequest;
        // The same flag that FinalActionClickListener kind 1 toggles chooses trash, which can be
        // undone, or permanent deletion.
        if (finalActionFragment.getPreferences().sharedPreferences.getBoolean("move_to_trash_default", false)) {
            // true moves the items to trash. Both MediaStore request calls need Android 11 (API
            // 30) or later.
            createTrashRequest = MediaStore.createTrashRequest(contentResolver, arrayList, true);
        } else {
            createTrashRequest = MediaStore.createDeleteRequest(contentResolver, arrayList);
        }
        x8.a_2.l(createTrashRequest);
        IntentSender intentSender = createTrashRequest.getIntentSender();
        x8.a_2.n(intentSender, "getIntentSender(...)");
        e.k_2 request = new e.k_2(intentSender, null, 0, 0);
        finalActionFragment.deleteRequestLauncher.a(request);
        return gd.u_2.a;
    }
}
