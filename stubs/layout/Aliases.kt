// layout.Orientation: Compose foundation's gesture orientation.
package layout

typealias Orientation = androidx.compose.foundation.gestures.Orientation
