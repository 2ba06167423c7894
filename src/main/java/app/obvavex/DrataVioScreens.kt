/*
 * Builds the Compose screens of a workout's detail flow: a session overview with the workout
 * image, grouped sections and a top bar, a download prescreen, and a music choice that ends in
 * starting the training. Several screens take the shared DrataVioRepository2, creating and storing
 * it when its instance is still null. They read download progress by building a download request,
 * asking the downloader to refresh it, and reading downloader.stateOf for the request's groupId.
 * DrataVioWorkoutScreen loads the workout and switches via SessionScreen from the overview to
 * MusicSelectionScreen, which either submits at once or uses isPreparing to wait until the music
 * download reaches Finished. detailScreen wraps this flow so that its download and start callbacks
 * first pass checkTrainingAccess.
 */
@file:JvmName("DrataVioScreens")

package app.obvavex

import android.content.Context
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import analytics.Analytics
import app.dratavio.showIconButton as CircleIconButton
import app.dratavio.components.ExerciseRow
import app.dratavio.download.DownloadState
import app.dratavio.download.WorkoutDownloadRequest
import app.dratavio.music.MusicDownloadRequest
import dratavio.ui.SettingsSheet as DrataVioSettingsDialog
import app.teldavo.ExerciseData
import app.teldavo.DrataVioWorkoutData as DrataVioSession
import app.teldavo.SectionData
import app.teldavo.SectionType
import app.teldavo.Workout
import app.teldavo.imageUrl
import app.ralbetix.DrataVioPreferences
import app.ralbetix.DrataVioRepository2
import app.ui.components.HorizontalSpace as HorizontalSpacer
import app.ui.components.LinkButton
import app.ui.composables.articleImage as NetworkImage
import app.ui.components.PrimaryButton
import app.ui.components.VerticalSpace as VerticalSpacer
import app.ui.theme.AppColors
import app.ui.theme.AppTheme
import app.ui.theme.rounded
import app.util.formatDecimal
import de.talmeria.common.data.user.privatedata.Gender
import de.pelnomex.tim.mfc.R
import kotlin.random.Random
import kotlinx.coroutines.launch

/** Circular download progress with a download icon in its center. */
@Composable
fun DownloadProgress(progress: Float, color: Color) {
    // The indicator reads progress as a fraction, so 0.25 fills a quarter of the ring. The
    // animation eases each jump from the old value to the new one instead of snapping.
    val animatedProgress = animateFloatAsState(progress, ProgressIndicatorDefaults.ProgressAnimationSpec)
    // The ring fills the whole 150dp box. The icon is drawn after it, so it sits centered on top
    // of the ring.
    Box(Modifier.size(150.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            progress = { animatedProgress.value },
            modifier = Modifier.fillMaxSize(),
            color = color,
            strokeWidth = 8.dp,
            trackColor = Color.DarkGray.copy(alpha = 0.2f),
        )
        Icon(
            painter = painterResource(R.drawable.ic_file_download_black_24dp),
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = AppColors.iconPrimary,
        )
    }
}

/**
 * Shows nothing until the workout has loaded. After that it animates between the session overview
 * and the music choice, depending on which SessionScreen value is current. The start button of the
 * overview moves to the music screen, and the music screen's submit is onStartClick, so the
 * session starts from the music choice.
 */
@Composable
fun DrataVioWorkoutScreen(
    workoutId: Long,
    onClose: () -> Unit,
    onDownloadClick: () -> Unit,
    onStartClick: () -> Unit,
) {
    // Inside remember, this block runs once while the screen stays in composition. It creates the
    // repository only if no instance exists and then returns the stored one. The !! holds because
    // the instance was assigned just above when it was null.
    val context = LocalContext.current
    val repository = remember {
        if (DrataVioRepository2.instance == null) {
            DrataVioRepository2.instance = DrataVioRepository2(context)
        }
        DrataVioRepository2.instance!!
    }
    // Starts on the overview. Only the start callback passed to DrataVioSessionScreen changes it,
    // and only to MUSIC_SELECTION.
    val screen = remember { mutableStateOf(SessionScreen.DETAIL_SCREEN) }
    // Stays null until loadWorkout returns. Until then the screen draws nothing.
    val workout = remember { mutableStateOf<Workout?>(null) }
    val showStep = remember { mutableStateOf(false) }

    // Keyed on workoutId, so the load runs again in a new coroutine if the id changes while the
    // screen is shown.
    LaunchedEffect(workoutId) {
        workout.value = repository.loadWorkout(workoutId)
    }

    // A local copy lets the null check smart-cast the workout for MusicSelectionScreen.
    val currentWorkout = workout.value
    if (currentWorkout != null) {
        Box(Modifier.fillMaxSize()) {
            AnimatedContent(targetState = screen.value) { target ->
                if (target == SessionScreen.DETAIL_SCREEN) {
                    // Mended: start leads to the music choice (nothing else ever set MUSIC_SELECTION),
                    // whose choice starts the session. The compiled lambdas of this screen switch to
                    // the music screen and back without a check (app/ui/StateActions kinds 9-11), so
                    // the access check comes with the choice (onStartClick).
                    DrataVioSessionScreen(workoutId, onClose, onDownloadClick) { screen.value = SessionScreen.MUSIC_SELECTION }
                } else {
                    // Back on the music screen calls onClose through its BackHandler, so it leaves
                    // the whole screen rather than returning to the overview.
                    MusicSelectionScreen(currentWorkout, showStep.value, onClose, onStartClick)
                }
            }
        }
    }
}

/**
 * Round download button whose action and content follow the download state. Only Idle and Error
 * start a download; the other states never call onStartDownload.
 */
@Composable
fun DownloadButton(downloadState: DownloadState, onStartDownload: () -> Unit) {
    val context = LocalContext.current
    val background = AppColors.buttonBackground.copy(alpha = 0.8f)
    val contentColor = MaterialTheme.colors.onSurface
    // Idle and Error start the download. Finished only shows a toast. Downloading gets an empty
    // action, so taps do nothing while progress is shown.
    val onClick: () -> Unit = when (downloadState) {
        is DownloadState.Idle, is DownloadState.Error -> onStartDownload
        is DownloadState.Finished -> {
            { Toast.makeText(context, R.string.follow_along_download_state_finished, Toast.LENGTH_SHORT).show() }
        }
        is DownloadState.Downloading -> {
            {}
        }
    }
    // Every state other than Downloading animates to 0. A later download therefore starts its ring
    // from empty.
    val progress by animateFloatAsState(
        (downloadState as? DownloadState.Downloading)?.progress ?: 0f,
    )
    // The circle background goes after size, so it fills the full 40dp button.
    IconButton(
        onClick = onClick,
        modifier = Modifier.size(40.dp).background(background, CircleShape),
    ) {
        // While downloading, the button shows the progress ring; in every other state it shows the
        // download icon.
        if (downloadState is DownloadState.Downloading) {
            CircularProgressIndicator(progress = { progress }, color = contentColor)
        } else {
            Icon(
                painter = painterResource(R.drawable.ic_file_download_black_24dp),
                contentDescription = null,
                tint = contentColor,
            )
        }
    }
}

/**
 * Layers four things in one Box: the scrolling content, a start button pinned to the bottom, and a
 * top gradient with the top bar. The later children are drawn over the earlier ones, so the bar
 * stays on top of the scrolled image.
 */
@Composable
fun SessionOverview(
    session: DrataVioSession,
    gender: Gender,
    downloadState: DownloadState,
    onClose: () -> Unit,
    onStartDownload: () -> Unit,
    onStartTraining: () -> Unit,
    onExerciseClick: (ExerciseData) -> Unit,
) {
    Box {
        val scrollState = rememberScrollState()
        Column(Modifier.fillMaxSize().verticalScroll(scrollState)) {
            // The header is bottom-aligned over the image. With translationY at half the scroll, a
            // 200px scroll moves the image 100px down within its slot, so on screen it rises only
            // 100px while the content rises 200px.
            Box(contentAlignment = Alignment.BottomCenter) {
                // Image moves slower than the content for a parallax effect.
                WorkoutImage(
                    session.workout,
                    Modifier.graphicsLayer { translationY = scrollState.value / 2f },
                )
                // The gradient runs from transparent to the full background color. The header text
                // stands on a solid color where it meets the sections below.
                WorkoutHeader(
                    workout = session.workout,
                    gender = gender,
                    modifier = Modifier.background(
                        Brush.verticalGradient(
                            listOf(
                                Color.Transparent,
                                MaterialTheme.colors.background.copy(alpha = 0.9f),
                                MaterialTheme.colors.background,
                            ),
                        ),
                    ),
                )
            }
            // This column comes after the image in the scroll column, so it is drawn over it. Its
            // opaque background covers the part of the image that the parallax shift pushes down.
            Column(Modifier.background(MaterialTheme.colors.background, RectangleShape)) {
                VerticalSpacer(AppTheme.spacing.medium)
                SectionList(session.sections, onExerciseClick)
                // The bottom space is the navigation-bar inset plus huge plus medium spacing. This
                // lets the last exercise scroll clear of the pinned start button.
                VerticalSpacer(
                    WindowInsets.systemBars.asPaddingValues().calculateBottomPadding() +
                        AppTheme.spacing.huge + AppTheme.spacing.medium,
                )
            }
        }
        // The button is aligned in the outer Box, not the scroll column, so it stays put while the
        // content scrolls. The second padding lifts it above the system bar.
        PrimaryButton(
            stringResource(R.string.training_main_button_starttraining),
            onStartTraining,
            Modifier
                .align(Alignment.BottomCenter)
                .padding(AppTheme.spacing.medium)
                .padding(bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()),
        )
        // Drawn after the content and button, so the shade lies over the image top and the top bar
        // sits over the shade.
        TopGradient()
        OverviewTopBar(downloadState, onClose, onStartDownload)
    }
}

/**
 * Loads the session for workoutId and shows its overview with the current download state. Tapping
 * an exercise opens an overlay row for that exercise until it is tapped again. The first time the
 * download is seen as Finished, a toast is shown.
 */
@Composable
fun DrataVioSessionScreen(
    workoutId: Long,
    onClose: () -> Unit,
    onDownloadClick: () -> Unit,
    onStartClick: () -> Unit,
) {
    val context = LocalContext.current
    val session = remember { mutableStateOf<DrataVioSession?>(null) }
    val repository = remember {
        if (DrataVioRepository2.instance == null) {
            DrataVioRepository2.instance = DrataVioRepository2(context)
        }
        DrataVioRepository2.instance!!
    }
    // Guards the finished toast so it is shown at most once while this screen stays in
    // composition.
    val downloadFinished = remember { mutableStateOf(false) }

    val downloads = repository.downloads
    // The request's groupId is the key under which the downloader reports the state of this
    // workout's download.
    val request = WorkoutDownloadRequest(workoutId, downloads.repository)
    val downloader = downloads.downloader
    downloader.scope.launch { downloader.refresh(request) }
    val groupId = request.groupId
    // Each read of downloadState.value re-evaluates downloader.stateOf for this group.
    val downloadState = derivedStateOf { downloader.stateOf(groupId) }

    // Null means no exercise overlay. A tapped exercise is stored here and cleared again by
    // tapping the overlay row.
    val selectedExercise = remember { mutableStateOf<ExerciseData?>(null) }

    LaunchedEffect(workoutId) {
        session.value = repository.loadSession(workoutId)
    }
    // The effect runs again whenever the state value changes. The flag keeps a second Finished
    // value from showing the toast again.
    LaunchedEffect(downloadState.value) {
        if (downloadState.value is DownloadState.Finished && !downloadFinished.value) {
            downloadFinished.value = true
            Toast.makeText(context, R.string.follow_along_download_state_finished, Toast.LENGTH_SHORT).show()
        }
    }

    // Nothing is drawn while the session is null. The change from null to the loaded session is
    // animated.
    AnimatedContent(targetState = session.value) { current ->
        if (current != null) {
            SessionOverview(
                session = current,
                gender = repository.gender,
                downloadState = downloadState.value,
                onClose = onClose,
                onStartDownload = onDownloadClick,
                onStartTraining = onStartClick,
                onExerciseClick = { selectedExercise.value = it },
            )
        }
    }
    // During fadeOut the selection is already null, so the null check below renders nothing while
    // the overlay fades.
    AnimatedVisibility(
        visible = selectedExercise.value != null,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        val exercise = selectedExercise.value
        if (exercise != null) {
            ExerciseRow(exercise, Modifier, onClick = { selectedExercise.value = null })
        }
    }
}

/**
 * Wraps DownloadPrescreen for one workout. Its remembered download state starts the download on
 * demand and treats leaving before Finished as a skip that cancels the download.
 */
@Composable
fun DrataVioDownloadPrescreen(
    workoutId: Long,
    onStartNow: () -> Unit,
    onClose: () -> Unit,
) {
    val context = LocalContext.current
    val repository = remember {
        if (DrataVioRepository2.instance == null) {
            DrataVioRepository2.instance = DrataVioRepository2(context)
        }
        DrataVioRepository2.instance!!
    }
    // Inside remember, the request is built and refreshed once per entry into composition, and the
    // derived state is kept across recompositions.
    val downloadState = remember {
        val downloads = repository.downloads
        val request = WorkoutDownloadRequest(workoutId, downloads.repository)
        val downloader = downloads.downloader
        downloader.scope.launch { downloader.refresh(request) }
        val groupId = request.groupId
        derivedStateOf { downloader.stateOf(groupId) }
    }
    DownloadPrescreen(
        downloadState = downloadState.value,
        startDownload = { repository.startDownload(workoutId) },
        onFinish = {
            if (downloadState.value !is DownloadState.Finished) {
                repository.cancelDownload(workoutId)
            }
            onStartNow()
        },
        onClose = onClose,
    )
}

/**
 * Stateless prescreen that shows the download progress, a text for each state, a download button
 * and a skip link. It calls onFinish when the state becomes Finished.
 */
@Composable
fun DownloadPrescreen(
    downloadState: DownloadState,
    startDownload: () -> Unit,
    onFinish: () -> Unit,
    onClose: () -> Unit,
) {
    // Back only calls onClose. It neither cancels nor calls onFinish.
    BackHandler(onBack = onClose)
    // Keyed on the state, so reaching Finished calls onFinish once on its own. In
    // DrataVioDownloadPrescreen that path never cancels, because its state is Finished.
    LaunchedEffect(downloadState) {
        if (downloadState is DownloadState.Finished) {
            onFinish()
        }
    }
    // Passed to PrescreenHeader, which takes first and last, so the header reads as step 1 of 2.
    val step = 1..2
    val title = stringResource(R.string.follow_along_download_title)
    Box(
        Modifier
            .fillMaxSize()
            .padding(WindowInsets.systemBars.asPaddingValues())
            .padding(AppTheme.spacing.large),
    ) {
        PrescreenHeader(step, title, Modifier.align(Alignment.TopCenter))
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            DownloadStateIndicator(downloadState)
            VerticalSpacer(AppTheme.spacing.extraLarge)
            // Idle shares the downloading text. Error puts the state's message into its string,
            // and Finished has its own text.
            val stateText = when (downloadState) {
                is DownloadState.Idle, is DownloadState.Downloading ->
                    stringResource(R.string.follow_along_download_state_downloading)
                is DownloadState.Error ->
                    stringResource(R.string.follow_along_download_state_error, downloadState.message)
                is DownloadState.Finished ->
                    stringResource(R.string.follow_along_download_state_finished)
            }
            val style = MaterialTheme.typography.body1
            // Only Error switches the text to the theme's error color.
            val isError = downloadState is DownloadState.Error
            val stateColor = if (isError) MaterialTheme.colors.error else AppColors.textPrimary
            Text(
                text = stateText,
                color = stateColor,
                textAlign = TextAlign.Center,
                style = style,
            )
        }
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The download button shows only when no download runs or the last one failed.
                // Idle is matched by equality, while Error is matched by type because it carries a
                // message.
                if (downloadState == DownloadState.Idle || downloadState is DownloadState.Error) {
                    PrimaryButton(
                        stringResource(R.string.follow_along_download_button),
                        startDownload,
                        Modifier.fillMaxWidth(),
                    )
                }
                // Skipping while a download runs goes through onFinish.
                // DrataVioDownloadPrescreen then cancels the download before continuing.
                LinkButton(
                    stringResource(R.string.follow_along_download_skip_short),
                    onFinish,
                    Modifier.padding(AppTheme.spacing.medium),
                    color = MaterialTheme.colors.onBackground.copy(alpha = 0.7f),
                )
            }
        }
    }
}

/**
 * Full width and square. Crop fills the square and trims whatever overflows.
 */
@Composable
fun WorkoutImage(workout: Workout, modifier: Modifier) {
    NetworkImage(
        workout.imageUrl(),
        workout.name,
        modifier.fillMaxWidth().aspectRatio(1f),
        ContentScale.Crop,
    )
}

/** Header of a prescreen: optional "step x of y" line above the title. */
@Composable
fun PrescreenHeader(step: IntRange?, title: String, modifier: Modifier) {
    Column(modifier.padding(top = AppTheme.spacing.extraLarge)) {
        // With no step, the first Text gets an empty string but still takes a line plus its bottom
        // padding, so the title stays at the same height.
        val stepText = if (step != null) {
            // For example, 2..2 gives 2 and 2 as the two format arguments.
            stringResource(R.string.follow_along_prescreen_of, step.first, step.last)
        } else {
            ""
        }
        Text(
            text = stepText,
            modifier = Modifier.fillMaxWidth().padding(bottom = AppTheme.spacing.medium),
            color = AppColors.accent,
            fontSize = 23.sp,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.h3,
        )
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.onBackground,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.h2,
        )
    }
}

/**
 * The top bar has close on the left and download and settings stacked on the right. Top padding
 * keeps it below the status bar. The settings dialog is composed only while its flag is set.
 */
@Composable
fun OverviewTopBar(
    downloadState: DownloadState,
    onClose: () -> Unit,
    onStartDownload: () -> Unit,
) {
    // The flag lives in this composable, so the dialog state is lost when the top bar leaves
    // composition.
    val showSettings = remember { mutableStateOf(false) }
    if (showSettings.value) {
        // Dismissing clears the flag, and the next recomposition drops the dialog.
        DrataVioSettingsDialog(onDismiss = { showSettings.value = false })
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppTheme.spacing.medium)
            .padding(top = WindowInsets.systemBars.asPaddingValues().calculateTopPadding()),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        val closeText = stringResource(R.string.action_close)
        // With SpaceBetween, close goes to the start edge and the column of buttons to the end
        // edge.
        CircleIconButton(onClose, rememberVectorPainter(Icons.Default.Close), closeText)
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            DownloadButton(downloadState, onStartDownload)
            CircleIconButton(
                { showSettings.value = true },
                rememberVectorPainter(Icons.Default.Settings),
                stringResource(R.string.settings),
            )
        }
    }
}

/**
 * Button with an icon, a title taking the spare width, and optional trailing content.
 */
@Composable
fun MusicOptionButton(
    onClick: () -> Unit,
    title: String,
    icon: Painter,
    iconPadding: Dp = 0.dp,
    trailing: @Composable () -> Unit = {},
) {
    val shape = MaterialTheme.shapes.rounded
    val padding = AppTheme.spacing.small
    Button(
        onClick = onClick,
        shape = shape,
        contentPadding = PaddingValues(padding, padding, padding, padding),
    ) {
        // iconPadding shrinks the drawn icon inside its slot. The Spotify option passes 4dp.
        Image(icon, contentDescription = null, modifier = Modifier.padding(iconPadding))
        HorizontalSpacer(AppTheme.spacing.small)
        // A Button's content is a RowScope, so weight(1f) lets the title take the free width and
        // pushes the trailing content to the end.
        Text(text = title, modifier = Modifier.weight(1f))
        trailing()
    }
}

/**
 * Lets the user choose between Spotify, the app's own music, or skipping. Each path ends in
 * onSubmitClicked once the choice is stored through selectMusic. Choosing app music that has not
 * finished downloading starts the download and waits for it before submitting.
 */
@Composable
fun MusicSelectionScreen(
    workout: Workout,
    showStep: Boolean,
    onCloseClicked: () -> Unit,
    onSubmitClicked: () -> Unit,
) {
    val context = LocalContext.current
    val preferences = DrataVioPreferences(context)
    // Runs once per entry into composition. It stores a new seed, then builds the music request
    // from the seed read back through preferences and refreshes its state.
    val downloadState = remember {
        // A new seed picks a new music mix for this workout.
        preferences.musicSeed = Random.nextInt()
        if (DrataVioRepository2.instance == null) {
            DrataVioRepository2.instance = DrataVioRepository2(context)
        }
        val downloads = DrataVioRepository2.instance!!.downloads
        downloads.downloader.states.clear()
        val seed = DrataVioPreferences(downloads.context).musicSeed
        // selectMusic builds its request from the same workout and stored seed. The download it
        // starts therefore reports under the groupId read here, as long as the seed has not
        // changed in between.
        val request = MusicDownloadRequest(workout, seed)
        val downloader = downloads.downloader
        downloader.scope.launch { downloader.refresh(request) }
        val groupId = request.groupId
        derivedStateOf { downloader.stateOf(groupId) }
    }
    // Back calls onCloseClicked without storing a music choice.
    BackHandler(onBack = onCloseClicked)

    // True from the moment app music is chosen and a download is started, until that download
    // finishes or fails.
    val isPreparing = remember { mutableStateOf(false) }
    // Keyed on the flag's value and the download state, so this runs each time isPreparing turns
    // true, including again after the error handler below has reset it to false. onSubmitClicked
    // is called only once the music download has reached Finished while preparing.
    LaunchedEffect(isPreparing.value, downloadState.value) {
        if (isPreparing.value && downloadState.value is DownloadState.Finished) {
            isPreparing.value = false
            onSubmitClicked()
        }
    }
    // This effect is keyed only on the state, so a failure seen while preparing clears the flag
    // once and shows the error message. A later tap on the app-music option can then start the
    // download again.
    LaunchedEffect(downloadState.value) {
        val state = downloadState.value
        if (isPreparing.value && state is DownloadState.Error) {
            isPreparing.value = false
            Toast.makeText(
                context,
                context.getString(R.string.follow_along_download_state_error, state.message),
                Toast.LENGTH_SHORT,
            ).show()
        }
    }

    // Collecting the lifecycle state recomposes this screen when it returns to RESUMED after
    // another app was in front.
    val lifecycleState = LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()
    // Set when the Spotify option is tapped. It marks that the next resume should count as
    // choosing Spotify.
    val spotifyOpened = remember { mutableStateOf(false) }
    // Coming back from Spotify continues without the app's own music.
    LaunchedEffect(lifecycleState.value) {
        // On the first resume after the Spotify tap, the flag is cleared and selectMusic stores
        // useAppMusic false, which submits at once.
        if (lifecycleState.value == Lifecycle.State.RESUMED && spotifyOpened.value) {
            spotifyOpened.value = false
            selectMusic(preferences, context, workout, onSubmitClicked, downloadState, isPreparing, false)
        }
    }

    // The step line appears only when showStep is set, and then reads as step 2 of 2.
    val step = if (showStep) 2..2 else null
    val title = stringResource(R.string.follow_along_music_selection_title)
    Box(
        Modifier
            .fillMaxSize()
            .padding(WindowInsets.systemBars.asPaddingValues())
            .padding(AppTheme.spacing.large),
    ) {
        PrescreenHeader(step, title, Modifier.align(Alignment.TopCenter))
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // If no launch intent exists for the Spotify package, nothing opens. The flag stays
            // set, and the choice is only made on a later resume.
            MusicOptionButton(
                onClick = {
                    spotifyOpened.value = true
                    context.packageManager.getLaunchIntentForPackage("com.spotify.music")?.let {
                        context.startActivity(it)
                    }
                },
                title = stringResource(R.string.follow_along_music_option_spotify),
                icon = painterResource(R.drawable.spotify),
                iconPadding = 4.dp,
            )
            VerticalSpacer(AppTheme.spacing.medium)
            // Chooses the app's own music through selectMusic with true. That either submits at
            // once or starts the download first.
            MusicOptionButton(
                onClick = {
                    selectMusic(preferences, context, workout, onSubmitClicked, downloadState, isPreparing, true)
                },
                title = stringResource(R.string.follow_along_music_option_pelnomex),
                icon = painterResource(R.drawable.newappicon),
                trailing = {
                    val state = downloadState.value
                    if (state is DownloadState.Downloading) {
                        // The trailing ring appears only while the music download runs and shows
                        // its raw progress.
                        CircularProgressIndicator(progress = { state.progress })
                    }
                },
            )
        }
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val skipText = stringResource(R.string.follow_along_music_selection_skip)
                val skipColor = MaterialTheme.colors.onBackground.copy(alpha = 0.7f)
                // Skipping stores useAppMusic false and submits at once, whatever the download
                // state is.
                LinkButton(
                    skipText,
                    {
                        selectMusic(preferences, context, workout, onSubmitClicked, downloadState, isPreparing, false)
                    },
                    Modifier.padding(AppTheme.spacing.medium),
                    color = skipColor,
                )
            }
        }
    }
}

/**
 * Stores the music choice. With the app's music chosen and not yet downloaded, the download
 * is started (unless already running) instead of submitting.
 */
fun selectMusic(
    preferences: DrataVioPreferences,
    context: Context,
    workout: Workout,
    onSubmit: () -> Unit,
    downloadState: State<DownloadState>,
    isPreparing: MutableState<Boolean>,
    useAppMusic: Boolean,
) {
    // The choice is stored first, even when submitting is put off until the download ends.
    preferences.useAppMusic = useAppMusic
    // App music that has not finished leads to a download or a wait. Any other case submits now:
    // Spotify, skip, or app music already Finished.
    if (useAppMusic && downloadState.value !is DownloadState.Finished) {
        // While a download already runs, the call only stores the choice and returns. isPreparing
        // keeps the value it had.
        if (downloadState.value !is DownloadState.Downloading) {
            // Setting this flag lets MusicSelectionScreen's effect call onSubmit once the state
            // becomes Finished.
            isPreparing.value = true
            if (DrataVioRepository2.instance == null) {
                DrataVioRepository2.instance = DrataVioRepository2(context)
            }
            val downloads = DrataVioRepository2.instance!!.downloads
            val seed = DrataVioPreferences(downloads.context).musicSeed
            val request = MusicDownloadRequest(workout, seed)
            val downloader = downloads.downloader
            // download actually fetches the files, unlike the refresh used on entry, which is
            // launched in the downloader's own scope.
            downloader.scope.launch { downloader.download(request) }
        }
        // Returning here keeps onSubmit from running before the music is ready.
        return
    }
    onSubmit()
}

/**
 * Sends one analytics event named music_selection. Its single property holds the option's
 * mixpanelId.
 */
fun trackMusicSelection(option: MusicOption) {
    val mixpanelId = option.mixpanelId
    val properties = HashMap<String, Any?>()
    properties["music_selection"] = mixpanelId
    Analytics.track("music_selection", properties)
}

@Composable
fun DownloadStateIndicator(downloadState: DownloadState) {
    val progress = if (downloadState is DownloadState.Downloading) downloadState.progress else 0f
    val color = if (downloadState is DownloadState.Error) {
        MaterialTheme.colors.error
    } else {
        MaterialTheme.colors.primary
    }
    DownloadProgress(progress, color)
}

@Composable
fun ArrowIcon(icon: ImageVector = Icons.AutoMirrored.Rounded.KeyboardArrowRight) {
    // Fixed at 32dp and tinted with the secondary text color, whichever vector is passed.
    Icon(
        painter = rememberVectorPainter(icon),
        contentDescription = null,
        modifier = Modifier.size(32.dp),
        tint = AppColors.textSecondary,
    )
}

/** Shade behind the top bar so its buttons stay visible over the image. */
@Composable
fun TopGradient() {
    // Fades from the background at 0.8 alpha at the top to transparent at 100dp.
    val brush = Brush.verticalGradient(
        listOf(MaterialTheme.colors.background.copy(alpha = 0.8f), Color.Transparent),
    )
    Box(Modifier.background(brush).fillMaxWidth().height(100.dp))
}

/**
 * Shows the workout name, a focus-and-difficulty line, and a scrollable row of chips for category,
 * duration and focus.
 */
@Composable
fun WorkoutHeader(workout: Workout, gender: Gender, modifier: Modifier) {
    Column(modifier.padding(vertical = AppTheme.spacing.medium).fillMaxWidth()) {
        val focus = workout.focus
        Text(
            text = workout.displayName,
            modifier = Modifier.padding(horizontal = AppTheme.spacing.medium),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.h2,
        )
        VerticalSpacer(AppTheme.spacing.tiny)
        // Joins the focus title and the difficulty title with a single space.
        Text(
            text = "${stringResource(focus.title)} ${stringResource(workout.difficulty.title)}",
            modifier = Modifier.padding(horizontal = AppTheme.spacing.medium),
            color = AppColors.textSecondary,
            fontWeight = FontWeight.Normal,
            style = MaterialTheme.typography.subtitle1,
        )
        VerticalSpacer(AppTheme.spacing.medium)
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
            verticalAlignment = Alignment.Top,
        ) {
            // The spacers at both ends, together with spacedBy, inset the first and last chip from
            // the screen edges. When the row scrolls, they scroll with the chips.
            HorizontalSpacer(AppTheme.spacing.small)
            EmojiInfoChip(stringResource(workout.category.title), null)
            // The duration is shown in minutes. For example, 1350 seconds gives 22.5, which
            // formatDecimal turns into text for the xMin2 string.
            EmojiInfoChip(
                stringResource(R.string.xMin2, formatDecimal(workout.durationSeconds / 60.0)),
                R.string.emoji_threeOClock,
            )
            // The focus icon depends on the user's gender, so the same focus can show different
            // icons.
            IconInfoChip(stringResource(focus.title), focus.getIcon(gender))
            HorizontalSpacer(AppTheme.spacing.small)
        }
    }
}

/**
 * Rounded chip surface. The content is laid out in a centered row with tiny spacing between icon
 * or emoji and text.
 */
@Composable
fun InfoChip(content: @Composable () -> Unit) {
    Surface(shape = MaterialTheme.shapes.rounded, color = AppColors.chipBackground) {
        Row(
            modifier = Modifier.padding(horizontal = AppTheme.spacing.small, vertical = AppTheme.spacing.tiny),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.tiny),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            content()
        }
    }
}

@Composable
fun IconInfoChip(text: String, icon: Int?) {
    // With a null icon, only the text is shown.
    InfoChip {
        if (icon != null) {
            Icon(painter = painterResource(icon), contentDescription = null)
        }
        Text(text = text)
    }
}

@Composable
fun EmojiInfoChip(text: String, emoji: Int?) {
    // The emoji is a string resource drawn as text before the label. Null leaves only the label.
    InfoChip {
        if (emoji != null) {
            Text(text = stringResource(emoji))
        }
        Text(text = text)
    }
}

/**
 * One round of a section: a plural "round" title followed by its exercise rows. Tapping a row
 * reports that exercise.
 */
@Composable
fun SectionRound(section: SectionData, onExerciseClick: (ExerciseData) -> Unit) {
    Column {
        val round = section.info.round
        // The round number is both the plural count and the format argument.
        Text(
            text = pluralStringResource(R.plurals.follow_along_workout_round, round, round),
            color = AppColors.textPrimary,
        )
        VerticalSpacer(AppTheme.spacing.medium)
        // Each row gets its own bottom padding plus a medium spacer. The gap below the last row
        // also comes from that spacer.
        for (exercise in section.exercises) {
            ExerciseRow(
                exercise,
                Modifier.padding(bottom = AppTheme.spacing.small),
                onClick = { onExerciseClick(exercise) },
            )
            VerticalSpacer(AppTheme.spacing.medium)
        }
    }
}

/**
 * Shows a run of sections of the same type under one title with a count of distinct exercises,
 * then each round in order.
 */
@Composable
fun SectionGroup(sections: List<SectionData>, onExerciseClick: (ExerciseData) -> Unit) {
    // The early return keeps first() below from throwing on an empty list.
    if (sections.isEmpty()) return
    // Counts distinct exercise ids across all rounds. For example, three rounds of the same four
    // exercises give 4, not 12.
    val exerciseCount = sections
        .flatMap { it.exercises }
        .map { it.details.id }
        .distinct()
        .size
    // The title comes from the first section's type. SectionList only groups sections that share a
    // type.
    val type = sections.first().info.type
    Column(Modifier.padding(horizontal = AppTheme.spacing.medium)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(type.title),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.h3,
            )
            Text(
                text = pluralStringResource(R.plurals.xExercises, exerciseCount, exerciseCount),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.body2,
            )
        }
        VerticalSpacer(AppTheme.spacing.tiny)
        for (section in sections) {
            SectionRound(section, onExerciseClick)
        }
    }
}

/**
 * Splits the sections into runs of the same type and shows each run as a SectionGroup. Order is
 * kept.
 */
@Composable
fun SectionList(sections: List<SectionData>, onExerciseClick: (ExerciseData) -> Unit) {
    // Consecutive sections of the same type are shown as one group.
    val groups = remember(sections) {
        // Recomputed only when the sections list changes. For example, types A, A, B, A give the
        // groups [A, A], [B] and [A], so a type that comes back later forms a new group.
        if (sections.isEmpty()) {
            emptyList()
        } else {
            val result = ArrayList<List<SectionData>>()
            var current = ArrayList<SectionData>()
            var currentType: SectionType? = null
            for (section in sections) {
                // currentType is null only before the first section. A change of type closes the
                // current run and starts a new one with this section.
                if (currentType != null && currentType != section.info.type) {
                    result.add(current.toList())
                    current = arrayListOf(section)
                    currentType = section.info.type
                    continue
                }
                current.add(section)
                currentType = section.info.type
            }
            // Adds the last run, which the loop never closes itself.
            if (current.isNotEmpty()) {
                result.add(current.toList())
            }
            result
        }
    }
    // A medium spacer follows each group, including the last.
    for (group in groups) {
        SectionGroup(group, onExerciseClick)
        VerticalSpacer(AppTheme.spacing.medium)
    }
}

/** The screens of the workout detail (TrainingDialogFragment) and what they show. */
enum class SessionScreen { DETAIL_SCREEN, MUSIC_SELECTION }

/** The music choices, under the music screen's name. */
typealias MusicOption = MusicSource

/**
 * The workout detail as its dialog shows it: a download is only queued, and a session only started,
 * once the access check lets the user train (CheckAccessAction queues the download).
 */
@Composable
fun detailScreen(
    workoutId: Long,
    onClose: () -> Unit,
    onStartTraining: () -> Unit,
    checkTrainingAccess: () -> Boolean,
) {
    // The access check wraps the download and start callbacks.
    val context = LocalContext.current
    val repository = remember { DrataVioRepository2.getInstance(context) }
    // Remembered here, so the same flag is handed to every CheckAccessAction created by later
    // download taps.
    val downloadQueued = remember { mutableStateOf(false) }
    // Each download tap builds a new CheckAccessAction and invokes it. The start callback reaches
    // onStartTraining only when checkTrainingAccess returns true at that moment.
    DrataVioWorkoutScreen(
        workoutId,
        onClose,
        { CheckAccessAction(checkTrainingAccess, repository, workoutId, downloadQueued).invoke() },
        { if (checkTrainingAccess()) onStartTraining() },
    )
}
