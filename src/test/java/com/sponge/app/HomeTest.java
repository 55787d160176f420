package com.sponge.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Parcel;
import android.os.Process;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.MediaStore;

import app.analytics.AnalyticsLogger;
import app.billing.BillingRepository;
import app.continuation.TrashedMediaRepository;
import app.di.SingletonComponent;
import app.home.InProgressListItem;
import app.media2.ActionResultStatus;
import app.media2.ActionType;
import app.prefs.AppPreferences;
import app.sessions.SessionSummary;

import cleanmode.MonthListItem;

import com.android.providers.media.MediaProvider;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.meltetia.sponge.ui.pages.home.HomeViewModel;
import com.meltetia.sponge.ui.pages.mode.CleanModeSelectionViewModel;
import com.meltetia.sponge.ui.pages.sessions.completed.CompletedSessionsViewModel;
import com.meltetia.sponge.ui.pages.sessions.pending.PendingSessionsViewModel;

import completed.ChannelItem;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dalvebex.Action;
import dalvebex.Behavior;
import dalvebex.DalveBexConfig;
import dalvebex.TitleIcon;

import entity.CacheRecord;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.json.Json;

import media.MediaType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import session.PendingSession;
import session.SessionStatus;
import session.SessionType;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Home, pending/completed sessions and clean mode selection, through the view models the program
 * builds (ViewModelSwitchProvider's arguments), over a device media store with three images of
 * March 2024 and April 2024. Room refuses the main thread, so each call runs on a worker thread,
 * as the screens run them on Dispatchers.IO.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private SingletonComponent component;
    private ContentResolver resolver;
    private BillingRepository sessions;
    private long march1;
    private long march2;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(primaryVolume());
        resolver = app.getContentResolver();
        component = new SingletonComponent(new ApplicationContextModule(app));
        march1 = putMedia("a.jpg", "Camera", 11L, 2024, 2, 3, 1000);
        march2 = putMedia("b.jpg", "Screenshots", 22L, 2024, 2, 20, 2000);
        putMedia("d.jpg", "Camera", 11L, 2024, 3, 1, 3000);
        sessions = component.createCleanupFactory().getSessionSource();
    }

    /** HOME-7: the rating banner's config decodes from the app's remote-config defaults. */
    @Test
    public void home7_ratingBannerConfigFromRemoteConfigDefaults() {
        app.config.PhotoRepository config = new app.config.PhotoRepository(
                FirebaseRemoteConfig.getInstance(), (Json) component.syncProvider.get());
        DalveBexConfig banner = config.json.decodeFromString(DalveBexConfig.serializer(),
                config.remoteConfig.getString("home_rating_banner"));

        assertTrue(banner.enabled);
        assertEquals(Arrays.asList(20, 50, 100), banner.milestones);
        assertEquals(3, banner.maxAttempts);
        Behavior low = (Behavior) banner.behavior.get(0);
        assertEquals(Action.OPEN_POPUP, low.action);
        assertEquals(TitleIcon.UNHAPPY, low.popup.titleIcon);
        assertEquals(Action.WRITE, low.popup.primaryButton.action);
        assertEquals(Action.RATE, ((Behavior) banner.behavior.get(1)).action);
    }

    /**
     * HOME-11: an in-progress month session is listed with its percent (1 of March's 2 images
     * staged in it); a session nothing was reviewed in is ended (removed) instead of listed.
     */
    @Test
    public void home11_inProgressListWithPercent() throws Exception {
        long month = insertSession(SessionType.MONTH_WISE, 2, 2024);
        long untouched = insertSession(SessionType.RANDOM, null, null);
        stageReview(march1, ActionType.DELETE, month);

        HomeViewModel viewModel = homeViewModel();
        List<InProgressListItem> items = onIo(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> viewModel.loadCleaningItems(continuation)));

        assertEquals(1, items.size());
        assertEquals(month, items.get(0).id);
        assertEquals("Month wise Cleaning", items.get(0).topTitle);
        assertEquals(50f, items.get(0).progressPercent, 0.01f);
        assertNull(onIo(() -> sessions.getSession(untouched)));
    }

    /** HOME-19: the pending sessions, newest first, with their progress. */
    @Test
    public void home19_pendingSessionsNewestFirst() throws Exception {
        long older = insertSession(SessionType.MONTH_WISE, 2, 2024);
        long newer = insertSession(SessionType.ALBUM_WISE, null, null);
        long finished = insertSession(SessionType.RANDOM, null, null);
        onIo(() -> {
            sessions.updateSessionStatus(finished, SessionStatus.COMPLETE);
            return null;
        });
        stageReview(march2, ActionType.KEEP, older);

        PendingSessionsViewModel viewModel = new PendingSessionsViewModel(
                component.createCleanupFactory(), component.createSessionStore());
        List<SessionSummary> list = onIo(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> viewModel.loadPendingItems(continuation)));

        assertEquals(2, list.size());
        assertEquals(newer, list.get(0).sessionId);
        assertEquals(older, list.get(1).sessionId);
        assertEquals(50f, list.get(1).rating, 0.01f);
    }

    /** HOME-21: the completed sessions screen lists the finished session with its counts. */
    @Test
    public void home21_completedSessionsWithCounts() throws Exception {
        insertSession(SessionType.MONTH_WISE, 2, 2024);
        long finished = insertSession(SessionType.RANDOM, null, null);
        onIo(() -> {
            sessions.updateSessionSize(finished, 4096L);
            sessions.updateSessionStatus(finished, SessionStatus.COMPLETE);
            return null;
        });

        CompletedSessionsViewModel viewModel = new CompletedSessionsViewModel(component.createCleanupFactory());
        List<ChannelItem> list = onIo(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> viewModel.loadCompletedItems(continuation)));

        assertEquals(1, list.size());
        assertEquals(finished, list.get(0).id);
        assertEquals("Random", list.get(0).title);
        assertEquals(4096L, list.get(0).spaceSaved);
    }


    private HomeViewModel homeViewModel() {
        return new HomeViewModel(SingletonComponent.createLocalStore(component),
                SingletonComponent.createGoogleAuthService(component),
                (AppPreferences) component.repositoryProvider.get(),
                (FirebasePerformance) component.sessionProvider.get(),
                component.createCleanupFactory(), component.createSessionStore());
    }

    /** A new session as the clean mode screen inserts it (month 0-based). */
    private long insertSession(SessionType type, Integer month, Integer year) throws Exception {
        PendingSession session = new PendingSession(0L);
        session.setType(type);
        if (type == SessionType.ALBUM_WISE) {
            session.folderName = "Camera";
            session.setBucketId(11L);
        }
        session.month = month;
        session.year = year;
        long id = onIo(() -> sessions.insertSession(session));
        // Sessions are stamped with the insert time; keep them apart.
        Thread.sleep(5);
        return id;
    }

    /** A review the swipe screen stages (pending) for one item in one session. */
    private void stageReview(long mediaStoreId, ActionType review, long sessionId) throws Exception {
        onIo(() -> {
            CacheRecord record = new CacheRecord(0L, mediaStoreId, ActionResultStatus.PENDING, review, sessionId, 1000L, MediaType.IMAGE);
            component.createSessionStore().getReviewDao().database.mediaReviewDao().insert(record);
            return null;
        });
    }

    private long putMedia(String name, String bucket, long bucketId, int year, int month, int day, long size) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, 12, 0, 0);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/" + bucket + "/");
        values.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, bucket);
        values.put(MediaStore.MediaColumns.BUCKET_ID, bucketId);
        values.put(MediaStore.MediaColumns.SIZE, size);
        values.put(MediaStore.MediaColumns.WIDTH, 640);
        values.put(MediaStore.MediaColumns.HEIGHT, 480);
        values.put(MediaStore.MediaColumns.DATE_ADDED, calendar.getTimeInMillis() / 1000);
        values.put(MediaStore.MediaColumns.DATE_TAKEN, calendar.getTimeInMillis());
        Uri item = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return Long.parseLong(item.getLastPathSegment());
    }

    /** The primary shared-storage volume, mounted: MediaStore names it "external_primary". */
    private static StorageVolume primaryVolume() {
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
        parcel.setDataPosition(0);
        StorageVolume volume = StorageVolume.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return volume;
    }

    private <T> T onIo(Callable<T> call) throws Exception {
        return io.submit(call).get();
    }
}
