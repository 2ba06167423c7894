/*
 * Adapts a stored no-argument action into a two-argument composable call. invoke takes a Composer
 * and an integer, picks a target by variant, and passes the action, the composer and changed flags
 * to it. Variants 0 to 4 each select one composable, and any other value falls through to
 * LazyContent. Both fields are fixed at construction, so one instance always renders the same
 * target.
 */
package dratavio.ui;

import app.training.ui.PlaceholderRow;
import app.training.ui.TrainingComposablesKt;

import app.training3.TrainingScreensKt;

import async.LazyExtKt;

import screens.ScreenHelpers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerKt;

import kotlin.Unit;

public final class ActionInvoker implements Function2 {
    /**
     * Selects the target in invoke; values above 4 and negative values all reach the default
     * branch.
     */
    public final int variant;
    public final Function0 action;

    public ActionInvoker(Function0 function0, int i, int i2) {
        this.variant = i2;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming integer plays no part in the choice; only variant decides which composable
        // runs.
        switch (i) {
            case 0: {
                int flags = ComposerKt.updateChangedFlags(1);
                DrataVioScreensKt.showVolumeSettingsDialog(this.action, composer, flags);
                break;
            }
            case 1: {
                int flags = ComposerKt.updateChangedFlags(1);
                TrainingComposablesKt.EgvExplanationTitle(this.action, composer, flags);
                break;
            }
            case 2: {
                int flags = ComposerKt.updateChangedFlags(1);
                // In this branch the first argument is always null and the action goes second.
                TrainingComposablesKt.ExerciseInfoBanner(null, this.action, composer, flags);
                break;
            }
            case 3: {
                int flags = ComposerKt.updateChangedFlags(1);
                ScreenHelpers.ActionRow(this.action, composer, flags);
                break;
            }
            case 4: {
                int flags = ComposerKt.updateChangedFlags(1);
                TrainingScreensKt.renderClickButton(this.action, composer, flags);
                break;
            }
            default: {
                int flags = ComposerKt.updateChangedFlags(1);
                LazyExtKt.LazyContent(this.action, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Always selects variant 2, the ExerciseInfoBanner branch; the row argument is not stored.
     */
    public ActionInvoker(PlaceholderRow placeholderRow, Function0 function0, int i) {
        this.variant = 2;
        this.action = function0;
    }
}
