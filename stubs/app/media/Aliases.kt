// Kotlin names (names.md R1): media3 types under the made-up names SwitchRunnable uses.
package app.media

typealias Timeline = androidx.media3.common.Timeline
typealias AudioAttrs = androidx.media3.common.AudioAttributes
