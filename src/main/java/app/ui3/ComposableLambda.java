/*
 * Stores the arguments of one LoadType.draw call and replays that call when invoked as a function
 * of composer and flags, passing a fixed changed-flags value instead of the one it receives.
 */
package app.ui3;

import app.dispatch.TextStyleHolder;
import compose.Composer;
import compose.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableLambda implements Function2 {
    public final LoadType owner;
    public final Modifier label;
    public final float size;
    public final float color;
    public final TextStyleHolder shape;
    public final long duration;

    public ComposableLambda(LoadType loadType, Modifier modifier2, float size, float color, TextStyleHolder shape, long duration, int changed) {
        this.owner = loadType;
        this.label = modifier2;
        this.size = size;
        this.color = color;
        this.shape = shape;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer) composer;
        ((Integer) i).getClass();
        // The flags argument is only cast to Integer, which throws on null or on a non-Integer.
        // Its value is never used.
        int i2 = ComposerKt.updateChangedFlags(196609);
        this.owner.draw(this.label, this.size, this.color, this.shape, this.duration, composer2, i2);
        return Unit.INSTANCE;
    }
}
