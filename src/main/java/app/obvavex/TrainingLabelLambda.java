/*
 * Renders a short text label with an optional icon or prefix taken from a resource id, as a
 * composable function of (Composer, Integer). Variant picks the layout. Variants 0 and 2 invoke
 * DrataVioScreens.textLine and iconLabel again with the stored text and id. Variant 1 and any
 * value above 3 emit a row layout node by hand: an icon and a spacer when resourceId is set, then
 * the text. Variant 3 draws the text alone, prefixed with a string built from the id.
 */
package app.obvavex;

import com.google.android.gms.internal.measurement.d4_2;
import com.google.android.gms.internal.measurement.j4_2;
import com.google.android.gms.internal.play_billing.v1_2;

import app.ui.composables.ComponentsKt;

import compose.Composer;
import compose.ComposerImpl;
import compose.CompositionLocalScope;
import compose.Core;

import compose4.AlignmentKeys;
import compose4.EmptyModifier;
import compose4.LayoutModifier;
import androidx.compose.ui.Modifier;
import compose4.VerticalAlignment;

import ui.animation.ThemeAccessor;

import font.TextWeight;

import kotlin.jvm.functions.Function2;

import glue.ComposeNode;
import app.glue.ModifierKey;
import app.glue.SemanticsDefaults;

import graphics.Colors;

import kotlin.Unit;

import layout.Arrangement;
import layout.MeasurePolicy;
import layout.RowMeasurePolicy;
import layout.SizeModifier;
import layout.Sizes;

import app.ui.actions.SurfaceHelper;
import material.TextComposables;
import material.ThemeProvider;

import painting.PainterHolder;

import text.TextStyleSpec;

public final class TrainingLabelLambda implements Function2 {
    public final int variant;
    /**
     * May be null. Null removes the icon in the row branches and the prefix in branch 3, while
     * branches 0 and 2 pass it on as it is.
     */
    public final Integer resourceId;
    public final String text;

    /**
     * Here variant is the middle argument, but in the other constructor it is the last one.
     * Swapping them quietly selects a different layout.
     */
    public TrainingLabelLambda(String str, int i, Integer num) {
        this.variant = i;
        this.resourceId = num;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Fixed flags derived from 49 replace the caller's int, which is only checked to
                // be a non-null Integer.
                DrataVioScreens.textLine(this.text, this.resourceId, composer, Core.readonlyComposableUpdateChangedFlags(49));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                // shouldExecute decides whether to draw, given the low bit and whether the low two
                // bits differ from 2. Flags 3 give (1, true) and flags 2 give (0, false). When it
                // declines, skipToGroupEnd keeps the previous output.
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    VerticalAlignment verticalAlignment = AlignmentKeys.CENTER_VERTICAL;
                    float padding = ThemeAccessor.get(composerImpl).padding;
                    EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                    Modifier paddedBox = SizeModifier.padding(emptyModifier, padding, 0.0f, 2);
                    MeasurePolicy rememberRowMeasurePolicy = RowMeasurePolicy.rememberRowMeasurePolicy(Arrangement.Start, verticalAlignment, composerImpl, 48);
                    // The composite key hash is folded from long to int with Long.hashCode, then
                    // stored on the node below.
                    int j = Long.hashCode(composerImpl.compositeKeyHash);
                    CompositionLocalScope currentCompositionLocalScope = composerImpl.currentCompositionLocalScope();
                    Modifier applyTo = LayoutModifier.applyTo(composerImpl, paddedBox);
                    ComposeNode.Companion.getClass();
                    ModifierKey modifierKey = SemanticsDefaults.Constructor;
                    // Opens a node, creates it when inserting new content and reuses the existing
                    // one otherwise. It then writes the measure policy, composition locals, key
                    // hash, applier block and modifier. endGroup(true) after the text closes it.
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(modifierKey);
                    } else {
                        composerImpl.useNode();
                    }
                    Core.set(composerImpl, rememberRowMeasurePolicy, SemanticsDefaults.SetMeasurePolicy);
                    Core.set(composerImpl, currentCompositionLocalScope, SemanticsDefaults.SetCompositionLocals);
                    Core.setInt(composerImpl, j, SemanticsDefaults.SetCompositeKeyHash);
                    Core.setBlock(composerImpl, SemanticsDefaults.SetApplier);
                    Core.set(composerImpl, applyTo, SemanticsDefaults.SetModifier);
                    Integer num = this.resourceId;
                    if (num != null) {
                        // Each branch opens a group under its own key, so composition can tell the
                        // icon and no-icon shapes apart. Both branches are closed by the shared
                        // endGroup below.
                        composerImpl.startGroup(54555485);
                        // The icon is size 22, tinted with Colors.ICON_TINT, and followed by a
                        // spacer as wide as the theme spacing.
                        SurfaceHelper.Surface(d4_2.L(num, composerImpl, 0), null, Sizes.size(emptyModifier, 22), Colors.ICON_TINT, composerImpl, 3512, 0);
                        ComponentsKt.horizontalSpacer(ThemeAccessor.get(composerImpl).spacing, composerImpl, 0);
                    } else {
                        composerImpl.startGroup(30804835);
                    }
                    composerImpl.endGroup(false);
                    TextStyleSpec textStyle = ThemeProvider.current(composerImpl).textStyle;
                    TextWeight textWeight = TextWeight.LABEL;
                    // Drawn in the label weight with the current theme text style, using a padding
                    // modifier built from 0 and 8.
                    TextComposables.Text(this.text, SizeModifier.padding(emptyModifier, 0.0f, 8, 1), 0L, 0L, textWeight, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 196656, 0, 65500);
                    // Closes the node opened by startNode. Without it the group structure would be
                    // unbalanced.
                    composerImpl.endGroup(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Hands off to iconLabel with flags derived from 1, unlike the 49 used for
                // textLine.
                DrataVioScreens.iconLabel(this.text, this.resourceId, composer3, Core.readonlyComposableUpdateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl2 = (ComposerImpl) composer4;
                if (composerImpl2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    String str = this.text;
                    Integer num2 = this.resourceId;
                    if (num2 != null) {
                        composerImpl2.startGroup(309946815);
                        // Prefix and text are joined by one space, so a prefix "A" and a text "B"
                        // produce "A B".
                        str = j4_2.U(composerImpl2, num2) + " " + str;
                        composerImpl2.endGroup(false);
                    } else {
                        // An empty group under a different key keeps the group structure parallel
                        // to the prefixed branch.
                        composerImpl2.startGroup(309948449);
                        composerImpl2.endGroup(false);
                    }
                    TextStyleSpec textStyle2 = ThemeProvider.current(composerImpl2).textStyle;
                    TextWeight textWeight2 = TextWeight.LABEL;
                    // No row node is emitted here, so unlike the row branches there is no closing
                    // endGroup(true).
                    TextComposables.Text(str, SizeModifier.paddingOf(ThemeAccessor.get(composerImpl2).padding, 8, EmptyModifier.INSTANCE), 0L, 0L, textWeight2, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composerImpl2, 196608, 0, 65500);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Handles every variant other than 0 to 3, negatives included, and skips under the
            // same rule as branch 1.
            default:
                Composer composer5 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl3 = (ComposerImpl) composer5;
                if (composerImpl3.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    float f = ThemeAccessor.get(composerImpl3).topSpacing;
                    float spacing = ThemeAccessor.get(composerImpl3).spacing;
                    EmptyModifier emptyModifier2 = EmptyModifier.INSTANCE;
                    Modifier paddedBox2 = SizeModifier.paddingOf(spacing, f, emptyModifier2);
                    VerticalAlignment verticalAlignment2 = AlignmentKeys.CENTER_VERTICAL;
                    MeasurePolicy rememberRowMeasurePolicy2 = RowMeasurePolicy.rememberRowMeasurePolicy(Arrangement.Start, verticalAlignment2, composerImpl3, 48);
                    int j2 = Long.hashCode(composerImpl3.compositeKeyHash);
                    CompositionLocalScope currentCompositionLocalScope2 = composerImpl3.currentCompositionLocalScope();
                    Modifier applyTo2 = LayoutModifier.applyTo(composerImpl3, paddedBox2);
                    ComposeNode.Companion.getClass();
                    ModifierKey modifierKey2 = SemanticsDefaults.Constructor;
                    composerImpl3.startNode();
                    if (composerImpl3.inserting) {
                        composerImpl3.createNode(modifierKey2);
                    } else {
                        composerImpl3.useNode();
                    }
                    Core.set(composerImpl3, rememberRowMeasurePolicy2, SemanticsDefaults.SetMeasurePolicy);
                    Core.set(composerImpl3, currentCompositionLocalScope2, SemanticsDefaults.SetCompositionLocals);
                    Core.setInt(composerImpl3, j2, SemanticsDefaults.SetCompositeKeyHash);
                    Core.setBlock(composerImpl3, SemanticsDefaults.SetApplier);
                    Core.set(composerImpl3, applyTo2, SemanticsDefaults.SetModifier);
                    Integer num3 = this.resourceId;
                    if (num3 != null) {
                        composerImpl3.startGroup(-407489700);
                        PainterHolder painterResource = d4_2.L(num3, composerImpl3, 0);
                        long contentColor = ThemeProvider.colors(composerImpl3).contentColor();
                        // A smaller icon than branch 1: size 16, tinted with the theme content
                        // color, and followed by a spacer as wide as topSpacing.
                        SurfaceHelper.Surface(painterResource, null, Sizes.size(emptyModifier2, 16), contentColor, composerImpl3, 440, 0);
                        ComponentsKt.horizontalSpacer(ThemeAccessor.get(composerImpl3).topSpacing, composerImpl3, 0);
                    } else {
                        composerImpl3.startGroup(-410843993);
                    }
                    composerImpl3.endGroup(false);
                    // Unlike branches 1 and 3, this Text call passes no style or modifier. It sets
                    // size and letter spacing from v1_2.t(12) and v1_2.s(0.2) and uses the caption
                    // weight.
                    long fontSize = v1_2.t(12);
                    TextWeight textWeight3 = TextWeight.CAPTION;
                    long letterSpacing = v1_2.s(0.2);
                    TextComposables.Text(this.text, null, 0L, fontSize, textWeight3, letterSpacing, null, null, 0L, 0, false, 0, 0, null, null, composerImpl3, 12782592, 0, 130902);
                    composerImpl3.endGroup(true);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Variant is the last argument here. The fields set are the same as in the first constructor.
     */
    public TrainingLabelLambda(String str, Integer num, int i, int i2) {
        this.variant = i2;
        this.text = str;
        this.resourceId = num;
    }
}
