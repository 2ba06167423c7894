// Stand-ins: restores a pager's state (page, offset fraction, page count from the saved list).
package pager

import androidx.compose.foundation.pager.PagerState

fun PagerPosition(page: Int, offset: Float, pageCount: () -> Int): PagerState = PagerState(page, offset, pageCount)

/** The page count kept at index 2 of the saved list. */
class PagerLambda(private val kind: Int, private val saved: List<*>) : () -> Int {
    override fun invoke(): Int = (saved.getOrNull(2) as? Int) ?: 0
}
