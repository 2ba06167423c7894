// Stand-in (made-up name): a generated provider that hands itself out (get()).
package gk

class q_2 {
    fun get(): Any = this

    /** The last result handed in (TaggedDispatcher's result listener). */
    @JvmField
    var lastResult: Any? = null

    /** Takes a result: the whole one when it is of that kind, else the wrapped one. */
    fun B(whole: ca.b3_2?, wrapped: ca.x_2) {
        lastResult = whole ?: wrapped
    }
}
