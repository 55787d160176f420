/*
 * Keeps one repeating daily alarm for AlarmReceiver in step with the reminder settings. The alarm
 * is set for 10:00 local time while either reminder type is enabled and notifications are allowed,
 * and cancelled otherwise. Both branches build the same broadcast PendingIntent (request code 463,
 * same target). That match lets cancel find the alarm registered by setRepeating, and it lets a
 * new call replace the earlier schedule.
 */
package notify

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.meltetia.sponge.ui.notifications.AlarmReceiver
import java.util.Calendar
import java.util.Date

class ReminderScheduler(
    private val context: Context,
) {
    private val permission = NotificationPermission(context)

    fun updateDailyAlarm() {
        val monthlyPNEnabled =
            permission.preferences.sharedPreferences.getBoolean(
                "monthly_reminder_pn_enabled",
                true,
            )
        val pendingSessionReminderPNEnabled =
            permission.preferences.sharedPreferences.getBoolean(
                "pending_session_reminder_pn_enabled",
                true,
            )

        val shouldScheduleAlarm =
            (monthlyPNEnabled || pendingSessionReminderPNEnabled) && permission.isNotificationAllowed()

        if (shouldScheduleAlarm) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, AlarmReceiver::class.java)
            val alarmIntentID = 463
            val pendingIntent =
                PendingIntent.getBroadcast(
                    context,
                    alarmIntentID,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE,
                )

            val calendar = Calendar.getInstance()
            calendar.time = Date()
            var daysToAdd = 0L
            // Once today's 10:00 has passed, the first trigger moves to tomorrow: at 14:30 it
            // fires tomorrow at 10:00, and at 09:15 it fires today.
            if (calendar[Calendar.HOUR_OF_DAY] >= 10) {
                daysToAdd = 1L
            }
            calendar[Calendar.HOUR_OF_DAY] = 10
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            // A whole day is added in milliseconds to the 10:00 time computed on today's date.
            val calendarDate = calendar.timeInMillis + (daysToAdd * 1000 * 60 * 60 * 24)
            // 86,400,000 ms is computed in Int, which fits, and is then widened to Long.
            val interval = (1000 * 60 * 60 * 24).toLong()
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendarDate, interval, pendingIntent)
        } else {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, AlarmReceiver::class.java)
            // Must equal the request code used when scheduling, or cancel would not match the
            // registered alarm.
            val alarmIntentID = 463
            val pendingIntent =
                PendingIntent.getBroadcast(
                    context,
                    alarmIntentID,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE,
                )

            alarmManager.cancel(pendingIntent)
        }
    }
}
