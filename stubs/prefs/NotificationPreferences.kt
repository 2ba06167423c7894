// Stand-in for Firebase Messaging's preference file (unserved SDK): the shared preferences it
// keeps its notification-proxy flag in.
package prefs

import android.content.Context
import android.content.SharedPreferences

fun Context.notificationPreferences(): SharedPreferences =
    getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
