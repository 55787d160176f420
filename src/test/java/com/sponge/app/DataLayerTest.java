/*
 * Runs the data layer's loaders and repositories against a media store holding four items: three
 * images and a video, from two months and two albums. Each test takes its objects from the
 * SingletonComponent built in setUp. It writes rows through the review DAO or the session store on
 * a worker thread via onIo, then reads them back through the queries the screens use. Suspend
 * functions are run to their end by suspended, which hands runBlocking's continuation to their
 * compiled form. Month arguments are Calendar's 0-based months, so 2 selects March and 3 selects
 * April.
 */
package com.sponge.app;

import static com.sponge.app.Device.onIo;
import static com.sponge.app.Device.putMedia;
import static com.sponge.app.Device.setUpMediaStore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;

import app.billing.BillingRepository;
import app.continuation.TrashedMediaRepository;
import app.db.ReviewConverterHolder;
import app.di.SingletonComponent;
import app.media.MediaStoreLoader;
import app.media.ActionResultStatus;
import app.media.ActionType;
import app.media.MediaReview;
import app.review.MediaReviewRepository;
import app.review.SyncTask;

import com.meltetia.sponge.data.db.SpongeDatabase;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import entity.CacheRecord;
import entity.SessionEntity;

import media.MediaType;

import media.MediaItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import photos.SessionRepository;

import session.PendingSession;
import session.SessionStatus;
import session.SessionType;

import session.events.MediaReviewQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

/**
 * The data layer as the program builds it (SingletonComponent's providers), over a device media
 * store holding images and videos of two months and two albums. Room refuses the main thread, so
 * each call runs on a worker thread, as the view models run it on Dispatchers.IO.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * Built fresh in setUp after the media store is registered, so each test builds its loaders
     * and repositories from a new component.
     */
    private SingletonComponent component;
    /**
     * MediaStore ids returned by putMedia in setUp; the tests compare loader results against them,
     * in order.
     */
    private long march1;
    private long march2;
    private long marchVideo;
    private long april1;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        setUpMediaStore();
        component = new SingletonComponent(new ApplicationContextModule(app));
        // Months are 0-based: march1, march2 and marchVideo fall in month 2, april1 in month 3.
        // The Camera items share bucket id 11 and the screenshot uses 22. All items are sized and
        // each gets a 4000 ms duration, images included.
        march1 = putMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "a.jpg", "Camera", 11L, 2024, 2, 3, 1000, true, 4000);
        march2 = putMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "b.jpg", "Screenshots", 22L, 2024, 2, 31, 2000, true, 4000);
        marchVideo = putMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "c.mp4", "Camera", 11L, 2024, 2, 10, 5000, true, 4000);
        april1 = putMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "d.jpg", "Camera", 11L, 2024, 3, 1, 3000, true, 4000);
    }

    /** DATA-1: the images, then the videos, added in March 2024 (month 2), with their sizes. */
    @Test
    public void DATA_1_loadMediaByMonth() throws Exception {
        MediaStoreLoader loader = component.createMediaStoreLoader();
        // The video comes after both images even though it was added on day 10, before march2 on
        // day 31. april1 is left out because it lies in month 3.
        List<MediaItem> items = onIo(() -> loader.loadMedia(Arrays.asList(MediaType.IMAGE, MediaType.VIDEO), 2, 2024));
        assertEquals(Arrays.asList(march1, march2, marchVideo), ids(items));
        // The sizes are read back from the store: 1000 + 2000 + 5000 = 8000.
        assertEquals(1000L + 2000L + 5000L, items.get(0).size + items.get(1).size + items.get(2).size);
        assertEquals(MediaType.VIDEO, items.get(2).mediaType);
    }

    /**
     * DATA-2, DATA-5, DATA-3: the media of one album (bucket name and id); an item with no bucket
     * name is listed in the album "Others", and loaded back from it.
     */
    @Test
    public void DATA_2_loadMediaByBucket() throws Exception {
        MediaStoreLoader loader = component.createMediaStoreLoader();
        // Camera (bucket 11) holds march1, april1 and marchVideo across both months, with the
        // images first and then the video. march2 is in Screenshots and is left out.
        List<MediaItem> camera = onIo(() -> loader.loadMediaByBucket(Arrays.asList(MediaType.IMAGE, MediaType.VIDEO), "Camera", 11L));
        assertEquals(Arrays.asList(march1, april1, marchVideo), ids(camera));
        TrashedMediaRepository repository = component.createTrashedMediaRepository();
        // The repository's album query returns only march2 for Screenshots with bucket id 22.
        List<MediaItem> shots = onIo(() -> repository.getMediaInAlbum("Screenshots", 22L));
        assertEquals(Arrays.asList(march2), ids(shots));

        // A null bucket name and a null duration: the item has bucket id 33 and no album name of
        // its own.
        long loose = putMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "e.jpg", null, 33L, 2024, 3, 2, 500, true, null);
        // An unfiltered image query; the item at index 3 is expected to be the loose image, the
        // fourth image put in.
        MediaItem listed = onIo(() -> loader.queryImages(null, null)).get(3);
        assertEquals("Others", listed.albumName);
        // The loader accepts the name "Others" together with bucket id 33 and returns just the
        // loose item.
        assertEquals(Arrays.asList(loose), ids(onIo(() -> loader.loadMediaByBucket(Arrays.asList(MediaType.IMAGE), "Others", 33L))));
    }

    /** DATA-4: every image; videos are shown to premium users only, and this one is not. */
    @Test
    public void DATA_4_getAllMedia() throws Exception {
        TrashedMediaRepository repository = component.createTrashedMediaRepository();
        // marchVideo is absent: only the three images come back, in the order march1, march2,
        // april1.
        assertEquals(Arrays.asList(march1, march2, april1), ids(onIo(repository::getAllMedia)));
    }

    /** DATA-21, SWIPE-16, DATA-7: a review saved for a session is read back by the view models' queries. */
    @Test
    public void DATA_21_savedReviewIsReadBack() throws Exception {
        TrashedMediaRepository repository = component.createTrashedMediaRepository();
        // The cast exposes the database behind the repository's media source, so rows can be
        // written straight through its DAO.
        MediaReviewRepository reviews = (MediaReviewRepository) repository.getMediaSource();
        ReviewConverterHolder dao = reviews.database.mediaReviewDao();
        // Rows are inserted as march2 then march1, both for session 7, each passed 0 as its row
        // id.
        onIo(() -> dao.insert(new CacheRecord(0L, march2, ActionResultStatus.PENDING, ActionType.DELETE, 7L, 2000L, MediaType.IMAGE)));
        onIo(() -> dao.insert(new CacheRecord(0L, march1, ActionResultStatus.PENDING, ActionType.KEEP, 7L, 1000L, MediaType.IMAGE)));

        // The filters combine: session 7 with review DELETE matches only the march2 row, not the
        // KEEP row.
        MediaReviewQuery query = new MediaReviewQuery();
        query.setSessionIds(Arrays.asList(7L));
        query.setReviews(Arrays.asList(ActionType.DELETE));
        List<MediaReview> deletes = onIo(() -> reviews.queryMediaReviews(query));
        assertEquals(1, deletes.size());
        assertEquals(march2, deletes.get(0).mediaStoreId);

        // getAllReviews is a suspend function, run through suspended. It returns march1 before
        // march2, the reverse of the insertion order.
        List<MediaReview> all = onIo(() -> suspended(repository::getAllReviews));
        assertEquals(Arrays.asList(march1, march2), Arrays.asList(all.get(0).mediaStoreId, all.get(1).mediaStoreId));
        // The row is found by its MediaStore id, not by its own row id.
        assertEquals(ActionType.KEEP, onIo(() -> dao.findByMediaStoreId(march1)).review);
    }

    /** DATA-22: a session is created, listed by status, and deleted. */
    @Test
    public void DATA_22_sessionIsCreatedListedAndDeleted() throws Exception {
        SessionRepository sessions = component.createSessionRepository();
        // A month-wise session for month 2; 0 is passed as the id, and the id returned by
        // insertSession is the one the later calls use.
        PendingSession month = new PendingSession(0L);
        month.setCleaningType(SessionType.MONTH_WISE);
        month.month = 2;
        month.year = 2024;
        long id = onIo(() -> sessions.getSessionSource().insertSession(month));

        // A newly inserted session counts as pending, and it is the only one listed.
        List<PendingSession> pending = onIo(sessions::getPendingSessions);
        assertEquals(1, pending.size());
        assertEquals(id, pending.get(0).getId());
        assertEquals(Integer.valueOf(2), pending.get(0).month);

        BillingRepository store = sessions.getSessionSource();
        // Once marked COMPLETE, the session drops out of the pending list and is listed under
        // COMPLETE instead.
        onIo(() -> { store.updateSessionStatus(id, SessionStatus.COMPLETE); return null; });
        assertTrue(onIo(sessions::getPendingSessions).isEmpty());
        assertEquals(1, onIo(() -> store.getSessionsByStatus(SessionStatus.COMPLETE)).size());

        onIo(() -> { store.deleteSession(id); return null; });
        // After deletion, the lookup by id gives null rather than failing.
        assertNull(onIo(() -> sessions.getSession(id)));
    }


    /** SWIPE-18, SWIPE-19: changing a review moves the session counters. */
    @Test
    public void SWIPE_18_changingAReviewMovesTheCounters() throws Exception {
        SessionRepository sessions = component.createSessionRepository();
        // A session with default counters; its id ties the review row below to it.
        long sessionId = onIo(() -> sessions.getSessionSource().insertSession(new PendingSession(0L)));
        MediaReviewRepository reviews = (MediaReviewRepository) component.createTrashedMediaRepository().getMediaSource();
        SpongeDatabase db = reviews.database;
        onIo(() -> db.mediaReviewDao().insert(new CacheRecord(0L, march2, ActionResultStatus.PENDING, ActionType.KEEP, sessionId, 2000L, MediaType.IMAGE)));
        // Records the KEEP of 2000 bytes on the session's counters, so the change below has a keep
        // to remove. The asserts expect keepCount to go from 1 to 0.
        onIo(() -> { reviews.updateActionTimes(sessionId, ActionType.KEEP, null, 2000L); return null; });

        // KEEP to DELETE: keep -1, delete +1 with the item's size.
        onIo(() -> { db.runInTransaction(new SyncTask(reviews, march2, ActionType.DELETE)); return null; });
        // SyncTask runs inside one Room transaction, so the review's new action and the session
        // counters change together. The session row is then read again to check the counters.
        SessionEntity session = onIo(() -> db.sessionDao().getSessionById(sessionId));
        assertEquals(0L, session.keepCount);
        assertEquals(1L, session.deleteCount);
        assertEquals(2000L, session.deleteSize);
        assertEquals(ActionType.DELETE, onIo(() -> db.mediaReviewDao().findByMediaStoreId(march2)).review);
    }

    /**
     * SWIPE-15, SWIPE-17: "review again" marks the month's reviews COMPLETE / SKIP, found by their
     * MediaStore id (the review rows' own ids differ), and leaves other months alone.
     */
    @Test
    public void SWIPE_15_reviewAgainMarksTheMonthSkipped() throws Exception {
        MediaReviewRepository reviews = (MediaReviewRepository) component.createTrashedMediaRepository().getMediaSource();
        ReviewConverterHolder dao = reviews.database.mediaReviewDao();
        // Two DELETE reviews, already COMPLETE, in session 3: april1 in month 3 and march1 in
        // month 2.
        onIo(() -> dao.insert(new CacheRecord(0L, april1, ActionResultStatus.COMPLETE, ActionType.DELETE, 3L, 3000L, MediaType.IMAGE)));
        onIo(() -> dao.insert(new CacheRecord(0L, march1, ActionResultStatus.COMPLETE, ActionType.DELETE, 3L, 1000L, MediaType.IMAGE)));
        // fetchMediaReviews for month 2, with the continuation as its last argument. Its return
        // value is not checked, only its effect on the rows.
        onIo(() -> suspended(cont -> reviews.fetchMediaReviews(2, 2024, cont)));

        // Only the month-2 row becomes SKIP; april1 keeps DELETE.
        assertEquals(ActionType.SKIP, onIo(() -> dao.findByMediaStoreId(march1)).review);
        assertEquals(ActionType.DELETE, onIo(() -> dao.findByMediaStoreId(april1)).review);
    }

    /** A suspend call of the data layer run to its end, as the view models run it on Dispatchers.IO. */
    @SuppressWarnings("unchecked")
    private static <T> T suspended(Function1<Continuation<T>, Object> call) throws InterruptedException {
        // runBlocking calls the lambda with its coroutine's continuation, and call passes that to
        // the suspend function's compiled form. The function either returns its result or a
        // suspension marker, after which runBlocking waits for the resumption. The cast is
        // unchecked because the continuation's type argument is erased.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke((Continuation<T>) cont));
    }

    private static List<Long> ids(List<MediaItem> items) {
        // Keeps the list's order, so the assertions compare order as well as membership.
        List<Long> ids = new ArrayList<>();
        for (MediaItem item : items) {
            ids.add(item.id);
        }
        return ids;
    }
}
