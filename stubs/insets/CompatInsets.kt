// Stand-in: insets (androidx.core's Insets) made from the platform's.
package insets

data class CompatInsets(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    companion object {
        @JvmStatic
        fun of(insets: android.graphics.Insets): CompatInsets = CompatInsets(insets.left, insets.top, insets.right, insets.bottom)
    }
}
