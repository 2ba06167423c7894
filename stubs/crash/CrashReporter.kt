// Stand-in: the crash reporter under the name MixedHandler uses (instance(), log, record): hands on
// to reporting.ErrorReporter.
package crash

class CrashReporter private constructor() {
    fun log(message: String) = reporting.ErrorReporter.getInstance().log(message)

    fun record(e: Throwable) = reporting.ErrorReporter.getInstance().recordException(e)

    companion object {
        private val INSTANCE = CrashReporter()

        @JvmStatic
        fun instance(): CrashReporter = INSTANCE
    }
}
