// Stand-in: a library class that the decompiled AppTaskHandler (a kind-switch) names under a made-up
// name; only its own kinds use it and nothing outside constructs those kinds. Members as called.
package gs

import java.lang.reflect.Type
import java.util.concurrent.Executor

/** A call that can be run once (the HTTP client's Call). */
open class e_2<T>

/** A call whose callbacks are handed to the executor x. */
class o_2<T>(@JvmField val x: Executor, @JvmField val delegate: e_2<T>) : e_2<T>()

/** The parsed answer of a call. */
open class q0_2<T>(@JvmField val body: T?)

/** A call on the HTTP client; c turns the raw answer into a parsed one. */
abstract class a0_2<T> : e_2<T>() {
    abstract fun c(response: er.n0_2): q0_2<T>
}

/** Wraps a call into what a service method returns. */
interface n_2<R, T> {
    fun adapt(call: e_2<R>): T
    fun responseType(): Type
}

/** Turns a value of F into a T. */
interface g_2<F, T> {
    fun h(value: F): T
}

/** Told how a call ended. */
interface h_2<T> {
    fun onFailure(call: e_2<T>, t: Throwable)
    fun onResponse(call: e_2<T>, response: q0_2<T>)
}

object y0 {
    /** Rethrows errors no caller can recover from; anything else is left to the caller. */
    @JvmStatic
    fun r(t: Throwable) {
        if (t is VirtualMachineError || t is LinkageError) {
            throw t
        }
    }
}
