// Stand-in (made-up name): what follows an interaction source and is told its current interactions
// (app.effects.ActionCoroutine kind 15).
package app.interaction

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource

class InteractionObserver(val source: InteractionSource) {
    var interactions: List<Interaction> = emptyList()
}
