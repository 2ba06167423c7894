/*
 * Compose content function for the training day screen, in two variants that share one host
 * navigator. Kind 0 is an outer wrapper that renders a remembered kind 1 lambda. Kind 1 emits a
 * box node holding the control layout, shifted horizontally by an animated amount that depends on
 * the host's page index and wired to the host's control layout click. Both variants follow the
 * Compose skip rule: when the changed bits report nothing new and the composer is skipping, the
 * group is skipped and the earlier output is kept.
 */
package training6;

import animation.FloatAnimations;
import kotlin.Unit;
import app.paging.ActionReference;
import composables.ComposableHelper;
import androidx.compose.runtime.Composer;
import compose.ComposerCompanion;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import compose.Updater;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableLambdas;
import layout.BoxMeasurePolicies;
import layout.BoxScope;
import layout.OffsetModifiers;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.layout.MeasurePolicy;
import node.NodeFactory;
import node.UiNodeSetters;
import ui.animation.ThemeAccessor;
import app.training.ui.TrainingComposablesKt;
import androidx.compose.ui.Alignment;
import ui.Alignments;
import androidx.compose.ui.Modifier;
import ui.Modifiers;

public final class TrainingScreenContent implements Function2 {
    public final int kind;
    public final TrainingDayNavigator host;

    public TrainingScreenContent(TrainingDayNavigator trainingDayNavigator, int i) {
        this.kind = i;
        this.host = trainingDayNavigator;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The low two bits of the changed flags equal 2 only when the inputs are known
                // unchanged, e.g. flags 2 give false, while 0 or 1 give true and force
                // recomposition.
                boolean changed = (intValue & 3) != 2;
                int force = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (changed || !composerImpl.getSkipping()) {
                    // Wraps the box content below (kind 1) into a remembered composable lambda
                    ComposableHelper.render(ComposableLambdas.remember(-1372134415, new TrainingScreenContent(this.host, 1), composerImpl), composerImpl, 6);
                } else {
                    // Keeps the previously composed output for this group without re-running its
                    // content.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                boolean changed2 = (intValue2 & 3) != 2;
                int force2 = intValue2 & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (changed2 || !composerImpl2.getSkipping()) {
                    TrainingDayNavigator host = this.host;
                    // Controls are shifted by -8 while the first page is shown
                    State offsetState = FloatAnimations.animateAsState(host.pageIndex.getIntValue() == 0 ? -8.0F : 0.0F, null, null, composerImpl2, 0, 30);
                    // The box places its children at the top start unless a child sets its own
                    // alignment, as the control layout does below.
                    MeasurePolicy measurePolicy = BoxMeasurePolicies.of(Alignments.TOP_START, false);
                    int keyHash = Long.hashCode(composerImpl2.getCompoundKeyHash());
                    CompositionLocalMap localMap = composerImpl2.getCurrentCompositionLocalMap();
                    Modifier modifier = Modifier.Companion;
                    Modifier materialized = Modifiers.materialize(composerImpl2, modifier);
                    NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
                    // Starts an inline box node; it must be balanced by the endNode call after the
                    // control layout, or the composer's node stack goes out of step.
                    composerImpl2.startReusableNode();
                    // On first composition the node is created from the factory; on recomposition
                    // the existing node is reused.
                    if (composerImpl2.getInserting()) {
                        composerImpl2.createNode(factory);
                    } else {
                        composerImpl2.useNode();
                    }
                    // Measure policy, composition locals, key hash and modifier are written into
                    // the node before its child is emitted.
                    Updater.set(composerImpl2, measurePolicy, UiNodeSetters.SET_MEASURE_POLICY);
                    Updater.set(composerImpl2, localMap, UiNodeSetters.SET_LOCALS);
                    Updater.setCompositeKeyHash(composerImpl2, keyHash, UiNodeSetters.SET_KEY_HASH);
                    Updater.apply(composerImpl2, UiNodeSetters.APPLY_BLOCK);
                    Updater.set(composerImpl2, materialized, UiNodeSetters.SET_MODIFIER);
                    MutableState controlState = host.controlLayoutState;
                    // The click reference is remembered across recompositions and rebuilt only
                    // when the host changes or nothing is stored yet (EMPTY), so ControlLayout
                    // gets a stable callback.
                    boolean hostChanged = composerImpl2.changed(host);
                    Object remembered = composerImpl2.rememberedValue();
                    if (hostChanged || remembered == ComposerCompanion.EMPTY) {
                        // Points at the host's onControlLayoutClicked method, so a click on the
                        // control layout calls it on this host.
                        ActionReference reference = new ActionReference(0, host, TrainingDayNavigator.class, "onControlLayoutClicked", "onControlLayoutClicked()V", 0, 29);
                        composerImpl2.updateRememberedValue(reference);
                        remembered = reference;
                    }
                    Function0 onClick = (Function0) remembered;
                    float topPadding = ThemeAccessor.current(composerImpl2).spacing;
                    float bottomPadding = ThemeAccessor.current(composerImpl2).spacing;
                    // Horizontal padding is fixed at 22 on each side, while top and bottom both
                    // take the current theme's spacing.
                    PaddingValues padding = OffsetModifiers.paddingValues(22.0F, topPadding, 22.0F, bottomPadding);
                    Alignment alignment = Alignments.CONTROL_ANCHOR;
                    // The control is aligned to the control anchor inside the box and moved along
                    // x by the animated value, with no vertical offset.
                    TrainingComposablesKt.ControlLayout(controlState, false, OffsetModifiers.offset(BoxScope.INSTANCE.align(modifier, alignment), ((Number) offsetState.getValue()).floatValue(), 0.0F, 2),
                            null, padding, (Function0) onClick, composerImpl2, 48, 8);
                    // Closes the node started above.
                    composerImpl2.endNode();
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
