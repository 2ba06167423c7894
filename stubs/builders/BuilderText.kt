// Stand-in: string-building helpers that the decompiled code calls under made-up names.
package builders

object BuilderText {
    /** builder + a + b + c. */
    @JvmStatic
    fun joinTo(builder: StringBuilder, a: String, b: String, c: String): String = builder.append(a).append(b).append(c).toString()

    /** The number with suffix, e.g. 4 and "+" give "4+". */
    @JvmStatic
    fun withSuffix(value: Int, suffix: String): String = value.toString() + suffix

    /** builder + value + separator. */
    @JvmStatic
    fun appendThen(value: Float, separator: String, builder: StringBuilder): String = builder.append(value).append(separator).toString()
}
