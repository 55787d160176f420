/*
 * Helpers the app's tests share to prepare and drive the emulated device. They register the media
 * provider on a mounted primary volume and fill it with items, report whether items exist or are
 * trashed, seed and read review rows, grant permissions, answer the system's permission and media
 * requests, and navigate the screens. Database work always goes through onIo on a worker thread,
 * while screen work advances the Robolectric main looper through idle, idleFrame and the polling
 * waitFor. setUpMediaStore has to run before putMedia and before any screen queries media. The
 * view and monthRow lookups return null until the screen exists, so waitFor conditions can poll
 * them.
 */
package com.sponge.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.Process;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.di.SingletonComponent;
import app.media.ActionResultStatus;
import app.media.ActionType;
import app.media.MediaReview;
import app.prefs.AppPreferences;
import app.review.MediaReviewRepository;

import com.android.providers.media.MediaProvider;
import com.google.android.material.navigation.NavigationView;
import com.meltetia.sponge.MainActivity;
import com.meltetia.sponge.SpongeApplication;
import com.meltetia.sponge.ui.pages.permissions.PermissionsFragment;

import entity.CacheRecord;
import media.MediaType;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

import session.events.MediaReviewQuery;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * The device the tests run the app on, and their waits: the media store stand-in
 * (com.android.providers.media.MediaProvider) on a mounted primary volume with the items a test
 * puts in, the app's first run done or walked through, the stored reviews, and the worker and
 * main-thread steps the screens need (Room refuses the main thread; the screens load on
 * Dispatchers.IO and draw on the main thread).
 */
final class Device {

    /**
     * Only static helpers; no instances are made.
     */
    private Device() {
    }

    // --- media store ---

    /** The media store stand-in, set up on the primary shared-storage volume (mounted). */
    static MediaProvider setUpMediaStore() {
        Application app = RuntimeEnvironment.getApplication();
        // Registers the provider under MediaStore.AUTHORITY, so content resolver calls on
        // MediaStore URIs reach it.
        MediaProvider mediaStore = Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // The volume is added to the shadow StorageManager, so the provider sees a mounted primary
        // volume. The provider is returned so tests can later confirm or deny its pending
        // requests.
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(primaryVolume());
        return mediaStore;
    }

    /** An image put into the media store, as putMedia puts it. */
    static long putPhoto(String name, String bucket, long bucketId, int year, int month, int day, long size, boolean sized) {
        // Passes a null duration, so no DURATION column is written.
        return putMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, name, bucket, bucketId, year, month, day, size, sized, null);
    }

    /**
     * An item put into a media store collection as a camera leaves it: in DCIM/bucket/, taken and
     * added at noon of the day (month 0-based); 640 x 480 when sized; with a duration (ms) when
     * given; an image with its file, a small picture in colourOf(name). Returns its MediaStore id.
     */
    static long putMedia(Uri collection, String name, String bucket, long bucketId, int year, int month, int day,
            long size, boolean sized, Integer duration) {
        Calendar added = Calendar.getInstance();
        // clear() zeroes every field, milliseconds included, so the time is exactly noon and
        // repeated calls with the same day give the same value.
        added.clear();
        added.set(year, month, day, 12, 0, 0);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        // The path and bucket columns both come from bucket, so the album a loader reads matches
        // the folder the file sits in.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/" + bucket + "/");
        values.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, bucket);
        values.put(MediaStore.MediaColumns.BUCKET_ID, bucketId);
        values.put(MediaStore.MediaColumns.SIZE, size);
        // Unsized items get no WIDTH or HEIGHT column at all.
        if (sized) {
            values.put(MediaStore.MediaColumns.WIDTH, 640);
            values.put(MediaStore.MediaColumns.HEIGHT, 480);
        }
        // DATE_ADDED is in seconds and DATE_TAKEN in milliseconds, both from the same instant; for
        // example, 1,700,000,000,000 ms becomes 1,700,000,000 s.
        values.put(MediaStore.MediaColumns.DATE_ADDED, added.getTimeInMillis() / 1000);
        values.put(MediaStore.MediaColumns.DATE_TAKEN, added.getTimeInMillis());
        if (duration != null) {
            values.put(MediaStore.MediaColumns.DURATION, duration);
        }
        // Only collections whose path has an "images" segment get a real file, so videos carry no
        // DATA path.
        if (collection.getPathSegments().contains("images")) {
            values.put(MediaStore.MediaColumns.DATA, writePicture(bucket + "/" + name, colourOf(name)).getPath());
        }
        Uri item = RuntimeEnvironment.getApplication().getContentResolver().insert(collection, values);
        // The inserted item's URI ends in its numeric id, which parseId returns.
        return ContentUris.parseId(item);
    }

    /** The plain colour (ARGB) of the picture in an image's file. */
    static int colourOf(String name) {
        // Multiplies the name's hash by a fixed odd constant (int overflow wraps), keeps the top
        // 24 bits with an unsigned shift of 8, and sets the alpha byte to FF. The same name
        // therefore always gives the same opaque colour.
        return 0xFF000000 | (name.hashCode() * 0x9E3779B1 >>> 8);
    }

    /** A 64 x 48 PNG of one colour, in the app's cache, as a camera file stands on a device. */
    private static File writePicture(String path, int argb) {
        // The file lies under the cache directory at DCIM/bucket/name; mkdirs creates the bucket
        // folder when it is missing.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM/" + path);
        file.getParentFile().mkdirs();
        // TYPE_INT_RGB stores no alpha, so only the colour's RGB part lands in the pixels; every
        // one of the 64 x 48 pixels is set.
        BufferedImage picture = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 64; x++) {
                picture.setRGB(x, y, argb);
            }
        }
        try {
            ImageIO.write(picture, "png", file);
        } catch (IOException e) {
            // Wrapped unchecked so putMedia's callers need not declare IOException.
            throw new UncheckedIOException(e);
        }
        return file;
    }

    /** The primary shared-storage volume, mounted: MediaStore names it "external_primary". */
    private static StorageVolume primaryVolume() {
        // The fields are written in the order StorageVolume.CREATOR reads them back; a change in
        // their order or count makes the read fail or give a different volume.
        Parcel parcel = Parcel.obtain();
        parcel.writeString8("emulated;0");
        parcel.writeString8("/storage/emulated/0");
        parcel.writeString8("/data/media/0");
        parcel.writeString8("Internal shared storage");
        parcel.writeInt(1);
        parcel.writeInt(0);
        parcel.writeInt(1);
        parcel.writeInt(0);
        parcel.writeInt(0);
        parcel.writeLong(0L);
        parcel.writeParcelable(Process.myUserHandle(), 0);
        parcel.writeInt(0);
        parcel.writeString8(null);
        parcel.writeString8("mounted");
        // Rewinds to the start so the creator reads from the first field.
        parcel.setDataPosition(0);
        StorageVolume volume = StorageVolume.CREATOR.createFromParcel(parcel);
        // The volume has already been read out, so the parcel can be returned to the pool.
        parcel.recycle();
        return volume;
    }

    /** Whether the media store holds the item, in its trash or not. */
    static boolean exists(long id) {
        // mediaColumn includes trashed rows, so a trashed item still counts as existing.
        return mediaColumn(id, MediaStore.MediaColumns._ID) != null;
    }

    /** Whether the item is in the media store's trash. */
    static boolean isTrashed(long id) {
        // The provider returns the flag column as a string, "1" when trashed.
        return "1".equals(mediaColumn(id, MediaStore.MediaColumns.IS_TRASHED));
    }

    private static String mediaColumn(long id, String column) {
        Bundle args = new Bundle();
        // MATCH_INCLUDE makes the query return trashed rows as well; without it, trashed items
        // would look missing.
        args.putInt(MediaStore.QUERY_ARG_MATCH_TRASHED, MediaStore.MATCH_INCLUDE);
        // The id is a long concatenated into the selection, so no selection arguments are needed.
        args.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, MediaStore.MediaColumns._ID + " = " + id);
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), new String[] {column}, args, null)) {
            // Gives null when there is no cursor or no matching row; try-with-resources skips
            // closing a null cursor.
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    // --- stored state ---

    /** The app's own component: the singletons its screens use. */
    static SingletonComponent appComponent() {
        // The component the running application created, so rows written through it are seen by
        // the screens; DataLayerTest instead builds its own.
        return (SingletonComponent) ((SpongeApplication) RuntimeEnvironment.getApplication()).generatedComponent();
    }

    /** A review the swipe screen stored for one item of a session. */
    static void putReview(SingletonComponent component, long mediaStoreId, ActionResultStatus status, ActionType action,
            long sessionId) throws Exception {
        // Writes on a worker; every seeded row gets size 1000, type IMAGE and 0 as its row id.
        onIo(() -> {
            ((MediaReviewRepository) component.createTrashedMediaRepository().getMediaSource()).database.mediaReviewDao()
                    .insert(new CacheRecord(0L, mediaStoreId, status, action, sessionId, 1000L, MediaType.IMAGE));
            return null;
        });
    }

    /** The reviews stored for one item. */
    static List<MediaReview> storedReviews(SingletonComponent component, long mediaStoreId) throws Exception {
        MediaReviewQuery query = new MediaReviewQuery();
        // Filtered only by MediaStore id, so reviews from every session are returned.
        query.setMediaStoreIds(Arrays.asList(mediaStoreId));
        return onIo(() -> component.createTrashedMediaRepository().getMediaSource().queryMediaReviews(query));
    }

    /** The one review stored for one item. */
    static MediaReview storedReview(SingletonComponent component, long mediaStoreId) throws Exception {
        List<MediaReview> found = storedReviews(component, mediaStoreId);
        // Fails the test unless exactly one review is stored for the item.
        assertEquals(1, found.size());
        return found.get(0);
    }

    // --- the way in ---

    /** The first run done: onboarding completed, the media permission (and these) granted. */
    static SharedPreferences pastFirstRun(String... morePermissions) {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = new AppPreferences(app).sharedPreferences;
        // commit() writes synchronously, so the flag is stored before an activity reads it.
        prefs.edit().putBoolean("onboarding_completed", true).commit();
        shadowOf(app).grantPermissions(PermissionsFragment.getRequiredPermissions());
        // An empty morePermissions grants nothing more.
        shadowOf(app).grantPermissions(morePermissions);
        return prefs;
    }

    /** The running app past its first run, with the settings screen opened from home's drawer. */
    static MainActivity launchSettings() {
        // setup() takes the activity through create, start and resume; idle then runs what those
        // steps posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        openFromDrawer(activity, R.id.settingsFragment);
        return activity;
    }

    /** First launch walked through: skip onboarding, grant the media permission, land on home. */
    static void walkFirstRun(MainActivity activity, Runnable idle) {
        // Taps skip, then answers the permission screen's request as granted; the final assert
        // fails unless home is shown.
        activity.findViewById(R.id.skip_text_view).performClick();
        idle.run();
        answerPermissionRequest(activity, PackageManager.PERMISSION_GRANTED, idle);
        assertEquals(R.id.homeFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
    }

    /**
     * The system answers the request the permission screen made on opening: the grant is recorded
     * as the device would, and the result goes back through the activity.
     */
    static void answerPermissionRequest(Activity activity, int result, Runnable idle) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // One result per requested permission, all set to the given answer.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        if (result == PackageManager.PERMISSION_GRANTED) {
            // The grant is recorded before the result is delivered, so permission checks made
            // while handling the result already see it; a denial records nothing.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionsFragment.getRequiredPermissions());
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle.run();
    }

    /** The screen shown in the activity's navigation host. */
    static Fragment screen(FragmentActivity activity, int hostId) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(hostId);
        // The navigation host marks its current destination as primary navigation fragment, so
        // this is the screen shown; a missing host makes this throw.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The device's network: connected (Robolectric's default, a mobile network) or none. */
    static void setOnline(boolean online) {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network reads as no connection.
        shadowOf(connectivity).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * The user's answer to the system's confirmation of the last media request (delete or trash):
     * the media store applies or drops it, and the result goes back through the activity.
     */
    static void answerMediaRequest(FragmentActivity activity, MediaProvider mediaStore, boolean allow) {
        // The screen sends the request from a worker-loaded state, so it may arrive a few frames
        // later.
        waitFor(() -> shadowOf(activity).getLastIntentSenderRequest() != null);
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        if (allow) {
            // The assert fails unless exactly one pending request was waiting to be applied.
            assertEquals(1, mediaStore.confirmRequests());
        } else {
            mediaStore.denyRequests();
        }
        // The result is dispatched through the activity result registry under the request's code,
        // reaching the launcher the screen registered.
        activity.getActivityResultRegistry().dispatchResult(request.requestCode,
                allow ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
        idleFrame();
    }

    /** A tap on an item of home's drawer: the screen it names opens. */
    static void openFromDrawer(MainActivity activity, int item) {
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        // Runs the menu item as if it were tapped, without opening the drawer.
        drawer.getMenu().performIdentifierAction(item, 0);
        idle();
        // Drawer item ids equal destination ids, so the item id is compared with the destination
        // shown.
        assertEquals(item, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
    }

    /**
     * A month session run as the user runs it from home: start cleaning, the month's row (newest
     * first), on the swipe screen keep (true) or delete (false) each card in turn, "Delete forever"
     * on the final action screen, the system request allowed when anything goes, and the success
     * screen's continue back to home. Returns the session's id.
     */
    static long finishMonth(MainActivity activity, MediaProvider mediaStore, int row, boolean... keep) {
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // A 1 x 1 bitmap is enough: drawing the decor view is what moves the cards' animations,
        // not the pixels.
        Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // The swipe cards' MotionLayout moves its animations on when the window is drawn.
        Runnable idle = () -> {
            idleFrame();
            activity.getWindow().getDecorView().draw(frame);
        };
        view(activity, R.id.start_cleaning_button).performClick();
        waitFor(idle, () -> monthRow(activity, row) != null);
        monthRow(activity, row).performClick();
        boolean deletes = false;
        for (int i = 0; i < keep.length; i++) {
            // For example, with three answers the loop waits for "1/3", "2/3" and then "3/3", so
            // each tap lands on the next card after it is shown.
            String count = (i + 1) + "/" + keep.length;
            waitFor(idle, () -> nav.getCurrentDestination().getId() == R.id.fenbeVexFragment && view(activity, R.id.file_count_text_view) != null
                    && count.equals(((TextView) view(activity, R.id.file_count_text_view)).getText().toString()));
            view(activity, keep[i] ? R.id.keep_button : R.id.delete_button).performClick();
            // Remembers whether any card was deleted; with only keeps, no system request is made
            // and none is answered.
            deletes |= !keep[i];
        }
        waitFor(idle, () -> nav.getCurrentDestination().getId() == R.id.finalActionFragment && view(activity, R.id.content_layout) != null
                && view(activity, R.id.content_layout).getVisibility() == View.VISIBLE);
        // Read from the final screen's back stack entry before leaving it, since the entry is gone
        // once home is reached.
        long sessionId = nav.getCurrentBackStackEntry().getArguments().getLong("sessionId");
        view(activity, R.id.delete_button).performClick();
        if (deletes) {
            answerMediaRequest(activity, mediaStore, true);
        }
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.successFragment && view(activity, R.id.continue_button) != null);
        view(activity, R.id.continue_button).performClick();
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.homeFragment);
        return sessionId;
    }

    /** The row of clean mode's list at this position, once the screen has loaded it. */
    private static View monthRow(MainActivity activity, int row) {
        View list = view(activity, R.id.list_recycler_view);
        // Null until the list is laid out and the row's holder is bound.
        RecyclerView.ViewHolder holder = list == null ? null : ((RecyclerView) list).findViewHolderForAdapterPosition(row);
        return holder == null ? null : holder.itemView;
    }

    /** A view of the screen shown in the activity's navigation host, or null before it has one. */
    private static View view(FragmentActivity activity, int id) {
        Fragment shown = screen(activity, R.id.nav_host_fragment);
        // Null before a screen or its view exists, so polled conditions can ask without failing.
        return shown == null || shown.getView() == null ? null : shown.getView().findViewById(id);
    }

    // --- time ---

    /** Room refuses the main thread: the test's database work runs on a worker, as on Dispatchers.IO. */
    static <T> T onIo(Callable<T> work) throws Exception {
        // A new single-thread executor for each call; get() blocks until the work ends and
        // rethrows its failure wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /** Waits, a frame at a time, for what the screen loads on Dispatchers.IO and draws on the main thread. */
    static void waitFor(BooleanSupplier condition) {
        waitFor(Device::idleFrame, condition);
    }

    /** Waits for the condition, running the main thread by idle between looks; fails after 500 looks. */
    static void waitFor(Runnable idle, BooleanSupplier condition) {
        // Up to 500 looks with a 10 ms sleep after each, giving worker threads real time to finish
        // between runs of the main looper.
        for (int i = 0; i < 500; i++) {
            idle.run();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupted sleep fails the test rather than continuing early.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** Runs what the main thread has due now. */
    static void idle() {
        // Runs only tasks due now, without moving the looper's clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what the main thread has due, including the next frame (layout of a list). */
    static void idleFrame() {
        // Moves the main looper's clock 20 ms forward and runs everything that comes due, so
        // posted delays and frame work run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
}
