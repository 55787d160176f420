// Stand-in for Play Core's service task (app-update 2.1.0 serves it as
// com.google.android.play.core.appupdate.internal.zzn, whose no-argument constructor and abstract
// step are not reachable from another package), under the name the library copy
// binder/BinderLinker extends: run() performs onConnected(); an exception from it fails the task's
// TaskCompletionSource, when it has one, instead of escaping.
package binder;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class ServiceTask implements Runnable {
    private final TaskCompletionSource source;

    protected ServiceTask() {
        this(null);
    }

    protected ServiceTask(TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    public final void run() {
        try {
            onConnected();
        } catch (Exception e) {
            if (source != null) {
                source.trySetException(e);
            }
        }
    }

    public abstract void onConnected();
}
