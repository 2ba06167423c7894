/*
 * Stores the arguments of one of three composable calls and replays them when invoked with a
 * composer. classId picks the target: 0 calls IconComposables.icon, 1 calls SurfaceHelper.icon,
 * and any other value calls ConversationRatingBlockKt.a with a BlockRenderData.
 */
package app.ui3;

import app.ui.actions.SurfaceHelper;
import kotlin.Unit;
import compose.Composer;
import compose.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import graphics.PainterHolder;
import io.intercom.android.sdk.survey.block.BlockRenderData;
import io.intercom.android.sdk.survey.block.ConversationRatingBlockKt;

public final class BlockRenderLambda implements Function2 {
    public final int classId;
    /**
     * Holds a PainterHolder for classId 0 and 1 and a BlockRenderData otherwise. invoke casts it
     * according to classId, so the two must agree.
     */
    public final Object source;
    public final String label;
    public final Modifier modifier;
    public final long color;
    public final int changed;
    public final int defaults;

    /**
     * Pass only classId 0 or 1 to this constructor. Any other value sends invoke to the default
     * branch, which casts source to BlockRenderData and would fail on a PainterHolder.
     */
    public BlockRenderLambda(PainterHolder painterHolder, String label, Modifier modifier, long color, int changed, int defaults, int classId) {
        this.classId = classId;
        this.source = painterHolder;
        this.label = label;
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0: {
                PainterHolder medium = (PainterHolder) this.source;
                Composer composer = (Composer) composerArg;
                // Sets the lowest bit of the stored changed value before updateChangedFlags, so
                // changed 4 goes in as 5. This branch and the next ignore changedArg.
                int flags = ComposerKt.updateChangedFlags(this.changed | 1);
                IconComposables.icon(medium, this.label, this.modifier, this.color, composer, flags, this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                PainterHolder primary = (PainterHolder) this.source;
                Composer composer2 = (Composer) composerArg;
                int flags2 = ComposerKt.updateChangedFlags(this.changed | 1);
                SurfaceHelper.icon(primary, this.label, this.modifier, this.color, composer2, flags2, this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                BlockRenderData blockRenderData = (BlockRenderData) this.source;
                Composer composer3 = (Composer) composerArg;
                int changedValue = (Integer) changedArg;
                // Unlike the other branches, this returns whatever the call returns rather than
                // Unit. It passes the stored changed and defaults along with the caller's
                // changedArg unmodified, in a different argument order from the icon calls.
                return ConversationRatingBlockKt.a(this.modifier, blockRenderData, this.color, this.label, this.changed, this.defaults, composer3, changedValue);
            }
        }
    }

    /**
     * Fixes classId to 2, so objects built here always take the default branch in invoke.
     */
    public BlockRenderLambda(Modifier modifier, BlockRenderData blockRenderData, long color, String label, int changed, int defaults) {
        this.classId = 2;
        this.modifier = modifier;
        this.source = blockRenderData;
        this.color = color;
        this.label = label;
        this.changed = changed;
        this.defaults = defaults;
    }
}
