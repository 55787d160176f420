// Stand-in for Crashlytics' internal InstallIdProvider / IdManager
// (com.google.firebase.crashlytics.internal.common.IdManager), under the name the library copy in
// app.media.MediaStoreLoader (addCrashlyticsHeaders) uses: the installation's Crashlytics id, made
// once per holder (a random UUID, as IdManager makes it) unless one is given.
package app.installations;

import java.util.UUID;

public class InstallationInfoHolder {
    private final String installationId;

    public InstallationInfoHolder() {
        this(UUID.randomUUID().toString().toLowerCase());
    }

    public InstallationInfoHolder(String installationId) {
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
