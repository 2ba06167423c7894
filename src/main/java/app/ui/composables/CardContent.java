/*
 * Composable body for a plan option card. It emits a box node whose click action is the Function0
 * held in shape, and the box is clickable only when state is not DISABLED. Inside the box it picks
 * one of three layouts. If value or highlight is null, it draws a plain planOptionCard. If both
 * are set and enabled is false, it wraps a ContentLambda in highlightedBox. If both are set and
 * enabled is true, it places a bordered icon next to the card in a row. Each layout runs inside
 * its own group key, so the composer can tell the layouts apart on recomposition.
 */
package app.ui.composables;

import app.coroutines2.ButtonModifiers;
import app.glue.NodeCallback;
import app.glue.NodeFactory;
import app.glue.NodeSetter;
import app.glue.SemanticsDefaults;
import app.ui3.ContentLambda;

import callbacks.SimpleAction;

import compose.ComposeContext;
import compose.Composer;
import compose.ComposerImpl;
import compose.ComposerKt;
import compose2.ComposableBlock;
import compose2.ComposableLambda;
import compose3.ComposeErrors;
import compose4.Alignment;
import compose4.AlignmentKeys;
import compose4.LayoutModifier;
import androidx.compose.ui.Modifier;
import compose4.VerticalAlignment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import layout.Arrangement;
import layout.BoxLayout;
import layout.LayoutModifiers;
import layout.RowLayout;
import layout.RowMeasurePolicy;
import layout.SizeModifier;

import kotlin.Unit;

import ui.animation.ThemeAccessor;
import ui10.MeasurePolicy;

public final class CardContent implements Function2 {
    public final ToggleState state;
    /**
     * This Function0 is the box's click action and is also passed to the card, except that
     * DISABLED cards get a SimpleAction(29) in its place.
     */
    public final Function0 shape;
    public final Integer value;
    public final HighlightStyle highlight;
    public final int count;
    public final Integer extra;
    public final int flags;
    public final Integer badge;
    public final BadgeInfo badgeInfo;
    public final boolean checked;
    /**
     * When value and highlight are both set, true picks the row layout and false picks the
     * highlighted box; in the plain layout this value goes straight to planOptionCard.
     */
    public final boolean enabled;
    /**
     * Read only by highlightedBox, in the highlighted layout.
     */
    public final float highlightSize;

    public CardContent(ToggleState state, Function0 shape, Integer value, HighlightStyle highlight, int count, Integer extra, int flags,
            Integer badge, BadgeInfo badgeInfo, boolean checked, boolean enabled, float highlightSize) {
        this.state = state;
        this.shape = shape;
        this.value = value;
        this.highlight = highlight;
        this.count = count;
        this.extra = extra;
        this.flags = flags;
        this.badge = badge;
        this.badgeInfo = badgeInfo;
        this.checked = checked;
        this.enabled = enabled;
        this.highlightSize = highlightSize;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int changed = (Integer) object2;
        // shouldRun is false only when the low two bits of changed equal 2, and forced is bit 0.
        // shouldExecute combines the two to decide between emitting the body and calling
        // skipToGroupEnd.
        boolean shouldRun = (changed & 3) != 2;
        int forced = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forced, shouldRun)) {
            ToggleState disabled = ToggleState.DISABLED;
            ToggleState toggleState = this.state;
            // A DISABLED state passes isActive false to buildModifier; the same state also swaps
            // in a different click action further down.
            boolean isActive = toggleState != disabled;
            Alignment alignment = Alignment.INSTANCE;
            Function0 onClick = this.shape;
            Modifier clickModifier = ButtonModifiers.buildModifier(alignment, isActive, null, onClick, 14);
            MeasurePolicy boxPolicy = BoxLayout.measurePolicy(AlignmentKeys.INSTANCE, false);
            // The hash of the composition key is written onto the node below through HASH_SETTER.
            int hash = Long.hashCode(composerImpl.compositionKey);
            ComposeContext context = composerImpl.currentContext();
            Modifier boxModifier = LayoutModifier.applyModifier(composerImpl, clickModifier);
            NodeFactory nodeFactory = SemanticsDefaults.NODE_FACTORY;
            // Starts the box node. A new node is created from NODE_FACTORY while inserting, and
            // the existing node is reused otherwise. The setters that follow must come after this
            // so that they write to that node.
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            // The measure policy, context, hash, semantics callback and modifier are written in
            // this order. The row layout repeats the same sequence for its own node.
            NodeSetter policySetter = SemanticsDefaults.POLICY_SETTER;
            ComposerKt.setNodeValue(composerImpl, boxPolicy, policySetter);
            NodeSetter contextSetter = SemanticsDefaults.CONTEXT_SETTER;
            ComposerKt.setNodeValue(composerImpl, context, contextSetter);
            Integer hashValue = hash;
            NodeSetter hashSetter = SemanticsDefaults.HASH_SETTER;
            ComposerKt.setInt(composerImpl, hashValue, hashSetter);
            NodeCallback semanticsNode = SemanticsDefaults.SEMANTICS_NODE;
            ComposerKt.setModifier(composerImpl, semanticsNode);
            NodeSetter modifierSetter = SemanticsDefaults.MODIFIER_SETTER;
            ComposerKt.setNodeValue(composerImpl, boxModifier, modifierSetter);
            Integer n3 = this.value;
            int n4 = this.count;
            Integer n5 = this.extra;
            int n6 = this.flags;
            Integer n7 = this.badge;
            BadgeInfo badgeInfo = this.badgeInfo;
            boolean bl = this.checked;
            boolean bl2 = this.enabled;
            HighlightStyle highlightStyle;
            // highlightStyle is assigned inside the condition and only when value is non-null, so
            // both value and highlight must be present to reach the highlighted or row layout.
            if (n3 != null && (highlightStyle = this.highlight) != null) {
                if (!bl2) {
                    // Each layout uses a different group key, so the composer does not match one
                    // layout's slots against another's when enabled or highlight changes.
                    composerImpl.startGroup(491828484);
                    // Fills the full width, with a bound taken from the current theme's
                    // itemSpacing.
                    Modifier highlightModifier = SizeModifier.fillWidth(LayoutModifiers.wrap(SizeModifier.withBounds(alignment, ThemeAccessor.current(composerImpl).itemSpacing, 0.0F, 2), 0), 1.0F);
                    // The card's arguments are captured in a ContentLambda, which highlightedBox
                    // draws as its inner content.
                    ComposableBlock content = ComposableLambda.create(220542199, new ContentLambda(n3, n4, toggleState, n5, n6, n7, badgeInfo, onClick, bl), composerImpl);
                    ComponentsKt.highlightedBox(this.highlightSize, highlightStyle, highlightModifier, content, composerImpl, 3072);
                    composerImpl.endGroup(false);
                } else {
                    composerImpl.startGroup(492796459);
                    VerticalAlignment rowAlignment = AlignmentKeys.ROW_ALIGNMENT;
                    RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangement.INSTANCE, rowAlignment, composerImpl, 48);
                    int rowHash = Long.hashCode(composerImpl.compositionKey);
                    ComposeContext rowContext = composerImpl.currentContext();
                    Modifier rowModifier = LayoutModifier.applyModifier(composerImpl, alignment);
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposerKt.setNodeValue(composerImpl, rowPolicy, policySetter);
                    ComposerKt.setNodeValue(composerImpl, rowContext, contextSetter);
                    ComposeErrors.setupNode(rowHash, composerImpl, hashSetter, composerImpl, semanticsNode);
                    ComposerKt.setNodeValue(composerImpl, rowModifier, modifierSetter);
                    // The icon is a 70 by 70 square placed before the card in the row.
                    float iconSize = 70;
                    ComponentsKt.iconWithBorder(n3, true, SizeModifier.sized(alignment, 0.0F, 0.0F, iconSize, iconSize, 3), composerImpl, 432, 0);
                    // In the row layout the card always receives enabled true, whatever the
                    // enabled field holds.
                    ComponentsKt.planOptionCard(n4, toggleState, n5, n6, n7, badgeInfo, toggleState == disabled ? new SimpleAction(29) : onClick, bl, true, composerImpl, 100663296);
                    // The first endGroup(true) closes the row node, and the second closes group
                    // 492796459.
                    composerImpl.endGroup(true);
                    composerImpl.endGroup(false);
                }
            } else {
                composerImpl.startGroup(491321913);
                // Gets the same click swap as the row layout: DISABLED cards get SimpleAction(29)
                // instead of the stored click action.
                ComponentsKt.planOptionCard(n4, toggleState, n5, n6, n7, badgeInfo, toggleState == disabled ? new SimpleAction(29) : onClick, bl, bl2, composerImpl, 0);
                composerImpl.endGroup(false);
            }
            // Closes the box node that was opened before the layout choice.
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
