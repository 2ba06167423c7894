package app.ui.theme

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.ui.graphics.Shape
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app's Compose theme: a dark palette with an orange accent (the same colours as
 * res/values/colors_training.xml), the spacing scale and the shared animations.
 */
object AppColors {
    val primary = Color(0xFF1E2230)
    val secondary = Color(0xFFFF8A00)
    val accent = Color(0xFFFF8A00)
    val background = Color(0xFF181B25)
    @get:JvmName("getBackgroundAlias") val Background = background
    val cardBackground = Color(0xFF262B3A)
    @get:JvmName("getCardBackgroundAlias") val CardBackground = cardBackground
    val SheetBackground = Color(0xFF1E2230)
    val dialogBackground = Color(0xFF2A2F40)
    val chipBackground = Color(0xFF363C50)
    val weightBackground = Color(0xFF2A2F40)
    val iconButtonBackground = Color(0xFF363C50)
    val buttonBackground = Color(0xFFFF8A00)
    val buttonText = Color(0xFFFFFFFF)
    val textPrimary = Color(0xFFFFFFFF)
    val headline = Color(0xFFFFFFFF)
    val textSecondary = Color(0xFFB0B4C0)
    val SecondaryText = textSecondary
    val textLight = Color(0xFFC8CBD4)
    val iconTint = Color(0xFFFFFFFF)
    val iconPrimary = Color(0xFFFF8A00)
    val infoTint = Color(0xFF29B6F6)
    val outline = Color(0xFF5C6170)
    val divider = Color(0xFF363C50)
    val neutral = Color(0xFF8A8F9C)
    val UnselectedControl = Color(0xFF5C6170)
    val colorSelected = Color(0xFFFF8A00)
    val colorSuccess = Color(0xFF43A047)
    val switchAccent = Color(0xFFFF8A00)
    val EndWorkoutButton = Color(0xFFE53935)
    val bmiUnderweight = Color(0xFF29B6F6)
    val bmiNormal = Color(0xFF43A047)
    val bmiOverweight = Color(0xFFFFA726)
    val bmiObese = Color(0xFFE53935)
    val ffmiLow = Color(0xFFFFA726)
    val ffmiMedium = Color(0xFF43A047)
    val ffmiHigh = Color(0xFF29B6F6)
    /** Behind exercise pictures (light, so the drawings stay readable). */
    val imageBackground = Color(0xFFEDEEF2)
}

/** Sizes the UI kit lays its components out with. */
class AppDimens(
    val spacingSmall: Dp = 8.dp,
    val spacingMedium: Dp = 16.dp,
    val spacingLarge: Dp = 24.dp,
    val optionHeight: Dp = 56.dp,
    val buttonHeight: Dp = 48.dp,
    val iconButtonSize: Dp = 40.dp,
)

/** The spacing scale of the screens (AppTheme.spacing, spacing()). */
class Spacing(
    val extraSmall: Dp = 4.dp,
    val small: Dp = 8.dp,
    val medium: Dp = 16.dp,
    val large: Dp = 24.dp,
    val extraLarge: Dp = 32.dp,
) {
    /** The standard gap (medium). */
    val spacing: Dp get() = medium
    val xlarge: Dp get() = extraLarge
    val xLarge: Dp get() = extraLarge
    val xxLarge: Dp get() = 48.dp
    val tiny: Dp get() = 2.dp
    val xxxSmall: Dp get() = 2.dp
    val huge: Dp get() = 64.dp
    val verticalSpacing: Dp get() = small
    val horizontalSpacing: Dp get() = small
}

/** The spacing scale, read from composable code. */
@Composable
fun spacing(): Spacing = AppTheme.spacing

/** The same scale read as a property (`spacing.medium`, the training screen's dialogs). */
val spacing: Spacing get() = AppTheme.spacing

/** Colour and shape names the summary screens use. */
val Accent: Color get() = AppColors.accent
val CardBackground: Color get() = AppColors.cardBackground
val Muted: Color get() = AppColors.textSecondary

/** The shape of a small label (a tag or badge): the theme's small shape. */
val Shapes.labelShape: Shape get() = small

/** The shape of a summary card: the theme's medium shape. */
fun cardShape(shapes: Shapes): Shape = shapes.medium

/** The enter and exit transitions of content that appears and disappears. */
class AppAnimations(val enter: EnterTransition, val exit: ExitTransition)

private val dimens = AppDimens()
private val animations = AppAnimations(fadeIn() + expandVertically(), shrinkVertically() + fadeOut())

@Composable
fun appDimens(): AppDimens = dimens

@Composable
fun appAnimations(): AppAnimations = animations

private val colorScheme = darkColorScheme(
    primary = AppColors.accent,
    onPrimary = AppColors.buttonText,
    secondary = AppColors.secondary,
    onSecondary = AppColors.buttonText,
    background = AppColors.background,
    onBackground = AppColors.textPrimary,
    surface = AppColors.primary,
    onSurface = AppColors.textPrimary,
    surfaceVariant = AppColors.cardBackground,
    onSurfaceVariant = AppColors.textSecondary,
    outline = AppColors.outline,
)

object AppTheme {
    val spacing = Spacing()
    val dimens: Spacing get() = spacing
    val dimensions: Spacing get() = spacing

    /** Wraps content in the app's Material theme. */
    @Composable
    operator fun invoke(content: @Composable () -> Unit) {
        MaterialTheme(colorScheme = colorScheme, content = content)
    }
}

/** Running and stopped states of a timer text. */
object ColorPalette {
    val active = AppColors.accent
    val inactive = AppColors.outline
}
