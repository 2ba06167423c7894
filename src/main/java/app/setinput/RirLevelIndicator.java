/*
 * Draws a square badge showing a RIR value as text, either the number itself or "4+", on a
 * background color chosen from that value. Indicator computes a dirty mask, then either emits a
 * box node holding the label or skips to the group end. After closing the group it installs a
 * restart block so the badge can be redrawn on its own.
 */
package app.setinput;

import com.google.android.gms.internal.measurement.b4_2;

import de.pelnomex.tim.mfc.R;

import compose.Composer;
import compose.ComposeContext;
import compose.ComposerImpl;
import compose.ComposerKt;
import compose.RecomposeScope;

import compose4.Alignment;
import compose4.AlignmentKeys;
import compose4.LayoutModifier;
import androidx.compose.ui.Modifier;

import ui10.MeasurePolicy;

import foundation.Modifiers;

import app.glue.ModifierKey;
import app.glue.SemanticsDefaults;
import app.glue.SemanticsTree;

import app.ui.actions.Label;
import app.ui.actions.Palette;
import app.ui.actions.PaletteLocals;

import graphics.DecodeRequest;

import layout.BoxLayout;
import layout.ColorScheme;

import text.TextAlignValue;

import ui5.ErrorColors;

public abstract class RirLevelIndicator {
    public static final float ICON_SIZE = 24;

    public static final void Indicator(final Modifier modifier, Composer $composer, final int currentRir, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(-30350245);
        int $dirty = $changed;
        // The two bits above the low bit describe currentRir. When the caller left them at 0,
        // changed() compares currentRir with the last stored value and records 4 for different or
        // 2 for same.
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer2.changed(currentRir) ? 4 : 2);
        }
        $dirty |= 48;
        // Modifier handed to the restart lambda
        Modifier scopeModifier;
        // Bit 16 of the 48 is always set, so only currentRir and the low bit decide here. For
        // example, $changed 0 with an unchanged value gives 2|48 = 50, and 50 & 19 = 18, so the
        // second argument is false. A changed value gives 52 & 19 = 16, which is true.
        if ($composer2.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            // Values up to 3 print as digits, and 4 or more collapse to "4+". A negative such as
            // -1 is below 4 and prints as "-1".
            String rirLabel = currentRir < 4 ? String.valueOf(currentRir) : "4+";
            float size = RirLevelIndicator.ICON_SIZE;
            Alignment companion = Alignment.INSTANCE;
            // Exact matches pick the color: 0 gives rirKeyboardMaximum, 1 rirKeyboardVeryHard, 2
            // rirKeyboardHard and 3 rirKeyboardEasy. Every other value, negatives included, gives
            // rirKeyboardVeryEasy.
            int backgroundColor = currentRir != 0 ? currentRir != 1 ? currentRir != 2 ? currentRir != 3 ? R.color.rirKeyboardVeryEasy : R.color.rirKeyboardEasy : R.color.rirKeyboardHard : R.color.rirKeyboardVeryHard : R.color.rirKeyboardMaximum;
            Modifier finalModifier = ColorScheme.size(companion, size);
            finalModifier = Modifiers.background(finalModifier, b4_2.i($composer2, backgroundColor), DecodeRequest.DEFAULT);
            MeasurePolicy measurePolicy = BoxLayout.rememberMeasurePolicy(AlignmentKeys.BOX_ALIGNMENT, false);
            int hashCode = Long.hashCode($composer2.compoundKeyHash);
            ComposeContext composeContext = $composer2.currentLocalMap();
            Modifier modifier2 = LayoutModifier.materialize($composer2, finalModifier);
            SemanticsTree.COMPANION.getClass();
            ModifierKey modifierKey = SemanticsDefaults.CONSTRUCTOR;
            $composer2.startReusableNode();
            if ($composer2.inserting) $composer2.createNode(modifierKey);
            else $composer2.useNode();
            ComposerKt.set($composer2, measurePolicy, SemanticsDefaults.SET_MEASURE_POLICY);
            ComposerKt.set($composer2, composeContext, SemanticsDefaults.SET_LOCAL_MAP);
            ComposerKt.setKeyHash($composer2, Integer.valueOf(hashCode), SemanticsDefaults.SET_KEY_HASH);
            ComposerKt.init($composer2, SemanticsDefaults.APPLY_INIT);
            ComposerKt.set($composer2, modifier2, SemanticsDefaults.SET_MODIFIER);
            Label.render(rirLabel, null, ((Palette) $composer2.consume(PaletteLocals.LOCAL_PALETTE)).textColor(), 0L, ErrorColors.EMPHASIS, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, null, null, $composer2, 196608, 0, 130522);
            $composer2.end(true);
            scopeModifier = companion;
        } else {
            $composer2.skipToGroupEnd();
            scopeModifier = modifier;
        }
        RecomposeScope scope = $composer2.endRestartGroup();
        // The restart block receives currentRir, scopeModifier and the original $changed rather
        // than $dirty.
        if (scope != null) {
            scope.block = new io.intercom.android.sdk.m5.components.h_2(currentRir, scopeModifier, $changed, 14);
        }
    }
}
