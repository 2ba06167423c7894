// Stand-in (made-up name): the interactions in progress (Compose's list of presses).
package app.collections

import androidx.compose.foundation.interaction.Interaction

class InteractionList : ArrayList<Interaction>()
