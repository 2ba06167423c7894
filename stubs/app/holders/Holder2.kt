// Stand-in (made-up name): what DelegatingWrapper's provider kind builds: a context with its
// helper holders.
package app.holders

import android.content.Context

class Holder2(@JvmField val kind: Int, @JvmField val context: Context, @JvmField val first: Any?, @JvmField val second: Any?)
