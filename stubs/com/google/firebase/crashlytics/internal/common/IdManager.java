// Stand-in for Crashlytics' internal IdManager (com.google.firebase.crashlytics.internal.common,
// the app's InstallIdProvider), as the library copy in app.media.MediaStoreLoader
// (addCrashlyticsHeaders) uses it, under the copy's member names: the installation's Crashlytics
// id, made once per manager (a random UUID, as IdManager makes it) unless one is given.
package com.google.firebase.crashlytics.internal.common;

import java.util.UUID;

public class IdManager {
    private final String installationId;

    public IdManager() {
        // Each manager made this way gets a new id in this stub, while Crashlytics stores its id
        // in the app's preferences and reuses it.
        this(UUID.randomUUID().toString().toLowerCase());
    }

    public IdManager(String installationId) {
        this.installationId = installationId;
    }

    public InstallationIds getInstallationIds() {
        return new InstallationIds(installationId);
    }

    /** The ids of one installation (IdManager's InstallIds). */
    public static final class InstallationIds {
        public final String installationId;

        public InstallationIds(String installationId) {
            this.installationId = installationId;
        }
    }
}
