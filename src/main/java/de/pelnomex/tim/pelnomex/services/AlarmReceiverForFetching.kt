package de.pelnomex.tim.pelnomex.services

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.common.WeekFetcher

/**
 * The periodic fetch alarm: while polling runs (the main screen is open, or a question change was
 * just sent), every minute the server is asked for the current training week
 * (WeekFetcher.fetchWeekAfterCalc), so a week that is still being calculated arrives once it's done.
 */
class AlarmReceiverForFetching : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        WeekFetcher.fetchWeekAfterCalc(context)
    }

    companion object {
        private const val INTERVAL_MILLIS = 60_000L

        private fun pendingIntent(context: Context): PendingIntent =
            PendingIntent.getBroadcast(
                context, 0, Intent(context, AlarmReceiverForFetching::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        /** Starts (or restarts) the alarm; the first fetch comes one interval from now. */
        @JvmStatic
        fun startPolling(context: Context) {
            val alarms = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarms.setInexactRepeating(
                AlarmManager.RTC, System.currentTimeMillis() + INTERVAL_MILLIS, INTERVAL_MILLIS, pendingIntent(context)
            )
        }

        @JvmStatic
        fun stopPolling(context: Context) {
            val alarms = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarms.cancel(pendingIntent(context))
        }
    }
}
