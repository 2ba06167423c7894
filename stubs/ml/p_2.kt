// Stand-in for Mixpanel's opt-out state under a made-up name: f() is whether tracking is opted out.
package ml

class p_2(private val optedOut: () -> Boolean) {
    fun f(): Boolean = optedOut()
}
