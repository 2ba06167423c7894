// Kotlin name (names.md R1): WorkManager's constraint listener (SwitchRunnable kind 20).
package app.constraints

typealias ConstraintListener = androidx.work.impl.constraints.ConstraintListener<Any?>
