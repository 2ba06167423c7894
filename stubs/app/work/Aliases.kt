// Kotlin name for WorkManager's Constraints that the decompiled code calls app.work.WorkConstraints.
package app.work

typealias WorkConstraints = androidx.work.Constraints

/** WorkManager's id of a work spec's generation (the key of its start-stop tokens). */
typealias ScheduleRequest = androidx.work.impl.model.WorkGenerationalId

/** WorkManager's implementation (WorkManagerImpl) under the name the cancel kinds of SwitchRunnable use. */
typealias WorkManagerHandle = androidx.work.impl.WorkManagerImpl

/** WorkManager's start-stop token of one run of a work spec. */
typealias WorkToken = androidx.work.impl.StartStopToken

/** WorkManager's listener told when a work spec's run has finished (Processor's outer listeners). */
typealias ExecutionCallback = androidx.work.impl.ExecutionListener
