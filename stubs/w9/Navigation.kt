// Stand-ins for library-internal pieces of androidx.navigation's Navigator.navigate(entries, ...)
// (the navigator's state and its one-destination navigate are protected there) under the made-up
// names ActionHandler kind 2 uses: v_2 NavDestination (g = addInDefaultArgs), i_2 NavBackStackEntry
// (y its destination, E its arguments' holder, a() the arguments), n0_2 Navigator (c = navigate to
// one destination, b() its state, whose b(destination, args) = createBackStackEntry); uikit's
// SelectorFunction/SwitchSupplier add w_2 NavGraph, d0_2 NavOptionsBuilder, s_2 NavDeepLink and the
// members marked there.
package w9

import android.os.Bundle

open class v_2 {
    /** The destination's default arguments under the given ones. */
    open fun g(args: Bundle?): Bundle? = args

    /** The graph that holds this destination (parent; ui.animation.SelectorFunction kinds 3/4). */
    @JvmField var z: w_2? = null

    /** The destination's own fields: a its id. */
    @JvmField val y = Ids()

    class Ids {
        @JvmField var a: Int = 0
    }
}

/** A graph of destinations (NavGraph): C.y its start destination's id. */
open class w_2 : v_2() {
    @JvmField val C = GraphIds()

    class GraphIds {
        @JvmField var y: Int = 0
    }
}

/** The navigate options being built (NavOptionsBuilder): c launch single top. */
class d0_2 {
    @JvmField var c: Boolean = false
}

/** A deep link built from its uri pattern (SwitchSupplier kind 5). */
class s_2(@JvmField val a: String)

/** A back stack entry's lifecycle as SwitchSupplier kind 1 reads it: d its state. */
class LifecycleRef {
    @JvmField var d: androidx.lifecycle.Lifecycle.State = androidx.lifecycle.Lifecycle.State.INITIALIZED
}

class i_2(@JvmField val y: v_2?, @JvmField val E: Arguments) {
    class Arguments(private val bundle: Bundle?) {
        fun a(): Bundle? = bundle

        /** SwitchSupplier kind 1 (the saved-state handle): i registry attached, j lifecycle, a the
         *  view-model store owner, m the default view-model factory. */
        @JvmField var i: Boolean = false
        @JvmField val j = LifecycleRef()
        lateinit var a: androidx.lifecycle.ViewModelStoreOwner
        @JvmField var m: Lazy<Any?> = lazyOf(null)
    }
}

abstract class n0_2<D : v_2> {
    class State {
        fun b(destination: v_2, args: Bundle?): i_2 = i_2(destination, i_2.Arguments(args))
    }

    private val state = State()

    /** Navigates to one destination; the destination navigated to, or null when none. */
    abstract fun c(destination: D): v_2?

    fun b(): State = state
}
