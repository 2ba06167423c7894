// Compose foundation under made-up names: a2_2 ScrollState.
package app.coroutines2

typealias a2_2 = androidx.compose.foundation.ScrollState
