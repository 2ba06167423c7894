// Made-up name for WorkManager's (served) configuration, as app.scheduling.BackgroundTask kind 2
// names it.
package config

typealias SchedulerConfig = androidx.work.Configuration
