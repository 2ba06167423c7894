// Kotlin name for WorkManager's Constraints that the decompiled code calls app.work.WorkConstraints.
package app.work

typealias WorkConstraints = androidx.work.Constraints
