// Stand-in (made-up name): a mutable Int box.
package values

class IntHolder(@JvmField var value: Int? = null)

/** A decay spec's fixed value (its velocity threshold). */
interface ValueAccessor {
    fun getFixedValue(): Float
}
