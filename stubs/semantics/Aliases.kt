// Kotlin name for Compose's SemanticsPropertyReceiver that the decompiled code calls semantics.PropertyReceiver.
package semantics

typealias PropertyReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** A marker property set on a semantics node (stand-in for the decompiled helpers). */
object SemanticKeys {
    val marker = androidx.compose.ui.semantics.SemanticsPropertyKey<Unit>("Marker")
}

object PropertyHelpers {
    fun mark(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        receiver[SemanticKeys.marker] = Unit
    }
}
