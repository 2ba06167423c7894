// cj.ErrorReporter: the crash reporter (Crashlytics) under a made-up package; the stand-in is reporting.ErrorReporter.
package cj

typealias ErrorReporter = reporting.ErrorReporter
