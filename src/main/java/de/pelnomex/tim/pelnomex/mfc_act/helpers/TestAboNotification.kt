/*
 * A background worker that first sends a broadcast with a fixed action and message extra. It then
 * posts a notification with the test-phase title and message strings, which opens CoreAct when
 * tapped. Finally it records in an analytics event whether that notification appears among the
 * app's active notifications. The work always ends in success, so it is never retried.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers

import analytics.onboarding.MixpanelHelpers
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.CoreAct
import androidx.core.app.NotificationCompat

object TestAboNotification {
    class SendWorker(context: Context, params: WorkerParameters): Worker(context, params) {
        override fun doWork(): Result {
            //build the notification

            val delay = CacheDuration.twoDaysInMillis

            val appContext: Context = applicationContext

            Log.d("TestAboNotification", "Sending notification")

            val notificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val title: String = appContext.getString(R.string.notificationTestphaseTitle)
            val message: String = appContext.getString(R.string.notificationTestphaseMessage)

            val intent = Intent("broadCastName")
            intent.putExtra("message", "gotNewMessage")
            appContext.sendBroadcast(intent)

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent for CoreAct.
            // FLAG_IMMUTABLE is required for apps that target Android 12 or later.
            val contentIntent = PendingIntent.getActivity(appContext, 0, Intent(appContext, CoreAct::class.java), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

            // On Android 8 and later, the notification is shown only if a channel with this id
            // already exists.
            val builder = NotificationCompat.Builder(appContext, "primary_notification_channel")
            val notification: Notification = androidx.core.app.NotificationBuilderAccess.notificationOf(builder)
            notification.icon = R.drawable.ic_logo_withborder_vectorize_black
            builder.setContentTitle(title)
            builder.setContentText(message)
            builder.setContentIntent(contentIntent)

            val bigTextStyle = NotificationCompat.BigTextStyle()
            bigTextStyle.bigText(message)
            builder.setStyle(bigTextStyle)

            builder.setPriority(1)
            builder.setAutoCancel(true)
            notification.defaults = -1
            notification.flags = notification.flags or 1

            // Id 0 replaces any earlier notification from this app that has the same id and no
            // tag.
            notificationManager.notify(0, builder.build())

            // Delivered becomes true only if id 0 is listed right after notify. A notification
            // with id 0 that was already showing also counts.
            val activeNotifications = notificationManager.activeNotifications
            var delivered = false
            for (sbn in activeNotifications) {
                if (sbn.id == 0) {
                    delivered = true
                }
            }

            val trackingProps = HashMap<String, Any>()
            trackingProps["notification_title"] = title
            trackingProps["notification_delivered"] = delivered
            MixpanelHelpers.trackEvent("deliver_notification", trackingProps)

            return Result.success()
        }
    }
}
