/*
 * Modifier node holding three mutable StateSource references. applyTo ignores both of its
 * arguments and returns the node itself.
 */
package app.compose;

import animation.StateSource;
import compose4.ModifierNode;
import glue.ApplyTarget;
import units.Applier;

public final class ScrollStateHolder extends ModifierNode implements ApplyTarget {
    public StateSource layoutState;
    public StateSource measureState;
    public StateSource scrollState;

    @Override // glue.ApplyTarget
    public final Object applyTo(Applier applier, Object value) {
        return this;
    }
}
