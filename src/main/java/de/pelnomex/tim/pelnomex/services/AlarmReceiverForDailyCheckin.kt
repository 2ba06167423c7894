package de.pelnomex.tim.pelnomex.services

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import androidx.core.app.NotificationCompat
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.CoreAct

/**
 * The hourly check-in alarm CoreAct sets: when the last daily check-in ("lastCheckin") lies a day
 * or more back, a reminder on the primary channel opens the main screen, whose start
 * (DailyCheckinActivity) runs the check-in. CoreAct enables this receiver; the logout disables it.
 */
class AlarmReceiverForDailyCheckin : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        val lastCheckin = PreferenceManager.getDefaultSharedPreferences(context).getLong("lastCheckin", 0L)
        if (lastCheckin == 0L || System.currentTimeMillis() - lastCheckin < DAY_MILLIS) return
        val open = PendingIntent.getActivity(
            context, 0, Intent(context, CoreAct::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, "primary_notification_channel")
            .setSmallIcon(R.drawable.newappicon)
            .setContentTitle(context.getString(R.string.dailyCheckinReminderTitle))
            .setContentText(context.getString(R.string.dailyCheckinReminderText))
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(NOTIFICATION_ID, notification)
    }

    companion object {
        private const val DAY_MILLIS = 24 * 60 * 60 * 1000L
        const val NOTIFICATION_ID = 4711
    }
}
