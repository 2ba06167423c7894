// Stand-in: a library class that the decompiled AppTaskHandler (a kind-switch) names under a made-up
// name; only its own kinds use it and nothing outside constructs those kinds. Members as called.
package im

/** Told of failures, each under its own name; all carry a message and a cause. */
interface b_2 {
    fun c(message: String?, cause: Throwable)
    fun d(message: String?, cause: Throwable)
    fun e(message: String?, cause: Throwable)
    fun g(message: String?, cause: Throwable)
    fun i(message: String?, cause: Throwable)
    fun k(message: String?, cause: Throwable)
    fun o(message: String?, cause: Throwable)
    fun v(message: String?, cause: Throwable)
}
