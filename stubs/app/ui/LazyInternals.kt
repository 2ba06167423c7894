// Stand-ins for library-internal classes of Compose foundation that the decompiled tree files under
// app.ui (made-up names); only the members the hub app.ui.SwitchLambda2 names. x_2: a lazy list's
// measure result (d(delta, updateAnimations) = the result moved by delta without remeasuring, null
// when that is not possible); t_2: an item collection (kind 0); j_2: the slide-in offset lambda
// (kind 8 passes the full height through, as ConfigLambda's mode 8 does).
package app.ui

interface x_2 {
    fun d(delta: Int, updateAnimations: Boolean): x_2?
}

interface t_2 {
    val A: Any?

    fun A(index: Int, value: Any?): Any?
}

class j_2(@JvmField val kind: Int) : (Int) -> Int {
    override fun invoke(fullHeight: Int): Int = fullHeight
}
