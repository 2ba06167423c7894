/*
 * Draws a chip-like row when the changed bits call for it, and otherwise skips the whole group. It
 * emits a layout node sized to the theme's minimum chip width, then places an icon painted from
 * resId and a text label weighted to take the remaining width. isSelected picks the icon tint and
 * isHighlighted picks the text style. The node's measure policy, composition context, key hash and
 * modifier are written in a fixed order right after the node is created or reused.
 */
package app.training3;

import app.glue.ModifierKey;
import app.glue.SemanticsDefaults;
import app.glue.SemanticsTree;
import app.ui.actions.ActionsKt;
import app.ui.actions.SurfaceHelper;
import app.ui.actions.ThemeTokens;
import app.ui.theme.Cancellable;
import checks.Preconditions;
import com.google.android.gms.internal.measurement.d4_2;
import compose.ComposeContext;
import compose.Composer;
import compose.ComposerImpl;
import compose.ComposerKt;
import compose4.Alignment;
import compose4.AlignmentKey;
import compose4.AlignmentKeys;
import compose4.LayoutModifier;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import graphics.PainterHolder;
import kotlin.Unit;
import layout.Arrangement;
import layout.MeasurePolicy;
import layout.SizeModifier;
import layout.UnitPair;
import layout.WeightModifier;
import text.TextOption;
import ui.animation.ThemeAccessor;
import ui.animation.ThemeColors;
import ui5.ErrorColors;

public final class WeightedTextLambda implements Function2 {
    public final String text;
    public final boolean isSelected;
    public final boolean isHighlighted;
    public final int resId;

    public WeightedTextLambda(String ref, int resId, boolean isSelected, boolean isHighlighted) {
        this.resId = resId;
        this.isSelected = isSelected;
        this.isHighlighted = isHighlighted;
        this.text = ref;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composer = (ComposerImpl) ((Composer) obj);
        int changed = (Integer) obj2;
        // changed 2 passes (0, false) and changed 3 passes (1, true), the same test ExerciseLambda
        // uses.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            AlignmentKey alignmentKey = AlignmentKeys.centerKey;
            Modifier sizedModifier = SizeModifier.sized(Alignment.centerHorizontal, ThemeAccessor.current(composer).chipMinWidth);
            Arrangement arrangement = Arrangement.end;
            // End arrangement with center alignment. The policy is built before the node starts
            // because the setters below write it into the node.
            MeasurePolicy rowMeasurePolicy = UnitPair.measurePolicy(arrangement, alignmentKey, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            ComposeContext compositionContext = composer.compositionContext();
            Modifier composedModifier = LayoutModifier.composed(composer, sizedModifier);
            SemanticsTree semanticsTree = SemanticsTree.instance;
            semanticsTree.getClass();
            ModifierKey modifierKey = SemanticsDefaults.nodeFactory;
            // A node is created only while inserting. Otherwise the existing node is reused and
            // its properties are refreshed by the set calls that follow.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(modifierKey);
            } else {
                composer.useNode();
            }
            ComposerKt.set(composer, rowMeasurePolicy, SemanticsDefaults.setMeasurePolicy);
            ComposerKt.set(composer, compositionContext, SemanticsDefaults.setCompositionContext);
            ComposerKt.setInt(composer, compositeKeyHash, SemanticsDefaults.setCompositeKeyHash);
            ComposerKt.apply(composer, SemanticsDefaults.updateBlock);
            ComposerKt.set(composer, composedModifier, SemanticsDefaults.setModifier);
            PainterHolder painterResource = d4_2.L(this.resId, composer, 0);
            long tint;
            // Each tint path opens and closes its own replace group under a distinct key, so the
            // composer tracks the selected and unselected paths as separate groups.
            if (this.isSelected) {
                composer.startReplaceGroup(-1909867928);
                tint = ThemeTokens.colors(composer).value();
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-1909867489);
                composer.endReplaceGroup(false);
                // The unselected path uses a fixed fallback colour and reads nothing from the
                // theme.
                tint = ThemeColors.fallbackColor;
            }
            SurfaceHelper.surface(painterResource, null, null, tint, composer, 56, 4);
            Cancellable content;
            // Both style paths open a group with their own key but share the single
            // endReplaceGroup after the if.
            if (this.isHighlighted) {
                composer.startReplaceGroup(-1909862554);
                content = ThemeTokens.typography(composer).selectedContent;
            } else {
                composer.startReplaceGroup(-1909861402);
                content = ThemeTokens.typography(composer).unselectedContent;
            }
            composer.endReplaceGroup(false);
            boolean z = true;
            float f = 1;
            // The weight is the constant 1, so this check passes. It enforces the rule that a
            // weight must be above zero.
            if (!(f > 0.0d)) {
                Preconditions.fail("invalid weight; must be greater than zero");
            }
            // The text gets weight 1 in the row, so it takes the space the icon leaves.
            WeightModifier weightModifier = new WeightModifier(z, f);
            ErrorColors emphasis = ErrorColors.emphasis;
            TextOption textOption = new TextOption(3);
            ActionsKt.text(this.text, weightModifier, 0L, 0L, emphasis, 0L, null, textOption, 0L, 0, false, 0, 0, null, content, composer, 196608, 0, 64988);
            // Ends the group started at startNode, after both the icon and the text have been
            // emitted inside it.
            composer.endReplaceGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
