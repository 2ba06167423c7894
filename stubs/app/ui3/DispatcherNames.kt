@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

// Stand-ins and names that LambdaDispatcher2 uses unqualified in app.ui3: a content that draws
// itself (ComposeContext, kind 2), a modal sheet's state (ShapeProvider, kind 3: Material 3 keeps
// its anchored state internal), and an Offset's packed Long (the
// same packing as Compose's internal packedValue: x's bits high, y's low; kind 23).
package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

interface ComposeContext {
    fun Content(composer: Composer, changed: Int)
}

interface ShapeProvider {
    val skipPartiallyExpanded: Boolean
    val anchoredState: AnchoredSheetState
}

interface AnchoredSheetState {
    val targetState: State<Any?>
}

val Offset.packedValue: Long
    get() = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
