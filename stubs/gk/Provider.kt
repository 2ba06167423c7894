// Stand-in (made-up name): a generated provider that hands itself out (get()).
package gk

class q_2 {
    fun get(): Any = this
}
