/*
 * One Function2 that stands for five different composable bodies. Each constructor fixes kind and
 * stores its inputs in the shared value, padding and state fields; invoke then casts those fields
 * back to the types that kind needs. Kinds 0, 2 and 4 forward directly to Card, ModeCard and
 * circleImage. Kinds 1 and 3 check the changed flags in the second invoke argument themselves, and
 * either emit their content or skip the group. Kind 3 builds a row node by hand and fills it with
 * a package's duration, prices and a note.
 */
package app.ui3;

import android.content.res.Resources;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.ui.actions.ActionStyles;
import app.ui.actions.ActionTheme;
import app.ui.actions.ActionThemeLocal;
import app.ui.actions.TextKt;
import app.ui.composables.ComponentsKt;
import app.ui.theme.TextStyle;
import app.callbacks2.OnboardingComposablesKt;
import com.google.android.gms.internal.measurement.j4_2;
import com.google.android.gms.internal.play_billing.v1_2;
import compose.Composer;
import compose.ComposerImpl;
import compose.ComposerKt;
import compose.CompositionLocalMap;
import compose2.ComposableBlock;
import compose4.AlignmentKeys;
import compose4.EmptyModifier;
import androidx.compose.ui.Modifier;
import compose4.ModifierMaterializer;
import compose4.VerticalAlignment;
import elvoro.DialogContent;
import kotlin.Unit;
import de.pelnomex.tim.mfc.R;
import font.TextWeight;
import kotlin.jvm.functions.Function2;
import layout.Arrangement;
import layout.RowLayout;
import layout.RowMeasure;
import layout.SizeKt;
import layout.SizeModifier;
import node.NodeFactory;
import node.NodeSetters;
import painter.PainterHolder;
import paywall.PackageOption;
import textlayout.TextAlignment;
import ui.animation.ThemeAccessor;
import ui.animation.ThemeTokens;

public final class ContentLambda implements Function2 {

    // selects which composable body invoke runs
    public final int kind;
    /**
     * Holds a Modifier, String or PackageOption depending on kind. invoke casts it without
     * checking, so each constructor must store the type that its case expects.
     */
    public final Object value;
    public final float padding;
    public final Object state;
    /**
     * Kind 0: the modifier, padding and content block for a Card.
     */
    public ContentLambda(Modifier value, float padding, ComposableBlock state, int i) {
        this.kind = 0;
        this.value = value;
        this.padding = padding;
        this.state = state;
    }
    /**
     * Kind 2. Compared with kind 0, the fields swap roles here: state holds the DialogContent and
     * value holds the Modifier.
     */
    public ContentLambda(DialogContent state, float padding, Modifier value, int i) {
        this.kind = 2;
        this.state = state;
        this.padding = padding;
        this.value = value;
    }

    /**
     * Kind 3: value is the package shown in the row, and state is the note text drawn last in it.
     */
    public ContentLambda(PackageOption value, float padding, String state) {
        this.kind = 3;
        this.value = value;
        this.padding = padding;
        this.state = state;
    }

    /**
     * Kind 4: the painter, modifier and padding for circleImage.
     */
    public ContentLambda(PainterHolder state, Modifier value, float padding, int i) {
        this.kind = 4;
        this.state = state;
        this.value = value;
        this.padding = padding;
    }

    /**
     * Kind 1: the text and style for a single full-width Text.
     */
    public ContentLambda(float padding, String value, TextStyle state) {
        this.kind = 1;
        this.padding = padding;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Any kind other than 0 to 3 falls through to the default branch, which reads the fields
        // as kind 4's painter and modifier.
        switch (this.kind) {
            case 0:
                Modifier modifier2 = (Modifier) this.value;
                ComposableBlock composableBlock = (ComposableBlock) this.state;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // The forwarded flags are the fixed updateChangedFlags value. They do not depend
                // on p2, which is read and then discarded.
                ColorDefaults.Card(modifier2, this.padding, composableBlock, composer, ComposerKt.updateChangedFlags(433));
                return Unit.INSTANCE;
            case 1:
                String text = (String) this.value;
                TextStyle textStyle = (TextStyle) this.state;
                Composer composer2 = (Composer) p1;
                int intValue = ((Number) p2).intValue();
                ComposerImpl textComposer = (ComposerImpl) composer2;
                // shouldExecute receives bit 0 of p2 and whether the low two bits differ from 2.
                // For p2 = 2 the second argument is false. Whenever the call returns false, the
                // body is skipped with skipToGroupEnd.
                if (textComposer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The Text starts from a full-width modifier, gets this.padding through
                    // SizeModifier.size, and takes its color from the ActionTheme read from the
                    // composer.
                    TextKt.Text(text, SizeModifier.size(SizeKt.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), this.padding), ((ActionTheme) textComposer.consume(ActionThemeLocal.LocalActionTheme)).primaryColor(), 0L, null, 0L, null, null, 0L, 0, true, 0, 0, null, textStyle, textComposer, 0, 384, 61432);
                } else {
                    textComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                DialogContent dialogContent = (DialogContent) this.state;
                Modifier cardModifier = (Modifier) this.value;
                Composer composer3 = (Composer) p1;
                ((Number) p2).intValue();
                OnboardingComposablesKt.ModeCard(dialogContent, this.padding, cardModifier, composer3, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                PackageOption packageOption = (PackageOption) this.value;
                String str = (String) this.state;
                Composer composer4 = (Composer) p1;
                int intValue2 = ((Number) p2).intValue();
                ComposerImpl rowComposer = (ComposerImpl) composer4;
                if (rowComposer.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    VerticalAlignment centerVertically = AlignmentKeys.CenterVertically;
                    float gap = ThemeAccessor.current(rowComposer).gap;
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    // The theme gap is passed as the row modifier's second padding value, with 0
                    // as the first.
                    Modifier rowModifier = SizeModifier.paddingXYDefault(modifier, 0.0f, gap, 1);
                    // Children are laid out from the start and centred vertically.
                    RowMeasure measurePolicy = RowLayout.measurePolicy(Arrangement.Start, centerVertically, rowComposer, 48);
                    int keyHash = Long.hashCode(rowComposer.compoundKeyHash);
                    CompositionLocalMap localMap = rowComposer.currentCompositionLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(rowComposer, rowModifier);
                    NodeFactory factory = NodeSetters.constructor;
                    // emits the row node, creating it only while inserting
                    rowComposer.startReusableNode();
                    if (rowComposer.inserting) {
                        rowComposer.createNode(factory);
                    } else {
                        rowComposer.useNode();
                    }
                    // The node is configured in this order: measure policy, composition locals,
                    // key hash, init callback, then the materialized modifier. These calls run on
                    // both the create and reuse paths.
                    ComposerKt.updateNode(rowComposer, measurePolicy, NodeSetters.setMeasurePolicy);
                    ComposerKt.updateNode(rowComposer, localMap, NodeSetters.setCompositionLocals);
                    ComposerKt.updateKeyHash(rowComposer, keyHash, NodeSetters.setCompositeKeyHash);
                    ComposerKt.initNode(rowComposer, NodeSetters.onInit);
                    ComposerKt.updateNode(rowComposer, materialized, NodeSetters.setModifier);
                    // The first text is the package length in months as a bare number, for example
                    // "12" for a 12-month interval.
                    String lengthText = String.valueOf(packageOption.getInterval().getLengthInMonths());
                    TextStyle bodyStyle = ActionStyles.current(rowComposer).body;
                    TextKt.Text(lengthText, SizeModifier.padding(SizeModifier.paddingXYDefault(modifier, ThemeAccessor.current(rowComposer).inset, 0.0f, 2), 0.0f, 0.0f, 0.0f, ThemeAccessor.current(rowComposer).spacing, 7),
                            0L, 0L, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, bodyStyle, rowComposer, 0, 0, 65020);
                    int lengthInMonths = packageOption.getInterval().getLengthInMonths();
                    // The plural form of the months label is chosen by lengthInMonths, so packages
                    // of 1 and 12 months can get different words. The Resources come from the
                    // composer's Android locals.
                    String quantityString = ((Resources) rowComposer.consume(AndroidCompositionLocals_androidKt.c))
                            .getQuantityString(R.plurals.months, lengthInMonths);
                    TextStyle captionStyle = ActionStyles.current(rowComposer).caption;
                    TextKt.Text(quantityString, SizeModifier.paddingXYDefault(modifier, ThemeAccessor.current(rowComposer).inset, 0.0f, 2), 0L, 0L, null, 0L, null,
                            new TextAlignment(3), 0L, 0, false, 0, 0, null, captionStyle, rowComposer, 0, 0, 65020);
                    String perWeekText = j4_2.T(R.string.xPerWeekShort,
                            new Object[]{packageOption.formatMonthlyPrice()}, rowComposer);
                    // Derives the style for the per-week text by copying the title style with a
                    // changed field. The price style below does the same from the subtitle style
                    // and also sets TextWeight.Bold.
                    TextStyle titleStyle = TextStyle.copy(ActionStyles.current(rowComposer).title, 0L,
                            v1_2.t(13), null, null, 0L, null, 0, 0L,
                            null, null, 16777213);
                    TextKt.Text(perWeekText, SizeModifier.paddingXY(ThemeAccessor.current(rowComposer).inset, ThemeAccessor.current(rowComposer).inset, modifier), 0L, 0L, null, 0L, null, new TextAlignment(3),
                            0L, 0, false, 0, 0, null, titleStyle, rowComposer, 0, 0, 65020);
                    long dividerColor = ThemeTokens.dividerColor;
                    float inset = ThemeAccessor.current(rowComposer).inset;
                    // This is the only place kind 3 uses this.padding: it is the divider's first
                    // paddingXY value, with the theme inset as the second.
                    SheetKt.HorizontalDivider(SizeModifier.paddingXY(this.padding, inset, modifier), 0.0f, dividerColor, rowComposer, 384, 2);
                    String priceText = packageOption.formatPrice();
                    TextStyle priceStyle = TextStyle.copy(ActionStyles.current(rowComposer).subtitle, 0L,
                            v1_2.t(13), TextWeight.Bold, null, 0L, null, 0,
                            0L, null, null, 16777209);
                    // The full price follows the divider, and the caption-styled note text str
                    // ends the row.
                    TextKt.Text(priceText, SizeModifier.padding(SizeModifier.paddingXYDefault(modifier, ThemeAccessor.current(rowComposer).inset, 0.0f, 2), 0.0f, 0.0f, 0.0f, ThemeAccessor.current(rowComposer).spacing, 7),
                            0L, 0L, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, priceStyle, rowComposer, 0, 0, 65020);
                    TextStyle noteStyle = ActionStyles.current(rowComposer).caption;
                    TextKt.Text(str, SizeModifier.paddingXYDefault(modifier, ThemeAccessor.current(rowComposer).inset, 0.0f, 2), 0L, 0L, null, 0L, null, new TextAlignment(3), 0L, 0,
                            false, 0, 0, null, noteStyle, rowComposer, 0, 0, 65020);
                    // Closes the node opened by startReusableNode. Every Text and the divider
                    // emitted between the two calls becomes a child of the row, so this call must
                    // come after the last of them.
                    rowComposer.endGroup(true);
                } else {
                    // Nothing is emitted here; skipping the group leaves the row from the previous
                    // composition in place.
                    rowComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                PainterHolder painterHolder = (PainterHolder) this.state;
                Modifier imageModifier = (Modifier) this.value;
                Composer composer5 = (Composer) p1;
                ((Number) p2).intValue();
                // Kind 4, and any kind not matched above, forwards to circleImage with the stored
                // painter, modifier and padding.
                ComponentsKt.circleImage(painterHolder, imageModifier, this.padding, composer5, ComposerKt.updateChangedFlags(57));
                return Unit.INSTANCE;
        }
    }
}
