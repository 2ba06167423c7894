// Stand-in for a library-internal part of Firebase Messaging (not served): handing a message
// intent to the app's messaging service when it could not be started directly. Here the intent is
// started as a service; the task's result is 0 when it started, 404 when no service took it.
package gk

import android.content.Context
import android.content.Intent

object i_2 {
    @JvmStatic
    fun a(context: Context, intent: Intent, foreground: Boolean): tg.q_2 {
        val task = tg.q_2()
        try {
            task.m(if (context.startService(intent) != null) 0 else 404)
        } catch (e: Exception) {
            task.o(e)
        }
        return task
    }
}
