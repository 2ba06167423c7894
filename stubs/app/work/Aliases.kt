// Kotlin name for WorkManager's Constraints that the decompiled code calls app.work.WorkConstraints.
package app.work

typealias WorkConstraints = androidx.work.Constraints

/** WorkManager's id of a work spec's generation (the key of its start-stop tokens). */
typealias ScheduleRequest = androidx.work.impl.model.WorkGenerationalId
