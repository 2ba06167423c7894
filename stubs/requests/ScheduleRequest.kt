// Made-up name for WorkManager's (served) stored work item, as app.scheduling.BackgroundTask kind 2
// names it; its `id` is the one the schedulers cancel.
package requests

typealias ScheduleRequest = androidx.work.impl.model.WorkSpec
