/*
 * Draws the summary card for a NumberPickerFragment in two layers, chosen by kind. Kind 0 creates
 * a kind-1 copy with the same header, showCount and owner, and passes it with a fixed key to
 * kp.e0_2.d. Kind 1 renders surfaceCardItem from the header and, when showCount is set, the
 * owner's current change count. Both kinds skip through skipToGroupEnd when the low bits of the
 * changed flags are 2 and the composer is skipping.
 */
package app.quest2;

import app.ui.composables.InfoBoxData;
import app.ui.composables.ComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WorkoutSummaryAction implements Function2 {
    public final int kind;
    public final InfoBoxData header;
    public final boolean showCount;
    public final NumberPickerFragment owner;

    public WorkoutSummaryAction(final InfoBoxData header, final boolean showCount, final NumberPickerFragment owner, final int kind) {
        this.kind = kind;
        this.header = header;
        this.showCount = showCount;
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (kind) {
            case 0: {
                // Wraps the same card (kind 1) in the app's composable container
                final androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) o;
                final int intValue2 = ((Integer) o2).intValue();
                final boolean b2 = (intValue2 & 0x3) != 0x2;
                final int j = intValue2 & 0x1;
                final androidx.compose.runtime.Composer composerImpl2 = (androidx.compose.runtime.Composer) composer2;
                if ((b2 || !composerImpl2.getSkipping())) {
                    kp.e0_2.d(n1.f_2.c(-829294392, new WorkoutSummaryAction(header, this.showCount, owner, 1), composerImpl2), composerImpl2, 6);
                }
                else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                final int intValue = ((Integer) o2).intValue();
                final boolean b = (intValue & 0x3) != 0x2;
                final int i = intValue & 0x1;
                final androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                // This test is the inverse of kind 0's, so the card is skipped only when b is
                // false and the composer is skipping; for $changed of 2 on a skipping composer,
                // nothing is drawn.
                if (!(b || !composerImpl.getSkipping())) {
                    composerImpl.skipToGroupEnd();
                }
                else {
                    Integer value;
                    // With showCount off, the count is passed as null and changeCounter is not
                    // read at all.
                    if (showCount) {
                        value = Integer.valueOf(owner.changeCounter.getIntValue());
                    }
                    else {
                        value = null;
                    }
                    ComponentsKt.surfaceCardItem(header, null, value, composerImpl, 0, 2);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
