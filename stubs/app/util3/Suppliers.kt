// Stand-ins (made-up names) for library pieces MultiFunctionHelper implements or builds: a value
// supplier (h0_2, Glide's gainmap-workaround check), and a model loader built from its input with
// the default options (f0_2, p_2.a).
package app.util3

interface h0_2 {
    fun get(): Any
}

class f0_2(@JvmField val input: e3.h_2, @JvmField val options: Any?)

object p_2 {
    @JvmField
    val a: Any? = null
}
