/*
 * Holds one Placeable and a caseId, and when invoked with a DrawState places that placeable in the
 * way the caseId selects. Most cases put it at 0, 0 through placeDefault or placeRelativeDefault,
 * case 8 calls place with a 0f last argument, and case 12 computes its own horizontal offset from
 * the layout direction and the parent width. Each invocation makes one placement and returns Unit.
 */
package app.ui

import ui10.DrawState
import ui10.Placeable
import unit.IntOffsets
import unit.LayoutDirection

class PlacementLambda(val placeable: Placeable, val caseId: Int) : (DrawState) -> Unit {
    /**
     * CaseIds 0 to 4, 6, 7 and 15 use placeDefault; 5, 9 to 11, 13, 14 and any value outside 0 to
     * 15 use placeRelativeDefault.
     */
    override fun invoke(p0: DrawState): Unit = when (caseId) {
        0 -> {
                val `$this$layout`: DrawState = p0 as DrawState
                DrawState.placeDefault(`$this$layout`, placeable, 0, 0)
            }
        1 -> {
                val `$this$layout`: DrawState = p0 as DrawState
                DrawState.placeDefault(`$this$layout`, placeable, 0, 0)
            }
        2 -> {
                val `$this$layout`: DrawState = p0 as DrawState
                DrawState.placeDefault(`$this$layout`, placeable, 0, 0)
            }
        3 -> {
                val `$this$layout`: DrawState = p0 as DrawState
                DrawState.placeDefault(`$this$layout`, placeable, 0, 0)
            }
        4 -> {
                val `$this$layout`: DrawState = p0 as DrawState
                DrawState.placeDefault(`$this$layout`, placeable, 0, 0)
            }
        5 -> {
                val `$this$layout`: DrawState = p0 as DrawState
                DrawState.placeRelativeDefault(`$this$layout`, placeable, 0, 0)
            }
        6 -> {
                val `$this$layout`: DrawState = p0 as DrawState
                DrawState.placeDefault(`$this$layout`, placeable, 0, 0)
            }
        7 -> {
                val `$this$layout`: DrawState = p0 as DrawState
                DrawState.placeDefault(`$this$layout`, placeable, 0, 0)
            }
        8 -> {
                val `$this$layout`: DrawState = p0 as DrawState
                // Unlike the other cases, this calls place on the DrawState itself and passes 0f
                // explicitly.
                `$this$layout`.place(placeable, 0, 0, 0f)
            }
        9 -> {
                val `$this$layout`: DrawState = p0 as DrawState
                DrawState.placeRelativeDefault(`$this$layout`, placeable, 0, 0)
            }
        10 -> {
                val `$this$layout`: DrawState = p0 as DrawState
                DrawState.placeRelativeDefault(`$this$layout`, placeable, 0, 0)
            }
        11 -> {
                val `$this$layout`: DrawState = p0 as DrawState
                DrawState.placeRelativeDefault(`$this$layout`, placeable, 0, 0)
            }
        12 -> {
                val `$this$layout`: DrawState = p0 as DrawState
                val it: LayoutDirection = `$this$layout`.layoutDirection()
                val tmp0: LayoutDirection = LayoutDirection.Ltr
                // Outside left-to-right layouts, align the placeable to the end of the parent.
                if (it != tmp0 && `$this$layout`.parentWidth() != 0) {
                    // The offset is the room left beside the placeable: a parent 400 wide and a
                    // placeable 150 wide give 250, while a placeable wider than the parent gives a
                    // negative offset.
                    val offset: Int = `$this$layout`.parentWidth() - placeable.width
                    DrawState.beforePlace(`$this$layout`, placeable)
                    // Shifting left by 32 puts the offset in the upper 32 bits with the lower 32
                    // bits zero before apparentOffset is added; 250 becomes 1073741824000, and a
                    // negative offset stays negative because toLong sign-extends it.
                    placeable.placeAt(IntOffsets.plus(offset.toLong() shl 32, placeable.apparentOffset), 0f, null)
                } else {
                    // Left-to-right layouts and a zero parent width place at apparentOffset alone,
                    // with beforePlace still called first as in the other branch.
                    DrawState.beforePlace(`$this$layout`, placeable)
                    placeable.placeAt(IntOffsets.plus(0L, placeable.apparentOffset), 0f, null)
                }
                Unit
            }
        13 -> {
                val `$this$layout`: DrawState = p0 as DrawState
                DrawState.placeRelativeDefault(`$this$layout`, placeable, 0, 0)
            }
        14 -> {
                val `$this$layout`: DrawState = p0 as DrawState
                DrawState.placeRelativeDefault(`$this$layout`, placeable, 0, 0)
            }
        15 -> {
                val `$this$layout`: DrawState = p0 as DrawState
                DrawState.placeDefault(`$this$layout`, placeable, 0, 0)
            }
        else -> {
                val `$this$layout`: DrawState = p0 as DrawState
                DrawState.placeRelativeDefault(`$this$layout`, placeable, 0, 0)
            }
    }
}
