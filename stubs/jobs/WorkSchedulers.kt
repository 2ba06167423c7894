// Made-up names for WorkManager's (served) scheduler pieces that app.scheduling.BackgroundTask
// kind 2 (the reschedule after a work item is stopped) uses.
package jobs

typealias JobHandle = androidx.work.impl.Scheduler
typealias JobScheduler2 = androidx.work.impl.Schedulers
