// Kotlin name for Compose's SemanticsPropertyReceiver that the decompiled code calls semantics.PropertyReceiver.
package semantics

typealias PropertyReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver
