// Stand-in: string concatenation helpers.
package strings

object Concat {
    @JvmStatic
    fun join(a: String, b: String, c: String): String = a + b + c

    @JvmStatic
    fun builder(a: String, b: String): StringBuilder = StringBuilder(a).append(b)
}
