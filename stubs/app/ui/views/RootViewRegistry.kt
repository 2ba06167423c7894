// Stand-in: the session-replay SDK's registry of the app's root views (the SDK is not served, see
// norlavo.NorlaVo): the roots it knows and the listeners told of new ones.
package app.ui.views

import android.view.View

class RootViewRegistry {
    @JvmField val rootViews: MutableList<View> = ArrayList()
    @JvmField val listeners: MutableList<Any?> = ArrayList()
}
