package notifications

import android.content.Context
import preferences.NotificationSettings

/** The main screen's notification-permission request: the settings that say whether to ask and with which trial days. */
class Bundle2(context: Context) {
    val settings: NotificationSettings = NotificationSettings(context)
}
