// Stand-in for the firebase-iid internal RequestDeduplicator and its completion lambda (no public
// API; written under the name the library copy in MediaStoreLoader uses): the token tasks in
// flight by (authorized entity, scope); as a Continuation it drops its key from the cache when the
// task ends and passes the task on.
package app.instanceid;

import android.util.Pair;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Map;
import java.util.concurrent.Executor;

import androidx.collection.ArrayMap;

public final class TokenRequestCache implements Continuation {
    public final Executor executor;
    public final Map requests;
    private final TokenRequestCache cache;
    private final Pair key;

    public TokenRequestCache(Executor executor) {
        this.executor = executor;
        this.requests = new ArrayMap();
        this.cache = null;
        this.key = null;
    }

    public TokenRequestCache(TokenRequestCache cache, Pair key) {
        this.executor = null;
        this.requests = null;
        this.cache = cache;
        this.key = key;
    }

    @Override
    public Object then(Task task) {
        synchronized (cache) {
            cache.requests.remove(key);
        }
        return task;
    }
}
