/*
 * Runs one trash-screen action chosen by the code given at construction. Code 0 enters selection
 * mode and code 2 leaves it. Code 1 asks the system to delete items taken from the whole list,
 * code 3 asks to restore the selected items from trash, and code 4 asks to delete the selected
 * items, each capped at the remote config's per-request maximum. Any other code selects every
 * item. The three request paths save the capped batch in fragment.trashItems and then launch a
 * MediaStore request through one of the fragment's activity-result launchers.
 */
package app.trash.ui;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.IntentSenderRequest;
import androidx.recyclerview.widget.ListAdapter;

import com.meltetia.sponge.ui.pages.trash.TrashFragment;

import app.action.coroutines.MediaListAdapter;
import app.config.RemoteConfigHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TrashActionClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch; ApplyItemsLambda passes 1 to 4, and any value outside 0 to 4
     * falls to the select-all default.
     */
    public final int action;
    public final TrashFragment fragment;

    public TrashActionClickListener(TrashFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int selectedAction = action;
        TrashFragment fragment = this.fragment;
        switch (selectedAction) {
            case 0:
                {
                    fragment.enterSelectionMode();
                    return;
                }
            case 1:
                {
                    // Unlike codes 3 and 4, this branch ignores the selected flag and takes items
                    // from the start of the adapter's current list.
                    ListAdapter adapter = fragment.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    List currentList = adapter.getCurrentList();
                    Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                    RemoteConfigHolder config = fragment.config;
                    if (config == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("config");
                        throw null;
                    }
                    // take keeps at most the configured number of items in list order: 250 items
                    // with a limit of 100 give the first 100, while 40 items give all 40. The long
                    // limit is narrowed to int, and Kotlin's take throws IllegalArgumentException
                    // for a negative count. The batch is stored in fragment.trashItems, so the
                    // fragment holds exactly the items this request covers.
                    Iterable selectedItems = fragment.trashItems = CollectionsKt.take(currentList, (int) config.maxItemsPerRequest());
                    // collectionSizeOrDefault takes the capacity from the collection's size and
                    // falls back to 10 only for an iterable that is not a collection.
                    ArrayList<Uri> uris = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
                    for (MediaItem item : (Iterable<MediaItem>) selectedItems) {
                        uris.add(item.mediaStoreItem.uri);
                    }
                    // createDeleteRequest builds a system PendingIntent that asks the user to
                    // confirm permanent deletion of these URIs; nothing is removed until the user
                    // agrees.
                    PendingIntent intent = MediaStore.createDeleteRequest(fragment.requireActivity().getContentResolver(), uris);
                    Intrinsics.checkNotNullExpressionValue(intent, "createDeleteRequest(...)");
                    IntentSender intentSender = intent.getIntentSender();
                    Intrinsics.checkNotNullExpressionValue(intentSender, "getIntentSender(...)");
                    // Wrapping the sender in an IntentSenderRequest lets the activity-result
                    // launcher start it and pass the outcome to its registered callback.
                    IntentSenderRequest request = new IntentSenderRequest.Builder(intentSender).build();
                    // The delete requests go through deleteRequestLauncher, while the restore request
                    // uses restoreRequestLauncher, so their results reach different handlers.
                    fragment.deleteRequestLauncher.launch(request);
                    return;
                }
            case 2:
                {
                    fragment.exitSelectionMode();
                    return;
                }
            case 3:
                {
                    ListAdapter adapter = fragment.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    List currentList = adapter.getCurrentList();
                    Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                    ArrayList list = new ArrayList();
                    // Only items whose selected flag is set pass through; order follows the
                    // adapter list, so the cap keeps the earliest selected items.
                    for (Object o : currentList) {
                        if (((MediaItem) o).selected) {
                            list.add(o);
                        }
                    }
                    RemoteConfigHolder config = fragment.config;
                    if (config == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("config");
                        throw null;
                    }
                    Iterable selectedItems = fragment.trashItems = CollectionsKt.take(list, (int) config.maxItemsPerRequest());
                    ArrayList<Uri> uris = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
                    for (MediaItem item : (Iterable<MediaItem>) selectedItems) {
                        uris.add(item.mediaStoreItem.uri);
                    }
                    // Passing false to createTrashRequest asks to move the items out of the trash,
                    // restoring them, rather than into it.
                    PendingIntent intent = MediaStore.createTrashRequest(fragment.requireActivity().getContentResolver(), uris, false);
                    Intrinsics.checkNotNullExpressionValue(intent, "createTrashRequest(...)");
                    IntentSender intentSender = intent.getIntentSender();
                    Intrinsics.checkNotNullExpressionValue(intentSender, "getIntentSender(...)");
                    IntentSenderRequest request = new IntentSenderRequest.Builder(intentSender).build();
                    fragment.restoreRequestLauncher.launch(request);
                    return;
                }
            case 4:
                {
                    ListAdapter adapter = fragment.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    List currentList = adapter.getCurrentList();
                    Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                    // Uses the same selection filter and cap as code 3, but the request is for
                    // permanent deletion.
                    ArrayList list = new ArrayList();
                    for (Object o : currentList) {
                        if (((MediaItem) o).selected) {
                            list.add(o);
                        }
                    }
                    RemoteConfigHolder config = fragment.config;
                    if (config == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("config");
                        throw null;
                    }
                    Iterable selectedItems = fragment.trashItems = CollectionsKt.take(list, (int) config.maxItemsPerRequest());
                    ArrayList<Uri> uris = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
                    for (MediaItem item : (Iterable<MediaItem>) selectedItems) {
                        uris.add(item.mediaStoreItem.uri);
                    }
                    PendingIntent intent = MediaStore.createDeleteRequest(fragment.requireActivity().getContentResolver(), uris);
                    Intrinsics.checkNotNullExpressionValue(intent, "createDeleteRequest(...)");
                    IntentSender intentSender = intent.getIntentSender();
                    Intrinsics.checkNotNullExpressionValue(intentSender, "getIntentSender(...)");
                    IntentSenderRequest request = new IntentSenderRequest.Builder(intentSender).build();
                    fragment.deleteRequestLauncher.launch(request);
                    return;
                }
            default:
                {
                    MediaListAdapter adapter = fragment.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    List currentList = adapter.getCurrentList();
                    Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                    ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(currentList, 10));
                    // Each item's flag is set in place, so the adapter's existing objects change
                    // as well as the new list.
                    for (MediaItem item : (Iterable<MediaItem>) currentList) {
                        item.selected = true;
                        list.add(item);
                    }
                    // toList hands the adapter a fresh list instance, and notifyDataSetChanged
                    // then rebinds every row, because the items themselves were changed and a
                    // comparison of the lists may not show the new flag values.
                    adapter.submitList(CollectionsKt.toList(list));
                    adapter.notifyDataSetChanged();
                    return;
                }
        }
    }
}
