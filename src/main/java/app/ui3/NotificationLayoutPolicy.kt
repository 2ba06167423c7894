/*
 * Measures children by layoutId and places them for one of four layouts picked by selector: a
 * badge over an anchor, a spacer row, a spacer column, or a text row with optional action and
 * dismiss buttons. Each branch first measures its children, then hands the placeables to a
 * placement object passed to scope.layout, which positions them. The companion instances cover
 * selectors 0 to 2. Any other value reaches the text-and-buttons branch.
 */
package app.ui3

import kotlin.math.max

class NotificationLayoutPolicy(val selector: Int) : MeasurePolicy {
    companion object {
        val SPACER_ROW = NotificationLayoutPolicy(1)
        val SPACER_COLUMN = NotificationLayoutPolicy(2)
        val BADGE_LAYOUT = NotificationLayoutPolicy(0)
    }

    override fun measure(scope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult {
        when (selector) {
            0 -> {
                // first throws NoSuchElementException when no child carries the id, so both the
                // badge and the anchor children are required. The badge is measured with
                // constraints built by Bounds.copy, while the anchor gets the incoming constraints
                // unchanged.
                val badge = measurables.first { it.layoutId == "badge" }.measure(Bounds.copy(constraints, 0, 0, 0, 0, 11))
                val anchor = measurables.first { it.layoutId == "anchor" }.measure(constraints)
                val firstBaseline = anchor[Anchors.firstBaseline]
                val lastBaseline = anchor[Anchors.lastBaseline]
                // The layout takes the anchor's size and passes on its two baselines, so parents
                // align to the anchor rather than to the badge.
                return scope.layout(anchor.width, anchor.height, mapOf(Anchors.firstBaseline to firstBaseline, Anchors.lastBaseline to lastBaseline), Placement(badge, scope, anchor))
            }
            1 -> {
                val spacer = measurables.first { it.layoutId == "Spacer" }.measure(Bounds.copy(constraints, 0, scope.toPx(SpacerDimens.size), 0, 0, 12))
                // Every non-Spacer child gets half the incoming maximum width passed to
                // Bounds.copy. With a maximum width of 400 px, each child receives 200.
                val children = measurables.filter { it.layoutId != "Spacer" }.map { it.measure(Bounds.copy(constraints, 0, Bounds.maxWidth(constraints) / 2, 0, 0, 12)) }
                return scope.layout(Bounds.maxWidth(constraints), Bounds.maxHeight(constraints), emptyMap(), ListPlacement(children, spacer, 0))
            }
            2 -> {
                val spacer = measurables.first { it.layoutId == "Spacer" }.measure(Bounds.copy(constraints, 0, 0, 0, scope.toPx(SpacerDimens.size), 3))
                // This works like the row branch, but it halves the maximum height and gives the
                // spacer its size on the vertical axis.
                val children = measurables.filter { it.layoutId != "Spacer" }.map { it.measure(Bounds.copy(constraints, 0, 0, 0, Bounds.maxHeight(constraints) / 2, 3)) }
                return scope.layout(Bounds.maxWidth(constraints), Bounds.maxHeight(constraints), emptyMap(), ListPlacement(children, spacer, 1))
            }
            else -> {
                val h = Bounds.maxWidth(constraints)
                // The container width is the smaller of the maximum width and Dimens.actionMin in
                // pixels. Every x position below is measured against this value.
                val min = h.coerceAtMost(scope.toPx(Dimens.actionMin))
                val actionMeasurable = measurables.find { it.layoutId == "action" }
                val actionPlaceable = actionMeasurable?.measure(constraints)
                val dismissMeasurable = measurables.find { it.layoutId == "dismissAction" }
                val dismissPlaceable = dismissMeasurable?.measure(constraints)
                val actionWidth = actionPlaceable?.width ?: 0
                val actionHeight = actionPlaceable?.height ?: 0
                val dismissWidth = dismissPlaceable?.width ?: 0
                val dismissHeight = dismissPlaceable?.height ?: 0
                val dismissGap = if (dismissWidth == 0) scope.toPx(Dimens.dismissGap) else 0
                // The text gets what remains after the action, the dismiss button and any gap,
                // raised to at least the minimum width. For a width of 300, an action of 80, a
                // dismiss of 48 and no gap, the text gets 172.
                var textAvailableWidth = ((min - actionWidth) - dismissWidth) - dismissGap
                val j = Bounds.minWidth(constraints)
                textAvailableWidth = max(textAvailableWidth, j)
                val textPlaceable = measurables.first { it.layoutId == "text" }.measure(Bounds.copy(constraints, 0, textAvailableWidth, 0, 0, 9))
                val fb = textPlaceable[Anchors.firstBaseline]
                val lb = textPlaceable[Anchors.lastBaseline]
                // Integer.MIN_VALUE is the value a placeable reports for an alignment line it does
                // not have.
                val mMin = Integer.MIN_VALUE
                val dismissX = min - dismissWidth
                // The buttons are right-aligned: dismiss ends at the container's right edge and
                // the action sits directly to its left.
                val actionX = dismissX - actionWidth
                val containerHeight: Int
                val textY: Int
                val actionY: Int
                // A single line of text, or text without baselines, is centered with the buttons
                if (fb == lb || fb == mMin || lb == mMin) {
                    containerHeight = max(scope.toPx(ContainerHeights.textMaxFallback), max(actionHeight, dismissHeight))
                    textY = (containerHeight - textPlaceable.height) / 2
                    actionY = if (actionPlaceable != null) {
                        val ab = actionPlaceable[Anchors.firstBaseline]
                        // The action is shifted so its first baseline lines up with the text's.
                        // With fb 15, textY 18 and an action baseline of 20, actionY is 13. If the
                        // action has no baseline, it stays at 0.
                        if (ab != mMin) fb + textY - ab else 0
                    } else 0
                } else {
                    // Placing the text at textOffset minus its first baseline puts that baseline
                    // exactly textOffset from the top.
                    textY = scope.toPx(Dimens.textOffset) - fb
                    containerHeight = max(scope.toPx(ContainerHeights.textMin), textPlaceable.height + textY)
                    actionY = if (actionPlaceable != null) (containerHeight - actionPlaceable.height) / 2 else 0
                }
                // The dismiss button is centred vertically in both branches, against the height
                // that branch chose.
                val dismissY = if (dismissPlaceable != null) (containerHeight - dismissPlaceable.height) / 2 else 0
                val placement = TextPlacement(textPlaceable, textY, dismissPlaceable, dismissX, dismissY, actionPlaceable, actionX, actionY)
                return scope.layout(min, containerHeight, emptyMap(), placement)
            }
        }
    }
}
