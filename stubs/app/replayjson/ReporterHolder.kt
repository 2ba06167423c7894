// Stand-in for the session-replay SDK's own analytics instance that its errors are reported to
// (SwitchRunnable kind 25): the app's Mixpanel stand-in (tracking.AppUser), once one is set.
package app.replayjson

import tracking.AppUser

object ReporterHolder {
    @JvmField
    var reporter: AppUser? = null
}
