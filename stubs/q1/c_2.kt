// Stand-in for library-internal classes of Compose runtime saveable (SaveableStateHolderImpl: the
// saved states `x` and its registry holders `y`, a scatter map whose slots Compose keeps private;
// e_2 a registry holder); only the members the hub names (ExerciseLambdaDispatch kind 22).
package q1

class c_2(@JvmField val x: MutableMap<Any?, Any?>, @JvmField val y: Slots)

/** A scatter map's arrays: a control bytes (eight per long), b keys, c values. */
class Slots(@JvmField val a: LongArray, @JvmField val b: Array<Any?>, @JvmField val c: Array<Any?>)

/** A registry holder: b() saves its registry's values; a(value) whether it can save value (app.ui.SwitchLambda2 kind 12). */
interface e_2 {
    fun b(): Map<String, List<Any?>>

    fun a(value: Any?): Boolean
}
