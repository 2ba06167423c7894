/*
 * Composable body that renders one settings control for the stored preferences, chosen by variant.
 * Variants 0, 1, 4 and 5 act as content blocks: they check the incoming changed flags and either
 * draw or skip the group. Variants 2, 3, 6 and any other value call the same four controls
 * directly with freshly computed flags and no skip check. The pairs 0 and 2, 1 and 3, 4 and 6, and
 * 5 and the default share a target.
 */
package dratavio.ui;

import app.ralbetix.DrataVioPreferences;

import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerKt;

import kotlin.Unit;

public final class ContentLambda implements Function2 {
    public final int variant;
    public final DrataVioPreferences preferences;

    /**
     * Variant selects both the target control and whether the skip check runs.
     */
    public ContentLambda(DrataVioPreferences drataVioPreferences, int i) {
        this.variant = i;
        this.preferences = drataVioPreferences;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0: {
                int intValue = num.intValue();
                // changed is false only when the low two bits of the flags equal 2. For example,
                // flags 6 (binary 110) give false while 3 gives true; shouldExecute receives this
                // result and bit 0 and decides whether to render.
                boolean changed = (intValue & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, changed)) {
                    // Passes 0 as the flags, unlike the direct variants further down.
                    DrataVioScreensKt.showSoundVolumeSlider(this.preferences, composerImpl, 0);
                } else {
                    // When shouldExecute refuses, the composer jumps to the end of the current
                    // group instead of rendering the slider.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int intValue = num.intValue();
                boolean changed = (intValue & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, changed)) {
                    DrataVioScreensKt.showMusicVolumeSetting(this.preferences, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                num.intValue();
                // There is no skip check here, so the control is invoked on every call.
                int flags = ComposerKt.updateChangedFlags(1);
                DrataVioScreensKt.showSoundVolumeSlider(this.preferences, composer, flags);
                break;
            }
            case 3: {
                num.intValue();
                int flags = ComposerKt.updateChangedFlags(1);
                DrataVioScreensKt.showMusicVolumeSetting(this.preferences, composer, flags);
                break;
            }
            case 4: {
                int intValue = num.intValue();
                boolean changed = (intValue & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, changed)) {
                    DrataVioSettingsKt.PreparationTimeRow(this.preferences, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                int intValue = num.intValue();
                boolean changed = (intValue & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, changed)) {
                    DrataVioSettingsKt.TransitionSection(this.preferences, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                num.intValue();
                int flags = ComposerKt.updateChangedFlags(1);
                DrataVioSettingsKt.PreparationTimeRow(this.preferences, composer, flags);
                break;
            }
            default: {
                num.intValue();
                int flags = ComposerKt.updateChangedFlags(1);
                DrataVioSettingsKt.TransitionSection(this.preferences, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The middle integer is accepted but not stored; only the last one sets variant.
     */
    public ContentLambda(DrataVioPreferences drataVioPreferences, int i, int i2) {
        this.variant = i2;
        this.preferences = drataVioPreferences;
    }
}
