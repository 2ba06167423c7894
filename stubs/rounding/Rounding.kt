// Stand-in: a set's reps in reserve as a whole number (rounded; no value below 0).
package rounding

object Rounding {
    @JvmStatic
    fun toRir(value: Float): Int = maxOf(0, Math.round(value))
}
