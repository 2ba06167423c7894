/*
 * Draws the pieces of a guided workout screen: the section header and popup, segmented progress
 * bar, step navigation, pause dialog, exercise video, and workout cards. The functions that take a
 * DrataVioViewModel read its observable state, such as the phase, step, current step, pause
 * seconds, music flag and progress tick. They turn it into plain values for stateless composables
 * and route button taps back as view model calls such as next, previous, pause, addPauseTime and
 * skipPause. The workout phase decides what is on screen: PAUSE hides the exercise video and shows
 * the pause countdown, next-exercise card and add/skip buttons. Each video view owns its own
 * ExoPlayer, which follows the host lifecycle and is released when the view leaves composition.
 */
package app.dratavio

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.teldavo.CatalogExercise
import app.teldavo.Difficulty
import app.teldavo.ExerciseData
import app.teldavo.DrataVioStep
import app.teldavo.SectionType
import app.teldavo.ThumbnailUrls
import app.teldavo.Workout
import app.ui.composables.articleImage as RemoteImage
import app.ui.components.VerticalSpace as VerticalSpacer
import app.ui.theme.AppColors
import app.ui.theme.AppTheme
import app.ui.theme.labelShape
import timefmt.DurationText
import app.video.PlayerSurface
import de.talmeria.common.data.training.Muscle
import de.talmeria.common.data.user.privatedata.Gender
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseImages
import dratavio.ui.DrataVioViewModel
import dratavio.ui.WorkoutPhase
import app.dratavio.ExerciseDetails as showExerciseDetails
import app.dratavio.TimerHeader as showStepMessage

/**
 * Shows a "next exercise" heading above an outlined card holding the exercise details.
 */
@Composable
fun showNextExercise(next: ExerciseData?, modifier: Modifier) {
    // With no next exercise nothing is emitted, not even the heading, so callers can pass null
    // freely.
    if (next == null) return

    Column(modifier = modifier) {
        Text(
            text = stringResource(id = R.string.follow_along_next_exercise),
            color = AppColors.headline,
            fontWeight = FontWeight.Medium,
        )
        VerticalSpacer(AppTheme.dimens.small)

        val shape = MaterialTheme.shapes.large
        // The modifier order matters here: the border is drawn, then the clip keeps the background
        // and content inside the rounded shape, and the padding sits inside that.
        Box(
            modifier = Modifier
                .border(1.dp, AppColors.outline, shape)
                .clip(shape)
                .background(AppColors.cardBackground)
                .padding(AppTheme.dimens.medium),
            contentAlignment = Alignment.Center,
        ) {
            showExerciseDetails(next)
        }
    }
}

/** A single rounded bar segment, filled up to [fraction] with [filledColor]. */
@Composable
fun drawProgressBar(
    fraction: Float,
    height: Dp,
    filledColor: Color,
    emptyColor: Color,
    modifier: Modifier,
) {
    // A corner radius of half the height gives fully round ends, for example 3dp corners on a 6dp
    // bar.
    val shape = RoundedCornerShape(height / 2)
    // Exactly 0 and exactly 1 use a solid colour. Any other fraction uses a gradient with two
    // stops at the same position, which gives a hard edge. For fraction 0.4, the first 40% of the
    // width is filled and the rest is empty.
    val background = if (fraction == 0.0f) {
        Modifier.background(emptyColor, shape)
    } else if (fraction == 1.0f) {
        Modifier.background(filledColor, shape)
    } else {
        // hard edge between the filled and the empty part
        Modifier.background(
            Brush.horizontalGradient(
                0.0f to filledColor,
                fraction to filledColor,
                fraction to emptyColor,
                1.0f to emptyColor,
            ),
            shape,
        )
    }

    // Width comes only from the caller's modifier, such as the weight given by
    // showSectionProgress, while the height is fixed here.
    Spacer(modifier = modifier.height(height).then(background))
}

/**
 * Shows a large emoji over the section title, picking the emoji string by gender.
 */
@Composable
fun showSectionHeader(section: SectionType, gender: Gender) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The when covers both Gender values, so every gender resolves to one of the section's two
        // emoji resources.
        val resource = when (gender) {
            Gender.Female -> section.emojiFemale
            Gender.Male -> section.emojiMale
        }

        Text(
            text = stringResource(resource),
            fontSize = 60.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(section.title),
            fontSize = 50.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Overlays the view model's section count in the screen centre while it is above zero.
 */
@Composable
fun showSectionPopup(viewModel: DrataVioViewModel) {
    val sectionCount = viewModel.sectionCount

    // It appears with no enter animation and fades out once the count drops to zero or below.
    AnimatedVisibility(
        visible = sectionCount.intValue > 0,
        enter = EnterTransition.None,
        exit = fadeOut(),
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The number itself cross-fades whenever the count changes while the overlay is
            // visible.
            showAnimatedNumber(sectionCount.intValue)
        }
    }
}

/**
 * Draws a filled circle of the given size and colour; the size is added after the caller's
 * modifier.
 */
@Composable
fun showRestTimer(indicatorSize: Dp, color: Color, modifier: Modifier) {
    Canvas(modifier = modifier.size(indicatorSize)) {
        drawCircle(color = color)
    }
}

/**
 * Shows a progress count such as "3/10" on an elevated card. During the EXERCISE phase, the target
 * muscle image appears before the count.
 */
@Composable
fun showMuscleCard(
    numerator: Int,
    denominator: Int,
    target: Muscle?,
    state: WorkoutPhase,
    modifier: Modifier,
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = AppColors.cardBackground,
        elevation = 4.dp,
    ) {
        Row(
            modifier = Modifier.padding(AppTheme.dimens.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (state == WorkoutPhase.EXERCISE) {
                // Only the EXERCISE phase shows the image; showMuscleImage itself also draws
                // nothing when target is null.
                showMuscleImage(target, Modifier)
            }
            Text(text = "$numerator/$denominator")
        }
    }
}

/**
 * Draws text on a coloured pill using the theme's label shape, with bold 13sp text and tight
 * letter spacing.
 */
@Composable
fun showLabel(
    text: String,
    backgroundColor: Color,
    textColor: Color = AppColors.textLight,
    modifier: Modifier,
) {
    Text(
        text = text,
        modifier = modifier
            .background(backgroundColor, MaterialTheme.shapes.labelShape)
            .padding(horizontal = 10.dp, vertical = 6.dp),
        color = textColor,
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = (-0.5).sp,
    )
}

/**
 * Shows a difficulty's title as a small bold chip on the chip background with the large theme
 * shape.
 */
@Composable
fun showDifficultyLabel(difficulty: Difficulty, modifier: Modifier) {
    Text(
        text = stringResource(difficulty.title),
        modifier = modifier
            .background(AppColors.chipBackground, MaterialTheme.shapes.large)
            .padding(horizontal = 6.dp, vertical = 3.dp),
        color = AppColors.textLight,
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = (-0.5).sp,
    )
}

/**
 * Lays out one equally wide, tappable column per option under a connecting line. The caller's
 * button lambda draws each option, which should put its indicator at the top of the column,
 * indicatorSize tall.
 */
@Composable
fun showOptionList(
    currentSelected: Int?,
    options: List<Int>,
    onSelectOption: (Int) -> Unit,
    indicatorSize: Dp,
    modifier: Modifier = Modifier,
    topPadding: Dp = AppTheme.dimens.small,
    overlay: (@Composable BoxScope.() -> Unit)? = null,
    button: @Composable (Int, Boolean) -> Unit,
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopCenter) {
        // The line spans (n - 1) / n of the width and is centred, so it runs from the centre of
        // the first cell to the centre of the last. With 4 options it covers 75%, from 12.5% to
        // 87.5%. The top padding puts it at the indicator's vertical middle, and a single option
        // gives a zero-width line.
        val lineThickness = 2.dp
        // line connecting the centers of the option indicators
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth((options.size - 1.0f) / options.size)
                .padding(top = (indicatorSize - lineThickness) / 2 + topPadding),
            thickness = lineThickness,
            color = AppColors.divider,
        )

        // The overlay is drawn after the line and before the row, so it sits above the line but
        // under the option buttons.
        overlay?.invoke(this)

        Row(modifier = Modifier.padding(top = topPadding)) {
            for (option in options) {
                // Equal weights keep every cell the same width, which the line width above depends
                // on. The 48dp minimum height keeps a usable touch target, and taps show no
                // ripple.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .heightIn(min = 48.dp)
                        .clickable(interactionSource = null, indication = null) {
                            onSelectOption(option)
                        },
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Selection is an equality test against currentSelected, so a null selection
                    // marks no option.
                    button(option, option == currentSelected)
                }
            }
        }
    }
}

/**
 * Connects the navigation buttons to the view model and works out whether the "next" button should
 * look ready.
 */
@Composable
fun showNavigation(viewModel: DrataVioViewModel, modifier: Modifier) {
    val step = viewModel.step.value
    // Ready means not paused, no pause seconds left, and the phase is EXERCISE. This only changes
    // the colours; onNext stays clickable either way.
    val isReady = !viewModel.paused.value &&
        viewModel.pauseRemainingSeconds.value <= 0 &&
        viewModel.state.value.phase == WorkoutPhase.EXERCISE

    showNavigationButtons(
        onBack = { viewModel.previous() },
        onNext = { viewModel.next() },
        step = step,
        isReady = isReady,
        modifier = modifier,
    )
}

/** Displays "workout back" button on the left, "workout next" button on the right and the current step below */
@Composable
fun showNavigationButtons(
    onBack: () -> Unit,
    onNext: () -> Unit,
    step: DrataVioStep,
    isReady: Boolean,
    modifier: Modifier,
) {
    // Stacks the back/next row, a small circle marker placed at three quarters of the width, and a
    // card for the current step.
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.medium),
        ) {
            showClickableText(
                text = stringResource(id = R.string.follow_along_workout_back),
                onClick = onBack,
                borderColor = AppColors.outline,
                backgroundColor = Color.Transparent,
            )

            // The next button's background animates between the accent colour when ready and the
            // outline colour otherwise.
            val nextBackground by animateColorAsState(
                if (isReady) colorResource(R.color.colorAccentdarker) else AppColors.outline
            )
            // The border fades toward a fully transparent copy of the same primary colour, so the
            // animation changes only the alpha instead of blending through another hue.
            val nextBorder by animateColorAsState(
                if (isReady) {
                    MaterialTheme.colors.primary
                } else {
                    MaterialTheme.colors.primary.copy(alpha = 0.0f)
                }
            )

            showClickableText(
                text = stringResource(id = R.string.follow_along_workout_next),
                onClick = onNext,
                borderColor = nextBorder,
                backgroundColor = nextBackground,
            )
        }

        Row(modifier = Modifier.fillMaxWidth()) {
            // The spacer takes 75% of the row width, which places the circle right after that
            // point.
            Spacer(modifier = Modifier.fillMaxWidth(0.75f))
            val indicatorSize = AppTheme.dimens.medium
            // The offset is (medium - indicatorSize) / 2, which works out to zero while
            // indicatorSize equals the medium dimen.
            showRestTimer(
                indicatorSize,
                AppColors.outline,
                Modifier.offset(x = (AppTheme.dimens.medium - indicatorSize) / 2),
            )
        }

        // The step card below shows exercise details, a pause countdown or the finish message,
        // depending on the step type.
        showStateIcon(step, Modifier.fillMaxWidth())
    }
}

/**
 * Feeds the exercise counter and the current step's primary mover into showMuscleCard.
 */
@Composable
fun showMuscleSection(viewModel: DrataVioViewModel, modifier: Modifier) {
    val numerator = viewModel.exerciseNumber.intValue
    val denominator = viewModel.exerciseCount.value
    // This is null when there is no current step or the step has no catalog entry, and then no
    // muscle image is drawn.
    val next = viewModel.currentStep.value?.catalogEntry?.primaryMover

    showMuscleCard(numerator, denominator, next, viewModel.state.value.phase, modifier)
}

@Composable
fun showPauseSection(viewModel: DrataVioViewModel) {
    // derivedStateOf lets this composable react only when the PAUSE test flips, not on every other
    // change to the state object.
    val pauseRunning by remember {
        derivedStateOf { viewModel.state.value.phase == WorkoutPhase.PAUSE }
    }
    // Outside a pause, 0 is passed instead of the live countdown.
    val remainingSeconds = if (pauseRunning) viewModel.pauseRemainingSeconds.value else 0
    // The next exercise is taken only from an Exercise step; any other step gives null, and the
    // next-exercise card is left out.
    val next = (viewModel.step.value as? DrataVioStep.Exercise)?.exercise

    showPauseDialog(
        pauseRunning = pauseRunning,
        pauseRemainingSeconds = remainingSeconds,
        next = next,
        addTime = { viewModel.addPauseTime(it) },
        skipPause = { viewModel.skipPause() },
    )
}

/**
 * While a pause runs, fades in a column with the countdown, the next exercise card, and add-time
 * and skip buttons.
 */
@Composable
fun showPauseDialog(
    pauseRunning: Boolean,
    pauseRemainingSeconds: Int,
    next: ExerciseData?,
    addTime: (Int) -> Unit,
    skipPause: () -> Unit,
) {
    AnimatedVisibility(visible = pauseRunning, enter = fadeIn(), exit = fadeOut()) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            showPauseLabel(pauseRemainingSeconds, Modifier)
            showNextExercise(next, Modifier)
            showAddAndSkipButtons(addTime, skipPause, Modifier)
        }
    }
}

/**
 * Offers a manual pause button only outside a pause and only when music is disabled.
 */
@Composable
fun showPauseButton(viewModel: DrataVioViewModel) {
    val musicEnabled = viewModel.audio.musicEnabled
    val pauseRunning by remember {
        derivedStateOf { viewModel.state.value.phase == WorkoutPhase.PAUSE }
    }

    AnimatedVisibility(
        visible = !pauseRunning && !musicEnabled.value,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Row {
            showClickableText(
                text = stringResource(id = R.string.follow_along_workout_pause),
                onClick = { viewModel.pause() },
            )
        }
    }
}

/**
 * During a pause with music enabled, shows the pause countdown label.
 */
@Composable
fun showSkipButton(viewModel: DrataVioViewModel) {
    val pauseRunning by remember {
        derivedStateOf { viewModel.state.value.phase == WorkoutPhase.PAUSE }
    }
    val musicEnabled = viewModel.audio.musicEnabled
    val pauseRemainingSeconds = viewModel.pauseRemainingSeconds

    AnimatedVisibility(
        visible = pauseRunning && musicEnabled.value,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        showPauseLabel(pauseRemainingSeconds.value, Modifier)
    }
}

/**
 * Full-screen dimmed overlay that shows an exercise's name, its thumbnail and, faded in above it,
 * its looping video. A tap on the scrim calls onDismiss.
 */
@Composable
fun showDismissDialog(
    next: ExerciseData,
    onDismiss: () -> Unit,
    modifier: Modifier,
) {
    val exercise = next.catalogEntry
    // This flag starts false and is set true by the effect after the first composition. That way
    // the alpha animation below runs from 0 to 1 instead of starting at full opacity.
    val videoVisible = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        videoVisible.value = true
    }

    // The scrim is the background at 80% alpha. Its click handler uses its own interaction source
    // and no indication, so taps give no ripple.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background.copy(alpha = 0.8f))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onDismiss,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Column(modifier = Modifier.fillMaxWidth(0.7f)) {
            // An exercise without a catalog entry shows an empty title.
            Text(
                text = exercise?.name ?: "",
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.h3,
            )
            VerticalSpacer(AppTheme.dimens.medium)

            val shape = MaterialTheme.shapes.medium
            // A fixed 2:3 portrait frame with a thin secondary-colour border; the clip keeps the
            // image and video inside the rounded shape.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(2f / 3f)
                    .border(0.2.dp, MaterialTheme.colors.secondary, shape)
                    .clip(shape)
            ) {
                // The thumbnail sits underneath and stays visible while the video is still
                // transparent; its URL is null when there is no catalog entry.
                RemoteImage(
                    exercise?.let { ThumbnailUrls.forExercise(it) },
                    exercise?.name,
                    Modifier.fillMaxSize(),
                    ContentScale.Crop,
                )

                // the video fades in above the thumbnail
                val videoAlpha by animateFloatAsState(
                    targetValue = if (videoVisible.value) 1.0f else 0.0f,
                    animationSpec = spring(stiffness = 200.0f),
                )
                // Playback starts as soon as the player is ready, and the player is torn down when
                // the overlay leaves composition.
                showVideoPlayer(
                    exercise = next.catalogEntry,
                    playWhenReady = true,
                    modifier = Modifier.fillMaxSize().alpha(videoAlpha),
                    resizeMode = 2,
                )
            }
        }
    }
}

/**
 * Plays an exercise's video on a loop with an ExoPlayer that is kept for as long as this
 * composable stays in composition.
 */
@Composable
fun showVideoPlayer(
    exercise: CatalogExercise?,
    playWhenReady: Boolean,
    modifier: Modifier = Modifier,
    resizeMode: Int = 1,
) {
    // Previews show a fixed picture instead, because no player is built in inspection mode.
    if (LocalInspectionMode.current) {
        Image(
            painter = painterResource(id = R.drawable.article_pic_043),
            contentDescription = null,
            modifier = modifier.fillMaxSize(),
            contentScale = ContentScale.FillHeight,
        )
        return
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // The player is built once per composition, using the context from that first composition.
    // Passing false for audio focus handling means it does not request audio focus.
    val player = remember {
        ExoPlayer.Builder(context)
            .setAudioAttributes(
                AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build(),
                false,
            )
            .build()
            .apply {
                // REPEAT_MODE_ONE loops the single media item without end.
                repeatMode = Player.REPEAT_MODE_ONE
                videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
            }
    }

    // When the exercise changes, the old item is cleared and the new video is loaded and prepared.
    // A null exercise leaves the player empty.
    LaunchedEffect(exercise) {
        player.clearMediaItems()
        if (exercise != null) {
            player.setMediaItem(MediaItem.fromUri(ThumbnailUrls.forExerciseVideo(context, exercise)))
            player.prepare()
        }
        // playWhenReady is set again after loading so a fresh item follows the current request.
        player.playWhenReady = playWhenReady
    }

    // A separate effect lets a change to playWhenReady start or stop playback without reloading
    // the media.
    LaunchedEffect(playWhenReady) {
        player.playWhenReady = playWhenReady
    }

    // The lifecycle observer is created once, so it reads playWhenReady through this updated state
    // and sees the latest value on resume.
    val currentPlayWhenReady by rememberUpdatedState(playWhenReady)
    // Playback pauses when the host pauses and resumes only if playback is wanted. Disposal
    // removes the observer and releases the player.
    DisposableEffect(lifecycleOwner, player) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> player.pause()
                Lifecycle.Event.ON_RESUME -> if (currentPlayWhenReady) player.play()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            player.release()
        }
    }

    PlayerSurface(player, modifier.fillMaxSize().clipToBounds(), resizeMode, ContentScale.Crop, true, null)
}

/**
 * Fills its area with the current step's video while the phase is anything but PAUSE.
 */
@Composable
fun showWorkoutBody(viewModel: DrataVioViewModel, modifier: Modifier) {
    val currentStep = viewModel.currentStep
    val phase by remember { derivedStateOf { viewModel.state.value.phase } }
    val musicEnabled = viewModel.audio.musicEnabled

    Box(modifier = modifier.fillMaxSize()) {
        // When a pause begins, the fade-out removes the content and so releases its player; a new
        // player is built when the pause ends.
        AnimatedVisibility(
            visible = phase != WorkoutPhase.PAUSE,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // The video plays only while music is enabled.
            showVideoPlayer(currentStep.value?.catalogEntry, playWhenReady = musicEnabled.value)
        }
    }
}

/**
 * Draws one bar segment per section, each as wide as its weight, with 4dp gaps between them.
 * current is a position on the same scale as the summed weights.
 */
@Composable
fun showSectionProgress(
    sectionWeights: List<Float>,
    current: Float,
    modifier: Modifier = Modifier,
    filledColor: Color = MaterialTheme.colors.primary,
    emptyColor: Color = Color.White.copy(alpha = 0.3f),
    height: Dp = 6.dp,
) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        var start = 0.0f
        // For weights [2, 3, 5] and current 4: the first segment is full because 4 is at least 2.
        // The second is (4 - 2) / 3 ≈ 0.67 filled, and the third is empty because 4 is at most 5.
        sectionWeights.forEachIndexed { index, weight ->
            val end = start + weight
            // The two range checks run before the division, so a segment with zero weight gets 0
            // or 1 and is never divided by zero.
            val partialPortion = if (current <= start) {
                0.0f
            } else if (current >= end) {
                1.0f
            } else {
                (current - start) / weight
            }

            drawProgressBar(partialPortion, height, filledColor, emptyColor, Modifier.weight(weight))

            // Gaps go only between segments, never after the last one.
            if (index < sectionWeights.size - 1) {
                Spacer(modifier = Modifier.width(4.dp))
            }
            // Each segment starts where the previous one ended, so the positions add up along the
            // list.
            start = end
        }
    }
}

/**
 * A tappable square workout tile with its thumbnail, an optional "recommended" label, and a bottom
 * overlay with the title, difficulty and subtitle.
 */
@Composable
fun showWorkoutOption(
    workout: Workout?,
    isRecommended: Boolean,
    isSelected: Boolean = false,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // A selected tile gets a 2dp primary border; an unselected one gets a 0.2dp light border.
    val borderColor = if (isSelected) MaterialTheme.colors.primary else AppColors.textLight
    val shape = MaterialTheme.shapes.large

    Box(
        modifier = Modifier
            .border(if (isSelected) 2.0.dp else 0.2.dp, borderColor, shape)
            .clip(shape)
            .then(modifier.clickable(onClick = onClick))
    ) {
        Box {
            showWorkoutThumbnail(workout, Modifier.fillMaxWidth().aspectRatio(1.0f))

            if (isRecommended) {
                // The label uses green text on a background made by drawing the secondary text
                // colour over green.
                showLabel(
                    text = stringResource(id = R.string.recommended),
                    backgroundColor = AppColors.textSecondary.compositeOver(colorResource(R.color.green)),
                    textColor = colorResource(R.color.green),
                    modifier = Modifier.padding(AppTheme.dimens.medium),
                )
            }

            // A null workout shows only an empty thumbnail area, with no text overlay.
            if (workout != null) {
                // The bottom column fades from transparent to 60% background behind the text.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    Color.Transparent,
                                    MaterialTheme.colors.background.copy(alpha = 0.6f),
                                )
                            )
                        )
                ) {
                    VerticalSpacer(AppTheme.dimens.small)
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The weight lets the title take the remaining width, so the difficulty
                        // label keeps its size. Long titles end in an ellipsis after two lines.
                        Text(
                            text = workout.title(),
                            modifier = Modifier
                                .padding(start = AppTheme.dimens.medium)
                                .padding(end = AppTheme.dimens.small)
                                .weight(1f),
                            fontSize = 25.sp,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = MaterialTheme.typography.h1,
                        )
                        showLabel(
                            text = stringResource(workout.difficulty.title),
                            backgroundColor = AppColors.chipBackground,
                            modifier = Modifier.padding(horizontal = AppTheme.dimens.medium),
                        )
                    }
                    VerticalSpacer(AppTheme.dimens.small)
                    Text(
                        text = workout.subtitle(LocalContext.current),
                        modifier = Modifier.padding(horizontal = AppTheme.dimens.medium),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.body2,
                    )
                    VerticalSpacer(AppTheme.dimens.medium)
                }
            }
        }
    }
}

/**
 * A 170dp-wide card: a thumbnail with the difficulty chip in its bottom-right corner, then the
 * title and subtitle below.
 */
@Composable
fun showWorkoutCard(drataVioWorkout: Workout, modifier: Modifier, aspectRatio: Float = 1.0f) {
    Column(modifier = modifier.width(170.dp)) {
        val shape = MaterialTheme.shapes.large
        Box(
            modifier = Modifier
                .border(0.2.dp, AppColors.divider, shape)
                .clip(shape)
        ) {
            showWorkoutThumbnail(drataVioWorkout, Modifier.fillMaxWidth().aspectRatio(aspectRatio))
            showDifficultyLabel(
                drataVioWorkout.difficulty,
                Modifier
                    .align(Alignment.BottomEnd)
                    .padding(AppTheme.dimens.medium),
            )
        }

        Text(
            text = drataVioWorkout.title(),
            modifier = Modifier.padding(AppTheme.dimens.small),
            fontSize = 15.sp,
            style = MaterialTheme.typography.subtitle1,
        )
        Text(
            text = drataVioWorkout.subtitle(LocalContext.current),
            modifier = Modifier.padding(horizontal = AppTheme.dimens.small),
            fontSize = 12.sp,
            lineHeight = 16.sp,
            style = MaterialTheme.typography.body2,
        )
    }
}

/**
 * Recomputes the section weights and the current position only when the workout data, the state,
 * or the progress tick changes.
 */
@Composable
fun showProgressSection(viewModel: DrataVioViewModel, modifier: Modifier) {
    val workoutData = viewModel.workoutData.value
    val state = viewModel.state.value
    val progressTick = viewModel.progressTick.intValue

    // Reading progressTick here subscribes this composable to it, so each tick makes
    // sectionProgress run again. first holds the weights and second the current position.
    val progress = remember(workoutData, state, progressTick) { viewModel.sectionProgress() }

    showSectionProgress(progress.first, progress.second, modifier)
}

/**
 * Loads the workout's remote thumbnail, cropped to fill. With no workout, an empty spacer keeps
 * the same size.
 */
@Composable
fun showWorkoutThumbnail(workout: Workout?, modifier: Modifier) {
    if (workout != null) {
        RemoteImage(ThumbnailUrls.forWorkout(workout), null, modifier, ContentScale.Crop)
    } else {
        Spacer(modifier = modifier)
    }
}

/**
 * A 40dp icon button on a circular background at 80% alpha, with the icon tinted in the onSurface
 * colour.
 */
@Composable
fun showIconButton(
    onClick: () -> Unit,
    icon: Painter,
    description: String?,
    modifier: Modifier = Modifier,
) {
    val background = AppColors.iconButtonBackground.copy(alpha = 0.8f)
    val tint = MaterialTheme.colors.onSurface

    IconButton(
        onClick = onClick,
        modifier = modifier
            .size(40.dp)
            .background(background, CircleShape),
    ) {
        Icon(painter = icon, contentDescription = description, tint = tint)
    }
}

/**
 * Centres a one-line title from parent above a one-line caption from monitoring, leaving out
 * either one when it is null.
 */
@Composable
fun showTitleSubtitle(
    monitoring: String?,
    parent: String?,
    modifier: Modifier,
    isDestination: Boolean = false,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        parent?.let { title ->
            Text(
                text = title,
                color = if (isDestination) AppColors.textLight else AppColors.textSecondary,
                fontSize = if (isDestination) 30.sp else 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = MaterialTheme.typography.h4,
            )
        }

        monitoring?.let { subtitle ->
            Text(
                text = subtitle,
                color = AppColors.textSecondary,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = MaterialTheme.typography.caption,
            )
        }
    }
}

/**
 * Shows an integer that cross-fades each time the value changes.
 */
@Composable
fun showAnimatedNumber(value: Int) {
    AnimatedContent(
        targetState = value,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
    ) { number ->
        Text(text = number.toString())
    }
}

/**
 * Shows a 40dp muscle image, or an empty box when no muscle is given.
 */
@Composable
fun showMuscleImage(target: Muscle?, modifier: Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        if (target != null) {
            // placeholder in previews, where the muscle lookup is not available
            val drawableId = if (LocalInspectionMode.current) {
                R.drawable.muscle_backextensor_male
            } else {
                ExerciseImages.getMuscleImageResId(LocalContext.current, target)
            }

            Image(
                painter = painterResource(id = drawableId),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
            )
        }
    }
}

/**
 * An outlined card whose content depends on the step type: exercise details, a pause message with
 * its remaining seconds, or the finish message.
 */
@Composable
fun showStateIcon(state: DrataVioStep, modifier: Modifier) {
    val shape = MaterialTheme.shapes.large

    // The caller's modifier and padding are added after the border and clip, so the padding sits
    // inside the outline.
    Box(
        modifier = Modifier
            .border(1.dp, AppColors.outline, shape)
            .clip(shape)
            .background(Color.Transparent)
            .then(modifier.padding(AppTheme.dimens.medium)),
        contentAlignment = Alignment.Center,
    ) {
        when (state) {
            is DrataVioStep.Exercise -> showExerciseDetails(state.exercise)
            is DrataVioStep.Pause -> showStepMessage(
                R.string.emoji_stopwatch,
                stringResource(id = R.string.follow_along_workout_pause),
                state.remainingSeconds,
            )
            DrataVioStep.Finished -> showStepMessage(
                R.string.emoji_achievement_medal,
                stringResource(id = R.string.follow_along_ending),
                null,
            )
            // An Idle step still draws the empty outlined card.
            DrataVioStep.Idle -> Unit
        }
    }
}

/**
 * A bordered, clickable text box that takes an equal share of its row through weight(1f).
 */
@Composable
fun RowScope.showClickableText(
    text: String,
    onClick: () -> Unit,
    borderColor: Color? = AppColors.outline,
    backgroundColor: Color = Color.Transparent,
    textColor: Color = MaterialTheme.colors.onPrimary,
) {
    val shape = MaterialTheme.shapes.large

    // A null border colour becomes a transparent border, so no outline shows. The click handler
    // comes after the clip, so the ripple follows the rounded shape.
    Box(
        modifier = Modifier
            .border(1.dp, borderColor ?: Color.Transparent, shape)
            .clip(shape)
            .background(backgroundColor)
            .then(Modifier.clickable(onClick = onClick).weight(1f)),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(vertical = AppTheme.dimens.medium),
            color = textColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.button,
        )
    }
}

/**
 * Two equal-width buttons: an outlined one that adds 30 seconds to the pause, and a filled one
 * with no outline that skips the pause.
 */
@Composable
fun showAddAndSkipButtons(addTime: (Int) -> Unit, skipPause: () -> Unit, modifier: Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.medium),
    ) {
        // The same 30 goes into the label text and the addTime call, so both must change together.
        showClickableText(
            text = stringResource(id = R.string.follow_along_workout_add, 30),
            onClick = { addTime(30) },
            borderColor = AppColors.outline,
            backgroundColor = Color.Transparent,
        )

        showClickableText(
            text = stringResource(id = R.string.follow_along_workout_skip),
            onClick = skipPause,
            borderColor = null,
            backgroundColor = AppColors.outline,
        )
    }
}

/**
 * A bold "pause" heading above the given time formatted by DurationText; the pause callers pass
 * the remaining pause seconds.
 */
@Composable
fun showPauseLabel(time: Int, modifier: Modifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource(id = R.string.follow_along_workout_pause),
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Text(
            text = DurationText.format(time),
            fontSize = 72.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }
}
