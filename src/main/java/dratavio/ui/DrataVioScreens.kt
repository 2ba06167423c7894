/*
 * Builds the full-screen follow-along workout UI in Compose. showDrataVioScreen stacks the
 * video-and-details content, a pause overlay, the corner buttons, the end confirmation and a
 * countdown overlay in one Box, with later children drawn above earlier ones. All workout state
 * comes from DrataVioViewModel: the screen forwards session-state changes to it, and both the end
 * confirmation and the corner sheets report their visibility through setOverlayVisible. The back
 * gesture pauses playback and raises the end confirmation, whose buttons call the caller's
 * onFinish or onDiscard or just close it. The volume sheet writes DrataVioPreferences directly and
 * asks the view model to reload them when it is dismissed.
 */
package dratavio.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt
import de.pelnomex.tim.mfc.R
import app.ui.composables.keepScreenOn as KeepScreenOn
import app.ui.composables.ModalSheet
import app.ui.components.VerticalSpace as VerticalSpacer
import dratavio.ui.SettingsSheet as showDrataVioSettingsSheet
import app.ui.theme.AppColors
import app.ui.theme.AppTheme
import app.ralbetix.DrataVioPreferences
import app.teldavo.ExerciseData
import app.teldavo.type
import dratavio.components.showActionButton
import dratavio.components.showCountdownOverlay
import dratavio.components.showExerciseDetails
import dratavio.components.showExerciseProgress
import dratavio.components.showOverlayIconButton
import dratavio.components.showPauseOverlay
import dratavio.components.showPlayer
import dratavio.components.showPlayerControls
import dratavio.components.showPlayerProgress
import dratavio.components.showUpcomingExercises

/**
 * Header strip shown inside the workout content: current exercise name + category.
 */
@Composable
fun showHeader(
    exercise: ExerciseData?,
    modifier: Modifier = Modifier,
) {
    // With a null exercise or a missing catalog entry, the name line shows an empty string and the
    // category falls back to the unknown string resource, so the header still renders before data
    // arrives.
    Column(modifier = modifier) {
        Text(
            text = exercise?.catalogEntry?.name ?: "",
            fontSize = 22.sp,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.displayMedium,
        )
        VerticalSpacer(AppTheme.spacing.extraSmall)
        // The category title is a string resource id rather than text, so it is resolved here with
        // stringResource.
        Text(
            text = stringResource(exercise?.catalogEntry?.type?.title ?: R.string.unknown),
            color = AppColors.SecondaryText,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.displaySmall,
        )
    }
}

/**
 * Workout video with the exercise information below it.
 */
@Composable
fun ColumnScope.showDrataVioContent(
    viewModel: DrataVioViewModel,
) {
    // weight(1f) gives the video all the height the information column leaves free. scale(1.1f)
    // enlarges drawing by 10% around the centre without changing the measured size, so the video
    // draws slightly past its bounds.
    Box(modifier = Modifier.weight(1f).scale(1.1f)) {
        // Tapping the video toggles the player controls. The null interaction source and
        // indication remove the ripple, so the tap leaves no visual feedback of its own.
        showPlayer(
            viewModel,
            Modifier.clickable(interactionSource = null, indication = null) { viewModel.toggleControls() },
        )
        // Order inside this Box sets the stacking: the controls sit over the video, the gradient
        // sits over both, and the progress bar is drawn last so the gradient never covers it.
        showPlayerControls(viewModel)
        // Fades the video into the background of the information below
        Box(
            modifier = Modifier
                .background(Brush.verticalGradient(listOf(Color.Transparent, MaterialTheme.colorScheme.background)))
                .fillMaxWidth()
                .height(40.dp)
                .align(Alignment.BottomCenter)
        )
        showPlayerProgress(viewModel)
    }
    Column(
        modifier = Modifier.padding(AppTheme.spacing.medium),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
    ) {
        showHeader(viewModel.currentExercise.value)
        showExerciseProgress(viewModel)
        showExerciseDetails(viewModel)
        showUpcomingExercises(viewModel)
        // A spacer equal to the bottom system-bar inset keeps the last item clear of the
        // navigation bar when the screen draws edge to edge.
        VerticalSpacer(WindowInsets.systemBars.asPaddingValues().calculateBottomPadding())
    }
}

/**
 * Confirmation dialog shown before ending the workout.
 */
@Composable
fun showEndWorkoutDialog(
    showEndWorkoutDialog: Boolean,
    onFinish: () -> Unit,
    onDismiss: () -> Unit,
    onDiscard: () -> Unit,
) {
    // Both flags start from the incoming value and are then copied from it by the two effects
    // whenever it changes. Because effects run after composition, the dialog follows a change in
    // the parameter one composition later rather than immediately.
    var showDialog by remember { mutableStateOf(showEndWorkoutDialog) }
    var showContent by remember { mutableStateOf(showEndWorkoutDialog) }

    LaunchedEffect(showEndWorkoutDialog) {
        showContent = showEndWorkoutDialog
    }
    LaunchedEffect(showEndWorkoutDialog) {
        showDialog = showEndWorkoutDialog
    }

    // Fades the confirmation in and out as showDialog changes. The inner check on showContent
    // decides whether the body is composed at all.
    AnimatedVisibility(
        visible = showDialog,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        if (showContent) {
            showEndConfirmation(onFinish, onDismiss, onDiscard)
        }
    }
}

/**
 * Body of the end-workout confirmation with discard, end and continue actions.
 */
@Composable
fun showEndConfirmation(
    onFinish: () -> Unit,
    onDismiss: () -> Unit,
    onDiscard: () -> Unit,
) {
    Column {
        // This 100dp gradient, running from transparent to the background colour above the panel,
        // blends the dialog into the workout behind it instead of giving it a hard top edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp)
                .background(Brush.verticalGradient(listOf(Color.Transparent, MaterialTheme.colorScheme.background)))
        )
        // The three padding calls add up: extraLarge at the sides and bottom, plus the bottom
        // system-bar inset, so the buttons stay above the navigation bar.
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .padding(horizontal = AppTheme.spacing.extraLarge)
                .padding(bottom = AppTheme.spacing.extraLarge)
                .padding(bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()),
        ) {
            Text(
                text = stringResource(R.string.follow_along_end_confirmation),
                modifier = Modifier.fillMaxWidth(),
                fontSize = 24.sp,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.displayMedium,
            )
            VerticalSpacer(AppTheme.spacing.large)
            // Discard and end share the first row with medium spacing. Continue sits alone on the
            // second row in primary colours and calls onDismiss, which in showDrataVioScreen only
            // hides the dialog.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
            ) {
                showActionButton(stringResource(R.string.follow_along_workout_discard), onDiscard)
                showActionButton(
                    stringResource(R.string.follow_along_workout_end),
                    onFinish,
                    backgroundColor = AppColors.EndWorkoutButton,
                )
            }
            VerticalSpacer(AppTheme.spacing.medium)
            Row(modifier = Modifier.fillMaxWidth()) {
                showActionButton(
                    stringResource(R.string.follow_along_workout_continue),
                    onDismiss,
                    backgroundColor = MaterialTheme.colorScheme.primary,
                    textColor = MaterialTheme.colorScheme.onPrimary,
                )
            }
        }
    }
}

/**
 * Full-screen follow-along workout.
 */
@Composable
fun showDrataVioScreen(
    viewModel: DrataVioViewModel,
    onFinish: () -> Unit,
    onDiscard: () -> Unit,
) {
    // This context is handed to the view model with each session-state change.
    val context = LocalContext.current

    // The keep-screen-on flag follows the player's playing state, so it is released while playback
    // is paused.
    KeepScreenOn(viewModel.player.isPlaying.value)

    val sessionState = viewModel.sessionState
    // Set by the back gesture and by the corner close button, and cleared only by the dialog's
    // continue action. It uses remember, not rememberSaveable, so it is not restored after the
    // activity is recreated.
    var showEndConfirmation by remember { mutableStateOf(false) }

    // Keyed on the state value, so the view model is called once per distinct session state,
    // including the first composition. onFinish is passed along with it.
    LaunchedEffect(sessionState.value) {
        viewModel.onSessionStateChanged(context, sessionState.value, onFinish)
    }
    // Also runs on the first composition with false, so the view model is told at start that no
    // end confirmation is showing.
    LaunchedEffect(showEndConfirmation) {
        viewModel.setOverlayVisible(showEndConfirmation)
    }
    // Back does not leave the screen directly. It pauses playback and raises the confirmation, so
    // leaving goes through the dialog's end or discard callbacks.
    BackHandler {
        viewModel.pause()
        showEndConfirmation = true
    }

    // Children draw in order: the countdown overlay sits above everything, and the end dialog sits
    // above the corner buttons, the pause overlay and the content.
    Box {
        Column {
            showDrataVioContent(viewModel)
        }
        showPauseOverlay(viewModel)
        // The corner close button sets the same flag as the back gesture but does not pause
        // playback first.
        showContentSurface(viewModel) { showEndConfirmation = true }

        showEndWorkoutDialog(
            showEndWorkoutDialog = showEndConfirmation,
            onFinish = onFinish,
            onDismiss = { showEndConfirmation = false },
            onDiscard = onDiscard,
        )
        showCountdownOverlay(viewModel)
    }
}

/**
 * The title is centred across the full width while the close button sits over its end edge in the
 * same Box, so the centring does not account for the button.
 */
@Composable
fun showTopBar(
    title: String,
    onClose: () -> Unit,
) {
    Box(contentAlignment = Alignment.Center) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge,
        )
        IconButton(
            onClick = onClose,
            modifier = Modifier.size(40.dp).align(Alignment.CenterEnd),
        ) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = stringResource(R.string.action_close),
            )
        }
    }
}

/**
 * A toggle row for music. Tapping the whole row and tapping the switch both change the same local
 * state, and an effect writes that state into the preferences object.
 */
@Composable
fun showMusicVolumeSetting(pref: DrataVioPreferences) {
    val title = stringResource(R.string.follow_along_volume_settings_music_title)
    val description = stringResource(R.string.follow_along_volume_settings_music_description)

    // Read once from the preference when this enters composition. Later outside changes to
    // pref.musicEnabled are not picked up while it stays composed.
    var musicEnabled by remember { mutableStateOf(pref.musicEnabled) }

    // Persist every change of the toggle
    LaunchedEffect(musicEnabled) {
        // This effect also runs on the first composition, writing back the value that was just
        // read.
        pref.musicEnabled = musicEnabled
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.spacing.medium)
            .clickable(interactionSource = null, indication = null) { musicEnabled = !musicEnabled },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.newappicon),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
        )
        Column(modifier = Modifier.weight(1f).padding(horizontal = AppTheme.spacing.medium)) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleLarge,
            )
            VerticalSpacer(AppTheme.spacing.extraSmall)
            Text(
                text = description,
                color = AppColors.SecondaryText,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
        Switch(
            checked = musicEnabled,
            onCheckedChange = { musicEnabled = it },
            colors = SwitchDefaults.colors(
                checkedThumbColor = MaterialTheme.colorScheme.primary,
                checkedTrackColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.5f),
                uncheckedThumbColor = AppColors.SecondaryText,
                uncheckedTrackColor = AppColors.SecondaryText.copy(alpha = 0.3f),
            ),
        )
    }
}

/**
 * One radio choice. The row and the radio button call the same onClick, so tapping anywhere on the
 * row selects it.
 */
@Composable
fun showOptionRow(title: String, description: String, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = AppTheme.spacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(
            selected = selected,
            onClick = onClick,
            colors = RadioButtonDefaults.colors(
                selectedColor = MaterialTheme.colorScheme.primary,
                unselectedColor = AppColors.UnselectedControl,
            ),
        )
        Column(modifier = Modifier.padding(start = AppTheme.spacing.small, end = AppTheme.spacing.medium)) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleSmall,
            )
            Text(
                text = description,
                modifier = Modifier.padding(top = AppTheme.spacing.extraSmall),
                color = AppColors.SecondaryText,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}

/**
 * An option is shown selected when its value equals selectedValue, so options sharing a value
 * would all show as selected. The tapped option is passed unchanged to onSelect, and the caller
 * decides the new selection.
 */
@Composable
fun showOptionList(
    options: List<RadioOptionData>,
    selectedValue: Boolean?,
    onSelect: (RadioOptionData) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.small)) {
        options.forEach { option ->
            showOptionRow(
                title = stringResource(option.titleRes),
                description = stringResource(option.descriptionRes),
                selected = selectedValue == option.value,
                onClick = { onSelect(option) },
            )
        }
    }
}

/**
 * Close, settings and volume buttons in the top end corner, plus the sheet each of them opens.
 */
@Composable
fun BoxScope.showContentSurface(
    viewModel: DrataVioViewModel,
    onClose: () -> Unit,
) {
    val context = LocalContext.current
    // Names the one open sheet, or null for none. Because it is a single value, at most one sheet
    // can be open at a time.
    var openSheet by remember { mutableStateOf<DrataVioSheet?>(null) }
    val sessionState = viewModel.sessionState
    // derivedStateOf makes this recompose only when isFinished flips, not on every session-state
    // change.
    val settingsHidden by remember { derivedStateOf { sessionState.value.isFinished } }

    // Reports to the view model whether a sheet is open. The end-confirmation effect in
    // showDrataVioScreen uses the same call, so the most recent call wins.
    LaunchedEffect(openSheet) {
        viewModel.setOverlayVisible(openSheet != null)
    }

    // The first padding clears the status bar. The two that follow add small and then medium
    // spacing around the buttons.
    Column(
        modifier = Modifier
            .align(Alignment.TopEnd)
            .padding(top = WindowInsets.systemBars.asPaddingValues().calculateTopPadding())
            .padding(AppTheme.spacing.small)
            .padding(AppTheme.spacing.medium),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        showOverlayIconButton(
            onClose,
            rememberVectorPainter(Icons.Filled.Close),
            stringResource(R.string.action_close),
        )
        // Once the session is finished, the settings and volume buttons disappear and only close
        // remains. A sheet that is already open stays open, because the when below does not check
        // this flag.
        if (!settingsHidden) {
            showOverlayIconButton(
                { openSheet = DrataVioSheet.SETTINGS },
                rememberVectorPainter(Icons.Filled.Settings),
                stringResource(R.string.settings),
            )
            showOverlayIconButton(
                { openSheet = DrataVioSheet.VOLUME },
                painterResource(R.drawable.ic_volume_up_24dp),
                stringResource(R.string.follow_along_volume_settings_title),
            )
        }
    }

    // Dismissing either sheet first makes the view model reload the stored values, then clears
    // openSheet, so the view model reads what the sheet saved before the sheet leaves composition.
    when (openSheet) {
        null -> {}
        DrataVioSheet.SETTINGS -> showDrataVioSettingsSheet {
            viewModel.reloadSettings(context)
            openSheet = null
        }
        DrataVioSheet.VOLUME -> showVolumeSettingsDialog {
            viewModel.reloadPreferences(context)
            openSheet = null
        }
    }
}

@Composable
fun showVolumeSettingsDialog(onDismiss: () -> Unit) {
    val context = LocalContext.current
    // The preferences object is created once while the dialog is shown and shared by both
    // controls, so the slider and the switch write through the same instance.
    val pref = remember { DrataVioPreferences(context) }

    showDialogWithTitle(
        title = stringResource(R.string.follow_along_volume_settings_title),
        onDismiss = onDismiss,
    ) {
        showSoundVolumeSlider(pref)
        showMusicVolumeSetting(pref)
    }
}

/**
 * A modal sheet wrapping a surface with a titled column. The title bar's close button and
 * dismissing the sheet both call the same onDismiss.
 */
@Composable
fun showDialogWithTitle(
    title: String,
    onDismiss: () -> Unit,
    block: @Composable ColumnScope.() -> Unit,
) {
    ModalSheet(onDismiss) {
        showSheetSurface {
            showTitledContent(title, onDismiss, block)
        }
    }
}

/**
 * Gives the sheet contents a medium-shape surface on the sheet background colour.
 */
@Composable
fun showSheetSurface(content: @Composable () -> Unit) {
    Surface(
        shape = MaterialTheme.shapes.medium,
        color = AppColors.SheetBackground,
    ) {
        content()
    }
}

/**
 * The content lambda runs inside the padded Column, so its ColumnScope receiver is this Column and
 * its children get the same medium spacing as the top bar.
 */
@Composable
fun showTitledContent(
    title: String,
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    val context = LocalContext.current
    remember { DrataVioPreferences(context) }

    Column(
        modifier = Modifier.padding(AppTheme.spacing.medium),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
    ) {
        showTopBar(title, onDismiss)

        content()
    }
}

/**
 * Sound volume runs from 0 to 100. The label shows the rounded live value while dragging, and the
 * stored Int is written only on release. For example, dragging to 42.6 shows 43 and stores 43.
 */
@Composable
fun showSoundVolumeSlider(pref: DrataVioPreferences) {
    // Starts from the stored integer, so a saved 70 becomes 70f. It is not re-read if the
    // preference changes elsewhere while this is shown.
    var volume by remember { mutableFloatStateOf(pref.soundVolume.toFloat()) }

    Column(modifier = Modifier.padding(horizontal = AppTheme.spacing.medium)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.follow_along_volume_settings_sound),
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleLarge,
            )
            // Rounds the live float for display only; the state keeps the fractional value until
            // the drag ends.
            Text(
                text = volume.roundToInt().toString(),
                color = AppColors.SecondaryText,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
        VerticalSpacer(AppTheme.spacing.small)
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.extraSmall),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_volume_down_24dp),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppColors.SecondaryText,
            )
            // The volume is only persisted once dragging ends
            Slider(
                value = volume,
                onValueChange = { volume = it },
                modifier = Modifier.weight(1f),
                valueRange = 0f..100f,
                onValueChangeFinished = { pref.soundVolume = volume.roundToInt() },
                colors = SliderDefaults.colors(
                    thumbColor = MaterialTheme.colorScheme.onBackground,
                    activeTrackColor = MaterialTheme.colorScheme.onBackground,
                    inactiveTrackColor = AppColors.SecondaryText.copy(alpha = 0.3f),
                ),
            )
            Icon(
                painter = painterResource(R.drawable.ic_volume_up_24dp),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppColors.SecondaryText,
            )
        }
    }
}
