package contexts

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** Finds the activity a context belongs to (through its wrappers), or null. */
object ContextUtils {
    @JvmStatic
    fun findActivity(context: Context): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
