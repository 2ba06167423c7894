// crashlytics.ErrorReporter: the crash-report stand-in (reporting.ErrorReporter).
package crashlytics

typealias ErrorReporter = reporting.ErrorReporter
