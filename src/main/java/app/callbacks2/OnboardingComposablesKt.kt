/*
 * Builds the Compose screens of an onboarding flow: an email consent page, a pager for choosing a
 * training mode, a timed review carousel with a percentage ring, and a scrollable plan overview.
 * Public entry points such as EmailConsentPage, ReviewCarousel, OverviewContent and
 * DrataVioScaffold assemble private pieces and hand user decisions back through their callback
 * parameters. State lives in remember and pager states local to each screen. The mode screen keeps
 * a selected mode that its pager updates, and the carousel shares one Animatable between a timer,
 * a page driver and the indicator. Resource choices follow the gender and goal inputs, with
 * fallbacks when an enum value has no matching option.
 */
@file:JvmName("OnboardingComposablesKt")

package app.callbacks2

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.unit.sp
import components.FlowGrid
import app.ui.components.PrimaryButton
import components.VerticalSpacer
import de.talmeria.common.data.user.onboardingQuest.enums.Motivation
import de.talmeria.common.data.user.onboardingQuest.enums.WorkoutEquipment
import de.talmeria.common.data.user.onboardingQuest.enums.WorkoutLocation
import de.talmeria.common.data.user.privatedata.Gender
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.GoalType
import format.formatCount
import indicator.ProgressRing
import kotlin.math.abs
import kotlin.math.min
import kotlinx.coroutines.launch
import app.quest2.GoalChoice
import app.quest2.MotivationChoice
import app.quest2.WorkoutEquipmentChoice
import app.quest2.WorkoutLocationOption
import theme.AppColors
import theme.imageShape
import theme.spacing
import training.TrainingMode

// Onboarding overview and consent composables.

@Composable
private fun EmailConsentText(gender: Gender, goal: GoalType) {
    // The result is three runs: the text before the first placeholder, the highlighted goal phrase
    // in the primary color, and the text after the last placeholder.
    val text = buildAnnotatedString {
        // The title contains a "%s" placeholder that is replaced by the highlighted goal text.
        val parts = stringResource(R.string.onboarding_email_consent_title).split("%s")
        append(parts.first())
        withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary)) {
            append(
                stringResource(
                    when {
                        // Order matters: only a male user with GAIN gets the gain phrase, any LOSE
                        // goal gets the lose phrase, and every other pair, such as a female user
                        // with GAIN, falls through to the fitness phrase.
                        gender == Gender.Male && goal == GoalType.GAIN -> R.string.onboarding_email_consent_gain
                        goal == GoalType.LOSE -> R.string.onboarding_email_consent_lose
                        else -> R.string.onboarding_email_consent_fitness
                    }
                )
            )
        }
        append(parts.last())
    }
    // The negative offset draws the text one large spacing higher, over the image above it; offset
    // does not change the measured size, so the layout below still reserves the original space.
    Text(
        text,
        Modifier.padding(horizontal = spacing().medium).offset(y = -spacing().large),
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.displayMedium
    )
}

/**
 * Both actions report through onConsent, true for the primary button and false for the text
 * button. They emit straight into the caller's Column, so in EmailConsentPage they stack below its
 * weighted Spacer.
 */
@Composable
private fun EmailConsentButtons(onConsent: (Boolean) -> Unit) {
    PrimaryButton(
        stringResource(R.string.onboarding_email_consent_yes),
        { onConsent(true) },
        Modifier.padding(horizontal = spacing().medium)
    )
    TextButton(
        onClick = { onConsent(false) },
        modifier = Modifier.fillMaxWidth(),
        colors = ButtonDefaults.textButtonColors()
    ) {
        Text(stringResource(R.string.onboarding_email_consent_no))
    }
}

@Composable
fun ModeCard(mode: TrainingMode, alpha: Float, modifier: Modifier) {
    // Compositing the translucent primary over the background gives an opaque border color, e.g.
    // alpha 0.5 lands halfway between primary and background. The image itself keeps full opacity
    // while the texts fade with alpha.
    val borderColor = MaterialTheme.colorScheme.primary.copy(alpha = alpha).compositeOver(AppColors.Background)
    Column(
        modifier = modifier.padding(vertical = spacing().large).width(300.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With weight(1f) the image takes the column's leftover height, and the aspect ratio of
        // 0.5625 (9 wide to 16 high) derives its width from that height.
        Image(
            painter = painterResource(mode.image),
            contentDescription = null,
            modifier = Modifier
                .aspectRatio(0.5625f)
                .weight(1f)
                .border(2.dp, borderColor, imageShape(MaterialTheme.shapes))
        )
        VerticalSpacer(spacing().large)
        Text(
            stringResource(mode.title),
            Modifier.fillMaxWidth().alpha(alpha),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.displaySmall
        )
        VerticalSpacer(spacing().small)
        Text(
            stringResource(mode.description),
            Modifier.fillMaxWidth().padding(horizontal = spacing().large).alpha(alpha),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

@Composable
private fun TrainingModeScreen(onStart: (TrainingMode) -> Unit) {
    // Starts at FOLLOW_ALONG, the same mode the pager shows on page 0, so starting without swiping
    // uses the visible card.
    val selectedMode = remember { mutableStateOf(TrainingMode.FOLLOW_ALONG) }
    Scaffold(contentWindowInsets = WindowInsets.safeDrawing) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            TrainingModeDecideTitle(Modifier.padding(spacing().medium))
            // The page index is read against TrainingMode.entries while the pager draws from its
            // own list, so both orders have to agree for the started mode to be the card on
            // screen.
            TrainingModePager(Modifier.weight(1f)) { page -> selectedMode.value = TrainingMode.entries[page] }
            TrainingModeStartButton(Modifier.padding(spacing().medium)) { onStart(selectedMode.value) }
        }
    }
}

@Composable
private fun TrainingModePager(modifier: Modifier, onPageChanged: (Int) -> Unit) {
    val scope = rememberCoroutineScope()
    val modes = listOf(TrainingMode.FOLLOW_ALONG, TrainingMode.TRACKER_TRAINING)
    val pagerState = rememberPagerState(initialPage = 0) { modes.size }
    // Fractional page position, e.g. 0.3 when the pager is 30% of the way from page 0 to page 1;
    // it drives both the paddings and the card alphas.
    val position = pagerState.currentPage + pagerState.currentPageOffsetFraction
    val largeSpacing = spacing().large
    // The side paddings swap while scrolling so the selected card stays in view.
    val startPadding = lerp(largeSpacing, 100.dp, position)
    val endPadding = lerp(100.dp, largeSpacing, position)
    // Keyed on currentPage, so the effect restarts on each page change and also runs once on
    // entry, reporting page 0.
    LaunchedEffect(pagerState.currentPage) {
        onPageChanged(pagerState.currentPage)
    }
    HorizontalPager(
        state = pagerState,
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(start = startPadding, end = endPadding)
    ) { page ->
        ModeCard(
            mode = modes[page],
            alpha = 1f - min(abs(position - page), 1f) * 0.5f,
            modifier = Modifier.clickable { scope.launch { pagerState.animateScrollToPage(page) } }
        )
    }
}

@Composable
fun EmailConsentPage(gender: Gender, goal: GoalType, onConsent: (Boolean) -> Unit) {
    // Only vertical insets are applied, so the images can span the full width while the content
    // stays clear of the status and navigation bars.
    Column(
        Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Vertical))
    ) {
        GenderConsentImage(gender)
        EmailConsentText(gender, goal)
        // The weighted spacer takes all leftover height and pushes the consent buttons to the
        // bottom edge.
        Spacer(Modifier.weight(1f))
        EmailConsentButtons(onConsent)
    }
}

@Composable
fun ReviewCarousel(gender: Gender, durationMillis: Int, modifier: Modifier = Modifier, onFinished: () -> Unit) {
    // Progress runs from 0 to 1 and is read by three consumers: the timer effect, the page driver
    // below and the percentage indicator.
    val progress = remember { Animatable(0f) }
    val reviews = when (gender) {
        Gender.Female -> ReviewData.female
        Gender.Male -> ReviewData.male
    }
    val pageCount = reviews.size
    val pagerState = rememberPagerState(initialPage = 0) { pageCount }
    val userScrolled = remember { mutableStateOf(false) }
    // Runs once. It animates linearly over durationMillis and then calls onFinished, whether or
    // not the user has scrolled. If the carousel leaves composition first, the coroutine is
    // cancelled and onFinished is never called.
    LaunchedEffect(Unit) {
        progress.animateTo(1f, tween(durationMillis, easing = LinearEasing))
        onFinished()
    }
    // The flag flips on the first drag start and is never reset, so one manual swipe stops
    // automatic paging for good.
    LaunchedEffect(pagerState) {
        pagerState.interactionSource.interactions.collect { interaction ->
            if (interaction is DragInteraction.Start) userScrolled.value = true
        }
    }
    LaunchedEffect(Unit) {
        // Advances the pages along with the progress until the user scrolls by hand.
        snapshotFlow { progress.value }.collect { value ->
            val page = (value * pageCount).toInt().coerceAtMost(pageCount - 1).coerceAtLeast(0)
            // Scrolls only when the computed page differs from the current one, so most progress
            // ticks within one page do nothing.
            if (!userScrolled.value && page != pagerState.currentPage) pagerState.animateScrollToPage(page)
        }
    }
    Scaffold(contentWindowInsets = WindowInsets.statusBars) { padding ->
        Column(Modifier.padding(padding).fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            // progress.value is read during composition, so the indicator recomposes on every
            // animation frame.
            PercentageIndicator(progress.value, Modifier)
            HorizontalPager(state = pagerState) { page ->
                ReviewCard(reviews[page])
            }
        }
    }
}

@Composable
fun GenderConsentImage(gender: Gender) {
    // The illustration is picked per gender; the app icon above it is shared.
    val consentResId = when (gender) {
        Gender.Female -> R.drawable.onboarding_consent_email_female
        Gender.Male -> R.drawable.onboarding_consent_email_male
    }
    // Header strip 48dp tall holding the app icon, with medium spacing below it before the
    // illustration.
    Box(Modifier.padding(bottom = spacing().medium)) {
        Image(
            painterResource(R.drawable.newappicon),
            null,
            Modifier.height(48.dp).fillMaxWidth().padding(vertical = spacing().small)
        )
    }
    // FillWidth scales the illustration to the full width and keeps its aspect ratio, so its
    // height follows the screen width.
    Image(painterResource(consentResId), null, Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
}

@Composable
fun PercentageIndicator(progress: Float, modifier: Modifier) {
    // The Box centers the ring and the number on top of each other.
    Box(modifier.padding(spacing().medium), contentAlignment = Alignment.Center) {
        ProgressRing(
            progress,
            MaterialTheme.colorScheme.primary,
            MaterialTheme.colorScheme.surfaceVariant,
            12,
            3.dp,
            Modifier.size(160.dp).padding(spacing().medium)
        )
        Row(verticalAlignment = Alignment.Bottom) {
            Text(
                (100 * progress).toInt().toString(),
                Modifier.padding(end = 2.dp),
                style = MaterialTheme.typography.displayLarge
            )
            Text("%", Modifier.padding(bottom = 3.dp), style = MaterialTheme.typography.displayMedium)
        }
    }
}

@Composable
private fun OverviewChart(show: Boolean) {
    // A true flag shows the gain chart, false the lose chart; the overview passes its metric flag
    // here.
    Surface(
        modifier = Modifier.fillMaxWidth().padding(horizontal = spacing().medium),
        shape = MaterialTheme.shapes.small,
        color = AppColors.CardBackground
    ) {
        Image(
            painterResource(
                if (show) R.drawable.onboarding_overview_chart_gain else R.drawable.onboarding_overview_chart_lose
            ),
            null,
            Modifier.fillMaxWidth()
        )
    }
    // The disclaimer is emitted into the caller's column below the card, indented by medium plus
    // small spacing.
    Text(
        stringResource(R.string.onboarding_overview_chart_disclaimer),
        Modifier.padding(start = spacing().medium + spacing().small, top = spacing().small),
        style = MaterialTheme.typography.bodySmall
    )
}

@Composable
fun OverviewRow(title: String, modifier: Modifier, icon: Int, label: Int) {
    Surface(
        modifier = modifier.fillMaxWidth().padding(spacing().small),
        shape = MaterialTheme.shapes.medium,
        color = AppColors.CardBackground
    ) {
        Column(Modifier.padding(spacing().small)) {
            Text(stringResource(icon))
            Text(stringResource(label), style = MaterialTheme.typography.bodySmall)
            Text(title)
        }
    }
}

/**
 * Converts overview inputs into a preview of the plan.
 */
@Composable
fun OverviewSummary(
    metric: Boolean,
    overviewDaysPerWeek: Int,
    overviewDesiredDuration: Int,
    motivationOverviewLocation: WorkoutLocation?,
    motivationOverviewEquipment: WorkoutEquipment?
) {
    // The same metric flag that picks the chart picks the goal shown here: true maps to GAIN,
    // false to LOSE.
    val targetChoice = if (metric) GoalChoice.GAIN else GoalChoice.LOSE
    val frequencyText = formatCount(
        overviewDaysPerWeek,
        stringResource(R.string.quest_training_days_x_per_week)
    )
    // Both lookups match on the choice's category. A null input, or a value with no matching
    // option, yields null.
    val locationOption = WorkoutLocationOption.entries.firstOrNull { it.category == motivationOverviewLocation }
    val equipmentOption = WorkoutEquipmentChoice.entries.firstOrNull { it.category == motivationOverviewEquipment }
    // For GYM the equipment title is shown, falling back to the GYM option's own title when no
    // equipment matches. Any other location shows its option title, and a null or unmatched
    // location shows R.string.unknown.
    val locationTitle = if (motivationOverviewLocation == WorkoutLocation.GYM) {
        equipmentOption?.title ?: WorkoutLocationOption.GYM.title
    } else locationOption?.title ?: R.string.unknown

    Column(Modifier.padding(start = spacing().small, top = spacing().medium, end = spacing().small)) {
        Row {
            OverviewRow(
                title = stringResource(targetChoice.text),
                modifier = Modifier.weight(1f),
                icon = R.string.emoji_target,
                label = R.string.onboarding_overview_goal
            )
            OverviewRow(
                title = frequencyText,
                modifier = Modifier.weight(1f),
                icon = R.string.emoji_calendar,
                label = R.string.onboarding_overview_frequency
            )
        }
        Row {
            OverviewRow(
                title = pluralStringResource(R.plurals.minutes, overviewDesiredDuration, overviewDesiredDuration),
                modifier = Modifier.weight(1f),
                icon = R.string.emoji_hourglass,
                label = R.string.onboarding_overview_duration
            )
            OverviewRow(
                title = stringResource(locationTitle),
                modifier = Modifier.weight(1f),
                icon = R.string.emoji_home,
                label = R.string.onboarding_overview_location
            )
        }
    }
}

/**
 * Checkmark row with the readable text for a [Motivation] value.
 */
@Composable
private fun MotivationCheckItem(motivation: Motivation, modifier: Modifier = Modifier) {
    // A motivation with no MotivationChoice entry returns early and draws nothing, so its cell in
    // the grid stays empty.
    val moti = MotivationChoice.entries.firstOrNull { it.category == motivation } ?: return
    Row(Modifier, verticalAlignment = Alignment.CenterVertically) {
        Image(
            painterResource(R.drawable.checkmark_new),
            null,
            Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)
        )
        Text(stringResource(moti.text), Modifier.padding(spacing().small), fontSize = 15.sp)
    }
}

@Composable
private fun OverviewMotivations(motivations: List<Motivation>) {
    // With an empty list, neither the heading nor the grid is drawn.
    if (motivations.isEmpty()) return
    Column(Modifier.padding(horizontal = spacing().medium)) {
        Text(
            stringResource(R.string.onboarding_overview_goals_title),
            Modifier.padding(top = spacing().large, bottom = spacing().small),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.displaySmall
        )
        // FlowGrid receives the item count and builds each cell from its index.
        FlowGrid(motivations.size) { index ->
            MotivationCheckItem(motivations[index])
        }
    }
}

@Composable
private fun OnboardingOverviewTitle(metric: Boolean) {
    Text(
        stringResource(R.string.onboarding_overview_title_gain),
        Modifier.fillMaxWidth().padding(
            start = spacing().large,
            top = spacing().medium,
            end = spacing().large,
            bottom = spacing().large
        ),
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.displayMedium
    )
}

@Composable
private fun OnboardingOverviewContent(
    metric: Boolean,
    overviewDaysPerWeek: Int,
    overviewDesiredDuration: Int,
    motivationOverviewLocation: WorkoutLocation?,
    motivationOverviewEquipment: WorkoutEquipment?,
    motivations: List<Motivation>,
    onBack: () -> Unit,
    onContinue: () -> Unit
) {
    // BackHandler is composed inside the scaffold content, so it handles the system back action
    // for as long as this overview is shown.
    Scaffold(contentWindowInsets = WindowInsets.statusBars) { padding ->
        BackHandler(onBack = onBack)
        // The whole overview scrolls as one column, so the continue button sits at the end of the
        // content rather than pinned to the screen.
        Column(Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState())) {
            OnboardingOverviewTitle(metric)
            OverviewChart(metric)
            OverviewSummary(
                metric, overviewDaysPerWeek, overviewDesiredDuration,
                motivationOverviewLocation, motivationOverviewEquipment
            )
            OverviewMotivations(motivations)
            PrimaryButton(
                stringResource(R.string.onboarding_overview_continue),
                onContinue,
                Modifier.padding(spacing().medium)
            )
        }
    }
}

/** The plan overview under the name its screen's content (PlanOverviewContent) calls. */
@Composable
fun OverviewContent(
    metric: Boolean,
    overviewDaysPerWeek: Int,
    overviewDesiredDuration: Int,
    motivationOverviewLocation: WorkoutLocation?,
    motivationOverviewEquipment: WorkoutEquipment?,
    motivations: List<Motivation>,
    onBack: () -> Unit,
    onContinue: () -> Unit
) = OnboardingOverviewContent(
    metric, overviewDaysPerWeek, overviewDesiredDuration, motivationOverviewLocation,
    motivationOverviewEquipment, motivations, onBack, onContinue
)

/**
 * Each review is a single string resource shown in a padded card; the carousel gives each card its
 * own pager page.
 */
@Composable
fun ReviewCard(review: Review) {
    Surface(
        modifier = Modifier.fillMaxWidth().padding(spacing().small),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.surface
    ) {
        Text(stringResource(review.content), Modifier.padding(spacing().medium))
    }
}

@Composable
private fun TrainingModeDecideTitle(modifier: Modifier) {
    Text(
        stringResource(R.string.training_mode_decide_title),
        modifier,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.displayMedium
    )
}

@Composable
private fun TrainingModeStartButton(modifier: Modifier, onClick: () -> Unit) {
    PrimaryButton(stringResource(R.string.training_mode_start), onClick, modifier)
}

/** The training mode choice screen that OnboardingFragment shows (ModeDecisionLambda). */
@Composable
fun DrataVioScaffold(onStart: (TrainingMode) -> Unit) = TrainingModeScreen(onStart)
