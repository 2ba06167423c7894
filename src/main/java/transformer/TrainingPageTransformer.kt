package transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * The training tab's day pager: pages beside the current one shrink a little and fade.
 */
class TrainingPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val distance = abs(position).coerceAtMost(1f)
        page.scaleY = 1f - 0.1f * distance
        page.alpha = 1f - 0.3f * distance
    }

    companion object {
        @JvmField
        val INSTANCE = TrainingPageTransformer()
    }
}
