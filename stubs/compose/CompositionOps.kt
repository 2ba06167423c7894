// Holder: Compose runtime calls under a made-up name (see /work/notes/names.md).
package compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap

object CompositionOps {
    /** The value of [local] in [map] (CompositionLocalMap.get). */
    @JvmStatic
    fun readLocal(map: CompositionLocalMap, local: CompositionLocal<*>): Any? = map[local]

    /** Updater.set: applies [setter] with [value] when inserting or when the value changed. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun set(composer: Composer, value: Any?, setter: Any?) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, setter as Any?.(Any?) -> Unit)
        }
    }
}
