// A semantics marker that the decompiled code sets on Compose's SemanticsPropertyReceiver.
package semantics

/** A marker property set on a semantics node (stand-in for the decompiled helpers). */
object SemanticKeys {
    val marker = androidx.compose.ui.semantics.SemanticsPropertyKey<Unit>("Marker")
}

object PropertyHelpers {
    fun mark(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        receiver[SemanticKeys.marker] = Unit
    }
}
