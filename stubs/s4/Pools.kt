// Stand-in (made-up names): androidx.core's object pool (Pools.Pool): a(element) releases an
// element into the pool (true when kept), b() acquires one (null when empty). s4.d_2 is the pool
// that a factory pool (te.Holder kind 5) wraps.
package s4

interface b_2 {
    fun a(element: Any): Boolean
    fun b(): Any?
}

typealias d_2 = b_2
