// Stand-in for Crashlytics' CrashlyticsAppQualitySessionsSubscriber
// (com.google.firebase.crashlytics.internal.common), the third dependency of its report persistence.
// The library copy session/events/SessionEventStore only keeps it, so it has no members.
package com.google.firebase.crashlytics.internal.common;

/**
 * Empty in this stub, while Crashlytics' class keeps the app-quality session id.
 */
public class CrashlyticsAppQualitySessionsSubscriber {
}
