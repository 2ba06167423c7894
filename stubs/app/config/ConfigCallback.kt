// Stand-in (made-up name): Play services' module version policy (which of the installed and the
// latest module version to load), implemented by app.support.AppServiceAdapter.
package app.config

import android.content.Context
import app.ui.ConfettiConfig
import app.util.VersionSource

interface ConfigCallback {
    fun getValue(context: Context?, packageName: String?, intent: VersionSource): ConfettiConfig
}
