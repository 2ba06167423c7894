/*
 * Serves as the composable body of a workout screen, stored as a function object that captures
 * every value the scrim and the sheet need. On each call it reads the change bits to decide
 * whether to emit content or skip the group. When it runs, it builds one box layout node with a
 * fill modifier plus a remembered semantics block. It then applies the measure policy, the
 * composition locals, the key hash and the modifier to that node, composes the scrim and the sheet
 * as its children, and closes the node.
 */
package app.ui3

import androidx.compose.runtime.Composer
import async.LaunchScope
import blocks.SheetBlocks
import compose.ComposerMarkers
import compose.CompositionOps
import compose.ContentLambda
import foundation.FoundationBlocks
import graphics.OutlineShape
import layout.BoxLayout
import layout.FillModifiers
import layout.LayoutModifiers
import motion.DragAnimation
import node.NodeSetters
import runtime.KeyHashUpdater
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import semantics.SemanticsModifiers
import ui.Alignments
import ui.ModifierOps
import ui.UiModifier

/**
 * Composes a box node and places the scrim and the sheet inside it.
 */
class WorkoutScreenContent(
    @JvmField val concept: Long,
    @JvmField val overlayVisible: Function0<*>,
    @JvmField val maxHeight: SheetController,
    @JvmField val anchor: SheetProperties,
    @JvmField val captain: DragAnimation,
    @JvmField val generator: LaunchScope,
    @JvmField val lastPlayedWorkoutId: Function1<*, *>,
    @JvmField val habitType: UiModifier,
    @JvmField val allRegions: Float,
    @JvmField val sheetState: Boolean,
    @JvmField val duration: OutlineShape,
    @JvmField val difficulty: Long,
    @JvmField val rollLayer: Long,
    @JvmField val plasmaId: Float,
    @JvmField val amount: Function2<*, *, *>,
    @JvmField val sheetContent: Function2<*, *, *>,
    @JvmField val inset: ContentLambda,
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(owner: Composer, changed: Int) {
        // Parameters count as changed unless the low two bits are exactly 2: changed = 6 gives 2
        // and so false, while changed = 1 gives 1 and so true.
        val parametersChanged = (changed and 3) != 2
        val flags = changed and 1
        val composer = owner as Composer
        if (composer.shouldRun(flags, parametersChanged)) {
            val modifier = LayoutModifiers.decorate(FillModifiers.fill, SheetBlocks(21))
            // The remembered slot is empty only on first composition; the FoundationBlocks(25)
            // stored then is reused on every recomposition rather than built again.
            var block = composer.rememberedValue()
            if (block === ComposerMarkers.EMPTY) {
                block = FoundationBlocks(25)
                composer.updateRememberedValue(block)
            }
            val semanticsModifier = SemanticsModifiers.semantics(modifier, false, block as (SemanticsPropertyReceiver) -> Unit)
            val measurePolicy = BoxLayout.measurePolicy(Alignments.origin, false)
            val hashCode = composer.compositeKey.hashCode()
            val locals = composer.currentLocals()
            val materialized = ModifierOps.materialize(composer, semanticsModifier)
            val factory = NodeSetters.factory
            composer.startReusableNode()
            // A new node is created from the factory only while inserting; on recomposition the
            // existing node is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            CompositionOps.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
            CompositionOps.set(composer, locals, NodeSetters.setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            // The key hash is pushed to the node only on insertion or when the remembered value
            // differs from the current composite key hash, which avoids rewriting it on every
            // recomposition.
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                KeyHashUpdater.update(hashCode, composer, hashCode, setKeyHash)
            }
            CompositionOps.set(composer, materialized, NodeSetters.setModifier)
            val sheet = maxHeight
            // The scrim counts as visible whenever the sheet's current drag position is anything
            // other than Hidden; a current value that is not a SheetPosition throws on the cast.
            val visible = (sheet.dragState.current.value as SheetPosition) != SheetPosition.Hidden
            val enabled = anchor.enabled
            val color = concept
            val onDismiss = overlayVisible
            // The concept value is passed in the scrim's color slot, and the same dismiss function
            // object goes to both the scrim and the sheet.
            SheetLayouts.scrim(color, onDismiss, visible, enabled, composer, 0)
            SheetLayouts.sheet(
                captain, generator, onDismiss, lastPlayedWorkoutId, habitType, sheet, allRegions, sheetState,
                duration, difficulty, rollLayer, plasmaId, amount, sheetContent, inset, composer, 70
            )
            // Closes the node opened by startReusableNode above; the two calls must stay paired.
            composer.end(true)
        } else {
            // When nothing changed and skipping is allowed, the whole group is skipped and the
            // node is left as it was.
            composer.skipToGroupEnd()
        }
    }
}
