// IntRange's first value under the one-letter name ChangeTrackingCollector (kind 0) reads.
package app.ui3

val IntRange.x: Int get() = first
