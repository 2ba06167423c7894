// Stand-in (made-up name): Compose's internal error check (fail throws).
package app.errors

object ErrorReporter {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
