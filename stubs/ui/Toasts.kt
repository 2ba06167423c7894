// Android's Toast under the made-up holder ui.Toasts: make(context, text, duration (1 long), view, kind).
package ui

import android.content.Context
import android.widget.Toast

object Toasts {
    @JvmStatic
    fun make(context: Context, text: CharSequence, duration: Int, view: Any?, kind: Int): Toast =
        Toast.makeText(context, text, if (duration == 1) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
}
