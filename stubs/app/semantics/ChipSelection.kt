// Kotlin's Comparator { a, b -> ... } wrapper under its made-up name: compare hands on to a
// two-argument function that answers an Int (ActionClickListener kind 28 sorts body stats with it).
package app.semantics

class ChipSelection(@JvmField val kind: Int, private val compare: (Any?, Any?) -> Any?) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = compare.invoke(a, b) as Int
}
