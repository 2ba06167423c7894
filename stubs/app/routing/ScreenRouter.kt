// Stand-in (made-up name): opens a requested screen from an activity (kind 24).
package app.routing

import android.app.Activity
import android.content.Intent

object ScreenRouter {
    @JvmStatic
    fun open(activity: Activity, request: Intent) = activity.startActivity(request)
}
