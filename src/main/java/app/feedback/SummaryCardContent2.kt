/*
 * A composable body for a summary card, called with a composer and change flags. It emits a Box
 * clipped to the theme's card shape. Inside the Box it places an optional status badge and then a
 * Row padded with large spacing. The Row holds the title and then the caller's content. Both nodes
 * are emitted with the composer's reusable-node calls, and the Row is opened before the Box is
 * closed, so the Row is the Box's second child.
 */
package app.feedback

import android.os.Build
import androidx.compose.runtime.Composer
import clip.ClipModifiers
import composable.ComposableBlock
import layout.Arrangements
import layout.BoxPolicies
import layout.LayoutFunctions
import layout.RowPolicies
import layout.WeightModifier
import layoutinternal.LayoutChecks
import material.TextFunctions
import material.ThemeAccess
import node.NodeOps
import nodeutil.NodeHelpers
import runtime.Updaters
import theme.cardShape
import theme.spacing
import ui.Alignments
import ui.ComposedModifiers
import ui.ModifierCompanion

/** Body of a summary card: an optional status badge behind a row with the title and [content]. */
class SummaryCardContent2(
    @JvmField val enabled: Boolean,
    @JvmField val timestamp: Long,
    @JvmField val title: String,
    @JvmField val content: ComposableBlock
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val s = o3 as Int
        val composer = o2 as Composer
        // shouldExecute receives bit 1 of s and whether bits 0x11 differ from 16. When it returns
        // false, the whole group is skipped and nothing below runs.
        if (composer.shouldExecute(s and 1, (s and 0x11) != 16)) {
            val shape = cardShape(ThemeAccess.shapes(composer))
            val modifier = ModifierCompanion.Instance
            val clipped = ClipModifiers.clip(modifier, shape)

            // Box node
            val boxPolicy = BoxPolicies.measurePolicy(Alignments.TopStart, false)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentCompositionLocalMap()
            val boxMaterialized = ComposedModifiers.materialize(composer, clipped)
            val constructor = NodeOps.Constructor
            // A new node is created only while the composer is inserting. On recomposition the
            // existing node is reused, and the setters below refresh its measure policy, locals,
            // key hash and modifier in that order.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeOps.SetMeasurePolicy
            Updaters.set(composer, boxPolicy, setMeasurePolicy)
            val setLocals = NodeOps.SetLocals
            Updaters.set(composer, locals, setLocals)
            val setKeyHash = NodeOps.SetKeyHash
            Updaters.updateKeyHash(composer, keyHash, setKeyHash)
            val applyDeferred = NodeOps.ApplyDeferred
            Updaters.applyDeferred(composer, applyDeferred)
            val setModifier = NodeOps.SetModifier
            Updaters.set(composer, boxMaterialized, setModifier)

            // The badge needs both enabled and API level 31 (S) or higher. Each branch opens a
            // replace group with its own key, so switching branches replaces the badge content
            // instead of reusing it.
            if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                composer.startReplaceGroup(-502940871)
                StatusBadge(timestamp, composer, 6)
            } else {
                composer.startReplaceGroup(-505633965)
            }
            // Closes whichever replace group either branch opened.
            composer.end(false)

            // Row node
            val rowModifier = LayoutFunctions.paddingAll(modifier, spacing(composer).large)
            val vertical = Alignments.CenterVertically
            val rowPolicy = RowPolicies.measurePolicy(Arrangements.Start, vertical, composer, 48)
            val rowKeyHash = composer.compoundKeyHash.hashCode()
            val rowLocals = composer.currentCompositionLocalMap()
            val rowMaterialized = ComposedModifiers.materialize(composer, rowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updaters.set(composer, rowPolicy, setMeasurePolicy)
            Updaters.set(composer, rowLocals, setLocals)
            NodeHelpers.applyKeyHash(rowKeyHash, composer, setKeyHash, composer, applyDeferred)
            Updaters.set(composer, rowMaterialized, setModifier)

            val titleStyle = ThemeAccess.typography(composer).title
            if (!(1.0f > 0.0)) {
                LayoutChecks.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // The title gets weight 1 with fill true, so in the Row it takes the width that
            // content leaves over.
            val weight = WeightModifier(true, 1.0f)
            TextFunctions.text(
                title, weight, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0,
                65532
            )
            // content is composed after the title, so it sits at the Row's end, and it receives
            // change flags 0.
            content.invoke(composer, 0)
            // The first end closes the Row node, and the second closes the Box node.
            composer.end(true)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
