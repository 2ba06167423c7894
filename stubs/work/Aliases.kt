// Kotlin names (names.md R1): WorkManager's one-time request builder under the made-up name the
// paywall's trial reminder uses.
package work

typealias WorkRequestBuilder = androidx.work.OneTimeWorkRequest.Builder
