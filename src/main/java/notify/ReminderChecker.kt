/*
 * Decides which reminder, if any, is due and posts it as a notification. sendReminderIfDue reads
 * enabled flags and last-sent times from shared preferences and picks at most one message builder.
 * The builder returns null when nothing qualifies; otherwise it stores the current time under its
 * own key before returning. Those stored times throttle later runs: the monthly review waits ten
 * days after its last send and gives way to a pending-session reminder sent earlier in the same
 * calendar month, while the pending-session reminder waits six days.
 */
package notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.meltetia.sponge.MainActivity
import com.sponge.app.R
import app.continuation.TrashedMediaRepository
import media.MediaType
import photos.SessionRepository
import java.util.Calendar
import java.util.Date

class ReminderChecker(
    private val context: Context,
    private val sessionService: SessionRepository,
    private val mediaService: TrashedMediaRepository,
) {
    /**
     * Supplies the shared preferences holding the flags and send times, and the check on whether
     * notifications may be shown.
     */
    private val permission = NotificationPermission(context)

    /**
     * Counts items from the previous calendar month; Calendar.add rolls the year, so a run in
     * January asks for December of the year before.
     */
    suspend fun monthlyReminderMessage(): NotificationContent? {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar.add(Calendar.MONTH, -1)
        val lastMonth = calendar[Calendar.MONTH]
        val year = calendar[Calendar.YEAR]

        val mediaTypes = mediaService.getMediaTypes()

        var itemCount = 0L
        if (mediaTypes.contains(MediaType.IMAGE)) {
            itemCount += mediaService.mediaStore.loadImagesByMonth(lastMonth, year).size
        }
        if (mediaTypes.contains(MediaType.VIDEO)) {
            itemCount += mediaService.mediaStore.loadVideosByMonth(lastMonth, year).size
        }

        // With no items nothing is stored, so the monthly branch can be chosen again on the next
        // run.
        if (itemCount < 1) return null

        // The send time is recorded here, before the notification is actually posted by the
        // caller.
        permission.preferences.sharedPreferences.edit().putLong(
            "last_monthly_reminder_pn_epoch",
            Date().time,
        ).apply()
        return NotificationContent("Monthly review time!", "${itemCount} items in the last month, time to clean!")
    }

    suspend fun pendingSessionMessage(): NotificationContent? {
        val incompleteSessions = sessionService.getPendingSessions()
        // An empty list gives a null oldest session, which returns null below.
        val oldestSession = incompleteSessions.minByOrNull { it.createdAt }
        val currentDate = Date()
        oldestSession ?: return null

        // Two days is 172,800,000 ms, which fits in Int; a session created at 09:00 on day 1
        // qualifies after 09:00 on day 3.
        if (oldestSession.createdAt.time + 2 * 24 * 60 * 60 * 1000 < currentDate.time) {
            permission.preferences.sharedPreferences.edit().putLong(
                "last_pending_session_reminder_pn_epoch",
                Date().time,
            ).apply()
            return NotificationContent("Almost there!", "You're making great progress! Resume cleaning.")
        }

        return null
    }

    suspend fun sendReminderIfDue() {
        val cal = Calendar.getInstance()
        val currentDate = Date()
        cal.timeInMillis = currentDate.time

        val lastPendingReminderTime =
            permission.preferences.sharedPreferences.getLong(
                "last_pending_session_reminder_pn_epoch",
                0L,
            )
        // Only the month index is kept, with no year, so the same month a year apart compares
        // equal; the monthly condition therefore also accepts a gap of more than 31 days.
        val lastPendingSessionReminderMonth =
            Calendar.getInstance().let {
                it.timeInMillis = lastPendingReminderTime
                it.get(Calendar.MONTH)
            }
        val currentMonth = Calendar.getInstance().let {
            it.timeInMillis = currentDate.time
            it.get(Calendar.MONTH)
        }

        // The message builders store the sent time, so nothing is built while no alert can be shown.
        if (permission.isNotificationAllowed() == false) return

        // The branches are exclusive: if the monthly branch is chosen but finds no items, no
        // pending-session message is tried on this run. Ten days is 864,000,000 ms, still within
        // Int range.
        val message =
            if (permission.preferences.sharedPreferences.getBoolean(
                    "monthly_reminder_pn_enabled",
                    true,
                ) &&
                permission.preferences.sharedPreferences.getLong(
                    "last_monthly_reminder_pn_epoch",
                    0L,
                ) + (1000 * 60 * 60 * 24 * 10) < cal.timeInMillis &&
                (lastPendingSessionReminderMonth != currentMonth || cal.timeInMillis - lastPendingReminderTime > 31L * 24 * 60 * 60 * 1000)
            ) {
                monthlyReminderMessage()
            } else if (permission.preferences.sharedPreferences.getBoolean(
                    "pending_session_reminder_pn_enabled",
                    true,
                ) &&
                permission.preferences.sharedPreferences.getLong(
                    "last_pending_session_reminder_pn_epoch",
                    0L,
                ) + (1000 * 60 * 60 * 24 * 6) < cal.timeInMillis
            ) {
                // Runs only when the monthly branch was not chosen and at least six days have
                // passed since the last pending-session reminder.
                pendingSessionMessage()
            } else {
                null
            }
        message ?: return

        // Send the alert
        val builder =
            NotificationCompat.Builder(context, "reminders")
        builder.setContentTitle(message.title).setContentText(message.message)
        builder.setSmallIcon(R.mipmap.ic_launcher)
        builder.setAutoCancel(true).setPriority(NotificationCompat.PRIORITY_HIGH)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel("reminders", "Reminders", NotificationManager.IMPORTANCE_HIGH)
        channel.description = "Notifications for reminders enabled in the app"
        // Creating a channel whose id already exists does not add a second one, so repeating this
        // on every run is harmless.
        notificationManager.createNotificationChannel(channel)

        val notificationIntent = Intent(context, MainActivity::class.java)
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every reminder.
        val contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        builder.setContentIntent(contentIntent)

        // The fixed id 0 means a new reminder replaces one that is still shown.
        NotificationManagerCompat.from(context).notify(0, builder.build())
    }
}
