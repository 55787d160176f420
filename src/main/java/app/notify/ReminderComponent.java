package app.notify;

/**
 * RebootBroadcastReceiver's entry point. The receiver casts the application component to it, then
 * reads the reminder scheduler from SingletonComponent.
 */
public interface ReminderComponent
{
}
