/*
 * Renders the stored text through TextComposables.text when invoked with a composer and a changed
 * value, and skips the group when shouldExecute declines. classId 0 also attaches a modifier built
 * from Alignment.INSTANCE and a remembered ConfigLambda. classId 1 and every other value run
 * identical branches that pass no modifier.
 */
package app.ui3;

import kotlin.Unit;
import compose.ComposerDefaults;
import compose.ComposerImpl;
import compose4.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import semantics.MeasureHelper;
import app.ui.ConfigLambda;

public final class ScreenRouteLambda implements Function2 {
    public final int classId;
    public final String text;

    public ScreenRouteLambda(String text, int classId) {
        this.classId = classId;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0: {
                ComposerImpl c = (ComposerImpl) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Both arguments come from the low bits of changed. For example, changed 3 gives
                // (1, true) and changed 2 gives (0, false).
                if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Object remembered = c.rememberedValue();
                    // The ConfigLambda is created only while the slot still holds
                    // ComposerDefaults.Empty, which is the first composition. Later runs reuse the
                    // same instance, so the modifier receives the same function object each time.
                    if (remembered == ComposerDefaults.Empty) {
                        remembered = new ConfigLambda(16);
                        c.updateRememberedValue(remembered);
                    }
                    Modifier start = MeasureHelper.createModifier(Alignment.INSTANCE, (Function1) remembered);
                    // Apart from the text, only the modifier argument and the final int (262140
                    // here, 262142 in the other branches) differ from the other branches' calls.
                    TextComposables.text(this.text, start, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 262140);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ComposerImpl c2 = (ComposerImpl) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                if (c2.shouldExecute(changed2 & 1, (changed2 & 3) != 2)) {
                    TextComposables.text(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, c2, 0, 0, 262142);
                } else {
                    c2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposerImpl c3 = (ComposerImpl) composerArg;
                int changed3 = ((Number) changedArg).intValue();
                if (c3.shouldExecute(changed3 & 1, (changed3 & 3) != 2)) {
                    TextComposables.text(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, c3, 0, 0, 262142);
                } else {
                    c3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
