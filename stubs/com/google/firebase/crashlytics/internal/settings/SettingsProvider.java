// Stand-in for Crashlytics' SettingsProvider (com.google.firebase.crashlytics.internal.settings),
// with the one member the library copy session/events/SessionEventStore calls: the settings in
// force. No settings are fetched here; the caller hands them in.
package com.google.firebase.crashlytics.internal.settings;

public interface SettingsProvider {
    Settings getSettingsSync();
}
