// Kotlin name (names.md R1): media3's MediaPeriodId (SwitchRunnable kinds 9 and 15).
package app.source

typealias PeriodId = androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
