/*
 * Composable callback that chooses by kind. A kind of 0 draws a horizontal spacer of the stored
 * size, and any other kind draws the BMI legend section with that size.
 */
package app.ui.composables;

import app.quest2.OnboardingQuestScreens;

import compose.Composer;
import compose.ComposerKt;

import kotlin.Unit;

public final class ChartContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final float size;

    public ChartContent(float size, int flags, int kind) {
        this.kind = kind;
        this.size = size;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int kind = this.kind;
        Composer composer = (Composer) object;

        switch (kind) {
            case 0:
                // Both calls ignore the incoming Integer argument and pass updateChangedFlags(1)
                // instead.
                ComponentsKt.horizontalSpacer(this.size, composer, ComposerKt.updateChangedFlags(1));
                break;
            default:
                OnboardingQuestScreens.BmiLegendSection(this.size, composer, ComposerKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
