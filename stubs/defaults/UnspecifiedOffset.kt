// Stand-in for Compose's unspecified animation vector (both halves NaN) that WorkSpecQueries kind 2
// answers for an unspecified offset.
package defaults

import animation.Offset

object UnspecifiedOffset {
    @JvmField
    val value = Offset(Float.NaN, Float.NaN)
}
