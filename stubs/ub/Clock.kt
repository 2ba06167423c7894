// Stand-in (made-up name): the data-transport library's clock, kind 12 the wall clock.
package ub

class e_2(@JvmField val kind: Int) {
    fun getTime(): Long = System.currentTimeMillis()
}
