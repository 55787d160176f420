// Stand-in for Crashlytics' CrashlyticsAppQualitySessionsSubscriber
// (com.google.firebase.crashlytics.internal.common), the third dependency of its report
// persistence, under the name the library copy session/events/SessionEventStore keeps (it only
// stores it): the app-quality session id it was last told about.
package c8;

public final class j_2 {
    public volatile String appQualitySessionId;
}
