// Stand-in: makes a toast (text, duration; the other arguments pick no custom view).
package notices

import android.content.Context
import android.widget.Toast

object Toasts {
    @JvmStatic
    fun create(context: Context, text: CharSequence, duration: Int, view: Any?, flags: Int): Toast =
        Toast.makeText(context, text, if (duration >= 1) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
}
