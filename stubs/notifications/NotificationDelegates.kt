// Stand-in for Firebase Messaging's notification-delegate helper (unserved SDK): makes Google Play
// services the notification delegate of the app, or clears it (NotificationManager, API 29+).
package notifications

import android.app.NotificationManager

object NotificationDelegates {
    @JvmStatic
    fun setDelegate(manager: NotificationManager) = manager.setNotificationDelegate("com.google.android.gms")

    @JvmStatic
    fun clearDelegate(manager: NotificationManager) = manager.setNotificationDelegate(null)
}
