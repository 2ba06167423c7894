@file:JvmName("Ranges")

package ranges

/** [value] brought into [min]..[max] (Kotlin's coerceIn under the name the body fat picker uses). */
fun coerceInRange(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
