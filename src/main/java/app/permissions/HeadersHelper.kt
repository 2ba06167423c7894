package app.permissions

import android.app.Activity
import androidx.core.app.ActivityCompat

/** Runtime permission requests under the name the notification prompt calls. */
object HeadersHelper {
    @JvmStatic
    fun requestPermission(activity: Activity, permissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }
}
