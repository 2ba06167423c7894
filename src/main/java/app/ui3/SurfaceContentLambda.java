/*
 * Composable content blocks that draw either an indicator (kind 0) or a container (any other kind)
 * from the captured enabled, selected, interaction source, shape and stroke values. Both branches
 * use the same skip rule. They read the changed mask from the second argument and either call the
 * defaults object or skip to the end of the current group.
 */
package app.ui3;

import app.dispatch.TextStyleHolder;
import app.flow.InteractionSource;
import compose.Composer;
import compose.ComposerImpl;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SurfaceContentLambda implements Function2 {

    public final int kind;

    public final boolean enabled;

    public final boolean selected;

    public final InteractionSource interactionSource;

    public final IndicatorStyle shape;

    public final TextStyleHolder borderStroke;

    public SurfaceContentLambda(boolean enabled, boolean selected, InteractionSource interactionSource, IndicatorStyle shape, TextStyleHolder borderStroke, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.selected = selected;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.borderStroke = borderStroke;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int intValue = ((Number) p2).intValue();
        switch (this.kind) {
            case 0: {
                // This is false only when the low two bits are exactly 2. For example, a mask of 2
                // yields false and 3 yields true, and the result goes with bit 0 into
                // shouldExecute.
                boolean changed = (intValue & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) ((Composer) p1);
                if (composerImpl.shouldExecute(intValue & 1, changed)) {
                    // The fourth argument is null and the two floats are 0, while the two masks
                    // are passed as fixed constants rather than derived from intValue.
                    IndicatorDefaults.INSTANCE.indicator(this.enabled, this.selected, this.interactionSource, null, this.shape, this.borderStroke, 0.0f, 0.0f, composerImpl, 100663296, 200);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean changed = (intValue & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) ((Composer) p1);
                if (composerImpl.shouldExecute(intValue & 1, changed)) {
                    ContainerDefaults defaults = ContainerDefaults.INSTANCE;
                    TextStyleHolder stroke = this.borderStroke;
                    defaults.container(this.enabled, this.selected, this.interactionSource, this.shape, stroke, composerImpl, 114822144);
                } else {
                    // Skipping leaves the group's earlier output in place instead of drawing the
                    // container again.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
