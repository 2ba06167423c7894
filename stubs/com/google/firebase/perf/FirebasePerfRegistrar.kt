// Stand-in: Firebase Performance's component registrar (not served; nothing is measured): its
// factory builds no performance monitor.
package com.google.firebase.perf

object FirebasePerfRegistrar {
    @JvmStatic
    fun a(container: aj.w_2): Any? = null
}
