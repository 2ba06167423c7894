// Holders: theme colours as packed Compose colour values (Color.value bits, the form decompiled
// callers pass for a Color) under the made-up names the screens read (see /work/notes/names.md).
package ui.animation

import androidx.compose.ui.graphics.Color
import app.ui.theme.AppColors

private fun packed(color: Color): Long = color.value.toLong()

/** A step line's colours: done (accent) and to do (outline grey). */
object Colors {
    @JvmField val active: Long = packed(AppColors.accent)
    @JvmField val inactive: Long = packed(AppColors.outline)
}

object ThemeTokens {
    @JvmField val dividerColor: Long = packed(AppColors.divider)
}

object ThemeColors {
    @JvmField val fallbackColor: Long = packed(AppColors.textSecondary)
}

/** A body value's rating colour, from low through good to extreme. */
object StatusColors {
    @JvmField val LOW: Long = packed(AppColors.bmiUnderweight)
    @JvmField val GOOD: Long = packed(AppColors.bmiNormal)
    @JvmField val HIGH: Long = packed(AppColors.bmiOverweight)
    @JvmField val VERY_HIGH: Long = packed(Color(0xFFEF6C00))
    @JvmField val EXTREME: Long = packed(AppColors.bmiObese)
}

/** Info-box backgrounds of the goal step: LONG a warning, SHORT the plain card. */
object AnimationDurations {
    @JvmField val LONG: Long = packed(AppColors.bmiOverweight.copy(alpha = 0.35f))
    @JvmField val SHORT: Long = packed(AppColors.cardBackground)
}
