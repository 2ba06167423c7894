// Stand-in: a runnable under a made-up name in the fragment library's package (a kind-switch of
// small library lambdas). kind picks the body; parts add the kinds they call.
package androidx.fragment.app

class e_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            // Crashlytics' setCustomKey task on the Crashlytics core stand-in (cj.CrashCore).
            4 -> (a as cj.CrashCore).setCustomKey(b as String, c as String?)
            // The HTTP client's answer handed to its callback on the callback executor.
            6 -> (b as gs.h_2<Any?>).onResponse(a as? gs.e_2<Any?> ?: gs.e_2(), c as gs.q0_2<Any?>)
            7 -> (b as gs.h_2<Any?>).onFailure(a as? gs.e_2<Any?> ?: gs.e_2(), c as Throwable)
            else -> throw IllegalStateException("no task of kind $kind")
        }
    }
}
