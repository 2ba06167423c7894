// Stand-ins for library-internal pieces of androidx.navigation's Navigator.navigate(entries, ...)
// (the navigator's state and its one-destination navigate are protected there) under the made-up
// names ActionHandler kind 2 uses: v_2 NavDestination (g = addInDefaultArgs), i_2 NavBackStackEntry
// (y its destination, E its arguments' holder, a() the arguments), n0_2 Navigator (c = navigate to
// one destination, b() its state, whose b(destination, args) = createBackStackEntry).
package w9

import android.os.Bundle

open class v_2 {
    /** The destination's default arguments under the given ones. */
    open fun g(args: Bundle?): Bundle? = args
}

class i_2(@JvmField val y: v_2?, @JvmField val E: Arguments) {
    class Arguments(private val bundle: Bundle?) {
        fun a(): Bundle? = bundle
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
