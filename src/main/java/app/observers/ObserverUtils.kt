package app.observers

import app.util3.MultiTypeHolder

/** Subscribes owner to every event of a state broker (a null key hears all). */
object ObserverUtils {
    @JvmStatic
    fun observe(holder: MultiTypeHolder, owner: Any, callback: (Any?, Any?) -> Any?) {
        holder.subscribeWithSelector(owner, null, callback)
    }
}
