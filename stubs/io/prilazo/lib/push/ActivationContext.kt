// Stand-in (made-up name): hands a finished task's outcome to a messaging callback.
package io.prilazo.lib.push

import io.prilazo.lib.types.Callback

object ActivationContext {
    @JvmStatic
    fun a(callback: Callback<*>, task: tg.h_2) {
        @Suppress("UNCHECKED_CAST")
        val c = callback as Callback<Any?>
        if (task.h()) c.onSuccess(task.f()) else c.onError(null)
    }
}
