/*
 * Builds the Compose UI of a training summary. TrainingSummary runs the summary builder once, then
 * fades in SummaryScreen, which stacks a header, slogan cards, record and improvement counters,
 * tag chips, top exercises, a close button and a share button. A shared nullable visible flag
 * drives the staggered entry: null shows content at once, while false followed by true plays
 * FadeIn or FadeSlideIn with per-section delays, from 0 ms for the first slogan up to 1400 ms for
 * the share button. Sharing reuses the same sections without animation in ShareableSummary,
 * renders them to a PNG uri and hands that uri to the system chooser.
 */
@file:JvmName("SummaryComposablesKt")
package app.feedback

import android.content.Context
import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.DeloadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import app.share.captureToPngUri
import app.summary.DayWeekType
import app.summary.ExerciseProgress as SummaryItem
import app.summary.SummaryResult
import app.summary.SummaryStat
import app.ui.components.DeloadStateBadge
import app.ui.components.HorizontalSpace
import app.ui.components.PrimaryButton
import app.ui.components.VerticalSpace
import app.ui.theme.Accent
import app.ui.theme.CardBackground
import app.ui.theme.Muted
import app.ui.theme.cardShape
import app.ui.theme.spacing

/** Slides and fades [content] in after [delayMillis]; without a visibility value the content is shown directly. */
@Composable
fun FadeSlideIn(visible: Boolean?, delayMillis: Int, content: @Composable () -> Unit) {
    // A null flag skips AnimatedVisibility entirely, so the content is composed immediately with
    // no enter transition.
    if (visible == null) {
        content()
    } else {
        // The slide lambda receives the content's full height, so it / 4 starts the content a
        // quarter of its height below its final place. For example, a 320 px row starts 80 px
        // lower and rises over 400 ms while it fades in, both using the same delay.
        AnimatedVisibility(
            visible = visible,
            enter = slideInVertically(tween(400, delayMillis, EaseOut)) { it / 4 } +
                fadeIn(tween(400, delayMillis, EaseOut))
        ) {
            content()
        }
    }
}

/** Fades [content] in after [delayMillis]; without a visibility value the content is shown directly. */
@Composable
fun FadeIn(visible: Boolean?, modifier: Modifier = Modifier, delayMillis: Int, content: @Composable () -> Unit) {
    // Unlike FadeSlideIn, the null branch wraps the content in a Box so the caller's modifier,
    // such as the BottomCenter alignment used for the share button, still takes effect.
    if (visible == null) {
        Box(modifier) {
            content()
        }
    } else {
        // This is a plain 600 ms fade with no slide, so the content keeps its position while its
        // opacity rises.
        AnimatedVisibility(
            visible = visible,
            modifier = modifier,
            enter = fadeIn(tween(600, delayMillis, EaseOut))
        ) {
            content()
        }
    }
}

/** Blurred, orbiting dots of [color] filling the parent box. */
@Composable
fun BoxScope.GlowBackground(color: Color) {
    // The size starts at IntSize.Zero, so on the first frame each dot sits only at its own offset
    // minus half its size. onSizeChanged then stores the real size and recomposes the dots into
    // their orbits.
    var containerSize by remember { mutableStateOf(IntSize.Zero) }
    // matchParentSize takes the size of the surrounding icon box without enlarging it. The 40 dp
    // blur then spreads the solid dots into a soft glow.
    Box(
        modifier = Modifier
            .matchParentSize()
            .blur(40.dp)
            .fillMaxSize()
            .onSizeChanged { containerSize = it }
    ) {
        // Each dot has its own offset and speed. Since one orbit lasts 12000 / speed ms, speed 0.4
        // gives 30000 ms, 0.7 about 17142 ms and 0.9 about 13333 ms, so the three dots drift apart
        // over time.
        OrbitingGlow(color, DpOffset(0.dp, 0.dp), 0.4f, containerSize)
        OrbitingGlow(color, DpOffset(30.dp, 10.dp), 0.9f, containerSize)
        OrbitingGlow(color, DpOffset(50.dp, (-10).dp), 0.7f, containerSize)
    }
}

/** A dot moving on an ellipse inside [containerSize]; a higher [speed] makes one orbit shorter. */
@Composable
fun OrbitingGlow(color: Color, offset: DpOffset, speed: Float, containerSize: IntSize) {
    val dotSize = 32.dp
    // The dot size in pixels is needed so that the dot's centre, not its top-left corner, follows
    // the ellipse.
    val dotSizePx = with(LocalDensity.current) { dotSize.toPx() }
    val density = LocalDensity.current
    val offsetX = with(density) { offset.x.toPx() }
    val offsetY = with(density) { offset.y.toPx() }
    // Each dot owns its own infinite transition, which moves progress linearly from 0 to 1 and
    // restarts, giving a constant angular speed.
    val progress by rememberInfiniteTransition(label = "orbit").animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween((12000 / speed).toInt(), easing = LinearEasing)),
        label = "t"
    )
    val width = containerSize.width.toFloat()
    val height = containerSize.height.toFloat()
    // This maps progress in the range 0..1 to an angle in radians in the range 0..2π for cos and
    // sin.
    val angle = (progress * (2 * PI).toFloat()).toDouble()
    val halfDot = dotSizePx / 2f
    // The ellipse is centred at 80 % of the width with a horizontal radius of 5 % of the width.
    // For example, with a width of 100 px, a 64 px dot and angle 0, x is 5 + 80 - 32 = 53 px, plus
    // offsetX.
    val x = cos(angle).toFloat() * (width * 0.05f) + 0.8f * width - halfDot + offsetX
    // Vertically the ellipse is centred at half the height with a radius of 12 % of the height.
    // For example, with a height of 100 px and angle π/2, y is 12 + 50 - 32 = 30 px, plus offsetY.
    val y = sin(angle).toFloat() * (height * 0.12f) + 0.5f * height - halfDot + offsetY
    Box(
        modifier = Modifier
            .size(dotSize)
            .graphicsLayer {
                // The translation moves the drawn dot from the box's top-left corner without
                // changing the layout of the box.
                translationX = x
                translationY = y
            }
            .background(color, CircleShape)
    )
}

@Composable
fun CloseButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so its alignment and inset padding apply outside the
    // small spacing padding.
    IconButton(
        onClick = onClick,
        modifier = modifier.padding(spacing().small)
    ) {
        Icon(Icons.Default.Close, contentDescription = null)
    }
}

@Composable
fun DeloadSlogan(type: DayWeekType, animate: Boolean) {
    // Because this when is used as an expression, it must cover every DayWeekType constant. A new
    // constant will not compile until it is mapped to a slogan here.
    val textRes = when (type) {
        DayWeekType.WEEK -> R.string.training_summary_slogan_deload_week
        DayWeekType.DAY -> R.string.training_summary_slogan_deload_day
    }
    // The letter D stands in the icon slot of the slogan card.
    LetterSlogan(stringResource(textRes), 'D', animate)
}

@Composable
fun SummaryStatRow(stat: SummaryStat, label: String) {
    // The label takes the remaining width through weight, which pushes the stat's toString text to
    // the end of the row.
    SummaryRow {
        Text(label, modifier = Modifier.weight(1f))
        Text(stat.toString())
    }
}

@Composable
fun EmptySlogan(animate: Boolean) {
    SloganCard(
        text = stringResource(R.string.training_summary_slogan_empty),
        color = MaterialTheme.colorScheme.primary,
        animate = animate
    ) {
        // The star icon sits in the icon slot, where the glow is drawn behind it when animation is
        // on.
        Icon(Icons.Default.Star, contentDescription = null)
    }
}

@Composable
fun SloganCard(text: String, color: Color, animate: Boolean, icon: @Composable () -> Unit) {
    SummaryRow {
        // The glow and the icon share one Box so the glow takes the icon's size. The glow is
        // composed first, so it is drawn behind the icon.
        Box(contentAlignment = Alignment.Center) {
            if (animate) {
                GlowBackground(color)
            }
            icon()
        }
        HorizontalSpace(spacing().medium)
        // weight(1f) gives the text all the width left after the icon and spacer, so a long slogan
        // wraps instead of pushing the icon out.
        Text(text, modifier = Modifier.weight(1f), color = color)
    }
}

/** Draws [text] with a vertical gradient straight onto a canvas sized to the text plus [padding]. */
@Composable
fun GradientText(text: String, textSize: Dp, padding: Dp) {
    val density = LocalDensity.current
    val textSizePx = with(density) { textSize.toPx() }
    val paddingPx = with(density) { padding.toPx() }
    // The Paint is remembered without keys, so its text size is the textSizePx from the first
    // composition.
    val paint = remember {
        Paint().apply {
            this.textSize = textSizePx
            isAntiAlias = true
        }
    }
    val bounds = remember { Rect() }
    // getTextBounds gives the tight ink bounds, whose height sizes the canvas. measureText gives
    // the advance width. The remembered Rect is reused on every recomposition.
    paint.getTextBounds(text, 0, text.length, bounds)
    val textWidth = paint.measureText(text)
    val textHeight = bounds.height()
    val bestColor = colorResource(R.color.weekSummaryBest).toArgb()
    val orangeColor = colorResource(R.color.weekSummaryOrange).toArgb()
    // The canvas is the text size plus padding on every side. For example, text measuring 200 x 40
    // px at density 2 with 8 dp padding gives a 116 x 36 dp canvas.
    Canvas(
        modifier = Modifier.size(
            width = with(LocalDensity.current) { textWidth.toDp() } + padding * 2,
            height = with(LocalDensity.current) { textHeight.toDp() } + padding * 2
        )
    ) {
        // The gradient runs vertically from the top of the text area (orange) to padding plus
        // textHeight (best colour). CLAMP repeats the end colours beyond that span. A new shader
        // is set on every draw.
        paint.shader = LinearGradient(
            0f, paddingPx, 0f, paddingPx + textHeight,
            orangeColor, bestColor, Shader.TileMode.CLAMP
        )
        // drawText takes the baseline as its y value, so the baseline is placed textHeight below
        // the top padding.
        drawContext.canvas.nativeCanvas.drawText(text, paddingPx, paddingPx + textHeight, paint)
    }
}

@Composable
fun ReentrySlogan(type: DayWeekType, animate: Boolean) {
    val textRes = when (type) {
        DayWeekType.WEEK -> R.string.training_summary_slogan_reentry_week
        DayWeekType.DAY -> R.string.training_summary_slogan_reentry_day
    }
    // The letter R stands in the icon slot, in the same way D does for the deload slogan.
    LetterSlogan(stringResource(textRes), 'R', animate)
}

@Composable
fun ShareButton(type: DayWeekType, result: SummaryResult, isCurrent: Boolean, modifier: Modifier = Modifier) {
    // While this flag is true, the button shows a spinner instead of its label.
    val isSharing = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The share runs in the composition's coroutine scope. Because shareSummary catches its own
    // exceptions, the line after it resets the flag even when capture or the chooser fails.
    val onShare: () -> Unit = {
        scope.launch {
            isSharing.value = true
            shareSummary(context, type, result, isCurrent)
            isSharing.value = false
        }
    }
    // The bottom padding adds the navigation bar inset, so the overlaid button clears the system
    // navigation bar.
    PrimaryButton(
        onClick = onShare,
        modifier = Modifier
            .padding(horizontal = spacing().large, vertical = spacing().medium)
            .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()),
        containerColor = Accent
    ) {
        if (isSharing.value) {
            CircularProgressIndicator()
        } else {
            Text(stringResource(R.string.action_share))
        }
    }
}

@Composable
fun BrandRow() {
    // Both images are tinted white. The logo fills a 22 dp height and takes its width from the
    // image's aspect ratio.
    Row(verticalAlignment = Alignment.CenterVertically) {
        HorizontalSpace(spacing().medium)
        Image(
            painter = painterResource(R.mipmap.ic_launcher_monochrome),
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            colorFilter = ColorFilter.tint(Color.White)
        )
        Image(
            painter = painterResource(R.drawable.mfc_logo_pic),
            contentDescription = null,
            modifier = Modifier.height(22.dp),
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(Color.White)
        )
    }
}

@Composable
fun LetterSlogan(text: String, letter: Char, animate: Boolean) {
    // The letter is shown as text in the icon slot, always in the theme's primary colour.
    SloganCard(
        text = text,
        color = MaterialTheme.colorScheme.primary,
        animate = animate
    ) {
        Text(letter.toString())
    }
}

/** Shows the streak [count]; for a current, animated streak it counts up from the previous value. */
@Composable
fun StreakCounter(isCurrent: Boolean, count: Int, animate: Boolean) {
    // The start value is computed once. For a current streak with animation, count 5 first shows
    // 4. Otherwise the count is shown as it is.
    val shownCount = remember { mutableIntStateOf(if (isCurrent && animate) count - 1 else count) }
    // This runs once after the first composition. For a current streak it sets the real count, so
    // AnimatedContent animates from 4 to 5. When the start value already equals count, nothing
    // changes and nothing animates.
    LaunchedEffect(true) {
        if (isCurrent) {
            shownCount.intValue = count
        }
    }
    // A damping ratio of 0.5 lets the spring overshoot, which gives the number its bounce.
    val bounce = spring<IntOffset>(dampingRatio = 0.5f, stiffness = 200f)
    // The new number slides up from a full height below while the old one slides out upward, both
    // on the same spring.
    AnimatedContent(
        targetState = shownCount.intValue,
        transitionSpec = {
            slideInVertically(bounce) { it } togetherWith slideOutVertically(bounce) { -it }
        },
        label = "streak"
    ) { value ->
        Text(value.toString())
    }
}

@Composable
fun StreakSlogan(isCurrent: Boolean, count: Int, animate: Boolean, animateCount: Boolean) {
    // Count 1 is checked first, so a one-long streak always shows the start text, even when it is
    // current.
    SloganCard(
        text = stringResource(
            if (count == 1) R.string.training_summary_slogan_streak_start
            else if (isCurrent) R.string.training_summary_slogan_streak_now
            else R.string.training_summary_slogan_streak_generic
        ),
        color = colorResource(R.color.weekSummaryOrange),
        animate = animate
    ) {
        StreakCounter(isCurrent, count, animateCount)
    }
}

@Composable
fun SummaryRow(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
    // Every summary card shares this background and the theme-derived card shape, with its
    // children centred vertically.
    Row(
        modifier = modifier.background(CardBackground, cardShape(MaterialTheme.shapes)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        content()
    }
}

@Composable
fun SummaryContent(type: DayWeekType, result: SummaryResult, isCurrent: Boolean, visible: Boolean?) {
    // Header excluded, the whole summary body scrolls as a single column.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        VerticalSpace(spacing().large)
        SloganSection(type, result, isCurrent, visible)
        // Deload and reentry summaries have no counters and no top exercises. They show only
        // slogans and chips.
        if (!result.isDeload && !result.isReentry) {
            CountsSection(result, visible)
        }
        SummaryChips(result.tags.toList(), visible)
        VerticalSpace(spacing().large)
        if (!result.isDeload && !result.isReentry) {
            FadeIn(visible, delayMillis = 1000) {
                // The items are copied into the ArrayList that TopExercises expects.
                TopExercises(ArrayList(result.items))
            }
        }
        // The bottom gap covers the system bar inset plus extra space, so the last row can scroll
        // clear of the share button laid over the bottom.
        VerticalSpace(
            WindowInsets.systemBars.asPaddingValues().calculateBottomPadding() +
                spacing().xxLarge + spacing().medium
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SummaryChips(tags: List<*>, visible: Boolean?) {
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(spacing().small),
        verticalArrangement = Arrangement.spacedBy(spacing().small)
    ) {
        // Chips enter one after another. For example, the fourth chip waits 300 ms after the
        // first.
        tags.forEachIndexed { index, tag ->
            FadeSlideIn(visible, delayMillis = index * 100) {
                Text(tag.toString())
            }
        }
    }
}

/** The slogans of the summary, each entering 100 ms after the one before it. */
@Composable
fun SloganSection(
    type: DayWeekType,
    result: SummaryResult,
    isCurrent: Boolean,
    visible: Boolean?,
    animateSlogan: Boolean = true,
    animateStreak: Boolean = true
) {
    // all returns true on an empty list, so a summary with no items counts as empty, as does one
    // where every volume is 0.
    val isEmpty = result.items.all { it.volume == 0f }
    val hasStreak = result.streak != null
    var index = 0
    Column(verticalArrangement = Arrangement.spacedBy(spacing().medium)) {
        // The empty slogan replaces all others, so no streak, reentry or deload slogan is shown
        // alongside it.
        if (isEmpty) {
            FadeSlideIn(visible, index * 100) {
                EmptySlogan(animateSlogan)
            }
            index++
        } else {
            // When a streak exists it takes delay 0, and a following reentry or deload slogan
            // enters at 100 ms.
            if (hasStreak) {
                FadeSlideIn(visible, index * 100) {
                    // streak is non-null on this branch, so the 0 fallback is only there to
                    // satisfy the type.
                    StreakSlogan(isCurrent, result.streak ?: 0, animateSlogan, animateStreak)
                }
                index++
            }
            // Reentry is checked before deload, so when both flags are set only the reentry slogan
            // appears.
            if (result.isReentry) {
                FadeSlideIn(visible, index * 100) {
                    ReentrySlogan(type, animateSlogan)
                }
            } else if (result.isDeload) {
                FadeSlideIn(visible, index * 100) {
                    DeloadSlogan(type, animateSlogan)
                }
            }
        }
    }
    // index counts only the empty and streak slogans. A section holding just a reentry or deload
    // slogan therefore gets no trailing space.
    if (index > 0) {
        VerticalSpace(spacing().large)
    }
}

@Composable
fun SummaryHeader(state: DeloadState, title: String, subtitle: String?, modifier: Modifier = Modifier) {
    Column(modifier) {
        // The badge reflects the deload state computed by the caller and sits above the texts.
        DeloadStateBadge(state, Modifier.padding(bottom = spacing().small))
        // The subtitle is optional and is shown above the title in a muted, bold, smaller display
        // style.
        if (subtitle != null) {
            Text(
                text = subtitle,
                color = Muted,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.displaySmall
            )
        }
        // The title is kept to one line and cut with an ellipsis.
        Text(
            text = title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.displayLarge
        )
    }
}

@Composable
fun ProgressRow(@DrawableRes iconRes: Int, color: Color, label: String, done: Int, total: Int) {
    SummaryRow {
        ProgressRowContent(iconRes, color, label, done, total)
    }
}

@Composable
fun RowScope.ProgressRowContent(@DrawableRes iconRes: Int, color: Color, label: String, done: Int, total: Int) {
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier
            .padding(start = spacing().medium, top = spacing().medium, end = spacing().small, bottom = spacing().medium)
            .size(24.dp),
        tint = color
    )
    Text(
        text = label,
        modifier = Modifier.weight(1f),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.titleLarge
    )
    HorizontalSpace(spacing().small)
    Text(
        text = stringResource(R.string.training_summary_of, done, total),
        style = MaterialTheme.typography.titleLarge
    )
    HorizontalSpace(spacing().medium)
    // The percentage is rounded. For example, done 3 of total 8 is 37.5, which roundToInt turns
    // into 38%.
    val percent = "${(done.toDouble() / total * 100).roundToInt()}%"
    // The coloured block fills the row's height at the row's end. Only its start corners are
    // rounded (8 dp), so it meets the card's end edge squarely.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .background(color, RoundedCornerShape(8.dp, 0.dp, 0.dp, 8.dp)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = percent,
            modifier = Modifier.padding(horizontal = 8.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            maxLines = 1,
            style = MaterialTheme.typography.titleLarge
        )
    }
}

@Composable
fun CountsSection(result: SummaryResult, visible: Boolean?) {
    val items = result.items
    // An item is counted as a record when isRecord is set and as improved when its improvement is
    // above 0. One item can count in both.
    val recordCount = items.count { it.isRecord }
    val improvedCount = items.count { it.improvement > 0f }
    // Mended: the counts are the records and improvements counters (trophy and arrow icon, label,
    // "x of y", percentage), as the compiled TrainingSummaryLambda draws them; plain texts said
    // not what they count. A summary without exercises has no counters (the percentage needs a
    // total above 0).
    if (items.isEmpty()) return
    // The counters enter at 200 and 300 ms, after the first two possible slogans at 0 and 100 ms.
    // Both use the full item count as their total.
    FadeSlideIn(visible, 200) {
        ProgressRow(R.drawable.ic_trophy, colorResource(R.color.weekSummaryBest), stringResource(R.string.training_summary_records), recordCount, result.items.size)
    }
    VerticalSpace(spacing().small)
    FadeSlideIn(visible, 300) {
        ProgressRow(R.drawable.ic_arrow_top_right, colorResource(R.color.weekSummaryImprovements), stringResource(R.string.training_summary_improvements), improvedCount, result.items.size)
    }
    VerticalSpace(spacing().small)
}

@Composable
fun SummaryScreen(
    type: DayWeekType,
    result: SummaryResult,
    isCurrent: Boolean,
    onClose: () -> Unit,
    visible: Boolean?
) {
    // A Box lets the close and share buttons lie over the scrolling column.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .padding(top = WindowInsets.systemBars.asPaddingValues().calculateTopPadding())
                .padding(horizontal = spacing().large)
        ) {
            VerticalSpace(spacing().large)
            // Deload is checked before reentry when choosing the badge state. NONE is used when
            // neither flag is set.
            val state = if (result.isDeload) DeloadState.DELOAD
            else if (result.isReentry) DeloadState.REENTRY
            else DeloadState.NONE
            // The end padding keeps the title from running under the close button in the top-end
            // corner.
            SummaryHeader(
                state = state,
                title = result.title,
                subtitle = result.subtitle,
                modifier = Modifier.padding(end = spacing().xLarge)
            )
            SummaryContent(type, result, isCurrent, visible)
        }
        // Padding by the system bar insets keeps the button below the status bar.
        CloseButton(
            onClick = onClose,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(WindowInsets.systemBars.asPaddingValues())
        )
        // The share button fades in last, at 1400 ms, and stays fixed at the bottom while the
        // content scrolls.
        FadeIn(visible, Modifier.align(Alignment.BottomCenter), 1400) {
            ShareButton(type, result, isCurrent)
        }
    }
}

/** Builds the summary once and fades the summary screen in when it is ready. */
@Composable
fun TrainingSummary(
    type: DayWeekType,
    summaryBuilder: (Boolean) -> SummaryResult,
    isCurrent: Boolean,
    onClose: () -> Unit
) {
    // The summary stays null until the builder has run, and nothing is shown before then.
    val summary = remember { mutableStateOf<SummaryResult?>(null) }
    val contentVisible = remember { mutableStateOf(false) }
    val shown = remember { mutableStateOf(false) }
    // The builder is called once, synchronously, inside the effect. shown is set only after the
    // summary exists, so the screen never fades in empty.
    LaunchedEffect(true) {
        summary.value = summaryBuilder(isCurrent)
        shown.value = true
    }
    // The outer fade reveals the screen, while contentVisible, still false at this point, holds
    // back the inner sections.
    AnimatedVisibility(visible = shown.value, enter = fadeIn()) {
        // let skips the screen while the summary is null.
        summary.value?.let {
            SummaryScreen(type, it, isCurrent, onClose, contentVisible.value)
        }
        // Runs after the screen was first composed hidden, so the inner enter animations play.
        LaunchedEffect(true) {
            contentVisible.value = true
        }
    }
}

/** Static variant of the summary that is rendered into the shared image. */
@Composable
fun ShareableSummary(type: DayWeekType, result: SummaryResult, isCurrent: Boolean, modifier: Modifier = Modifier) {
    // The column's own modifier is built here, and the background fills the captured image behind
    // the content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background, RectangleShape)
    ) {
        VerticalSpace(spacing().medium)
        // The brand row appears only in the shared image, not on the screen.
        BrandRow()
        Column(modifier = Modifier.padding(spacing().large)) {
            val state = if (result.isDeload) DeloadState.DELOAD
            else if (result.isReentry) DeloadState.REENTRY
            else DeloadState.NONE
            SummaryHeader(state, result.title, result.subtitle)
            VerticalSpace(spacing().large)
            // Passing true makes each AnimatedVisibility start already visible, so nothing
            // animates while the image is captured. The glow and streak count-up are also switched
            // off.
            SloganSection(type, result, isCurrent, true, animateSlogan = false, animateStreak = false)
            if (!result.isDeload && !result.isReentry) {
                CountsSection(result, true)
            }
            SummaryChips(result.tags.toList(), true)
        }
    }
}

@Composable
fun TopExercises(items: ArrayList<SummaryItem>) {
    // An empty list returns before the heading, so no bare title is shown.
    if (items.isEmpty()) {
        return
    }
    Text(
        text = stringResource(R.string.training_summary_top_exercises),
        style = MaterialTheme.typography.displayMedium
    )
    // Each exercise row is preceded by medium spacing, including the first one under the heading.
    for (item in items) {
        VerticalSpace(spacing().medium)
        ExerciseRow(item)
    }
}

@Composable
fun ExerciseRow(item: SummaryItem) {
    // The row's height is pinned to the minimum intrinsic height of its content.
    SummaryRow(modifier = Modifier.height(IntrinsicSize.Min)) {
        Text(item.name, modifier = Modifier.weight(1f))
    }
}

/** Renders the summary to a PNG and opens the system share sheet for it. */
suspend fun shareSummary(context: Context, type: DayWeekType, result: SummaryResult, isCurrent: Boolean) {
    // Failures in capture, in building the intent or in starting the chooser all land in the catch
    // below.
    try {
        // Rendering the ShareableSummary composable into a PNG happens on the main dispatcher, and
        // the resulting uri becomes the shared stream.
        val uri: Uri = withContext(Dispatchers.Main) {
            captureToPngUri(context) {
                ShareableSummary(type, result, isCurrent)
            }
        }
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/png"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // The read grant lets the app picked in the chooser open the content uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The chooser's title is the same share string as the button label.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.action_share)))
    } catch (e: Exception) {
        // Errors are only printed and never rethrown, so the caller in ShareButton always reaches
        // its line that resets the spinner.
        e.printStackTrace()
    }
}
