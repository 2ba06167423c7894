// Kotlin names (names.md R1): WorkManager under the made-up name the paywall's trial reminder uses.
package work.runtime

typealias WorkDispatcher = androidx.work.WorkManager
