// Compose foundation under made-up names: m1_2 Orientation.
package u

typealias m1_2 = androidx.compose.foundation.gestures.Orientation
