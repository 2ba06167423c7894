// Kotlin name for Compose's LayoutCoordinates that the decompiled code calls layout.Coordinates.
package layout

typealias Coordinates = androidx.compose.ui.layout.LayoutCoordinates
