// Stand-in for library-internal classes of Compose runtime-saveable's mutable-state saver (the
// state, its snapshot kind and policy, the restored state) under the made-up names
// app.ui.dispatch.DispatchLambda kind 18 names; only the members the hub names.
package runtime

interface MutableValue {
    val value: Any?
}

fun interface MutationPolicy<T> {
    fun equivalent(a: T, b: T): Boolean
}

/** The saved form of a state: its saved value and its policy. */
class SavedMutableState(@JvmField val value: Any?, @JvmField val policy: MutationPolicy<Any?>)
