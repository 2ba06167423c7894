/*
 * Builds and refreshes a FractionalSizeModifier node with a fixed fraction of 1.0f and two
 * optional int states, the first used as the width state and the second as the height state.
 * create makes a new node and update rewrites an existing one with the same three values, so the
 * two must stay in step.
 */
package app.ui

import androidx.compose.runtime.MutableIntState
import app.glue.ModifierNodeElement
import compose.IntState

internal class PairModifierElement(first: MutableIntState? = null, second: MutableIntState? = null) : ModifierNodeElement<FractionalSizeModifier>() {
    /**
     * Both MutableIntState arguments are held as read-only IntState, and a null is passed through
     * to the node unchanged.
     */
    val first: IntState? = first
    val second: IntState? = second
    /**
     * fraction is always 1.0f, so equals ignores it while hashCode mixes in the constant. Both
     * depend only on first and second.
     */
    override fun create(): FractionalSizeModifier = FractionalSizeModifier().apply {
        fraction = 1.0f
        widthState = this@PairModifierElement.first
        heightState = this@PairModifierElement.second
    }
    override fun update(node: FractionalSizeModifier) {
        node.fraction = 1.0f
        node.widthState = first
        node.heightState = second
    }
    override fun hashCode(): Int = ((first?.hashCode() ?: 0) * 31 + (second?.hashCode() ?: 0)) * 31 + (1.0f).hashCode()
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || (other !is PairModifierElement)) {
            return false
        }
        if (first != other.first || second != other.second) {
            return false
        }
        return true
    }
}
