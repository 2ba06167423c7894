// Stand-in for a library-internal class of kotlin.text (made-up name): i(n) the n-th entry
// (app.ui.SwitchLambda2's last kind).
package hq

fun interface k {
    fun i(index: Int): Any?
}
