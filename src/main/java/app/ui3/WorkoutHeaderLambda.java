/*
 * Replays a SurfaceLayouts.surface call with its captured content, colours, elevation and block
 * when invoked with a composer. The second argument to invoke is ignored.
 */
package app.ui3;

import kotlin.Unit;
import compose.Composer;
import compose.ComposerKt;
import compose2.ComposableBlock;
import kotlin.jvm.functions.Function2;

public final class WorkoutHeaderLambda implements Function2 {
    public final Function2 content;
    public final long color;
    public final long contentColor;
    public final float elevation;
    public final ComposableBlock block;
    /**
     * The flag word from the original call. Unlike the classes that also keep a defaults word,
     * surface takes only this one.
     */
    public final int changed;

    public WorkoutHeaderLambda(Function2 content, long color, long contentColor, float elevation, ComposableBlock block, int changed) {
        this.content = content;
        this.color = color;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.block = block;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The stored changed value gets its lowest bit set before updateChangedFlags, so changed 4
        // is passed in as 5.
        int flags = ComposerKt.updateChangedFlags(this.changed | 1);
        SurfaceLayouts.surface(this.content, this.color, this.contentColor, this.elevation, this.block, composer, flags);
        return Unit.INSTANCE;
    }
}
