package notify

import android.content.Context
import com.meltetia.sponge.ui.notifications.AlarmReceiver
import kotlinx.coroutines.CoroutineScope

/** Work started by [AlarmReceiver]: checks whether a reminder is due and posts it. */
internal fun reminderAlarmCoroutine(
    context: Context,
    receiver: AlarmReceiver,
): suspend CoroutineScope.() -> Unit = {
    ReminderChecker(context, receiver.sessionRepository, receiver.mediaRepository).sendReminderIfDue()
}
