package com.sponge.app;

import static com.sponge.app.Device.onIo;
import static com.sponge.app.Device.putPhoto;
import static com.sponge.app.Device.putReview;
import static com.sponge.app.Device.setUpMediaStore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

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

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.json.Json;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import session.PendingSession;
import session.SessionStatus;
import session.SessionType;

import java.util.Arrays;
import java.util.List;

/**
 * Home, pending/completed sessions and clean mode selection, through the view models the program
 * builds (ViewModelSwitchProvider's arguments), over a device media store with three images of
 * March 2024 and April 2024. Room refuses the main thread, so each call runs on a worker thread,
 * as the screens run them on Dispatchers.IO.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private SingletonComponent component;
    private BillingRepository sessions;
    private long march1;
    private long march2;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        setUpMediaStore();
        component = new SingletonComponent(new ApplicationContextModule(app));
        march1 = putPhoto("a.jpg", "Camera", 11L, 2024, 2, 3, 1000, true);
        march2 = putPhoto("b.jpg", "Screenshots", 22L, 2024, 2, 20, 2000, true);
        putPhoto("d.jpg", "Camera", 11L, 2024, 3, 1, 3000, true);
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
        putReview(component, march1, ActionResultStatus.PENDING, ActionType.DELETE, month);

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
        putReview(component, march2, ActionResultStatus.PENDING, ActionType.KEEP, older);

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
}
