/*
 * Holds a two-argument function that takes a composer and change flags and shows a review card in
 * one of two ways, chosen by which constructor built it. In mode 0 it emits the layout nodes
 * itself. The outer padded column holds a header row and then the review body text. The header row
 * has a weighted left column with the title and a star line, and a right column aligned to the end
 * with the date and the name. Every node follows the same order: build the measure policy, read
 * the key hash and locals, materialize the modifier, start a reusable node, create or reuse it,
 * then set its properties. Each node is closed by state.end(true) in nesting order. In mode 1 it
 * hands the same summary to ReviewViews.reviewCard.
 */
package app.callbacks2

import androidx.compose.runtime.Composer
import checks.Preconditions
import com.google.android.gms.internal.measurement.j4_2
import de.pelnomex.tim.mfc.R
import font.Weight
import helpers.ComposeErrors
import layout.Arrangement
import layout.ColumnLayout
import layout.MeasurePolicy
import layout.Paddings
import layout.RowColumnParentData
import layout.RowLayout
import layout.RowMeasurePolicy
import layout.Sizes
import layout.VerticalArrangement
import material.SchemeHolder
import material.TextField
import node.NodeAction
import node.NodeFactory
import node.NodeSetter
import node.NodeSetters
import runtime.ComposeContext
import runtime.ComposerState
import style.Spacer
import text.TextStyle
import ui.animation.ThemeAccessor
import theme.ThemeColors
import ui.AlignmentKeys
import ui.Companion
import ui.HorizontalAlignment
import ui.LayoutModifier
import ui.Modifier
import app.tracking.UiHelper

class WorkoutCardContent : Function2<Any?, Any?, Unit> {
    /**
     * 0 means the card is drawn inline and 1 means it is delegated. The constructors set no other
     * value.
     */
    val mode: Int
    /**
     * The fields read from it are titleRes, textRes, date and name.
     */
    val summary: Review

    constructor(summary: Review) {
        mode = 0
        this.summary = summary
    }

    // The second argument only selects the restart entry, which redraws the whole card.
    constructor(summary: Review, variant: Int) {
        // variant is not stored, so any value selects mode 1.
        mode = 1
        this.summary = summary
    }

    /**
     * composerArg must be a Composer, and in mode 0 flagsArg must be an Int; any other type fails
     * the cast.
     */
    override fun invoke(composerArg: Any?, flagsArg: Any?) {
        when (mode) {
            0 -> {
                val composer: Composer = composerArg as Composer
                val flags = flagsArg as Int
                // Only the two low bits of flags decide this. For example, flags 6 gives 6 and 3 =
                // 2, so mustRun is false and changedBit is 0. Flags 7 gives 3, so mustRun is true
                // and changedBit is 1.
                val mustRun = (flags and 3) != 2
                val changedBit = flags and 1
                // The same object is cast a second time here, so it must implement both Composer
                // and ComposerState.
                val state = composer as ComposerState
                if (state.shouldExecute(changedBit, mustRun)) {
                    // Outer column: header row followed by the review text
                    val modifier: Modifier = Paddings.padding(Companion, ThemeAccessor.spacing(state).large)
                    val arrangement: VerticalArrangement = Arrangement.top
                    val alignmentKeys: HorizontalAlignment = AlignmentKeys.start
                    // This top arrangement and start alignment are reused for the left column
                    // inside the header row.
                    val rowLayout: MeasurePolicy = ColumnLayout.measurePolicy(arrangement, alignmentKeys, state, 0)
                    // The key hash and locals are read before the node is started and are written
                    // into it once it exists.
                    val integer2: Int = state.compoundKeyHash.hashCode()
                    val composerImpl5: Composer = state.currentLocals()
                    val modifier3: Modifier = LayoutModifier.materialize(state, modifier)
                    // One factory serves all four nodes below.
                    val defaultFunctorMap: NodeFactory = NodeSetters.factory
                    // When state.inserting is true a new node is created; otherwise the node
                    // already at this position is reused.
                    state.startReusableNode()
                    if (state.inserting) {
                        state.createNode(defaultFunctorMap)
                    } else {
                        state.useNode()
                    }
                    // These setters are captured once and reused for the row and both inner
                    // columns.
                    val defaults: NodeSetter = NodeSetters.setMeasurePolicy
                    ComposeContext.set(state, rowLayout, defaults)
                    val defaults2: NodeSetter = NodeSetters.setLocals
                    ComposeContext.set(state, composerImpl5, defaults2)
                    val defaults3: NodeSetter = NodeSetters.setKeyHash
                    // The key hash goes through setIfChanged and is followed by the applyKeyHash
                    // action. The later nodes do both steps through
                    // ComposeErrors.setCompositeKeyHash with the same setters.
                    ComposeContext.setIfChanged(state, integer2, defaults3)
                    val defaults5: NodeAction = NodeSetters.applyKeyHash
                    ComposeContext.apply(state, defaults5)
                    val defaults4: NodeSetter = NodeSetters.setModifier
                    ComposeContext.set(state, modifier3, defaults4)
                    // The header row takes the full width of the outer column.
                    val modifier2: Modifier = Sizes.fillMaxWidth(Companion, 1.0f)
                    // The row's children are laid out from the start and aligned to its top.
                    val rowLayout2: RowMeasurePolicy = RowLayout.measurePolicy(Arrangement.start, AlignmentKeys.top, state, 0)
                    val integer: Int = state.compoundKeyHash.hashCode()
                    val composerImpl3: Composer = state.currentLocals()
                    val modifier2Composed: Modifier = LayoutModifier.materialize(state, modifier2)
                    state.startReusableNode()
                    if (state.inserting) {
                        state.createNode(defaultFunctorMap)
                    } else {
                        state.useNode()
                    }
                    ComposeContext.set(state, rowLayout2, defaults)
                    ComposeContext.set(state, composerImpl3, defaults2)
                    ComposeErrors.setCompositeKeyHash(integer, state, defaults3, state, defaults5)
                    ComposeContext.set(state, modifier2Composed, defaults4)
                    // The weight has to be greater than zero before it is turned into parent data.
                    if (!(1.0f > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero")
                    }
                    // Weight 1.0 with the fill flag set becomes the left column's modifier in the
                    // header row.
                    val rowColumnParentData2 = RowColumnParentData(true, 1.0f)
                    val rowLayout3: MeasurePolicy = ColumnLayout.measurePolicy(arrangement, alignmentKeys, state, 0)
                    val hashcode4: Int = state.compoundKeyHash.hashCode()
                    val composerImpl6: Composer = state.currentLocals()
                    val modifier5: Modifier = LayoutModifier.materialize(state, rowColumnParentData2)
                    state.startReusableNode()
                    if (state.inserting) {
                        state.createNode(defaultFunctorMap)
                    } else {
                        state.useNode()
                    }
                    ComposeContext.set(state, rowLayout3, defaults)
                    ComposeContext.set(state, composerImpl6, defaults2)
                    ComposeErrors.setCompositeKeyHash(hashcode4, state, defaults3, state, defaults5)
                    ComposeContext.set(state, modifier5, defaults4)
                    val text = j4_2.U(state, summary.titleRes)
                    // Builds the title style by copying the label typography with Weight.title as
                    // its weight argument.
                    val textStyle: TextStyle = TextStyle.copy(
                        SchemeHolder.typography(state).label,
                        0L,
                        0L,
                        Weight.title,
                        null,
                        0L,
                        null,
                        0,
                        0L,
                        null,
                        null,
                        16777211
                    )
                    // Shows the title with medium spacing passed as the fourth side value of its
                    // padding.
                    TextField.text(
                        text,
                        Paddings.paddingSides(Companion, 0.0f, 0.0f, 0.0f, ThemeAccessor.spacing(state).medium, 7),
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        textStyle,
                        state,
                        0,
                        0,
                        65532
                    )
                    // Shows the star line under the title in the same column, using the plain
                    // label style.
                    val text2 = j4_2.U(state, R.string.emoji_star_5)
                    TextField.text(
                        text2,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        SchemeHolder.typography(state).label,
                        state,
                        0,
                        0,
                        65534
                    )
                    // Closes the weighted left column, so the next node is its sibling inside the
                    // header row.
                    state.end(true)
                    // The right column aligns its children to the end, unlike the earlier columns,
                    // and passes 48 as its last argument instead of 0.
                    val rowLayout4: MeasurePolicy = ColumnLayout.measurePolicy(arrangement, AlignmentKeys.end, state, 48)
                    val hashcode8: Int = state.compoundKeyHash.hashCode()
                    val composerImpl8: Composer = state.currentLocals()
                    // This column's modifier adds nothing to Companion.
                    val modifier7: Modifier = LayoutModifier.materialize(state, Companion)
                    state.startReusableNode()
                    if (state.inserting) {
                        state.createNode(defaultFunctorMap)
                    } else {
                        state.useNode()
                    }
                    ComposeContext.set(state, rowLayout4, defaults)
                    ComposeContext.set(state, composerImpl8, defaults2)
                    ComposeErrors.setCompositeKeyHash(hashcode8, state, defaults3, state, defaults5)
                    ComposeContext.set(state, modifier7, defaults4)
                    // The date is formatted through UiHelper as short text.
                    val formattedDate: String = UiHelper.getDateFormatTextualShort(summary.date)
                    val color2: TextStyle = SchemeHolder.typography(state).label
                    // The secondary color and Weight.detail feed both the date style and the name
                    // style.
                    val polyfillZoomScale: Long = ThemeColors.secondary
                    val errorProneTag: Weight = Weight.detail
                    val TextStyle_ext2D: TextStyle = TextStyle.copy(
                        color2,
                        polyfillZoomScale,
                        0L,
                        errorProneTag,
                        null,
                        0L,
                        null,
                        0,
                        0L,
                        null,
                        null,
                        16777210
                    )
                    // Shows the date with small spacing as the fourth side value and Spacer(2).
                    TextField.text(
                        formattedDate,
                        Paddings.paddingSides(Companion, 0.0f, 0.0f, 0.0f, ThemeAccessor.spacing(state).small, 7),
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        Spacer(2),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        TextStyle_ext2D,
                        state,
                        0,
                        0,
                        65020
                    )
                    // Builds the style used for summary.name with the same arguments as the date
                    // style.
                    val titleTextStyle: TextStyle = TextStyle.copy(
                        SchemeHolder.typography(state).label,
                        polyfillZoomScale,
                        0L,
                        errorProneTag,
                        null,
                        0L,
                        null,
                        0,
                        0L,
                        null,
                        null,
                        16777210
                    )
                    TextField.text(
                        summary.name,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        Spacer(2),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        titleTextStyle,
                        state,
                        0,
                        0,
                        65022
                    )
                    // The first end closes the right column and the second closes the header row.
                    state.end(true)
                    state.end(true)
                    // Emitted after the header row closes, so the body text is the outer column's
                    // second child.
                    val bodyText = j4_2.U(state, summary.textRes)
                    val contentBody: TextStyle = SchemeHolder.typography(state).body
                    // The body text fills the width and gets large spacing as the second side
                    // value of its padding.
                    val bodyModifier = Paddings.paddingSides(Sizes.fillMaxWidth(Companion, 1.0f), 0.0f, ThemeAccessor.spacing(state).large, 0.0f, 0.0f, 13)
                    TextField.text(
                        bodyText,
                        bodyModifier,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        Spacer(5),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        contentBody,
                        state,
                        0,
                        0,
                        65020
                    )
                    // Closes the outer column. This matches the four startReusableNode calls with
                    // four ends.
                    state.end(true)
                } else {
                    // Reached when shouldExecute declines, so none of the nodes above are touched.
                    state.skipToGroupEnd()
                }
            }
            else -> {
                val composer: Composer = composerArg as Composer
                // flagsArg is ignored in this branch, and the flags are derived from the constant
                // 1.
                val flags = ComposeContext.updateChangedFlags(1)
                ReviewViews.reviewCard(summary, composer, flags)
            }
        }
    }
}
