/*
 * Function object that copies each float it receives into the wrapped float state.
 */
package dratavio.ui

import androidx.compose.runtime.MutableFloatState

class FloatValueSetter(private val floatState: MutableFloatState) : (Float) -> Unit {
    override fun invoke(newValue: Float) {
        floatState.floatValue = newValue
    }
}
