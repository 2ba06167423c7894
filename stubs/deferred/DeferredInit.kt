// Stand-in (made-up name): a lazy initializer (kind 11: the view's input method manager).
package deferred

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class DeferredInit(private val kind: Int, private val owner: Any) : () -> Any? {
    override fun invoke(): Any? {
        val view = (owner as app.util3.MultiTypeHolder).first as View
        return view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }
}
