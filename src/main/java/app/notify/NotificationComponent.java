package app.notify;

/**
 * AlarmReceiver's entry point. The receiver casts the application component to it, then reads the
 * session and trash repositories from SingletonComponent.
 */
public interface NotificationComponent
{
}
