// Kotlin name for WorkManager's StartStopToken that the decompiled code calls app.tokens.RunToken.
package app.tokens

typealias RunToken = androidx.work.impl.StartStopToken
