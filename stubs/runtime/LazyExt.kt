// runtime.LazyExtKt: a Kotlin file facade under a made-up name. getPreferences(context) is the
// app's default shared preferences (where the login response handler notes "proxy_retention").
package runtime

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

fun getPreferences(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
