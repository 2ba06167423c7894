// layout.Orientation: Compose foundation's gesture orientation.
package layout

typealias Orientation = androidx.compose.foundation.gestures.Orientation

// layout.Coordinates: Compose UI LayoutCoordinates (follow).
typealias Coordinates = androidx.compose.ui.layout.LayoutCoordinates
