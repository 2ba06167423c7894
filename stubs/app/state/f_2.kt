// Stand-in: the lifecycle wrapper that app.AppUtils.observeLifecycle remembers and hands to its
// content: the owner's lifecycle.
package app.state

import androidx.lifecycle.Lifecycle

class f_2(@JvmField val lifecycle: Lifecycle)
