/*
 * Emits paywall content for a view model in one of two modes chosen by which constructor built it.
 * Index 0 runs as a skippable group: it reads the changed mask to decide whether to execute, then
 * starts a row layout node, applies its measure policy, locals, key hash and modifier, emits three
 * children from PaywallScreens and closes the node. Index 1 only redraws the body comparison with
 * a new flag mask.
 */
package app.animation.compose;

import compose.ComposeContext;
import compose.ComposeRuntime;
import compose.Composer;
import compose.ComposerImpl;

import compose4.AlignmentKeys;
import compose4.EmptyModifier;
import compose4.LayoutModifier;
import androidx.compose.ui.Modifier;
import compose4.VerticalAlignment;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import glue.NodeFactory;
import app.glue.SemanticsDefaults;
import app.glue.SemanticsTree;

import layout.Arrangement;
import layout.BackendResponse;
import layout.HeightModifier;
import layout.RowLayout;
import layout.RowMeasure;
import layout.SizeModifier;

import app.subscription.PaywallViewModel;

import ui.animation.ThemeAccessor;

public final class ScreenLambda implements Function2 {
    public final int index;
    public final PaywallViewModel viewModel;

    /**
     * The one-argument constructor selects the row layout branch.
     */
    public ScreenLambda(PaywallViewModel paywallViewModel) {
        this.index = 0;
        this.viewModel = paywallViewModel;
    }

    /**
     * The int argument is not stored, and this overload only selects the body comparison branch.
     */
    public ScreenLambda(PaywallViewModel paywallViewModel, int i) {
        this.index = 1;
        this.viewModel = paywallViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int index = this.index;
        Composer composer = (Composer) obj;
        Integer changed = (Integer) obj2;
        switch (index) {
            case 0:
                int intValue = changed;
                // Parameters count as changed unless the low two bits equal 2, so changed 2 gives
                // false while 0, 1 or 3 give true. The lowest bit goes to shouldExecute on its
                // own.
                boolean paramsChanged = (intValue & 3) != 2;
                int skipFlags = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // When shouldExecute returns false, skipToGroupEnd below jumps past the group
                // instead of rebuilding the row.
                if (composerImpl.shouldExecute(skipFlags, paramsChanged)) {
                    // Row node holding the goal rows, the body image and the body comparison
                    VerticalAlignment verticalAlignment = AlignmentKeys.CENTER_VERTICALLY;
                    RowMeasure measurePolicy = RowLayout.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composerImpl, 48);
                    int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                    ComposeContext localMap = composerImpl.currentCompositionLocalMap();
                    EmptyModifier baseModifier = EmptyModifier.INSTANCE;
                    Modifier materialized = LayoutModifier.materialize(composerImpl, baseModifier);
                    SemanticsTree.Companion.getClass();
                    NodeFactory factory = SemanticsDefaults.FACTORY;
                    // A node is created only while the composer is inserting, and otherwise the
                    // existing node is reused. The setters below apply to whichever node is
                    // current.
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    // Properties are applied in this order right after the node starts and before
                    // any child is emitted.
                    ComposeRuntime.set(composerImpl, measurePolicy, SemanticsDefaults.SET_MEASURE_POLICY);
                    ComposeRuntime.set(composerImpl, localMap, SemanticsDefaults.SET_LOCALS);
                    ComposeRuntime.setKeyHash(composerImpl, hashCode, SemanticsDefaults.SET_KEY_HASH);
                    ComposeRuntime.init(composerImpl, SemanticsDefaults.INIT_BLOCK);
                    ComposeRuntime.set(composerImpl, materialized, SemanticsDefaults.SET_MODIFIER);
                    // The goal rows get intrinsic minimum height and padding built from the
                    // current theme's spacing.
                    PaywallScreens.drawNowGoalRows(SizeModifier.padding(SizeModifier.intrinsicHeight(baseModifier, BackendResponse.Min), 0.0f, ThemeAccessor.current(composerImpl).spacing, 1), composerImpl, 0);
                    Modifier imageModifier = HeightModifier.height(baseModifier, 0.0f, 200, 1);
                    PaywallViewModel paywallViewModel = this.viewModel;
                    PaywallScreens.drawBodyImage(paywallViewModel, imageModifier, false, composerImpl, 432);
                    PaywallScreens.drawBodyComparison(paywallViewModel, composerImpl, 0);
                    // end(true) closes the node opened by startReusableNode, so it must stay after
                    // the last child.
                    composerImpl.end(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                changed.intValue();
                int flags = ComposeRuntime.updateChangedFlags(1);
                PaywallScreens.drawBodyComparison(this.viewModel, composer, flags);
                return Unit.INSTANCE;
        }
    }
}
