// Kotlin name (names.md R1): WorkManager's constraint tracker (SwitchRunnable kind 20 tells its
// listeners the tracker's state).
package app.trackers

typealias ConstraintTracker = androidx.work.impl.constraints.trackers.ConstraintTracker<Any?>
