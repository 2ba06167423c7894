// Stand-in (made-up name): Kotlin's int progression (first, last, step) as TestUserGenerator builds
// it for its random user number; isEmpty as Kotlin's.
package ranges

class Constraints(@JvmField val first: Int, @JvmField val last: Int, @JvmField val step: Int) {
    fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    override fun toString(): String = if (step > 0) "$first..$last step $step" else "$first downTo $last step ${-step}"
}
