/*
 * Builds the onboarding quest's Compose screens: body and age picker cards, single- and
 * multi-choice questions, the "for you" transformation pager, BMI/FFMI charts, the fitness profile
 * summary and the goal achievement card. Each screen is a composable function inside one object,
 * and @JvmStatic lets Java callers reach several of them directly. Pickers keep their own
 * remembered selection and report every tap through a callback, so the caller stores the answer.
 * Charts draw on a Canvas, measuring 11sp text in pixels and placing markers at fractions of the
 * canvas width. Weight text is produced by pc.formatWeight, and dates are formatted with
 * locale-aware DateFormat skeletons.
 */
package app.quest2

import android.graphics.Paint
import android.text.format.DateFormat
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.CategoryCardImage
import components.PagerIndicator
import components.QuestSectionColumn
import app.ui.composables.annotatedStringResource
import app.quest2.GoalEventOption as GoalEvent
import de.talmeria.common.data.user.onboardingQuest.enums.AgeCategory
import de.talmeria.common.data.user.onboardingQuest.enums.BodyShape
import de.talmeria.common.data.user.onboardingQuest.enums.EverydayActivity
import de.talmeria.common.data.user.onboardingQuest.enums.Issue
import de.talmeria.common.data.user.onboardingQuest.enums.TargetBody
import de.talmeria.common.data.user.onboardingQuest.enums.TrainingFrequency
import de.talmeria.common.data.user.onboardingQuest.enums.TypicalWeightChange
import de.talmeria.common.data.user.privatedata.Gender
import de.talmeria.core.service.restful.AppController
import de.pelnomex.tim.mfc.R
import kotlinx.coroutines.launch
import app.network3.DelegatingWrapper as PlatformCoroutine
import app.ui.theme.AppColors
import app.ui.theme.AppTheme
import utils.NumberFormatUtils
import app.util.drawableAspectRatio as imageAspectRatio
import java.time.DayOfWeek
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/** The onboarding questions' Compose screens (Java callers reach them statically). */
object OnboardingQuestScreens {

////////////////////////////////////////////////////////////////////////////////////////////////
// For You
////////////////////////////////////////////////////////////////////////////////////////////////

@Composable
fun ForYouSection(pc: PlatformCoroutine, transformations: List<Transformation>) {
    // This scope is tied to the composition, so a scroll animation started by an indicator tap is
    // cancelled if the section leaves the screen.
    val scope = rememberCoroutineScope()
    // The page count is read through a lambda, so the pager follows the size of transformations;
    // an empty list gives a pager with no pages.
    val pagerState = rememberPagerState { transformations.size }
    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth()) { page ->
        TransformationCard(pc, transformations[page])
    }
    // The indicator shares pagerState with the pager, so swiping moves the indicator and tapping a
    // dot animates the pager to that page.
    PagerIndicator(
        pagerState = pagerState,
        spacing = AppTheme.spacing.large,
        onPageClick = { page: Int ->
            scope.launch { pagerState.animateScrollToPage(page) }
        }
    )
    Text(
        stringResource(R.string.quest_for_you_disclaimer),
        Modifier.padding(
            start = AppTheme.spacing.xlarge,
            top = AppTheme.spacing.xlarge,
            end = AppTheme.spacing.xlarge,
            bottom = AppTheme.spacing.medium
        ),
        fontSize = 11.sp,
        style = MaterialTheme.typography.bodySmall
    )
}

/**
 * Draws one target body card in a Row. It is highlighted when its category equals the current
 * body, and tapping it reports the category.
 */
@Composable
fun RowScope.BodyTargetCard(
    category: TargetBody,
    body: TargetBody?,
    gender: Gender,
    ageCategory: AgeCategory,
    onSelect: (TargetBody) -> Unit
) {
    // The !! requires every TargetBody value to have a TargetBodyOption with that category; the
    // option supplies the title and the image for the gender and age category.
    val option = TargetBodyOption.entries.find { it.category == category }!!
    val title = option.title
    val image = option.getImageResource(gender, ageCategory)
    // A null body matches no card, so nothing is highlighted before the first choice.
    val selected = category == body
    CategoryCardImage(
        title,
        image,
        0.8333333f,
        selected,
        { onSelect(category) },
        Modifier.weight(1f, fill = false)
    )
}

/**
 * Shows one card per TargetBody value and keeps the highlighted choice locally, so a tap shows up
 * at once while onSelect lets the caller store it.
 */
@Composable
fun BodyTargetSection(
    gender: Gender,
    ageCategory: AgeCategory,
    body: TargetBody?,
    onSelect: (TargetBody) -> Unit
) {
    // remember has no key, so only the first body passed in seeds the state; later changes to body
    // from the caller are not reflected here.
    val selected = remember { mutableStateOf(body) }
    val onBodySelect: (TargetBody) -> Unit = { target ->
        selected.value = target
        onSelect(target)
    }
    QuestSectionColumn(title = stringResource(R.string.quest_target_body_title)) {
        Row {
            TargetBody.entries.forEach { target ->
                BodyTargetCard(target, selected.value, gender, ageCategory, onBodySelect)
            }
        }
    }
}

/**
 * Shows one card per AgeCategoryOption and tracks the highlighted AgeCategory in local state
 * seeded once from category.
 */
@JvmStatic
@Composable
fun AgeCategorySection(
    gender: Gender,
    category: AgeCategory?,
    onSelect: (AgeCategoryOption) -> Unit
) {
    val selected = remember { mutableStateOf(category) }
    QuestSectionColumn(title = stringResource(R.string.quest_age_category_title)) {
        Row {
            AgeCategoryOption.entries.forEach { option ->
                AgeCategoryCard(option, selected.value, gender) { ageCategory ->
                    selected.value = ageCategory
                    // The callback receives the whole AgeCategoryOption, while the local state
                    // stores only its AgeCategory.
                    onSelect(option)
                }
            }
        }
    }
}

/**
 * Draws one age card whose aspect ratio is shared across the row, so cards with different images
 * line up at the same height.
 */
@Composable
fun RowScope.AgeCategoryCard(
    category: AgeCategoryOption,
    selectedCategory: AgeCategory?,
    gender: Gender,
    onSelect: (AgeCategory) -> Unit
) {
    val title = category.title
    val image = category.getImageResource(gender)
    // appContext may be null. Each image then counts as ratio 1, so the shared ratio falls back to
    // 1 rather than failing.
    val context = AppController.appContext
    // all cards share the widest aspect ratio of any age category image
    val aspectRatio = AgeCategoryOption.entries.maxOfOrNull { option ->
        max(
            if (context != null) imageAspectRatio(option.maleImage, context) else 1f,
            if (context != null) imageAspectRatio(option.femaleImage, context) else 1f
        )
    } ?: 1f
    // The selection is compared on the AgeCategory, not on the option object.
    val selected = selectedCategory == category.category
    CategoryCardImage(
        title,
        image,
        aspectRatio,
        selected,
        { onSelect(category.category) },
        Modifier.weight(1f, fill = false)
    )
}

/**
 * Shows the age category's image at full width inside an untitled section.
 */
@Composable
fun AgeCategoryImage(gender: Gender, category: AgeCategoryOption) {
    val context = LocalContext.current
    val imageResource = category.getImageResource(gender, true)
    QuestSectionColumn(title = null) {
        Image(
            painterResource(imageResource),
            null,
            Modifier.fillMaxWidth().aspectRatio(imageAspectRatio(imageResource, context))
        )
    }
}

/**
 * One pager page: a card that stacks the from/to weight row above the weight difference badge.
 */
@Composable
fun TransformationCard(pc: PlatformCoroutine, transformation: Transformation) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = AppTheme.spacing.large + AppTheme.spacing.medium,
                vertical = AppTheme.spacing.large
            ),
        shape = MaterialTheme.shapes.medium
    ) {
        Column {
            WeightRangeRow(pc, transformation)
            WeightChangeCard(pc, transformation)
        }
    }
}

/**
 * Shows the signed weight change from fromKg to toKg in a small badge.
 */
@Composable
fun WeightChangeCard(
    pc: PlatformCoroutine,
    transformation: Transformation
) {
    // Example: fromKg 80 and toKg 72 give -8. A zero difference counts as non-negative.
    val difference = transformation.toKg - transformation.fromKg
    val formatted = pc.formatWeight(difference, true)
    // A plus sign is prefixed only for zero or positive differences; a negative difference is
    // shown as formatWeight returns it.
    val text = if (difference >= 0) "+$formatted" else formatted
    Surface(
        shape = MaterialTheme.shapes.extraSmall,
        color = AppColors.weightBackground
    ) {
        Text(text)
    }
}


////////////////////////////////////////////////////////////////////////////////////////////////
// Fitness Profile
////////////////////////////////////////////////////////////////////////////////////////////////

@JvmStatic
@Composable
fun BmiLegendSection(bmi: Float) {
    // There are five boundaries for four bands. Each band i spans classes[i] to classes[i+1], and
    // 15 and 40 are the chart's two ends.
    val classes = listOf(15.0f, 18.5f, 25.0f, 30.0f, 40.0f)
    val contents = listOf(
        R.string.quest_fitness_profile_bmi_underweight,
        R.string.quest_fitness_profile_bmi_normal,
        R.string.quest_fitness_profile_bmi_overweight,
        R.string.quest_fitness_profile_bmi_obese
    )
    // colors must hold one entry per band, which is one fewer than classes, because
    // FitnessChartContent reads classes[index + 1] for each color.
    val colors = listOf(
        AppColors.bmiUnderweight,
        AppColors.bmiNormal,
        AppColors.bmiOverweight,
        AppColors.bmiObese
    )

    // In the shown code useMetric only picks the chart height, here the taller 60dp.
    FitnessProfileChart(bmi, classes, contents, colors, useMetric = true)
}

@JvmStatic
@Composable
fun FfmiChart(ffmi: Float, gender: Gender) {
    // The when has no else branch, so it covers every Gender value. Each list gives five
    // boundaries between which the bar is scaled.
    val classes = when (gender) {
        Gender.Female -> listOf(13.0f, 15.0f, 17.0f, 18.0f, 21.5f)
        Gender.Male -> listOf(16.0f, 18.0f, 20.0f, 22.0f, 26.0f)
    }
    val contents = listOf(
        R.string.quest_fitness_profile_ffmi_low,
        R.string.quest_fitness_profile_ffmi_high
    )
    // Only three colors are given, so only the first four boundaries form bars. The fifth still
    // sets the chart's right end through classes.last(), which leaves the last span without a bar.
    val colors = listOf(AppColors.ffmiLow, AppColors.ffmiMedium, AppColors.ffmiHigh)
    FitnessProfileChart(ffmi, classes, contents, colors, useMetric = false)
}

/**
 * Draws the colored bar with a marker for value, then one label per entry in contents spread
 * evenly beneath it.
 */
@JvmStatic
@Composable
fun FitnessProfileChart(
    value: Float, classes: List<Float>, contents: List<Int>, colors: List<Color>, useMetric: Boolean
) {
    val selfText = stringResource(R.string.quest_fitness_profile_chart_you)
    // Labels are resolved once per composition and placed by ChartLabels in equal segments,
    // independent of where the band boundaries fall.
    val labels = contents.map { stringResource(it) }
    Column(Modifier.padding(vertical = AppTheme.spacing.medium)) {
        // The fraction is linear over the full range. Example: BMI 25 with ends 15 and 40 gives
        // (25 - 15) / (40 - 15) = 0.4.
        FitnessChartContent(value, classes, colors, useMetric, selfText) { current ->
            (current - classes.first()) / (classes.last() - classes.first())
        }
        ChartLabels(labels, AppTheme.spacing.large)
    }
}

/**
 * Centers each label in one of labels.size equal-width segments, pushed down by spacing.
 */
@Composable
fun ChartLabels(labels: List<String>, spacing: Dp) {
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    val style = MaterialTheme.typography.bodySmall
    BoxWithConstraints(
        Modifier
            .fillMaxWidth()
            .padding(bottom = AppTheme.spacing.medium)
    ) {
        // An empty labels list gives no iterations, so the division by zero is never used.
        val segmentWidth = constraints.maxWidth.toFloat() / labels.size
        labels.forEachIndexed { index, label ->
            val labelWidth = textMeasurer.measure(label, style).size.width
            // Example: width 300px with four labels gives 75px segments; a 40px-wide label at
            // index 1 starts at 75 + (75 - 40) / 2 = 92.5px, which is then converted to dp.
            val offset = with(density) { (segmentWidth * index + (segmentWidth - labelWidth) / 2).toDp() }
            Text(label, Modifier.offset(x = offset, y = spacing), style = style)
        }
    }
}

/**
 * Shows the failure reason image and a title naming women or men for the gender. The section has
 * no further content.
 */
@JvmStatic
@Composable
fun FailureReasonSection(gender: Gender) {
    val image = if (gender == Gender.Female) R.drawable.failure_reason_women
                else R.drawable.failure_reason_men
    val title = stringResource(
        R.string.quest_interim_failure_reason_title,
        stringResource(if (gender == Gender.Female) R.string.women else R.string.men)
    )
    QuestSectionColumn(title = title, image = painterResource(image)) {}
}

/**
 * Wraps the body silhouette in a full-width card. Only gender, bmi and ffmi reach the drawing.
 */
@Composable
fun BodyImageCard(gender: Gender, bmi: Double, ffmi: Double, overweight: Boolean) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        color = AppColors.cardBackground
    ) {
        BodySilhouette(gender, bmi, ffmi)
    }
}

@Composable
fun ResultSummaryCard(
    bmi: Double, ffmi: Double, weightKg: Double, gender: Gender,
    activity: EverydayActivity?, frequency: TrainingFrequency?,
    change: TypicalWeightChange?, issues: List<Issue>
) {
    val overweight = bmi > 25.0 && weightKg < if (gender == Gender.Male) 25 else 30
    // The silhouette card comes first and the profile rows come second, in one untitled section.
    QuestSectionColumn {
        BodyImageCard(gender, bmi, ffmi, overweight)
        FitnessProfileSummary(activity, frequency, change, issues)
    }
}

/**
 * Lists up to four profile rows: lifestyle, routine, metabolism and problems. Each row appears
 * only when its answer is present.
 */
@Composable
fun FitnessProfileSummary(
    activity: EverydayActivity?,
    frequency: TrainingFrequency?,
    change: TypicalWeightChange?,
    issues: List<Issue>
) {
    Column {
        // Any activity other than MOSTLY_INACTIVE is shown as active.
        if (activity != null) {
            ProfileInfoRow(
                value = stringResource(
                    if (activity == EverydayActivity.MOSTLY_INACTIVE) R.string.quest_fitness_profile_lifestyle_inactive
                    else R.string.quest_fitness_profile_lifestyle_active
                ),
                emoji = R.string.emoji_person_at_pc,
                title = R.string.quest_fitness_profile_lifestyle_title
            )
        }
        if (frequency != null) {
            // If no TrainingFrequencyOption matches the answer, the text of NEVER is shown
            // instead.
            val option = TrainingFrequencyOption.entries.find { it.category == frequency }
            ProfileInfoRow(
                value = stringResource((option ?: TrainingFrequencyOption.NEVER).text),
                emoji = R.string.emoji_calendar,
                title = R.string.quest_fitness_profile_routine_title
            )
        }
        if (change != null) {
            // The mapping runs opposite to the gain speed: FAST_GAIN shows the slow metabolism
            // text, and SLOW_GAIN shows the fast one.
            val nature = when (change) {
                TypicalWeightChange.FAST_GAIN -> R.string.quest_fitness_profile_metabolism_slow
                TypicalWeightChange.BALANCED -> R.string.quest_fitness_profile_metabolism_moderate
                TypicalWeightChange.SLOW_GAIN -> R.string.quest_fitness_profile_metabolism_fast
            }
            ProfileInfoRow(
                value = stringResource(nature),
                emoji = R.string.emoji_fire,
                title = R.string.quest_fitness_profile_metabolism_title
            )
        }
        // NONE is dropped before the limit, so up to three real issues count. Example: [NONE, A,
        // B, C, D] keeps A, B, C.
        val selectedIssues = issues
            .filter { it != Issue.NONE }
            .take(3)
        if (selectedIssues.isNotEmpty()) {
            // Issues without a matching BodyIssueOption are skipped, so fewer than three texts may
            // be joined.
            val issueTexts = selectedIssues
                .mapNotNull { issue ->
                    BodyIssueOption.entries.find { it.category == issue }
                }
                .map { stringResource(it.text) }
            ProfileInfoRow(
                value = issueTexts.joinToString(", "),
                emoji = R.string.emoji_warning_sign,
                title = R.string.quest_fitness_profile_problems
            )
        }
    }
}

/**
 * One row: an emoji on the left, and a small title above a larger value. emoji and title are
 * string resource ids, while value is already text.
 */
@Composable
fun ProfileInfoRow(value: String, emoji: Int, title: Int) {
    Row(Modifier.padding(AppTheme.spacing.large)) {
        Text(
            stringResource(emoji),
            Modifier.padding(horizontal = AppTheme.spacing.small),
            fontSize = 25.sp
        )
        Column(Modifier.padding(start = AppTheme.spacing.medium)) {
            Text(
                stringResource(title),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodySmall
            )
            Text(
                value,
                Modifier.padding(top = AppTheme.spacing.small),
                fontSize = 14.sp,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.headlineLarge
            )
        }
    }
}

/**
 * Returns seven day entries starting at firstDay.
 */
fun sortedWeekdays() = buildList {
    val firstDay: DayOfWeek = com.google.android.gms.internal.measurement.h5_2.k()
    for (index in 0 until 7) {
        // DayOfWeek.plus wraps after Sunday. Example: starting at WEDNESDAY, index 5 gives MONDAY.
        // The !! requires DAY_OPTIONS to hold every day.
        add(TrainingDaysQuest.DAY_OPTIONS[firstDay.plus(index.toLong())]!!)
    }
}


////////////////////////////////////////////////////////////////////////////////////////////////
// Questions
////////////////////////////////////////////////////////////////////////////////////////////////

@Composable
fun <T> MultiSelectQuestion(
    title: Int?,
    options: List<T>,
    noneOption: T?,
    styling: (T) -> String,
    preSelection: List<T>,
    multiSelect: Boolean = true,
    maxSelection: Int? = null,
    onSelect: (List<T>) -> Unit
) {
    // The selection is seeded once from preSelection and then changes only through taps here;
    // every tap, even one that changes nothing, calls onSelect with the resulting list.
    val selection = remember { mutableStateOf(preSelection) }
    val titleText = if (title == null) null else stringResource(title)
    QuestSectionColumn(title = titleText) {
        // Each option is one full-width text, colored primary while selected.
        options.forEach { option ->
            val isSelected = option in selection.value
            Text(
                styling(option),
                Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The branches are checked in order. Example with none option N, max 2 and
                        // selection [A]: tapping A gives [], tapping N gives [N], and tapping B
                        // gives [A, B]. Tapping C then leaves [A, B], and tapping B while [N] is
                        // selected gives [B].
                        selection.value = when {
                            isSelected -> selection.value - option
                            // With multiSelect false, any tap on an unselected option replaces the
                            // whole selection with that option.
                            !multiSelect || option == noneOption -> listOf(option)
                            maxSelection != null && selection.value.size >= maxSelection -> selection.value
                            else -> selection.value.filter { it != noneOption } + option
                        }
                        onSelect(selection.value)
                    },
                color = if (isSelected) MaterialTheme.colorScheme.primary else Color.Unspecified
            )
        }
    }
}

/**
 * Shows the title, an optional subtitle and one tappable text per option, and highlights the last
 * option tapped.
 */
@Composable
fun <T> SingleSelectQuestion(
    title: String,
    subtitle: Int?,
    options: List<T>,
    styling: (T) -> String,
    selected: T?,
    onSelect: (T) -> Unit
) {
    // Seeded only from the first selected value passed in. Tapping the current option again
    // reports it again.
    val selection = remember { mutableStateOf(selected) }
    QuestSectionColumn(title = title) {
        if (subtitle != null) {
            Text(stringResource(subtitle))
        }
        options.forEach { option ->
            Text(
                styling(option),
                Modifier
                    .fillMaxWidth()
                    .clickable {
                        selection.value = option
                        onSelect(option)
                    },
                color = if (option == selection.value) MaterialTheme.colorScheme.primary else Color.Unspecified
            )
        }
    }
}


////////////////////////////////////////////////////////////////////////////////////////////////
// Interim Results
////////////////////////////////////////////////////////////////////////////////////////////////

@Composable
fun ProgressionInfoCard() {
    // A left-aligned title above a transparent section holding the progression image.
    Column {
        Text(
            stringResource(R.string.quest_info_progression_title),
            Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.spacing.large),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.displayMedium
        )
        QuestSectionColumn(
            image = painterResource(R.drawable.quest_progression_info),
            backgroundColor = Color.Transparent
        ) {}
    }
}


////////////////////////////////////////////////////////////////////////////////////////////////
// Achievement
////////////////////////////////////////////////////////////////////////////////////////////////

@JvmStatic
@Composable
fun AchievementInfoContent(pc: PlatformCoroutine, data: GoalAchievementData) {
    val goalWeight = pc.formatWeight(data.goalWeightKg, true)
    // The skeleton is reordered for the device locale. For example, a US locale puts the month
    // before the day.
    val reachDate = DateFormat.format(
        DateFormat.getBestDateTimePattern(Locale.getDefault(), "ddMMMMyyyy"),
        data.goalWeightReachDate
    ).toString()
    Column(
        Modifier
            .padding(horizontal = AppTheme.spacing.xlarge)
            .padding(bottom = AppTheme.spacing.large)
    ) {
        Text(
            stringResource(R.string.quest_achievement_info_title),
            Modifier
                .fillMaxWidth()
                .padding(vertical = AppTheme.spacing.large),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.displayMedium
        )
        Text(
            stringResource(R.string.quest_achievement_info_subtitle),
            Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.spacing.medium, bottom = AppTheme.spacing.large),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
        Text(
            stringResource(
                R.string.quest_achievement_info_weight_headline,
                goalWeight,
                reachDate
            ),
            Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.spacing.medium, bottom = AppTheme.spacing.large),
            fontSize = 19.sp,
            fontWeight = FontWeight.Bold,
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall
        )
        // The time text needs both a real goal event and its date. It also relies on the date
        // being present, since it compares against it.
        if (data.goalEvent != GoalEvent.NO && data.goalEventDate != null) {
            AchievementTimeText(pc, data)
        }
        // The chart and the disclaimer always follow, with or without an event.
        AchievementChartCard(pc, data)
        AchievementDisclaimer()
    }
}

/**
 * Says whether the goal weight is reached before the goal event, and by how much it falls short
 * otherwise. Callers must ensure goalEventDate is non-null.
 */
@JvmStatic
@Composable
fun AchievementTimeText(pc: PlatformCoroutine, data: GoalAchievementData) {
    val reachDate = data.goalWeightReachDate
    val achievement = data.goalEvent
    // A reach date strictly before the event date counts as in time. Equal dates take the other
    // branch.
    val body = if (reachDate.before(data.goalEventDate)) {
        buildAnnotatedString {
            append(annotatedStringResource(achievement.achievementInTime))
            append(" ")
            append(stringResource(achievement.emojiOnAchievementScreen))
        }
    } else {
        // The gain prefix is picked when goalReached is true, and the lose prefix otherwise.
        val prefix =
            if (data.goalReached) R.string.quest_achievement_info_card_not_in_time_gain_prefix
            else R.string.quest_achievement_info_card_not_in_time_lose_prefix
        buildAnnotatedString {
            append(
                stringResource(
                    prefix,
                    "~" + pc.formatWeight(abs(data.achievedDelta), true),
                    stringResource(achievement.achievementNotInTimeSuffix)
                )
            )
            append(" ")
            append(stringResource(achievement.emojiOnAchievementScreen))
        }
    }
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        Surface(
            shape = MaterialTheme.shapes.extraSmall,
            color = AppColors.cardBackground
        ) {
            Text(body)
        }
    }
}

/**
 * Puts the achievement chart on a rounded card with 10sp axis text.
 */
@Composable
fun AchievementChartCard(pc: PlatformCoroutine, data: GoalAchievementData) {
    val fontSize = 10.sp
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = AppTheme.spacing.large),
        shape = MaterialTheme.shapes.small,
        color = AppColors.cardBackground
    ) {
        AchievementCard(pc, data, fontSize)
    }
}

/**
 * Draws the goal marker with "goal" above it and the goal weight below it, at a fixed fraction of
 * the width that depends only on goalReached.
 */
@Composable
fun BoxScope.ProgressBar(pc: PlatformCoroutine, data: GoalAchievementData) {
    val label = stringResource(R.string.goal)
    val weight = pc.formatWeight(data.goalWeightKg, true)
    val position = if (data.goalReached) 0.11f else 0.847f
    val markerColor = MaterialTheme.colorScheme.secondary
    val textColor = MaterialTheme.colorScheme.onPrimaryContainer
    // The 11sp text size is rounded to whole pixels. The same value sets the marker radius and the
    // spacing of the two text lines.
    val textSizePx = with(LocalDensity.current) { 11.sp.toPx() }.roundToInt().toFloat()
    Canvas(Modifier.matchParentSize()) {
        val x = size.width * position
        // The circle sits at mid-height with a diameter equal to the text size.
        drawCircle(markerColor, radius = textSizePx / 2, center = Offset(x, size.height / 2))
        val paint = Paint().apply {
            textSize = textSizePx
            color = textColor.toArgb()
            textAlign = Paint.Align.CENTER
        }
        // Native canvas text is drawn at its baseline, so the label sits one text size above the
        // center and the weight sits two text sizes below it.
        drawContext.canvas.nativeCanvas.drawText(label, x, size.height / 2 - textSizePx, paint)
        drawContext.canvas.nativeCanvas.drawText(weight, x, size.height / 2 + textSizePx * 2, paint)
    }
}

/**
 * Draws seven evenly spaced weight labels from the larger of start and goal at the top down to the
 * smaller one at the bottom.
 */
@Composable
fun BoxScope.WeightAxisChart(pc: PlatformCoroutine, data: GoalAchievementData, fontSize: TextUnit) {
    val start = data.startWeightKg
    val goal = data.goalWeightKg
    // min and max make the axis the same whichever way the weight moves.
    val min = min(start, goal)
    val max = max(start, goal)
    Column(Modifier.matchParentSize()) {
        // Empty texts with weights 0.7 and 0.5 pad the top and bottom, so the seven labels share
        // the middle.
        Text("", Modifier.weight(0.7f), fontSize = fontSize)
        for (index in 0 until 7) {
            // Example: start 80 and goal 70 give labels 80, 78.3, 76.7, 75, 73.3, 71.7 and 70
            // before formatting. Index 0 gets max and index 6 gets min.
            val label = pc.formatWeight((7 - index - 1).toDouble() / 6 * (max - min) + min, false)
            Text(
                label,
                Modifier.weight(1f),
                color = MaterialTheme.colorScheme.primaryContainer,
                fontSize = fontSize
            )
        }
        Text("", Modifier.weight(0.5f), fontSize = fontSize)
    }
}

@Composable
fun AchievementDisclaimer() {
    Text(
        stringResource(R.string.quest_achievement_info_disclaimer),
        Modifier.fillMaxWidth(),
        fontSize = 11.sp,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodySmall
    )
}

/**
 * Stacks the achievement image, the event date line and the goal marker in one Box, and puts the
 * start and end month labels underneath.
 */
@Composable
fun AchievementCard(pc: PlatformCoroutine, data: GoalAchievementData, fontSize: TextUnit) {
    val startDate = data.startDate
    Column(Modifier.padding(start = AppTheme.spacing.medium)) {
        Box {
            Image(
                painterResource(
                    if (data.goalReached) R.drawable.quest_goal_achievement_gain
                    else R.drawable.quest_goal_achievement_lose
                ),
                null,
                Modifier
                    .aspectRatio(1.8f)
                    .padding(top = AppTheme.spacing.medium)
            )
            AchievementDateLine(pc, data, startDate)
            // matchParentSize makes the marker canvas take the image's size, so its fractions line
            // up with the picture.
            Box(
                Modifier
                    .matchParentSize()
                    .padding(top = AppTheme.spacing.medium)
            ) {
                ProgressBar(pc, data)
            }
        }
        // The start month is left-aligned and the month of the reach date is right-aligned.
        Row(Modifier.padding(start = AppTheme.spacing.large, end = AppTheme.spacing.xlarge)) {
            val startMonth = DateFormat.format(
                DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMMM"),
                startDate
            ).toString()
            Text(startMonth, Modifier.weight(1f), fontSize = fontSize)
            val endMonth = DateFormat.format(
                DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMMM"),
                data.goalWeightReachDate
            ).toString()
            Text(endMonth, fontSize = fontSize)
        }
    }
}

/**
 * Draws a dashed vertical line at the event's progress, labeled with the event title and either
 * its date or the weight expected at it.
 */
@JvmStatic
@Composable
fun BoxScope.AchievementDateLine(pc: PlatformCoroutine, data: GoalAchievementData, date: Date) {
    val achievement = data.goalEvent
    val eventDate = data.goalEventDate
    // Nothing is drawn without a real event and its date.
    if (achievement == GoalEvent.NO || eventDate == null) return
    // isFuture is true when the goal weight is reached before the event. The label then shows the
    // event date; otherwise it shows the approximate weight at the event.
    val isFuture = data.goalWeightReachDate.before(eventDate)
    val prefix = "${stringResource(achievement.titleOnAchievementScreen)} ${stringResource(R.string.char_bull)} "
    val text = if (isFuture) {
        prefix + DateFormat.format(
            DateFormat.getBestDateTimePattern(Locale.getDefault(), "ddMMMM"),
            eventDate
        ).toString()
    } else {
        prefix + "~" + pc.formatWeight(data.weightAtEventDate, true)
    }
    // Progress is clamped so the line stays inside the card. Example: 0.5 puts it at half width,
    // and 1.0 is held at 0.93.
    val endProgress = data.progress.coerceIn(0.05, 0.93).toFloat()
    val lineColor = MaterialTheme.colorScheme.primaryContainer
    val dashEffect = PathEffect.dashPathEffect(floatArrayOf(4.0f, 4.0f), 0f)
    val textSizePx = with(LocalDensity.current) { 11.sp.toPx() }.roundToInt().toFloat()
    Canvas(Modifier.matchParentSize()) {
        val x = size.width * endProgress
        drawLine(lineColor, Offset(x, 0f), Offset(x, size.height), pathEffect = dashEffect)
        drawContext.canvas.nativeCanvas.drawText(text, x, textSizePx, Paint().apply {
            textSize = textSizePx
            color = lineColor.toArgb()
            // Left-aligned text extends to the right of the line, and right-aligned text to its
            // left.
            textAlign = if (isFuture) Paint.Align.LEFT else Paint.Align.RIGHT
        })
    }
}

/**
 * Picks the achievement option whose gender range contains the rounded progress and shows its
 * improvement, user count and chart image.
 */
@Composable
fun ProgressionChartCard(gender: Gender, progress: Double) {
    val option = AchievementOption.entries.find {
        // Example: progress 12.6 rounds to 13. If no range contains it, ADVANCED is used.
        progress.roundToInt() in it.getRange(gender)
    } ?: AchievementOption.ADVANCED
    // improvement is a factor. Example: 1.25 gives (0.25 * 100) rounded, shown as "25%".
    val improvement = "${((option.improvement - 1) * 100).roundToInt()}%"
    Column(Modifier.padding(AppTheme.spacing.xlarge)) {
        Text(
            stringResource(R.string.quest_achievement_info_progression_title1, improvement),
            Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.secondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.displayLarge
        )
        Text(
            stringResource(R.string.quest_achievement_info_progression_title2),
            Modifier.fillMaxWidth(),
            fontSize = 21.sp,
            letterSpacing = 0.2.sp,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.displaySmall
        )
        val users = stringResource(
            R.string.quest_achievement_info_progression_people,
            NumberFormatUtils.formatHighNumber(option.users.toDouble().roundToInt())
        )
        // Splitting the message on the users text gives the text before and after it, so the count
        // can be recolored; parts[1] exists only if that text occurs in the message.
        val parts = stringResource(R.string.quest_achievement_info_progression_message, improvement, users)
            .split(users)
        val message = buildAnnotatedString {
            append(parts[0])
            withStyle(SpanStyle(color = MaterialTheme.colorScheme.secondary)) {
                append(users)
            }
            append(parts[1])
        }
        Text(
            message,
            Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.spacing.large),
            letterSpacing = 0.2.sp,
            textAlign = TextAlign.Center
        )
        Image(
            painterResource(option.chartImage),
            null,
            Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.spacing.xlarge),
            contentScale = ContentScale.FillWidth
        )
    }
}


////////////////////////////////////////////////////////////////////////////////////////////////
// Helper
////////////////////////////////////////////////////////////////////////////////////////////////

@Composable
fun BodySilhouette(gender: Gender, bmi: Double, ffmi: Double) {
    // The thresholds are checked from the lowest up, so each branch covers the values above the
    // previous one. Example: a female BMI of 28 gets the normal image.
    val silhouette = when (gender) {
        Gender.Female -> when {
            bmi <= 20.0 -> R.drawable.body_female_target_fit
            bmi <= 35.0 -> R.drawable.body_female_current_normal
            else -> R.drawable.body_female_current_obese
        }
        Gender.Male -> when {
            // The combined check must come before the plain bmi <= 15 branch. Example: a male with
            // BMI 14 and FFMI 22 fails it and gets the target fit image.
            bmi <= 15.0 && ffmi <= 21.0 -> R.drawable.body_male_current_slim
            bmi <= 15.0 -> R.drawable.body_male_target_fit
            bmi <= 25.0 -> R.drawable.body_male_current_normal
            else -> R.drawable.body_male_current_obese
        }
    }
    Box {
        Image(
            painterResource(silhouette),
            stringResource(R.string.quest_fitness_profile_title),
            Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.spacing.xlarge)
        )
        // fades the lower part of the silhouette into the primary color
        Box(
            Modifier
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            Color.Transparent,
                            Color.Transparent,
                            MaterialTheme.colorScheme.primary
                        )
                    )
                )
                .matchParentSize()
        )
    }
}


/**
 * Picks the title by gender, the subtitle by gender and triggerGain, and the transformation list
 * shown in the pager.
 */
@Composable
fun BodyShapeTitle(
    pc: PlatformCoroutine,
    gender: Gender,
    bodyShape: BodyShape,
    triggerGain: Boolean
) {
    val title = when (gender) {
        Gender.Female -> R.string.quest_for_you_title_female
        Gender.Male -> R.string.quest_for_you_title_male
    }

    val subTitle = when (gender) {
        Gender.Female -> when (triggerGain) {
            true -> R.string.quest_for_you_subtitle_female_gain
            false -> R.string.quest_for_you_subtitle_female_lose
        }
        Gender.Male -> when (triggerGain) {
            true -> R.string.quest_for_you_subtitle_male_gain
            false -> R.string.quest_for_you_subtitle_male_lose
        }
    }

    // When triggerGain is false, SLENDER and AVERAGE share one group and HEAVY gets another. When
    // it is true, the body shape is ignored.
    val groups = when (gender) {
        Gender.Female -> when (triggerGain) {
            true -> TransformationData.all
            false -> when (bodyShape) {
                BodyShape.SLENDER -> TransformationData.firstGroup
                BodyShape.AVERAGE -> TransformationData.firstGroup
                BodyShape.HEAVY -> TransformationData.secondGroup
            }
        }
        Gender.Male -> when (triggerGain) {
            true -> TransformationData.thirdGroup
            false -> when (bodyShape) {
                BodyShape.SLENDER -> TransformationData.fourthGroup
                BodyShape.AVERAGE -> TransformationData.fourthGroup
                BodyShape.HEAVY -> TransformationData.fifthGroup
            }
        }
    }

    QuestSectionColumn {
        Text(stringResource(title))
        Text(stringResource(subTitle))
        ForYouSection(pc, groups)
    }
}

/**
 * Draws colored bars in the lower half of the canvas, a black marker line for value, and the self
 * label at the top of the marker.
 */
@Composable
fun FitnessChartContent(
    value: Float,
    classes: List<Float>,
    colors: List<Color>,
    useMetric: Boolean,
    selfText: String,
    toFraction: (Float) -> Float
) {
    val textSizePx = with(LocalDensity.current) { 11.sp.toPx() }.roundToInt().toFloat()
    Canvas(
        Modifier
            .fillMaxWidth()
            .padding(AppTheme.spacing.medium)
            .height(if (useMetric) 60.dp else 40.dp)
    ) {
        // Each color i fills the span from classes[i] to classes[i + 1], so classes needs at least
        // colors.size + 1 entries.
        colors.forEachIndexed { index, color ->
            val start = ChartBarOffset(toFraction, this, classes[index])
            val end = ChartBarOffset(toFraction, this, classes[index + 1])
            drawRect(color, Offset(start, size.height / 2), Size(end - start, size.height / 2))
        }
        // The value is clamped to the chart's ends. Example: a BMI of 45 is drawn at 40, the right
        // edge.
        val marker = ChartBarOffset(toFraction, this, value.coerceIn(classes.first(), classes.last()))
        drawLine(Color.Black, Offset(marker, 0f), Offset(marker, size.height))
        // The label's baseline sits one text size from the top, centered on the marker.
        drawContext.canvas.nativeCanvas.drawText(selfText, marker, textSizePx, Paint().apply {
            textSize = textSizePx
            textAlign = Paint.Align.CENTER
        })
    }
}

// x position of a value on the chart, keeping a 16px inset on both sides
fun ChartBarOffset(toFraction: (Float) -> Float?, scope: DrawScope, value: Float): Float {
    // A null fraction places the value at the left inset. Example: width 360 and fraction 0.5 give
    // (360 - 32) * 0.5 + 16 = 180.
    val fraction = toFraction(value) ?: 0f
    return (scope.size.width - 2 * 16.0f) * fraction + 16.0f
}

/**
 * Shows the from and to weights centered on a shaded row with an arrow icon between them.
 */
@Composable
fun WeightRangeRow(pc: PlatformCoroutine, transformation: Transformation) {
    Row(
        Modifier
            .background(AppColors.weightBackground)
            .fillMaxWidth()
            .padding(AppTheme.spacing.large),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        WeightValueRow(pc, transformation.fromKg)
        Box(Modifier.padding(horizontal = 40.dp)) {
            Image(
                painterResource(R.drawable.ic_arrows_3),
                null,
                Modifier.size(24.dp)
            )
        }
        WeightValueRow(pc, transformation.toKg)
    }
}

/**
 * Shows a bold weight number followed by the unit notation, aligned on their bottoms.
 */
@JvmStatic
@Composable
fun WeightValueRow(pc: PlatformCoroutine, weightKg: Int) {
    val value = pc.formatWeight(weightKg, false)
    Row(verticalAlignment = Alignment.Bottom) {
        Text(
            value,
            Modifier.padding(end = 2.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
        // The unit comes from the first component of pc.value, not from weightKg.
        val unit = pc.value.first
        Text(
            unit.notation,
            Modifier.padding(bottom = 1.dp),
            fontWeight = FontWeight.Bold
        )
    }
}

////////////////////////////////////////////////////////////////////////////////////////////////
// Option steps (the names the steps' content lambdas call)
////////////////////////////////////////////////////////////////////////////////////////////////

/** The text an option shows: its card's emoji, title and description, or the text it is. */
private fun optionText(context: android.content.Context, option: Any?): String = when (option) {
    is ui11.OptionItem -> listOfNotNull(
        option.emoji?.let { context.getString(it) },
        context.getString(option.text),
        option.description?.let { "(" + context.getString(it) + ")" },
    ).joinToString(" ")
    is de.pelnomex.tim.pelnomex.mfc_act.helpers.ValueSet -> context.getString(option.middle)
    is String -> option
    else -> option.toString()
}

/** A single-choice step: the title, the subtitle and one card per option. */
@JvmStatic
@Composable
fun TitledOptionSelector(
    title: String,
    subtitleRes: Int?,
    options: List<*>,
    stylingFor: (Any?) -> Any?,
    selected: Any?,
    onSelect: (Any?) -> Unit
) {
    // The context is read once here, so labels are built without each option looking it up again.
    val context = LocalContext.current
    // Each label is stylingFor's result passed through optionText. Example: an OptionItem with an
    // emoji, text and description becomes "emoji text (description)".
    SingleSelectQuestion(title, subtitleRes, options, { optionText(context, stylingFor(it)) }, selected, onSelect)
}

/**
 * A multi-choice step: one card per option; the none option stands alone, the others add up to
 * maxSelections.
 */
@JvmStatic
@Composable
fun SelectionCards(
    titleRes: Int?,
    options: List<*>,
    noneOption: Any?,
    styling: (Any?) -> Any?,
    selected: List<*>,
    showExplanation: Boolean = false,
    maxSelections: Int? = null,
    onSelectionChange: (List<*>) -> Unit
) {
    // The explanation text is placed above the question only when showExplanation is true.
    val context = LocalContext.current
    if (showExplanation) Text(stringResource(R.string.multiselect_explanation))
    // multiSelect is always true here, so every option except noneOption adds to the selection
    // until maxSelections is reached.
    MultiSelectQuestion(titleRes, options, noneOption, { optionText(context, styling(it)) }, selected, true, maxSelections, onSelectionChange)
}

/**
 * The typed counterpart of SelectionCards: same layout and selection rules, but options and the
 * reported list keep the type T.
 */
@Composable
fun <T> OptionSelector(
    titleRes: Int?,
    options: List<T>,
    noneOption: T?,
    styling: (T) -> Any?,
    selected: List<T>,
    showExplanation: Boolean,
    maxSelections: Int?,
    onSelectionChange: (List<T>) -> Unit
) {
    val context = LocalContext.current
    if (showExplanation) Text(stringResource(R.string.multiselect_explanation))
    // Labels go through optionText just as in SelectionCards, so a String result is shown as it
    // is.
    MultiSelectQuestion(titleRes, options, noneOption, { optionText(context, styling(it)) }, selected, true, maxSelections, onSelectionChange)
}

/** The target body step: the body cards for the gender and age category. */
@JvmStatic
@Composable
fun targetBodyScreen(gender: Gender, ageCategory: AgeCategory, targetBody: TargetBody?, onSelect: (TargetBody) -> Unit) =
    BodyTargetSection(gender, ageCategory, targetBody, onSelect)

/** The weekdays in the order of the device's first day of the week. */
val sortedWeekdays: List<de.pelnomex.tim.pelnomex.mfc_act.helpers.ValueSet> get() = sortedWeekdays()

/** The progression info step's content. */
val QuestOutroContent: @Composable () -> Unit = { ProgressionInfoCard() }

/** The fitness profile card, with the names and units the BMI/FFMI step passes (body fat in %). */
@Composable
fun ResultSummaryCard(
    bmi: Float,
    ffmi: Float,
    bodyFat: Float,
    gender: Gender,
    activityLevel: EverydayActivity?,
    trainingFrequency: TrainingFrequency?,
    weightChange: TypicalWeightChange?,
    healthIssues: List<Issue>
) = ResultSummaryCard(bmi.toDouble(), ffmi.toDouble(), bodyFat.toDouble(), gender, activityLevel, trainingFrequency, weightChange, healthIssues)

/** The question screen's preview body (DispatchingLambda 24 and its restart): the fitness profile
 * summary before any answer, with an explicit composer. */
@JvmStatic
fun QuestScreen(composer: androidx.compose.runtime.Composer, changed: Int) =
    compose.withComposer(composer) { FitnessProfileSummary(null, null, null, emptyList()) }

/** The preview's content: QuestScreen. */
@JvmField
val previewContent: (androidx.compose.runtime.Composer, Int) -> Unit = { composer, _ -> QuestScreen(composer, 0) }

/** QuestScreen in the app's theme (DispatchingLambda 25, 26). */
@JvmStatic
fun QuestScreenPreview(composer: androidx.compose.runtime.Composer, changed: Int) = kp.e0_2.d(previewContent, composer, 6)
}
