// l4.b_2: androidx.core's Insets helpers under a made-up name (b = max).
package l4

import androidx.core.graphics.Insets

object b_2 {
    @JvmStatic
    fun b(a: Insets, b: Insets): Insets = Insets.max(a, b)
}
