// Stand-in (made-up name): window insets handed to app.ui.InsetsListener (androidx.core's
// WindowInsetsCompat inside; the system window insets in pixels).
package app.view

import androidx.core.view.WindowInsetsCompat

class IssueOption(@JvmField val insets: WindowInsetsCompat) {
    private fun bars() = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    fun bottomInset(): Int = bars().bottom
    fun leftInset(): Int = bars().left
    fun rightInset(): Int = bars().right
}
