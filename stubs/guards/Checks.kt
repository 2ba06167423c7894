// Stand-in: an argument check (Preconditions.checkArgument) under a made-up name.
package guards

object Checks {
    @JvmStatic
    fun checkArgument(message: String, condition: Boolean) {
        if (!condition) throw IllegalArgumentException(message)
    }
}
