// Stand-in: an outlined string concatenation under a made-up name.
package text

object Strings {
    @JvmStatic
    fun concat(first: String?, second: String?): String = first + second
}
