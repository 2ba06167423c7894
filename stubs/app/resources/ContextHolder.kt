// Stand-in for a dependency container's Android context holder (AppUtils.getResourceNameOrId reads it).
package app.resources

import android.content.Context

class ContextHolder(@JvmField val androidContext: Context?)
