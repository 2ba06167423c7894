// Stand-in for a library lambda class under a made-up name: kind 5 is the slide-out offset of
// app.ui.SwitchLambda2 kind 26 (the full height negated, as ConfigLambda's mode 9 does).
package e3

class q0_2(@JvmField val kind: Int) : (Int) -> Int {
    override fun invoke(fullHeight: Int): Int = -fullHeight
}
