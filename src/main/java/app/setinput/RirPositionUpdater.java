/*
 * Restart lambda shared by two composables that each take one int position. Variant 0 re-runs
 * RirComposablesKt.RirEffortLabel, and any other variant re-runs
 * CoachTabContent.bulletNumberLabel.
 */
package app.setinput;

import app.coach.CoachTabContent;

import compose.Composer;
import compose.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RirPositionUpdater implements Function2 {
    public final int $variant;
    public final int $position;
    public final int $changedFlags;

    public RirPositionUpdater(int position, int changedFlags, int variant) {
        this.$variant = variant;
        this.$position = position;
        this.$changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The low bit is set on the stored changed flags before updateChangedFlags,
                // matching the other restart lambdas here. The second invoke argument is unboxed
                // but its value is not used.
                RirComposablesKt.RirEffortLabel(this.$position, composer, ComposerKt.updateChangedFlags(this.$changedFlags | 1));
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                CoachTabContent.bulletNumberLabel(this.$position, composer2, ComposerKt.updateChangedFlags(this.$changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
