// Stand-in for com.google.firebase.installations.FirebaseInstallationsApi
// (firebase-installations-interop): the installation id service. Only library copies name it
// (app/di/ServiceProvider, MediaStoreLoader's IID code: code nothing starts).
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;

public interface FirebaseInstallationsApi {
    Task<String> getId();
}
