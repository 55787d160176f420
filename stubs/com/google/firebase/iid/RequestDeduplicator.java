// Stand-in for firebase-iid's RequestDeduplicator (com.google.firebase.iid.RequestDeduplicator,
// internal), as the library copy in MediaStoreLoader (the IID getToken continuation) uses it, under
// the copy's member names: the token tasks in flight by (authorized entity, scope). Its completion
// lambda is this class too (the two-argument constructor): as a Continuation it drops its key from
// the deduplicator when the task ends and passes the task on. GetTokenRequest is the token request
// the deduplicator starts; there is no IID server here, so it fails with SERVICE_NOT_AVAILABLE, as
// the real one does without network.
package com.google.firebase.iid;

import android.util.Pair;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Executor;

import androidx.collection.ArrayMap;

public final class RequestDeduplicator implements Continuation {
    public final Executor executor;
    public final Map requests;
    private final RequestDeduplicator deduplicator;
    private final Pair key;

    public RequestDeduplicator(Executor executor) {
        this.executor = executor;
        this.requests = new ArrayMap();
        this.deduplicator = null;
        this.key = null;
    }

    public RequestDeduplicator(RequestDeduplicator deduplicator, Pair key) {
        this.executor = null;
        this.requests = null;
        this.deduplicator = deduplicator;
        this.key = key;
    }

    @Override
    public Object then(Task task) {
        synchronized (deduplicator) {
            deduplicator.requests.remove(key);
        }
        return task;
    }

    public static final class GetTokenRequest {
        public final FirebaseInstanceId instanceId;
        public final String projectId;
        public final String authorizedEntity;
        public final String scope;
        public final Store.Token request;
        public final int kind;

        public GetTokenRequest(FirebaseInstanceId instanceId, String projectId, String authorizedEntity,
                String scope, Store.Token request, int kind) {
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
}
