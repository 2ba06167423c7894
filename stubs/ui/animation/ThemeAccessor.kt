// Holder: the app's spacing scale (app.ui.theme.Spacing: 4, 8, 16, 24, 32 dp) under the made-up
// accessor names the decompiled screens read it by (see /work/notes/names.md). Callers that pass a
// composer get the sizes as plain dp floats (fields), the others as Dp.
package ui.animation

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme

/** The spacing scale as dp floats, under the names decompiled callers read. */
class ThemeDimensions {
    @JvmField val small: Float = AppTheme.spacing.small.value
    @JvmField val medium: Float = AppTheme.spacing.medium.value
    @JvmField val large: Float = AppTheme.spacing.large.value
    @JvmField val spacing: Float = medium
    @JvmField val spacingSmall: Float = small
    @JvmField val spacingMedium: Float = medium
    @JvmField val spacingLarge: Float = large
    @JvmField val spacingS: Float = small
    @JvmField val spacingM: Float = medium
    @JvmField val spacingL: Float = large
    @JvmField val spacingXs: Float = AppTheme.spacing.extraSmall.value
    @JvmField val padding: Float = medium
    @JvmField val contentPadding: Float = medium
    @JvmField val cardPadding: Float = medium
    @JvmField val horizontalPadding: Float = medium
    @JvmField val verticalPadding: Float = small
    @JvmField val topPadding: Float = large
    @JvmField val topSpacing: Float = large
    @JvmField val itemSpacing: Float = small
    @JvmField val inset: Float = small
    @JvmField val gap: Float = small
    @JvmField val iconSize: Float = 24f
    @JvmField val listIconSize: Float = 40f
    @JvmField val chipMinWidth: Float = 64f
    @JvmField val screenPadding: Float = medium
    @JvmField val iconPadding: Float = small
    @JvmField val verticalSpacing: Float = small
    @JvmField val buttonSpacing: Float = medium
    @JvmField val titleSpacing: Float = large
}

/** The spacing scale as Dp, under the names readable Kotlin callers use. */
class ThemeDimens {
    val paddingXSmall: Dp = AppTheme.spacing.extraSmall
    val paddingSmall: Dp = AppTheme.spacing.small
    val paddingDefault: Dp = AppTheme.spacing.medium
    val padding: Dp = AppTheme.spacing.medium
    val spacing: Dp = AppTheme.spacing.medium
    val spacingXs: Dp = AppTheme.spacing.extraSmall
    val spacingS: Dp = AppTheme.spacing.small
    val spacingM: Dp = AppTheme.spacing.medium
    val spacingL: Dp = AppTheme.spacing.large
    val bottomPadding: Dp = AppTheme.spacing.large
    val buttonPadding: Dp = 48.dp
    val listIconSize: Dp = 40.dp
}

object ThemeAccessor {
    private val dimensions = ThemeDimensions()

    /** The scale as Dp. */
    val current: ThemeDimens = ThemeDimens()

    fun get(): ThemeDimens = current

    fun dimens(): ThemeDimens = current

    @JvmStatic fun current(composer: Composer?): ThemeDimensions = dimensions

    @JvmStatic fun get(composer: Composer?): ThemeDimensions = dimensions

    @JvmStatic fun dimensions(composer: Composer?): ThemeDimensions = dimensions

    @JvmStatic fun spacing(composer: Composer?): ThemeDimensions = dimensions

    @JvmStatic fun getTheme(composer: Composer?): ThemeDimensions = dimensions
}
