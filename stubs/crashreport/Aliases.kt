// crashreport.CrashReporter: the crash-report stand-in (reporting.ErrorReporter).
package crashreport

typealias CrashReporter = reporting.ErrorReporter

/** The crash reporter under the name TaskDispatcher's logout error reports through. */
typealias ErrorReporter = reporting.ErrorReporter
