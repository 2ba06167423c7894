// Stand-in (made-up name): a lazy initializer (kind 11: the view's input method manager).
package deferred

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class DeferredInit(private val kind: Int, private val owner: Any) : () -> Any? {
    override fun invoke(): Any? {
        // the owner (app.util3.MultiTypeHolder kind 0) holds the view in its field first
        val view = owner.javaClass.getField("first").get(owner) as View
        return view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }
}
