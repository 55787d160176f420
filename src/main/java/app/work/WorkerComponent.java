package app.work;

/**
 * Entry point for background workers at the singleton level. The app has no worker, so nothing
 * reads it.
 */
public interface WorkerComponent
{
}
