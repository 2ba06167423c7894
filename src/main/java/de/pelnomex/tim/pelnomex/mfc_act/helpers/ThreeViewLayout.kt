/*
 * Places exactly three visible children in one row: the first at the left edge, the second
 * centered, the third at the right edge, all aligned to the top. onMeasure sizes the two side
 * children first and then limits the center to the space that is left. onLayout positions all
 * three from those measured sizes and does not apply padding or margins.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.max
import kotlin.math.min

class ThreeViewLayout : ViewGroup {

    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    /**
     * Params that are not ExtendedLayoutParams fail this check and are rebuilt through
     * generateLayoutParams(p) when a child is added.
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean {
        return p is ExtendedLayoutParams
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return ExtendedLayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams {
        return ExtendedLayoutParams(p)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return ExtendedLayoutParams(context, attrs)
    }



    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val allViews = (0 until childCount).map { getChildAt(it) }
        val visibleViews = allViews.filter { it.visibility != View.GONE }
        // Here the layout just stops silently, while onMeasure throws for the same condition.
        if (visibleViews.size != 3) {
            return // Exit unless exactly 3 views are visible
        }

        val left = visibleViews[0]
        val center = visibleViews[1]
        val right = visibleViews[2]


        val width = r-l
        val halfway : Int = width / 2
        left.layout(0,0,left.measuredWidth,left.measuredHeight)
        // Halving the center width twice drops a pixel for odd widths: a 161 px center spans
        // halfway-80 to halfway+80, so it is laid out 160 px wide.
        center.layout(halfway-center.measuredWidth/2,0,halfway+center.measuredWidth/2,center.measuredHeight)
        right.layout(width-right.measuredWidth,0,width,right.measuredHeight)


    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val allViews = (0 until childCount).map { getChildAt(it) }
        val visibleViews = allViews.filter { it.visibility != View.GONE }
        if (visibleViews.size != 3) {
            throw IllegalStateException("ThreeViewLayout requires exactly 3 visible child views")
        }

        val left = visibleViews[0]
        val center = visibleViews[1]
        val right = visibleViews[2]

        val totalWidth = MeasureSpec.getSize(widthMeasureSpec)

        // Each side child may take up to the full width, so two wide side children can overlap.
        val halfWidth : Int = totalWidth / 2

        //put tension on left and right childs, center gets at most what's left around the middle.

        val tensionWidthSpecs = MeasureSpec.makeMeasureSpec(totalWidth,MeasureSpec.AT_MOST)
        //measure the left
        measureChild(
            left, tensionWidthSpecs,
            heightMeasureSpec
        )
        //measure the right
        measureChild(
            right, tensionWidthSpecs,
            heightMeasureSpec
        )

        //measure the center
        val centerWidth = max(0,min(halfWidth - left.measuredWidth,(totalWidth-halfWidth) - right.measuredWidth))*2
        // centerWidth is twice the smaller gap between the middle and a side child, and never
        // negative. For a width of 400, a left child of 120 and a right child of 60 give min(80,
        // 140) * 2 = 160. The center can then span 120 to 280 and just touch the left child.
        val centerWidthSpec = MeasureSpec.makeMeasureSpec(centerWidth,MeasureSpec.AT_MOST)
        measureChild(center,centerWidthSpec,heightMeasureSpec)

        //get the highest available measured height
        val tallestViewHeight = visibleViews.maxOf { it.measuredHeight }

        // The width is the spec size in every mode. The height is the tallest child, resolved
        // against the height spec.
        setMeasuredDimension(resolveSize(totalWidth, widthMeasureSpec),resolveSize(tallestViewHeight,heightMeasureSpec))

    }

}
