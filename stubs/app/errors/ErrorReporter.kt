// Stand-in: a precondition failure helper (made-up name): fail throws IllegalStateException.
package app.errors

object ErrorReporter {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    /** Reports an error event with its details to the given analytics instance (session replay's). */
    @JvmStatic
    fun report(reporter: tracking.AppUser?, event: String, details: org.json.JSONObject) {
        reporter?.track(details, event)
    }
}
