// Compose UI under made-up names in package app.compose: x0 a pinned item's handle.
package app.compose

typealias x0 = androidx.compose.ui.layout.PinnableContainer.PinnedHandle
