// Compose classes under made-up names in package app.ui (see /work/notes/names.md).
package app.ui

/** The lazy list's scroll state (a LazyListState is restored from its first index and offset). */
typealias StateHolder = androidx.compose.foundation.lazy.LazyListState
