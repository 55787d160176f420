package com.sponge.app;

import static com.sponge.app.Device.onIo;
import static com.sponge.app.Device.putMedia;
import static com.sponge.app.Device.setUpMediaStore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;

import app.billing.BillingRepository;
import app.continuation.TrashedMediaRepository;
import app.db.ReviewConverterHolder;
import app.di.SingletonComponent;
import app.media.MediaStoreLoader;
import app.media2.ActionResultStatus;
import app.media2.ActionType;
import app.media2.MediaReview;
import app.review.MediaReviewRepository;
import app.review.SyncTask;

import com.android.providers.media.MediaProvider;
import com.meltetia.sponge.data.db.SpongeDatabase;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import entity.CacheRecord;
import entity.SessionEntity;

import media.MediaType;

import oa.MediaItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import photos.PhotoRepository;

import session.PendingSession;
import session.SessionStatus;
import session.SessionType;

import session.events.MediaReviewQuery;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The data layer as the program builds it (SingletonComponent's providers), over a device media
 * store holding images and videos of two months and two albums. Room refuses the main thread, so
 * each call runs on a worker thread, as the view models run it on Dispatchers.IO.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private SingletonComponent component;
    private ContentResolver resolver;
    private MediaProvider mediaStore;
    private long march1;
    private long march2;
    private long marchVideo;
    private long april1;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        mediaStore = setUpMediaStore();
        resolver = app.getContentResolver();
        component = new SingletonComponent(new ApplicationContextModule(app));
        march1 = putMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "a.jpg", "Camera", 11L, 2024, 2, 3, 1000, true, 4000);
        march2 = putMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "b.jpg", "Screenshots", 22L, 2024, 2, 31, 2000, true, 4000);
        marchVideo = putMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "c.mp4", "Camera", 11L, 2024, 2, 10, 5000, true, 4000);
        april1 = putMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "d.jpg", "Camera", 11L, 2024, 3, 1, 3000, true, 4000);
    }

    /** DATA-1: the images, then the videos, added in March 2024 (month 2), with their sizes. */
    @Test
    public void loadMediaByMonth() throws Exception {
        MediaStoreLoader loader = component.createFileManager();
        List<MediaItem> items = onIo(() -> loader.loadMedia(Arrays.asList(MediaType.IMAGE, MediaType.VIDEO), 2, 2024));
        assertEquals(Arrays.asList(march1, march2, marchVideo), ids(items));
        assertEquals(1000L + 2000L + 5000L, items.get(0).size + items.get(1).size + items.get(2).size);
        assertEquals(MediaType.VIDEO, items.get(2).mediaType);
    }

    /** DATA-2: the media of one album (bucket name and id). */
    @Test
    public void loadMediaByBucket() throws Exception {
        MediaStoreLoader loader = component.createFileManager();
        List<MediaItem> camera = onIo(() -> loader.loadMediaByBucket(Arrays.asList(MediaType.IMAGE, MediaType.VIDEO), "Camera", 11L));
        assertEquals(Arrays.asList(march1, april1, marchVideo), ids(camera));
        List<MediaItem> shots = onIo(() -> loader.loadMediaByBucket(Arrays.asList(MediaType.IMAGE), "Screenshots", 22L));
        assertEquals(Arrays.asList(march2), ids(shots));
    }

    /** DATA-4: every image, and every video while the show-videos preference is on. */
    @Test
    public void getAllMedia() throws Exception {
        TrashedMediaRepository repository = component.createSessionStore();
        List<MediaItem> all = onIo(repository::getAllMedia);
        List<Long> expected = new ArrayList<>(Arrays.asList(march1, march2, april1));
        if (repository.getMediaTypes().contains(MediaType.VIDEO)) {
            expected.add(marchVideo);
        }
        assertEquals(expected, ids(all));
    }

    /** DATA-21, SWIPE-16: a review saved for a session is read back by the view models' query. */
    @Test
    public void savedReviewIsReadBack() throws Exception {
        TrashedMediaRepository repository = component.createSessionStore();
        MediaReviewRepository reviews = (MediaReviewRepository) repository.getMediaSource();
        ReviewConverterHolder dao = reviews.database.mediaReviewDao();
        onIo(() -> dao.insert(new CacheRecord(0L, march2, ActionResultStatus.PENDING, ActionType.DELETE, 7L, 2000L, MediaType.IMAGE)));
        onIo(() -> dao.insert(new CacheRecord(0L, march1, ActionResultStatus.PENDING, ActionType.KEEP, 7L, 1000L, MediaType.IMAGE)));

        MediaReviewQuery query = new MediaReviewQuery();
        query.setSessionIds(Arrays.asList(7L));
        query.setReviews(Arrays.asList(ActionType.DELETE));
        List<MediaReview> deletes = onIo(() -> reviews.queryMediaReviews(query));
        assertEquals(1, deletes.size());
        assertEquals(march2, deletes.get(0).mediaStoreId);

        List<MediaReview> all = onIo(() -> reviews.queryMediaReviews(new MediaReviewQuery()));
        assertEquals(Arrays.asList(march1, march2), Arrays.asList(all.get(0).mediaStoreId, all.get(1).mediaStoreId));
        assertEquals(ActionType.KEEP, onIo(() -> dao.findByMediaStoreId(march1)).review);
    }

    /** DATA-22: a session is created, listed by status, and deleted. */
    @Test
    public void sessionIsCreatedListedAndDeleted() throws Exception {
        PhotoRepository sessions = component.createCleanupFactory();
        PendingSession month = new PendingSession(0L);
        month.setCleaningType(SessionType.MONTH_WISE);
        month.month = 2;
        month.year = 2024;
        long id = onIo(() -> sessions.getSessionSource().insertSession(month));

        List<PendingSession> pending = onIo(sessions::getPendingSessions);
        assertEquals(1, pending.size());
        assertEquals(id, pending.get(0).getId());
        assertEquals(Integer.valueOf(2), pending.get(0).month);

        BillingRepository store = sessions.getSessionSource();
        onIo(() -> { store.updateSessionStatus(id, SessionStatus.COMPLETE); return null; });
        assertTrue(onIo(sessions::getPendingSessions).isEmpty());
        assertEquals(1, onIo(() -> store.getSessionsByStatus(SessionStatus.COMPLETE)).size());

        onIo(() -> { store.deleteSession(id); return null; });
        assertNull(onIo(() -> sessions.getSession(id)));
    }


    /** SWIPE-18, SWIPE-19: changing a review moves the session counters. */
    @Test
    public void changingAReviewMovesTheCounters() throws Exception {
        PhotoRepository sessions = component.createCleanupFactory();
        long sessionId = onIo(() -> sessions.getSessionSource().insertSession(new PendingSession(0L)));
        MediaReviewRepository reviews = (MediaReviewRepository) component.createSessionStore().getMediaSource();
        SpongeDatabase db = reviews.database;
        onIo(() -> db.mediaReviewDao().insert(new CacheRecord(0L, march2, ActionResultStatus.PENDING, ActionType.KEEP, sessionId, 2000L, MediaType.IMAGE)));
        onIo(() -> { reviews.updateActionTimes(sessionId, ActionType.KEEP, null, 2000L); return null; });

        // KEEP to DELETE: keep -1, delete +1 with the item's size.
        onIo(() -> { db.runInTransaction(new SyncTask(reviews, march2, ActionType.DELETE)); return null; });
        SessionEntity session = onIo(() -> db.sessionDao().getSessionById(sessionId));
        assertEquals(0L, session.keepCount);
        assertEquals(1L, session.deleteCount);
        assertEquals(2000L, session.deleteSize);
        assertEquals(ActionType.DELETE, onIo(() -> db.mediaReviewDao().findByMediaStoreId(march2)).review);
    }

    /** SWIPE-15: "review again" marks the month's reviews COMPLETE / SKIP by their MediaStore id. */
    @Test
    public void reviewAgainMarksTheMonthSkipped() throws Exception {
        MediaReviewRepository reviews = (MediaReviewRepository) component.createSessionStore().getMediaSource();
        ReviewConverterHolder dao = reviews.database.mediaReviewDao();
        onIo(() -> dao.insert(new CacheRecord(0L, april1, ActionResultStatus.COMPLETE, ActionType.DELETE, 3L, 3000L, MediaType.IMAGE)));
        onIo(() -> dao.insert(new CacheRecord(0L, march1, ActionResultStatus.COMPLETE, ActionType.DELETE, 3L, 1000L, MediaType.IMAGE)));
        onIo(() -> { kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> reviews.fetchMediaReviews(2, 2024, cont)); return null; });

        assertEquals(ActionType.SKIP, onIo(() -> dao.findByMediaStoreId(march1)).review);
        assertEquals(ActionType.DELETE, onIo(() -> dao.findByMediaStoreId(april1)).review);
    }

    /** MediaStore stand-in: a trash request takes effect once confirmed, and the trash query finds it. */
    @Test
    public void trashRequestIsAppliedWhenConfirmed() throws Exception {
        Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(april1));
        assertNotNull(MediaStore.createTrashRequest(resolver, Arrays.asList(uri), true));
        assertEquals(1, mediaStore.confirmRequests());
        List<MediaItem> visible = onIo(() -> component.createFileManager().queryImages(null, null));
        assertEquals(Arrays.asList(march1, march2), ids(visible));
    }

    private static List<Long> ids(List<MediaItem> items) {
        List<Long> ids = new ArrayList<>();
        for (MediaItem item : items) {
            ids.add(item.id);
        }
        return ids;
    }
}
