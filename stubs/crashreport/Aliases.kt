// crashreport.CrashReporter: the crash-report stand-in (reporting.ErrorReporter).
package crashreport

typealias CrashReporter = reporting.ErrorReporter
