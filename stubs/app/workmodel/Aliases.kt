// Kotlin names (names.md R1): WorkManager 2.9.1 model classes under the made-up names SwitchRunnable
// uses (the finished work's generational id; the preference row of the cancel-all time).
package app.workmodel

typealias ScheduleRequest = androidx.work.impl.model.WorkGenerationalId
typealias PreferenceEntry = androidx.work.impl.model.Preference
