// hq.d_2: Kotlin's hex formatting table under a made-up name: a[byte] packs the two lower-case hex
// digits of the byte (first in bits 8-15, second in bits 0-7).
package hq

object d_2 {
    private const val DIGITS = "0123456789abcdef"

    @JvmField
    val a = IntArray(256) { (DIGITS[it shr 4].code shl 8) or DIGITS[it and 15].code }
}
