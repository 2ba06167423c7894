// Kotlin names for classes of app.ui3 that the decompiled code calls by other names.
package app.ui3

/** The kind-switch lambda (kind 5 a training day's finish time, kind 17 the follow-along ends). */
typealias IndexedLambda = LambdaDispatcher
