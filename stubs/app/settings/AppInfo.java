// Stand-in for Crashlytics' internal SettingsRequest
// (com.google.firebase.crashlytics.internal.settings.SettingsRequest), under the name the library
// copy in app.media.MediaStoreLoader (addCrashlyticsHeaders, buildMetadataMap) uses: the app
// details a settings call sends.
package app.settings;

import app.installations.InstallationInfoHolder;

public class AppInfo {
    public final String googleAppId;
    public final String deviceModel;
    public final String osBuildVersion;
    public final String osDisplayVersion;
    public final InstallationInfoHolder installIdProvider;
    public final String instanceId;
    public final String displayVersion;
    public final String buildVersion;
    public final int source;

    public AppInfo(String googleAppId, String deviceModel, String osBuildVersion, String osDisplayVersion,
            InstallationInfoHolder installIdProvider, String instanceId, String displayVersion,
            String buildVersion, int source) {
        this.googleAppId = googleAppId;
        this.deviceModel = deviceModel;
        this.osBuildVersion = osBuildVersion;
        this.osDisplayVersion = osDisplayVersion;
        this.installIdProvider = installIdProvider;
        this.instanceId = instanceId;
        this.displayVersion = displayVersion;
        this.buildVersion = buildVersion;
        this.source = source;
    }
}
