// Stand-in: a precondition failure helper (made-up name): fail throws IllegalStateException.
package app.errors

object ErrorReporter {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
