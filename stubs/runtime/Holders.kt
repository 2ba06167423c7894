// Stand-in holders: the runtime pieces the decompiled code names runtime.ComposerConstants and
// runtime.Updaters (Composer.Empty and the inlined Updater.set / init of Compose).
package runtime

import androidx.compose.runtime.Composer

object ComposerConstants {
    val Empty: Any? = Composer.Empty
}

object Updaters {
    /** Updater.set: the setter runs when inserting or when the value changed. */
    fun <V> set(composer: Composer, value: V, setter: Any?.(V) -> Unit) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, setter)
        }
    }

    fun updateKeyHash(composer: Composer, keyHash: Int, setter: Any?.(Int) -> Unit) = set(composer, keyHash, setter)

    /** Updater.init: runs the block on a node that is being inserted. */
    fun applyDeferred(composer: Composer, block: Any?.() -> Unit) {
        if (composer.inserting) composer.apply<Unit, Any?>(Unit) { block() }
    }
}

/** Compose state under the names of the follow-along timer: a value holder and an int value. */
object Values {
    @JvmStatic
    fun mutableValueOf(value: Any?): androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.mutableStateOf(value)
}

fun IntValue(value: Int): androidx.compose.runtime.MutableIntState = androidx.compose.runtime.mutableIntStateOf(value)

/** Composer.Empty, the marker of a slot nothing was remembered in yet. */
object SlotMarkers {
    @JvmField
    val EMPTY: Any? = Composer.Empty
}
