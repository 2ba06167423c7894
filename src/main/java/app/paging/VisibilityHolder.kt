package app.paging

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A screen part that shows or hides: ActionReference modes 0 to 2 show (true) or hide (false) it. */
interface VisibilityHolder {
    val visible: Visibility
}

/** Whether the part shows; update(value) sets it and state tells observers. */
class Visibility(initial: Boolean = false) {
    private val flow = MutableStateFlow(initial)

    val state: StateFlow<Boolean> get() = flow

    fun update(value: Boolean) {
        flow.value = value
    }
}
