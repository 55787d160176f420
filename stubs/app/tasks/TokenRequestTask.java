// Stand-in for the firebase-iid internal getToken request lambda (no public API; written under the
// name the library copy in MediaStoreLoader uses). There is no IID server here, so the request
// fails with SERVICE_NOT_AVAILABLE, as the real one does without network.
package app.tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

import app.instanceid.TokenRequest;

public final class TokenRequestTask {
    public final FirebaseInstanceId instanceId;
    public final String projectId;
    public final String authorizedEntity;
    public final String scope;
    public final TokenRequest request;
    public final int kind;

    public TokenRequestTask(FirebaseInstanceId instanceId, String projectId, String authorizedEntity,
            String scope, TokenRequest request, int kind) {
        this.instanceId = instanceId;
        this.projectId = projectId;
        this.authorizedEntity = authorizedEntity;
        this.scope = scope;
        this.request = request;
        this.kind = kind;
    }

    public Task start() {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
