/*
 * Calls library classes bundled in the app one at a time, building the collaborators a library
 * caller would pass in. Each test then checks the resulting state, output or exception. Tests
 * share only the Robolectric application in the app field. Some objects come from getInstance
 * singletons (ConfigResolver, RemoteConfigManager, SessionManager, FirebaseApp), and what one test
 * writes into them stays for later tests in the same process. For that reason several tests clear
 * the preferences or files they wrote before they end.
 */
package com.sponge.app;

import static com.sponge.app.Device.onIo;
import static com.sponge.app.Device.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Binder;
import android.os.Bundle;
import android.os.IInterface;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavType;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.gms.internal.measurement.zzdf;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.appupdate.internal.ServiceConnectionImpl;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber;
import com.google.firebase.crashlytics.internal.common.IdManager;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.network.HttpGetRequest;
import com.google.firebase.crashlytics.internal.network.HttpRequestFactory;
import com.google.firebase.crashlytics.internal.network.HttpResponse;
import com.google.firebase.crashlytics.internal.persistence.FileStore;
import com.google.firebase.crashlytics.internal.settings.Settings;
import com.google.firebase.crashlytics.internal.settings.SettingsRequest;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.ProtobufDataEncoderContext;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.installations.remote.TokenResult;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.ConfigurationFlag;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.session.gauges.CpuGaugeCollector;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.AndroidMemoryReading;
import com.google.firebase.perf.v1.ApplicationProcessState;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLog;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.annotation.Documented;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import app.collection.DataCollectionConfig;
import app.collection.Token;
import app.db.ReviewConverterHolder;
import app.di.AppDependencies;
import app.di.ServiceProvider;
import app.imagelist.CallbackDispatcher;
import app.log.Logger;
import app.measurement.bridge.MeasurementBridge;
import app.media.MediaStoreLoader;
import app.media.ActionResultStatus;
import app.review.JsonLambda;
import binder.BinderLinker;
import binder.ConnectionState;
import dalvebex.Behavior;
import dalvebex.DalveBexConfig;
import dalvebex.DalveBexConfigSerializer;
import helpers.AppHelpers;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonKt;
import okhttp3.internal.platform.ProtocolSelectionHandler;
import okhttp3.internal.platform.ReflectiveAlpnPlatform;
import okhttp3.Protocol;
import perf.gauge.BufferedSampleTask;
import perf.gauge.GaugeTask;
import perf.gauge.MemoryCollector;
import perf.gauge.MemorySampleTask;
import perf.remoteconfig.LocalConfigStore;
import perf.remoteconfig.RemoteConfigFetchListener;
import perf.remoteconfig.SessionSamplingRateFlag;
import perf.remoteconfig.SessionsCpuCaptureFrequencyBackgroundFlag;
import perf.remoteconfig.SessionsCpuCaptureFrequencyForegroundFlag;
import perf.remoteconfig.SessionsMaxLengthMinutesFlag;
import perf.remoteconfig.SessionsMemoryCaptureFrequencyBackgroundFlag;
import perf.remoteconfig.SessionsMemoryCaptureFrequencyForegroundFlag;
import perf.remoteconfig.TraceEventCountBackgroundFlag;
import perf.remoteconfig.TraceEventCountForegroundFlag;
import perf.remoteconfig.TraceSamplingRateFlag;
import session.events.SessionEventStore;

/**
 * The copies of library code inside the app's files, each called as its library caller
 * would call it: nothing in the app starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryCopiesTest {

    /**
     * Robolectric's application for the running test. It is the Context used for preferences,
     * cache directories, the package manager and views.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    // --- perf/gauge (INFRA-23) ---

    @Test
    public void INFRA_23_gaugeTasksAppendTheirSamples() {
        // A fresh Timer is the reference point: any reading taken after it must carry a client
        // time no earlier than its wallClockMicros.
        Timer snapshot = new Timer();
        MemoryCollector memory = new MemoryCollector();
        // Starts periodic sampling at an interval of 50 on the collector's own executor; waitFor
        // then blocks until the first reading has been queued.
        memory.startCollecting(50, snapshot);
        waitFor(() -> !memory.samples.isEmpty());
        // Stops the scheduled sampling so the executor thread does not outlive the test; peek then
        // reads the oldest queued reading without removing it.
        memory.executor.shutdownNow();
        AndroidMemoryReading reading = memory.samples.peek();
        assertTrue(reading.getClientTimeUs() >= snapshot.wallClockMicros);
        // Any running JVM has used some heap, so a zero here would mean the reading's fields were
        // never filled.
        assertTrue(reading.getUsedAppJavaHeapMemoryKb() > 0);

        CpuGaugeCollector cpu = new CpuGaugeCollector();
        // Calling run() directly takes one CPU sample on the test thread, so exactly one reading
        // is appended to the collector's queue.
        new BufferedSampleTask(cpu, snapshot, 0).run();
        assertEquals(1, cpu.cpuMetricReadings.size());
        // Only a lower bound is checked, because the real CPU times depend on the host.
        assertTrue(cpu.cpuMetricReadings.peek().getUserTimeUs() >= 0);
        assertTrue(cpu.cpuMetricReadings.peek().getSystemTimeUs() >= 0);

        GaugeManager manager = new GaugeManager();
        // The trailing int selects what the task does. The logged flushes show kind 0 logging "d"
        // and kind 3 logging "c", each followed by the session id and the process state, in call
        // order.
        new GaugeTask(manager, "s1", ApplicationProcessState.FOREGROUND, 0).run();
        new GaugeTask(manager, "s1", ApplicationProcessState.BACKGROUND, 3).run();
        assertEquals(Arrays.asList("d s1 FOREGROUND", "c s1 BACKGROUND"), manager.getLoggedFlushes());
    }

    @Test
    public void INFRA_23_noSnapshotGivesNoSampleAndTheIntervalMustBePositive() {
        MemoryCollector memory = new MemoryCollector();
        // With a null Timer the task returns without sampling, so the queue stays empty.
        new MemorySampleTask(memory, null, 0).run();
        assertTrue(memory.samples.isEmpty());
        // An interval of 0 is rejected with IllegalArgumentException. A positive interval is a
        // precondition of startCollecting.
        assertThrows(IllegalArgumentException.class, () -> memory.startCollecting(0, new Timer()));
        // The executor is shut down even though no collection started, so no idle thread is left
        // behind.
        memory.executor.shutdownNow();
    }

    // --- perf/remoteconfig, app/log (INFRA-24) ---

    @Test
    public void INFRA_24_configStoreWritesOnlyOnceItsPreferencesAreLoaded() throws Exception {
        // A single-thread executor runs its tasks in submission order. Its first task blocks on
        // the latch, so any work the store queues during construction waits behind it.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        CountDownLatch held = new CountDownLatch(1);
        executor.execute(() -> {
            try {
                held.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        // The store is built while the executor is still blocked, so its preferences are not yet
        // loaded and store.prefs stays null.
        LocalConfigStore store = new LocalConfigStore(executor);
        // Written while prefs is still null: the value is dropped rather than saved for later,
        // which is why "dropped" is missing from the preferences below.
        store.putLong("dropped", 1L);
        // Releasing the latch lets the queued loading task run, and waitFor then blocks until
        // prefs has been assigned.
        held.countDown();
        waitFor(() -> store.prefs != null);
        // putDouble stores the double under a long key as its raw 64-bit pattern, which the
        // assertion below reads back with getLong.
        store.putDouble("rate", 1.0);
        store.putString("gone", "x");
        // A null string removes the key instead of storing null, so "gone" is absent afterwards
        // even though it was written a line earlier.
        store.putString("gone", null);
        // shutdown lets already queued tasks finish but accepts no new ones.
        executor.shutdown();

        SharedPreferences prefs = store.prefs;
        assertFalse(prefs.contains("dropped"));
        // 0x3FF0000000000000 is the IEEE 754 bit pattern of the double 1.0, so the stored long is
        // exactly the value's bits.
        assertEquals(0x3FF0000000000000L, prefs.getLong("rate", 0));
        assertFalse(prefs.contains("gone"));
        // Clears what the store wrote so the keys do not carry over to other tests in the same
        // process.
        prefs.edit().clear().commit();

        // The performance logger writes only when enabled, which nothing in the library copy sets.
        Logger.getInstance().warn("quiet");
        assertTrue(ShadowLog.getLogsForTag("FirebasePerformance").isEmpty());
    }

    @Test
    public void INFRA_24_eachConfigFlagNamesItsKeys() {
        ConfigurationFlag[] flags = {new SessionSamplingRateFlag(), new SessionsCpuCaptureFrequencyBackgroundFlag(),
                new SessionsCpuCaptureFrequencyForegroundFlag(), new SessionsMaxLengthMinutesFlag(),
                new SessionsMemoryCaptureFrequencyBackgroundFlag(), new SessionsMemoryCaptureFrequencyForegroundFlag(),
                new TraceEventCountBackgroundFlag(), new TraceEventCountForegroundFlag(), new TraceSamplingRateFlag()};
        List<String> keys = new ArrayList<>();
        for (ConfigurationFlag flag : flags) {
            // Each flag names three keys: the manifest metadata key, the remote config key and the
            // device cache key. String concatenation prints a missing key as "null".
            keys.add(flag.getMetadataFlag() + " " + flag.getRemoteConfigFlag() + " " + flag.getDeviceCacheFlag());
        }
        // The list follows the order of the flags array. The three trace flags have no metadata
        // key, so their lines start with "null".
        assertEquals(Arrays.asList(
                "sessions_sampling_percentage fpr_vc_session_sampling_rate com.google.firebase.perf.SessionSamplingRate",
                "sessions_cpu_capture_frequency_bg_ms fpr_session_gauge_cpu_capture_frequency_bg_ms com.google.firebase.perf.SessionsCpuCaptureFrequencyBackgroundMs",
                "sessions_cpu_capture_frequency_fg_ms fpr_session_gauge_cpu_capture_frequency_fg_ms com.google.firebase.perf.SessionsCpuCaptureFrequencyForegroundMs",
                "sessions_max_length_minutes fpr_session_max_duration_min com.google.firebase.perf.SessionsMaxDurationMinutes",
                "sessions_memory_capture_frequency_bg_ms fpr_session_gauge_memory_capture_frequency_bg_ms com.google.firebase.perf.SessionsMemoryCaptureFrequencyBackgroundMs",
                "sessions_memory_capture_frequency_fg_ms fpr_session_gauge_memory_capture_frequency_fg_ms com.google.firebase.perf.SessionsMemoryCaptureFrequencyForegroundMs",
                "null fpr_rl_trace_event_count_bg com.google.firebase.perf.TraceEventCountBackground",
                "null fpr_rl_trace_event_count_fg com.google.firebase.perf.TraceEventCountForeground",
                "null fpr_vc_trace_sampling_rate com.google.firebase.perf.TraceSamplingRate"), keys);
    }

    @Test
    public void INFRA_24_fetchListenerHandsTheOutcomeToTheConfigManager() {
        // The manager is a process-wide singleton, so the outcome recorded here stays visible to
        // every later getInstance caller.
        RemoteConfigManager manager = RemoteConfigManager.getInstance();
        RemoteConfigFetchListener listener = new RemoteConfigFetchListener(manager);
        // onSuccess takes an Object and casts it to Boolean. The activation result true becomes
        // the last fetch outcome.
        listener.onSuccess(true);
        assertEquals(Boolean.TRUE, manager.getLastFetchActivated());
        IllegalStateException failure = new IllegalStateException("offline");
        // A failure records the very exception object, which the identity check on the next line
        // relies on.
        listener.onFailure(failure);
        assertSame(failure, manager.getLastFetchError());
        // A success value that is not a Boolean fails the cast with ClassCastException instead of
        // being ignored.
        assertThrows(ClassCastException.class, () -> listener.onSuccess("yes"));
        RemoteConfigManager.a(manager, null);
    }

    // --- app/di/ServiceProvider (INFRA-25) ---

    @Test
    public void INFRA_25_providerHandsOutTheDependencyOfItsIndex() {
        // Returns the default FirebaseApp of this process, which the test environment must already
        // have initialized.
        FirebaseApp firebase = FirebaseApp.getInstance();
        // FirebaseInstallationsApi is written as a lambda here, so the test gives it a single
        // method that returns a completed Task holding "fid".
        FirebaseInstallationsApi installations = () -> Tasks.forResult("fid");
        Provider first = () -> "first";
        Provider second = () -> "second";
        AppDependencies deps = new AppDependencies(firebase, first, second, installations);
        // The expected object for each index is: 0 ConfigResolver, 1 the app, 2 installations, 3
        // the first provider, 4 RemoteConfigManager, 5 SessionManager, 6 and 7 the second
        // provider. The singletons come from getInstance, not from deps.
        Object[] expected = {ConfigResolver.getInstance(), firebase, installations, first,
                RemoteConfigManager.getInstance(), SessionManager.getInstance(), second, second};
        for (int i = 0; i < expected.length; i++) {
            // Each ServiceProvider holds one fixed index and resolves it again on every get(). The
            // message names the index that failed.
            assertSame("index " + i, expected[i], new ServiceProvider(deps, i).get());
        }
        AppDependencies missing = new AppDependencies(firebase, null, second, installations);
        // A null provider is accepted by the AppDependencies constructor; the NullPointerException
        // only appears when get() resolves index 3.
        assertThrows(NullPointerException.class, () -> new ServiceProvider(missing, 3).get());
    }

    // --- okhttp3/internal/platform (INFRA-26) ---

    /** The shape of the ALPN provider interface the handler answers for (a proxy of it). */
    public interface AlpnProvider {
        /**
         * The handler answers true, so a library probing the provider treats ALPN as available.
         */
        boolean supports();

        /**
         * The handler records the call in its public unsupported field.
         */
        void unsupported();

        /**
         * The handler returns its own protocol list, in the order it was constructed with.
         */
        List<String> protocols();

        /**
         * Receives the peer's protocols. The handler returns the first of them it also supports,
         * or its own first protocol when none match.
         */
        String selectProtocol(List<String> peerProtocols);

        /**
         * The handler stores the agreed protocol in its public selectedProtocol field.
         */
        void protocolSelected(String protocol);
    }

    @Test
    @ConscryptMode(ConscryptMode.Mode.OFF) // the JVM's own TLS sockets, which carry ALPN in SSLParameters
    public void INFRA_26_alpnHandlerAnswersTheProxyAndPicksTheProtocol() throws Exception {
        // The handler's list, in preference order, is what protocols() reports and what the
        // fallback in selectProtocol uses.
        ProtocolSelectionHandler handler = new ProtocolSelectionHandler(new ArrayList<>(Arrays.asList("h2", "http/1.1")));
        // A dynamic proxy routes every interface call to the handler, the same way the library
        // reaches a provider interface it only knows through reflection.
        AlpnProvider provider = (AlpnProvider) Proxy.newProxyInstance(
                AlpnProvider.class.getClassLoader(), new Class<?>[]{AlpnProvider.class}, handler);
        assertTrue(provider.supports());
        assertEquals(Arrays.asList("h2", "http/1.1"), provider.protocols());
        // The peer list is walked in order. spdy/3 is not offered and is skipped, so http/1.1 wins
        // even though h2 comes later in the same list.
        assertEquals("http/1.1", provider.selectProtocol(Arrays.asList("spdy/3", "http/1.1", "h2")));
        // No protocol in common, so the handler falls back to its own first entry, h2.
        assertEquals("h2", provider.selectProtocol(Collections.singletonList("spdy/3")));
        provider.protocolSelected("http/1.1");
        assertEquals("http/1.1", handler.selectedProtocol);
        provider.unsupported();
        assertTrue(handler.unsupported);

        // The platform is built from the JDK's own ALPN methods, found by reflection: a setter on
        // SSLParameters and a getter on SSLSocket.
        ReflectiveAlpnPlatform platform = new ReflectiveAlpnPlatform(
                SSLParameters.class.getMethod("setApplicationProtocols", String[].class),
                SSLSocket.class.getMethod("getApplicationProtocol"));
        // An unconnected socket is enough, since configuring ALPN only changes its SSL parameters
        // and needs no handshake.
        SSLSocket socket = (SSLSocket) SSLContext.getDefault().getSocketFactory().createSocket();
        // HTTP/1.0 is dropped from the advertised list. The rest keep their given order, giving h2
        // then http/1.1.
        platform.configureTlsExtensions(socket, "example.org", Arrays.asList(Protocol.HTTP_1_0, Protocol.HTTP_2, Protocol.HTTP_1_1));
        assertArrayEquals(new String[]{"h2", "http/1.1"}, socket.getSSLParameters().getApplicationProtocols());
        // Before a handshake nothing was agreed.
        assertNull(platform.getSelectedProtocol(socket));
        socket.close();
    }

    // --- app/measurement/bridge (INFRA-27) ---

    @Test
    public void INFRA_27_bridgeForwardsEachCallToTheMeasurementClient() {
        zzdf client = new zzdf("1:123:android:abc");
        // The bridge holds the client and passes each call through to it.
        MeasurementBridge bridge = new MeasurementBridge(client);
        Bundle params = new Bundle();
        params.putString("item", "photo");
        // The event name reaches the client unchanged.
        bridge.logEvent("app", "select_content", params);
        assertEquals("select_content", client.getLoggedEvents().get(0).getString("name"));
        assertEquals("1:123:android:abc", bridge.getGmpAppId());
        assertEquals(client.zzf(), bridge.getAppInstanceId());
        // The limit is whatever the client reports for this app id; the bridge returns it as is.
        assertEquals(25, bridge.getMaxUserProperties("1:123:android:abc"));

        Bundle property = new Bundle();
        property.putString("value", "on");
        // The property value travels under the "value" key of the bundle and is stored under the
        // property name "cleaner".
        bridge.setConditionalUserProperty("app", "cleaner", property);
        // The lookup returns a map from property name to value, here holding only the property
        // just set.
        assertEquals(Collections.singletonMap("cleaner", "on"), bridge.getUserProperties("app", "cleaner", false));
        // Clearing by name removes the property, so a later lookup of its conditional entries is
        // empty.
        bridge.clearConditionalUserProperty("cleaner");
        assertTrue(bridge.getConditionalUserProperties("app", "cleaner").isEmpty());
    }

    // --- binder (INFRA-28) ---

    @Test
    public void INFRA_28_linkerWrapsTheBinderAndRunsTheQueuedCallbacksOnce() {
        // The second argument turns a raw binder into the service interface. Here it is a lambda
        // IInterface whose asBinder returns that binder, so the test can check which binder was
        // wrapped.
        ConnectionState state = new ConnectionState("AppUpdateService", binder -> (IInterface) () -> binder);
        List<String> ran = new ArrayList<>();
        state.pendingCallbacks.add(() -> ran.add("first"));
        state.pendingCallbacks.add(() -> ran.add("second"));
        // Set beforehand so the run can be seen to reset it.
        state.connected = true;
        Binder binder = new Binder();

        // run() wraps the binder into state.service, clears connected, then runs the pending
        // callbacks once each in insertion order.
        new BinderLinker(new ServiceConnectionImpl(state), binder).run();

        assertSame(binder, state.service.asBinder());
        assertFalse(state.connected);
        assertEquals(Arrays.asList("first", "second"), ran);
        // The queue is emptied after draining, so a later link would not run the same callbacks
        // again.
        assertTrue(state.pendingCallbacks.isEmpty());
    }

    // --- helpers/AppHelpers (INFRA-29) ---

    @Test
    public void INFRA_29_libraryHelperStaticsComputeTheirResults() throws Exception {
        RectF bounds = new RectF();
        // With exact set to true, the bounds of a two-point line path are the rectangle spanned by
        // its two endpoints.
        AppHelpers.createLinePath(1f, 2f, 30f, 40f).computeBounds(bounds, true);
        assertEquals(new RectF(1f, 2f, 30f, 40f), bounds);
        // The name joins a fixed prefix, the table and the operation with underscores, and wraps
        // the result in backticks.
        assertEquals("`room_table_modification_trigger_user_INSERT`", AppHelpers.triggerName("user", "INSERT"));

        Bundle defaults = new Bundle();
        defaults.putString("session", "s1");
        // With no saved state, the defaults bundle becomes the contents of the handle.
        assertEquals("s1", AppHelpers.restoreState(null, defaults).get("session"));
        Bundle saved = new Bundle();
        // Saved state holds parallel "keys" and "values" lists. The raw ArrayList lets plain
        // strings go through putParcelableArrayList.
        saved.putParcelableArrayList("keys", new ArrayList(Arrays.asList("a", "b")));
        saved.putParcelableArrayList("values", new ArrayList(Arrays.asList("1", "2")));
        SavedStateHandle restored = AppHelpers.restoreState(saved, defaults);
        // Keys and values are paired by position: "b" is the second key, so it maps to "2".
        assertEquals("2", restored.get("b"));
        // When saved state is present the defaults are ignored, so "session" is absent.
        assertFalse(restored.contains("session"));
        // Two keys but only one value: lists of different lengths make restoring throw
        // IllegalStateException.
        saved.putParcelableArrayList("values", new ArrayList(Collections.singletonList("1")));
        IllegalStateException invalid = assertThrows(IllegalStateException.class, () -> AppHelpers.restoreState(saved, null));
        assertEquals("Invalid bundle passed as restored state", invalid.getMessage());

        NavDestination destination = new NavDestination("fragment");
        // The defaults bundle becomes the entry's arguments, and the entry's lifecycle starts in
        // the given state.
        NavBackStackEntry entry = AppHelpers.createBackStackEntry(app, destination, defaults, Lifecycle.State.STARTED, null);
        assertSame(destination, entry.getDestination());
        assertEquals("s1", entry.getArguments().getString("session"));
        assertEquals(Lifecycle.State.STARTED, entry.getLifecycle().getCurrentState());
        // The entry id is private, so it is read by reflection to show that two entries for the
        // same destination receive different ids.
        Field id = NavBackStackEntry.class.getDeclaredField("mId");
        id.setAccessible(true);
        assertNotEquals(id.get(entry), id.get(AppHelpers.createBackStackEntry(app, destination, null, Lifecycle.State.CREATED, null)));

        TypedValue value = new TypedValue();
        // With no declared type, the inferred type is accepted and returned.
        assertSame(NavType.IntType, AppHelpers.checkNavType(value, null, NavType.IntType, "integer", "int"));
        // When the declared and inferred types match, the inferred one is returned.
        assertSame(NavType.IntType, AppHelpers.checkNavType(value, NavType.IntType, NavType.IntType, "integer", "int"));
        // When they differ, the call throws XmlPullParserException, the error of a navigation XML
        // parse.
        assertThrows(XmlPullParserException.class, () -> AppHelpers.checkNavType(value, NavType.IntType, NavType.StringType, "integer", "string"));

        // The instance is built around a MotionLayout, but only its result callback is used here.
        AppHelpers profileResults = new AppHelpers(new MotionLayout(app));
        IOException cause = new IOException("disk");
        // Result 7 is logged at ERROR level with the given throwable attached. Result 1 is logged
        // with a success message, as the log checks below show.
        profileResults.onResultReceived(7, cause);
        profileResults.onResultReceived(1, null);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ProfileInstaller");
        // The logs are read back in the order they were written, so the first entry is the error.
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals("RESULT_IO_EXCEPTION", logs.get(0).msg);
        assertSame(cause, logs.get(0).throwable);
        assertEquals("RESULT_INSTALL_SUCCESS", logs.get(1).msg);
    }

    // --- app/collection (billing-21, billing-22) ---

    @Test
    public void billing21_dataCollectionReadsTheStoredFlagElseTheManifestElseTrue() throws Exception {
        // The preferences file name is a fixed prefix followed by the key passed to the
        // constructor ("stored"), kept in device-protected storage.
        SharedPreferences stored = ContextCompat.createDeviceProtectedStorageContext(app)
                .getSharedPreferences("com.google.firebase.common.prefs:stored", 0);
        stored.edit().putBoolean("firebase_data_collection_default_enabled", false).commit();
        // A stored flag wins over every other source.
        assertFalse(new DataCollectionConfig(app, "stored").dataCollectionEnabled);
        // With neither a stored flag nor a manifest entry, data collection defaults to true.
        assertTrue(new DataCollectionConfig(app, "unset").dataCollectionEnabled);

        // Robolectric's package manager exposes the app's live ApplicationInfo, so its manifest
        // metadata can be swapped in place for this test.
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        Bundle manifest = info.metaData;
        info.metaData = new Bundle();
        info.metaData.putBoolean("firebase_data_collection_default_enabled", false);
        try {
            // With no stored flag for this key, the manifest metadata decides.
            assertFalse(new DataCollectionConfig(app, "unset").dataCollectionEnabled);
        } finally {
            // Restores the manifest bundle and clears the stored flag even when an assertion
            // fails, so later tests see the defaults.
            info.metaData = manifest;
            stored.edit().clear().commit();
        }
    }

    @Test
    public void billing22_tokensAreEqualByTheirString() {
        // Equality and the hash code both depend only on the token string.
        assertEquals(new Token("abc"), new Token("abc"));
        assertEquals(new Token("abc").hashCode(), new Token("abc").hashCode());
        assertFalse(new Token("abc").equals(new Token("abd")));
        // toString wraps the string in a fixed Token{token=...} format.
        assertEquals("Token{token=abc}", new Token("abc").toString());
    }

    // --- session/events (HOME-24) ---

    @Test
    public void HOME_24_eventStoreWritesTrimsAndReadsItsFiles() throws Exception {
        File root = new File(app.getCacheDir(), "crash-events");
        FileStore files = new FileStore(root);
        // Settings with SessionData(2) cap the number of normal events kept per session at 2.
        SessionEventStore store = new SessionEventStore(files, () -> new Settings(new Settings.SessionData(2)),
                new CrashlyticsAppQualitySessionsSubscriber());
        for (int i = 0; i < 3; i++) {
            // Three non-fatal events with indexes 0 to 2, all written for session s1.
            store.persistEvent(new CrashlyticsReport.Session.Event(i, "error", null), "s1", false);
        }
        // The fatal flag adds a trailing underscore to the file name and keeps the event outside
        // the cap.
        store.persistEvent(new CrashlyticsReport.Session.Event(3, "crash", "boom"), "s1", true);

        // Each session id gets its own directory under sessionDirectory. Each event is one file
        // named "event" plus a zero-padded ten-digit sequence number.
        String[] names = new File(files.sessionDirectory, "s1").list();
        // File.list gives no guaranteed order, so the names are sorted before they are compared.
        Arrays.sort(names);
        // The oldest normal event went past the cap of 2; the fatal one is not counted.
        assertArrayEquals(new String[]{"event0000000001", "event0000000002", "event0000000003_"}, names);
        // Event files hold JSON. The log content sits nested under "log".
        JSONObject fatal = new JSONObject(SessionEventStore.readFile(new File(files.sessionDirectory, "s1/event0000000003_")));
        assertEquals("crash", fatal.getString("type"));
        assertEquals("boom", fatal.getJSONObject("log").getString("content"));

        // Empty marker files in the open, closed and native directories; only their names matter
        // to the listing.
        SessionEventStore.writeFile(new File(files.openSessionDirectory, "s1"), "");
        SessionEventStore.writeFile(new File(files.closedSessionDirectory, "s3"), "");
        SessionEventStore.writeFile(new File(files.nativeSessionDirectory, "s2"), "");
        List<String> sessions = new ArrayList<>();
        for (File file : store.listSessionFiles()) {
            sessions.add(file.getName());
        }
        // Latest session id first; native sessions after the others.
        assertEquals(Arrays.asList("s3", "s1", "s2"), sessions);
        // Removes the whole tree so the cache directory holds nothing from this test.
        FileStore.deleteFile(root);
    }

    // --- app/media/MediaStoreLoader, app/db/ReviewConverterHolder (DATA-28) ---

    @Test
    public void DATA_28_instanceIdContinuationRecordsTheStoreAndStartsTheTokenRequest() throws Exception {
        FirebaseApp firebase = FirebaseApp.getInstance();
        // The installations source is a lambda returning a fixed id, so no network lookup is
        // involved.
        FirebaseInstanceId instanceId = new FirebaseInstanceId(firebase, () -> Tasks.forResult("fid"));
        MediaStoreLoader continuation = new MediaStoreLoader(instanceId, "sender", "*", 0);

        // The continuation is given an already completed task, as a Task chain would call it, and
        // returns the token request task.
        Task token = onIo(() -> (Task) continuation.then(Tasks.forResult(null)));

        waitFor(token::isComplete);
        // The token request fails with SERVICE_NOT_AVAILABLE; the side effects checked below must
        // still have happened.
        assertEquals("SERVICE_NOT_AVAILABLE", token.getException().getMessage());
        waitFor(() -> instanceId.e.requests.isEmpty());
        // creationKey derives a preference key from the app's persistence key; its presence shows
        // the continuation recorded when the store was created.
        String creation = MediaStoreLoader.creationKey(firebase.getPersistenceKey());
        assertTrue(((SharedPreferences) FirebaseInstanceId.j.context).contains(creation));
        assertTrue(((Map) FirebaseInstanceId.j.primary).containsKey(firebase.getPersistenceKey()));
    }

    @Test
    public void DATA_28_crashlyticsSettingsCallHeadersMetadataAndResponse() throws Exception {
        SettingsRequest request = new SettingsRequest("1:2:android:3", "Pixel", "35", null, new IdManager("install-1"),
                "", "1.0", "7", 4);
        HttpGetRequest get = new HttpGetRequest("https://settings.invalid/spi", new HashMap<>());
        // The headers are written into get.headers, the mutable map passed to the request.
        MediaStoreLoader.addCrashlyticsHeaders(get, request);
        assertEquals("1:2:android:3", get.headers.get("X-CRASHLYTICS-GOOGLE-APP-ID"));
        assertEquals("install-1", get.headers.get("X-CRASHLYTICS-INSTALLATION-ID"));
        assertFalse(get.headers.containsKey("X-CRASHLYTICS-OS-DISPLAY-VERSION"));
        Map<String, String> metadata = new HashMap<>();
        metadata.put("build_version", "7");
        metadata.put("display_version", "1.0");
        metadata.put("source", "4");
        // The metadata holds the build version, the display version and the source, with the int
        // source 4 turned into the string "4".
        assertEquals(metadata, MediaStoreLoader.buildMetadataMap(request));

        MediaStoreLoader call = new MediaStoreLoader("https://settings.invalid/spi", new HttpRequestFactory());
        // A 200 response with a JSON body is parsed into a JSONObject.
        assertEquals(3600, call.parseSettings(new HttpResponse(200, "{\"cache_duration\":3600}")).getInt("cache_duration"));
        // A rejected status, or a body that does not parse as JSON, yields null instead of an
        // exception.
        assertNull(call.parseSettings(new HttpResponse(404, "{}")));
        assertNull(call.parseSettings(new HttpResponse(203, "not json")));
    }

    @Test
    public void DATA_28_tokenResultBuilderAndProtobufEncoder() throws Exception {
        // build() checks the required properties before creating the result.
        TokenResult result = new MediaStoreLoader("token", 99L, TokenResult.ResponseCode.OK, 0).build();
        assertEquals("token", result.getToken());
        assertEquals(99L, result.getTokenExpirationTimestamp());
        // The (Object) cast picks the constructor overload. A null expiration makes build throw,
        // and the message names the missing property.
        IllegalStateException missing = assertThrows(IllegalStateException.class,
                () -> new MediaStoreLoader("token", (Object) null, TokenResult.ResponseCode.OK, 0).build());
        assertEquals("Missing required properties: tokenExpirationTimestamp", missing.getMessage());

        Map<Class<?>, ObjectEncoder<?>> encoders = new HashMap<>();
        encoders.put(ClientMetrics.class, (ObjectEncoder<ClientMetrics>) (message, context) ->
                ((ProtobufDataEncoderContext) context).output.write(new byte[]{8, 1}));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // encodeTo looks up the root object's class in the encoder map. ClientMetrics is found, so
        // its bytes go to out unchanged.
        new MediaStoreLoader(encoders, new HashMap<>(), (Object) null, 0).encodeTo(new ClientMetrics(), out);
        assertArrayEquals(new byte[]{8, 1}, out.toByteArray());
        // An empty encoder map has nothing for ClientMetrics, so encodeTo throws
        // EncodingException.
        assertThrows(EncodingException.class,
                () -> new MediaStoreLoader(new HashMap<>(), new HashMap<>(), (Object) null, 0).encodeTo(new ClientMetrics(), out));
    }

    @Test
    public void DATA_28_optionalMethodFindsAndInvokesAPublicMethod() {
        Class<?>[] intParameter = {int.class};
        StringBuilder text = new StringBuilder("abc");
        // Holds a method name, a required return type (null means any) and parameter types.
        // invokeMethod finds the public method on the target's class and calls it, so setLength(2)
        // cuts "abc" to "ab".
        new MediaStoreLoader((Object) "setLength", (Object) null, (Object) intParameter, 0).invokeMethod(text, 2);
        assertEquals("ab", text.toString());
        // setLength returns void, so requiring a String return type finds no method and gives
        // null.
        assertNull(new MediaStoreLoader((Object) "setLength", (Object) String.class, (Object) intParameter, 0).findMethod(StringBuilder.class));

        MediaStoreLoader absent = new MediaStoreLoader((Object) "trimTo", (Object) null, (Object) intParameter, 0);
        // A missing method makes invokeMethod raise AssertionError, while invokeMethodQuietly
        // returns without effect, leaving the text unchanged.
        assertThrows(AssertionError.class, () -> absent.invokeMethod(text, 1));
        absent.invokeMethodQuietly(text, 1);
        assertEquals("ab", text.toString());
        MediaStoreLoader failing = new MediaStoreLoader((Object) "setLength", (Object) null, (Object) intParameter, 0);
        // The quiet variant only covers a missing method. An exception thrown by the invoked
        // method itself, here setLength(-1), reaches the caller as itself rather than wrapped.
        assertThrows(StringIndexOutOfBoundsException.class, () -> failing.invokeMethodQuietly(text, -1));
    }

    @Test
    public void DATA_28_calendarStyleReadsTheThemesItemStyles() {
        // A Material Components theme, so the calendar style attributes resolve.
        Context themed = new ContextThemeWrapper(app, com.google.android.material.R.style.Theme_MaterialComponents_Light);
        ReviewConverterHolder style = new ReviewConverterHolder(themed);
        // The checks go by runtime class: two fields hold CalendarItemStyle objects and the third
        // holds a Paint read from the theme.
        assertEquals("CalendarItemStyle", style.database.getClass().getSimpleName());
        assertEquals("CalendarItemStyle", style.deleteBySessionStatement.getClass().getSimpleName());
        assertTrue(style.updateReviewStatement instanceof Paint);
    }

    // --- dalvebex serializers (billing-20) ---

    /** The rating banner's config, written as JSON, is one object per level and reads back the same. */
    @Test
    public void billing20_ratingConfigWritesBackAsTheSameConfig() {
        // The input includes a nested behavior with ratings, an action, and a popup with a primary
        // button but no secondary one.
        String text = "{\"enabled\":true,\"stat_message\":\"s\",\"review_message\":\"r\",\"milestones\":[20,50],"
                + "\"behavior\":[{\"ratings\":[1],\"action\":\"show_popup\",\"popup\":{\"title\":\"t\",\"title_icon\":\"sad\","
                + "\"message\":\"m\",\"primary_button\":{\"text\":\"Write\",\"action\":\"write_to_us\"}}}]}";
        DalveBexConfig config = (DalveBexConfig) Json.Default.decodeFromString(DalveBexConfigSerializer.instance, text);
        String written = Json.Default.encodeToString(DalveBexConfigSerializer.instance, config);
        // The written JSON is the failure message, so a mismatch shows what was produced.
        assertTrue(written, written.startsWith("{\"enabled\":true,") && written.endsWith("}}]}"));
        DalveBexConfig again = (DalveBexConfig) Json.Default.decodeFromString(DalveBexConfigSerializer.instance, written);
        assertEquals(Arrays.asList(20, 50), again.milestones);
        Behavior behavior = (Behavior) again.behavior.get(0);
        assertEquals("Write", behavior.popup.primaryButton.text);
        // A button missing from the input stays null through the whole round trip.
        assertNull(behavior.popup.secondaryButton);
    }

    // --- app/imagelist/CallbackDispatcher kinds 4 to 7, app/review/JsonLambda (SWIPE-26) ---

    @Test
    public void SWIPE_26_descriptorLambdasOfCallbackDispatcher() {
        // Kind 4 fills the polymorphic descriptor with "type" first and then a value element whose
        // descriptor is named after the base class Number.
        PolymorphicSerializer numbers = new PolymorphicSerializer(Reflection.getOrCreateKotlinClass(Number.class));
        SerialDescriptor polymorphic = SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic",
                PolymorphicKind.OPEN.INSTANCE, new SerialDescriptor[0], new CallbackDispatcher(numbers, 4));
        assertEquals("type", polymorphic.getElementName(0));
        assertEquals("kotlinx.serialization.Polymorphic<Number>", polymorphic.getElementDescriptor(1).getSerialName());

        // The builder lambda returns Unit.INSTANCE because it is called as a Kotlin function from
        // Java.
        SerialDescriptor pair = SerialDescriptorsKt.buildClassSerialDescriptor("Pair", new SerialDescriptor[0], builder -> {
            builder.element("name", StringSerializer.INSTANCE.getDescriptor(), Collections.emptyList(), false);
            return Unit.INSTANCE;
        });
        // Kind 5 formats element i of the captured descriptor as "name: serialName".
        assertEquals("name: kotlin.String", new CallbackDispatcher(pair, 5).invoke(0));

        Annotation documented = Deprecated.class.getAnnotation(Documented.class);
        // The object serializer carries one class annotation, which kind 6 copies onto the
        // descriptor being built.
        ObjectSerializer object = new ObjectSerializer("Done", Unit.INSTANCE, new Annotation[]{documented});
        SerialDescriptor copied = SerialDescriptorsKt.buildClassSerialDescriptor("Copy", new SerialDescriptor[0],
                new CallbackDispatcher(object, 6));
        assertEquals(Collections.singletonList(documented), copied.getAnnotations());

        SerialDescriptor generated = DalveBexConfigSerializer.instance.getDescriptor();
        // Kind 7 formats elements of the generated config descriptor, whose element 0 is
        // "enabled".
        assertEquals("enabled: kotlin.Boolean", new CallbackDispatcher(generated, 7).invoke(0));
        // Kind 8 ignores its argument and returns the captured object itself.
        assertSame(numbers, new CallbackDispatcher(numbers, 8).invoke(null));
    }

    @Test
    public void SWIPE_26_jsonLambdaKinds() {
        // Kind 0 maps an enum value to its name.
        assertEquals("COMPLETE", new JsonLambda(0).invoke(ActionResultStatus.COMPLETE));
        // Kind 1 is a Json builder block that turns on ignoreUnknownKeys.
        assertTrue(JsonKt.Json(Json.Default, new JsonLambda(1)).getConfiguration().getIgnoreUnknownKeys());
        // Kind 3 fills the sealed JsonElement descriptor with its five subtypes in a fixed order.
        SerialDescriptor element = SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.json.JsonElement",
                PolymorphicKind.SEALED.INSTANCE, new SerialDescriptor[0], new JsonLambda(3));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < element.getElementsCount(); i++) {
            names.add(element.getElementName(i));
        }
        assertEquals(Arrays.asList("JsonPrimitive", "JsonNull", "JsonLiteral", "JsonObject", "JsonArray"), names);
        // Kind 4 formats a map entry as JSON: the quoted key, a colon, then the element's JSON
        // form.
        assertEquals("\"k\":\"v\"", new JsonLambda(4).invoke(new AbstractMap.SimpleEntry<>("k", JsonElementKt.JsonPrimitive("v"))));
    }
}
