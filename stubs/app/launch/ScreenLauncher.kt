// Stand-in (made-up name): an activity and the screen request it opens (kind 24).
package app.launch

import android.app.Activity
import android.content.Intent

class ScreenLauncher(val activity: Activity, val request: Intent)
