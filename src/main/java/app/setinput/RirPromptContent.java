/*
 * Builds the RIR prompt content as a padded column. The column holds a row with a hint text and an
 * icon button wired to $onSubmit. Only when $showHint is true does it add a second, clickable row
 * with a title and a switch that shows $showDetails and reports changes through $onChange. invoke
 * receives the composer and a changed mask, and it either emits this tree or skips to the group
 * end. Nodes open with startReusableNode and close with end(true) in strict nesting, and the
 * optional row sits inside a replace group.
 */
package app.setinput;

import com.google.android.gms.internal.measurement.j4_2;

import de.pelnomex.tim.mfc.R;

import app.dispatch.Size2;

import app.ui.actions.IconButtons;
import app.ui.actions.Label;
import app.ui.actions.OffsetState;
import app.ui.actions.ThemeHolder;
import app.ui.actions.Toggle;

import app.glue.InitKey;
import app.glue.ModifierKey;
import app.glue.SemanticsDefaults;
import app.glue.SemanticsKey;
import app.glue.SemanticsTree;

import compose.Composer;
import compose.ComposeContext;
import compose.ComposerDefaults;
import compose.ComposerEmptyKey;
import compose.ComposerImpl;
import compose.ComposerKt;

import compose2.ComposableBlock;

import compose4.Alignment;
import compose4.AlignmentKeys;
import compose4.LayoutModifier;
import androidx.compose.ui.Modifier;
import compose4.VerticalAlignment;

import foundation.Modifiers;

import gestures.ToggleAction;

import helpers.NodeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.Arrangement;
import layout.ColorScheme;
import layout.ColumnLayout;
import layout.ColumnMeasure;
import layout.HorizontalArrangement;
import layout.RowLayout;
import layout.RowMeasure;
import layout.SizeModifier;
import layout.WeightModifier;

import requirements.Requirements;

import typography.TextAppearance;

import ui5.ErrorColors;

import app.ui.composables.ComponentsKt;

import ui.animation.ThemeAccessor;

public final class RirPromptContent implements Function2 {
    public final boolean $showHint;
    public final Function1 $onChange;
    public final boolean $showDetails;
    public final Function0 $onSubmit;

    public RirPromptContent(boolean showHint, Function1 onChange, boolean showDetails, Function0 onSubmit) {
        this.$showHint = showHint;
        this.$onChange = onChange;
        this.$showDetails = showDetails;
        this.$onSubmit = onSubmit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // shouldRun is false only when the two low bits read exactly 2: masks 0, 1 and 3 give
        // true, and 2 gives false. The low bit alone is also passed to shouldExecute.
        boolean shouldRun = (intValue & 3) != 2;
        int skipFlag = intValue & 1;
        ComposerImpl $composer = (ComposerImpl) composer;
        if ($composer.shouldExecute(skipFlag, shouldRun)) {
            float verticalPadding = ThemeAccessor.spacing($composer).medium;
            Alignment companion = Alignment.INSTANCE;
            Modifier columnModifier = SizeModifier.padding(companion, 0.0F, verticalPadding, 1);
            // The measure policy, key hash, locals and materialized modifier are gathered first
            // and then pushed into the node right after it is created or reused.
            ColumnMeasure columnMeasure = ColumnLayout.columnMeasurePolicy(Arrangement.COLUMN_DEFAULT, AlignmentKeys.COLUMN_ALIGNMENT, $composer, 0);
            int hashCode = Long.hashCode($composer.compoundKeyHash);
            ComposeContext context = $composer.currentLocalMap();
            Modifier composedColumn = LayoutModifier.materialize($composer, columnModifier);
            SemanticsTree.COMPANION.getClass();
            ModifierKey modifierKey = SemanticsDefaults.CONSTRUCTOR;
            // On first composition (inserting) a node is built from the constructor key. On later
            // passes the existing node is reused, and the setters below then apply to it.
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(modifierKey);
            } else {
                $composer.useNode();
            }
            SemanticsKey setMeasurePolicy = SemanticsDefaults.SET_MEASURE_POLICY;
            ComposerKt.set($composer, columnMeasure, setMeasurePolicy);
            SemanticsKey setLocalMap = SemanticsDefaults.SET_LOCAL_MAP;
            ComposerKt.set($composer, context, setLocalMap);
            Integer keyHash = hashCode;
            SemanticsKey setKeyHash = SemanticsDefaults.SET_KEY_HASH;
            ComposerKt.setKeyHash($composer, keyHash, setKeyHash);
            InitKey applyInit = SemanticsDefaults.APPLY_INIT;
            // init runs between the key hash and the modifier, the same order used for every node
            // in this file.
            ComposerKt.init($composer, applyInit);
            SemanticsKey setModifier = SemanticsDefaults.SET_MODIFIER;
            ComposerKt.set($composer, composedColumn, setModifier);

            // Row with the hint text and the icon button
            VerticalAlignment rowAlignment = AlignmentKeys.ROW_ALIGNMENT;
            // The setting row below reuses these two values, so changing them here changes both
            // rows.
            HorizontalArrangement rowArrangement = Arrangement.ROW_DEFAULT;
            RowMeasure rowMeasure = RowLayout.rowMeasurePolicy(rowArrangement, rowAlignment, $composer, 48);
            int rowHashCode = Long.hashCode($composer.compoundKeyHash);
            ComposeContext rowContext = $composer.currentLocalMap();
            Modifier composedRow = LayoutModifier.materialize($composer, companion);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(modifierKey);
            } else {
                $composer.useNode();
            }
            ComposerKt.set($composer, rowMeasure, setMeasurePolicy);
            ComposerKt.set($composer, rowContext, setLocalMap);
            NodeHelpers.setKeyHashAndInit(rowHashCode, $composer, setKeyHash, $composer, applyInit);
            ComposerKt.set($composer, composedRow, setModifier);
            boolean showHint = this.$showHint;
            // The text depends on showHint: rir_prompt_hint_message when the setting row follows,
            // and rir_prompt_hint_note otherwise.
            String hint = j4_2.U($composer, showHint ? R.string.rir_prompt_hint_message : R.string.rir_prompt_hint_note);
            Modifier hintModifier = SizeModifier.padding(companion, ThemeAccessor.spacing($composer).medium, 0.0F, 2);
            float weight = 1.0F;
            // The check passes because the weight is the constant 1.0, and the clamp to
            // Float.MAX_VALUE leaves it at 1.0. A weight of zero or less would reach
            // Requirements.fail.
            if (!(1.0F > 0.0)) {
                Requirements.fail("invalid weight; must be greater than zero");
            }
            // The hint is the only child of this row given a weight; the icon button gets none.
            Label.render(hint, hintModifier.then(new WeightModifier(true, 1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight)), 0L, 0L, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131068);
            ComposableBlock iconContent = SetInputComposables.iconButtonContent;
            // $onSubmit is handed to the icon button as its action, and the button's content is
            // the shared SetInputComposables.iconButtonContent block.
            IconButtons.render(this.$onSubmit, null, false, iconContent, $composer, 24576, 14);
            // Closes the hint row node; the column stays open until the end of the method.
            $composer.end(true);

            // Setting row with a switch, only shown together with the hint message
            if (showHint) {
                // The two branches open replace groups with different keys, so the present and
                // absent setting row use separate groups. The end(false) after the if/else closes
                // whichever one was opened.
                $composer.startReplaceGroup(-131964976);
                ComponentsKt.verticalSpacer(ThemeAccessor.spacing($composer).medium, $composer, 0);
                Modifier settingModifier = SizeModifier.padding(ColorScheme.fillMaxWidth(companion, 1.0F), ThemeAccessor.spacing($composer).medium, 0.0F, 2);
                Function1 onChange = this.$onChange;
                // The non-short-circuit | makes both changed() calls run on every pass, which
                // keeps the composer's reads in the same order. The action is rebuilt only when
                // $onChange or $showDetails changed, or when the slot still holds EMPTY on first
                // run.
                boolean changedOnChange = $composer.changed(onChange);
                boolean checked = this.$showDetails;
                boolean invalid = changedOnChange | $composer.changed(checked);
                Object toggleAction = $composer.rememberedValue();
                ComposerEmptyKey empty = ComposerDefaults.EMPTY;
                if (invalid || toggleAction == empty) {
                    toggleAction = new ToggleAction(onChange, checked, 1);
                    $composer.updateRememberedValue(toggleAction);
                }
                Modifier clickable = Modifiers.clickable(settingModifier, null, null, false, null, (Function0) toggleAction, 28);
                RowMeasure settingRowMeasure = RowLayout.rowMeasurePolicy(rowArrangement, rowAlignment, $composer, 48);
                int settingHashCode = Long.hashCode($composer.compoundKeyHash);
                ComposeContext settingContext = $composer.currentLocalMap();
                Modifier composedModifier = LayoutModifier.materialize($composer, clickable);
                $composer.startReusableNode();
                if ($composer.inserting) {
                    $composer.createNode(modifierKey);
                } else {
                    $composer.useNode();
                }
                ComposerKt.set($composer, settingRowMeasure, setMeasurePolicy);
                ComposerKt.set($composer, settingContext, setLocalMap);
                NodeHelpers.setKeyHashAndInit(settingHashCode, $composer, setKeyHash, $composer, applyInit);
                ComposerKt.set($composer, composedModifier, setModifier);
                String title = j4_2.U($composer, R.string.setting_rir_prompt_title);
                ErrorColors fontWeight = ErrorColors.EMPHASIS;
                TextAppearance bodyStyle = OffsetState.typography($composer).body;
                if (!(1.0F > 0.0)) {
                    Requirements.fail("invalid weight; must be greater than zero");
                }
                Label.render(title, new WeightModifier(true, 1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F), 0L, 0L, fontWeight, 0L, null, null,
                        0L, 0, false, 0, 0, null, bodyStyle, $composer, 196608, 0, 65500);
                // This callback is keyed only on $onChange, unlike the row action above, which
                // also depends on $showDetails.
                boolean changedCallback = $composer.changed(onChange);
                Object checkedChange = $composer.rememberedValue();
                if (changedCallback || checkedChange == empty) {
                    checkedChange = new io.intercom.android.sdk.survey.ui.questiontype.choice.g_2(onChange, 4);
                    $composer.updateRememberedValue(checkedChange);
                }
                Function1 onCheckedChange = (Function1) checkedChange;
                // Every value handed to switchColors comes from the primary color: full strength
                // for the first and third, and 50% and 30% alpha for the second and fourth.
                long checkedColor = OffsetState.colors($composer).primary();
                long uncheckedColor = OffsetState.colors($composer).primary();
                Toggle.render(checked, onCheckedChange, null, false,
                        ThemeHolder.switchColors(checkedColor, Size2.withAlpha(0.5F, OffsetState.colors($composer).primary()), uncheckedColor, Size2.withAlpha(0.3F, OffsetState.colors($composer).primary()), $composer, 996), $composer,
                        0);
                $composer.end(true);
            } else {
                $composer.startReplaceGroup(-136180759);
            }
            // end(false) closes the replace group, then end(true) closes the column node.
            $composer.end(false);
            $composer.end(true);
        } else {
            // Skipping leaves the previously emitted column in place and reads none of the
            // captured values.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
