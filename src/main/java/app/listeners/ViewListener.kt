package app.listeners

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * A view's insets listener, kind picks it: 28 is a question dialog's content (the question screen
 * in target): the system bars and the keyboard pad the view, so the input stays above the keyboard.
 */
class ViewListener(private val kind: Int, private val view: View, private val target: Any?, private val consume: Boolean) :
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return if (consume) WindowInsetsCompat.CONSUMED else insets
    }
}
