// Stand-ins (made-up names): Glide's FactoryPools pieces that te.Holder kind 5 (a factory pool)
// uses: the factory (i() creates an element), a poolable element (d() its state verifier, a = is
// released) and the resetter (c(element) resets one on release).
package vd

interface a_2 {
    fun i(): Any
}

class StateVerifier {
    @JvmField
    var a: Boolean = false
}

interface b_2 {
    fun d(): StateVerifier
}

interface c_2 {
    fun c(element: Any)
}
