// Stand-in: Guava-style argument checks (Preconditions) under a made-up name.
package checks

object Requirements {
    @JvmStatic
    fun checkNotEmpty(text: String?): String {
        if (text.isNullOrEmpty()) throw IllegalArgumentException("Given String is empty or null")
        return text
    }

    @JvmStatic
    fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException("null reference")
}
