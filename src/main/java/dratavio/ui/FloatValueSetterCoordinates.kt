/*
 * Function object that writes the measured pixel height of each given layout into the wrapped
 * float state.
 */
package dratavio.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates

class FloatValueSetterCoordinates(private val floatState: MutableFloatState) :
    (LayoutCoordinates) -> Unit {
    override fun invoke(boxCoordinates: LayoutCoordinates) {
        floatState.floatValue = boxCoordinates.size.height.toFloat()
    }
}
