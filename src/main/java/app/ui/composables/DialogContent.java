/*
 * Composable callback that draws one of two action buttons, chosen by which constructor built it.
 * The String constructor sets kind 0, which leads to centeredActionButton. The ComposableBlock
 * constructor sets kind 1, which leads to outlinedActionButton. The shared payload field holds
 * either the label or the content block, and the matching invoke method casts it back.
 */
package app.ui.composables;

import compose.Composer;
import compose.ComposerKt;
import compose2.ComposableBlock;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class DialogContent implements Function2 {
    public final int kind;
    /**
     * payload is a String when kind is 0 and a ComposableBlock when kind is 1. Each invoke method
     * casts it only to its own type.
     */
    public final Object payload;
    public final Function0 shape;
    public final Modifier modifier;
    public final boolean enabled;
    public final long duration;
    public final int flags;
    public final int flags2;

    public DialogContent(String label, Function0 shape, Modifier modifier, boolean enabled, long duration, int flags, int flags2) {
        this.kind = 0;
        this.payload = label;
        this.shape = shape;
        this.modifier = modifier;
        this.enabled = enabled;
        this.duration = duration;
        this.flags = flags;
        this.flags2 = flags2;
    }

    public DialogContent(Function0 shape, Modifier modifier, boolean enabled, long duration, ComposableBlock content, int flags, int flags2) {
        this.kind = 1;
        this.shape = shape;
        this.modifier = modifier;
        this.enabled = enabled;
        this.duration = duration;
        this.payload = content;
        this.flags = flags;
        this.flags2 = flags2;
    }

    public final void invokeCentered(Composer composer, Integer n) {
        // flags is ORed with 1 to set bit 0 before going through updateChangedFlags, while flags2
        // is passed through unchanged. The Integer argument n is not used.
        ComponentsKt.centeredActionButton((String)this.payload, this.shape, this.modifier, this.enabled, this.duration, composer, ComposerKt.updateChangedFlags(this.flags | 1), this.flags2);
    }

    public final void invokeOutlined(Composer composer, Integer n) {
        ComponentsKt.outlinedActionButton(this.shape, this.modifier, this.enabled, this.duration, (ComposableBlock)this.payload, composer, ComposerKt.updateChangedFlags(this.flags | 1), this.flags2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Any kind other than 0 takes the outlined path.
        switch (this.kind) {
            case 0: {
                this.invokeCentered((Composer)object, (Integer)object2);
                break;
            }
            default: {
                this.invokeOutlined((Composer)object, (Integer)object2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
