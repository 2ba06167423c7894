// Stand-in: the session-replay SDK's holder of its root-view registry (the SDK is not served, see
// norlavo.NorlaVo).
package xl

import app.ui.views.RootViewRegistry

object RootViewTracking {
    @JvmField
    val registry: Lazy<RootViewRegistry> = lazy { RootViewRegistry() }
}
