// Stand-in (made-up name): collects interactions into the list of those in progress (kind 5:
// presses start and end) and hands the observer the list.
package app.collectors

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import app.collections.InteractionList
import app.interaction.InteractionObserver
import kotlinx.coroutines.flow.FlowCollector

class InteractionSink(private val kind: Int, private val list: InteractionList, private val observer: InteractionObserver) :
    FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (value) {
            is PressInteraction.Press -> list.add(value)
            is PressInteraction.Release -> list.remove(value.press)
            is PressInteraction.Cancel -> list.remove(value.press)
        }
        observer.interactions = list.toList()
    }
}
