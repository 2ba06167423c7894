// Kotlin name for WorkManager's WorkSpec row that the decompiled code calls app.workspec.WorkSpecRow.
package app.workspec

typealias WorkSpecRow = androidx.work.impl.model.WorkSpec
