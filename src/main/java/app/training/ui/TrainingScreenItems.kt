@file:JvmName("TrainingComposablesKt")
@file:JvmMultifileClass

package app.training.ui

import androidx.annotation.DrawableRes
import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import app.exercise.ui.ExerciseActionHandler
import androidx.lifecycle.lifecycleScope
import app.training2.RepRangeController
import kotlinx.coroutines.launch
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import app.purchases.Entitlement
import app.purchases.RevenueCatFacade
import app.setinput.RIRSetInfo
import app.setinput.ExpandableSection
import app.setinput.SetRow as RirSetRow
import settings.RirSettings
import app.training2.CheckResult
import app.training2.ConditionFailedException
import app.training2.SetCheckLogic
import de.pelnomex.tim.mfc.R
import de.talmeria.common.data.ExerciseCatalogEntry
import de.talmeria.common.data.Util3
import de.talmeria.common.data.training.TrainingWeek
import de.talmeria.common.data.training.day.Exercise
import de.talmeria.common.data.training.day.exercise.TrainingSet
import kotlin.math.roundToInt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.common.ExerciseCatalogs
import app.exercise.ui.TrainingViewModel
import app.ui.theme.AppColors
import de.pelnomex.tim.pelnomex.mfc_act.helpers.catalogEntry

/** A button of the training screen's top bar: an icon and an optional text, accented when highlighted. */
@Composable
fun ActionItem(
    @DrawableRes iconRes: Int,
    text: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    buttonHighlight: Boolean = false,
) {
    val color = if (buttonHighlight) AppColors.accent else AppColors.textPrimary
    TextButton(onClick = onClick, modifier = modifier) {
        Icon(painter = painterResource(iconRes), contentDescription = text, tint = color, modifier = Modifier.size(20.dp))
        if (text != null) {
            Text(text, color = color, modifier = Modifier.padding(start = 4.dp))
        }
    }
}

/**
 * One page of the training screen: the exercise at [page] with a row per set, where the person
 * enters reps and weight and checks the set off (and, with the training entitlement, rates the
 * reps in reserve). onScroll(index, animated) moves the pager (not needed by this page itself).
 */
@Composable
fun ExerciseChart(viewModel: TrainingViewModel, page: Int, onScroll: (Int, Boolean) -> Unit) =
    ExerciseChart(viewModel, page, Modifier)

/** The exercise page as RouterComposableLambda kind 6 calls it (with its modifier). */
@Composable
fun ExerciseChart(viewModel: TrainingViewModel, page: Int, modifier: Modifier) {
    val exercise = viewModel.getExercise(page) ?: return
    // Reps in reserve are a premium feature: the entitlement decides whether the sets offer them.
    val isPremium = remember { RevenueCatFacade.hasEntitlement(Entitlement.TRAINING) }
    Column(
        modifier = modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        ExerciseDetails(viewModel, exercise.catalogEntry, page)
        // The reps-in-reserve hint and its setting (shown to premium users only).
        ExpandableSection(isPremium)
        exercise.trainingSetList.forEachIndexed { index, set ->
            SetRow(set, index, page, viewModel, isPremium)
        }
    }
}

/** The page's head: the exercise's name and its actions menu. */
@Composable
fun ExerciseDetails(viewModel: TrainingViewModel, catalogEntry: ExerciseCatalogEntry?, page: Int) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            ExerciseCatalogs.exerciseTitleDefault(catalogEntry),
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.weight(1f),
        )
        ExerciseActionMenu(viewModel, page)
    }
}

/**
 * The exercise's actions on the logging page (ExerciseActionHandler): notes, available weights,
 * progress, info, swap and the explanation of the estimated max. The handler is built when an
 * action is picked, so it reads the exercise as it is then.
 */
@Composable
fun ExerciseActionMenu(viewModel: TrainingViewModel, page: Int) {
    val activity = LocalContext.current as AppCompatActivity
    var open by remember { mutableStateOf(false) }
    Box {
        IconButton(onClick = { open = true }) {
            Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.training_exercise_actions))
        }
        DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
            val actions = listOf<Pair<Int, (ExerciseActionListener) -> Unit>>(
                R.string.training_menu_notes to { it.changeNotes() },
                R.string.available_weights_title to { it.showIncrement() },
                R.string.training_stats_title to { it.showStats() },
                R.string.training_menu_exercise_info to { it.showInfo() },
                R.string.training_exercise_swap_title to { it.swapExercise() },
                R.string.egv_explanation_title to { it.showEgvExplanation() },
            )
            for ((label, action) in actions) {
                DropdownMenuItem(text = { Text(stringResource(label)) }, onClick = {
                    open = false
                    action(ExerciseActionHandler(activity, viewModel, page))
                })
            }
            // The rep range: its choice sheet, then the request, then the exercise saved.
            DropdownMenuItem(text = { Text(stringResource(R.string.training_rep_range)) }, onClick = {
                open = false
                val identifier = viewModel.currentRun?.toExerciseIdentifier(page)
                if (identifier != null) {
                    activity.lifecycleScope.launch { RepRangeController.changeRepRange(activity, identifier) }
                }
            })
        }
    }
}

/**
 * One set of the exercise at [page]: its number, the reps and the weight (the goal until the set
 * is logged; for body-weight exercises the extra weight), the reps-in-reserve badge for premium
 * users (it opens the 0-4 picker sheet) and the check box that logs or unlogs the set.
 */
@Composable
fun SetRow(set: TrainingSet, setIndex: Int, page: Int, viewModel: TrainingViewModel, isPremium: Boolean) {
    val context = LocalContext.current
    val checked = de.pelnomex.tim.pelnomex.mfc_act.helpers.isCompleted(set)
    val logic = viewModel.getExerciseUiState(page)
    val week = viewModel.trainingWeekOb.value as TrainingWeek?
    val shownWeight = if (logic != null && week != null) {
        Util3.getAdditionalWeight(set.relevantWeight, week.trainingBodyWeight, logic.bodyWeightPercentage2())
    } else {
        set.relevantWeight
    }
    val reps = remember(set.relevantReps, checked) { mutableStateOf(set.relevantReps.toString()) }
    val weight = remember(shownWeight, checked) { mutableStateOf(formatWeight(shownWeight)) }
    val rir = remember(set.relevantRir) { mutableIntStateOf(set.relevantRir.roundToInt().coerceIn(0, 4)) }
    // The reps-in-reserve prompt: a set checked by a premium user with the setting on opens the
    // sheet first; its "Set complete" logs the set with the rating.
    var showRir by remember { mutableStateOf(false) }
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("${setIndex + 1}")
        NumberField(reps.value, { reps.value = it }, stringResource(R.string.training_reps), Modifier.weight(1f))
        NumberField(weight.value, { weight.value = it }, stringResource(R.string.weight), Modifier.weight(1f))
        if (isPremium) {
            RirSetRow(
                RIRSetInfo(setIndex, reps.value.toIntOrNull() ?: -1, parseWeight(weight.value) ?: -1f, weight.value),
                rir.intValue,
                { value ->
                    rir.intValue = value
                    UpdateRir(logic, setIndex, value)
                },
                {
                    if (showRir) {
                        showRir = false
                        ApplySetChange(logic, setIndex, context, viewModel, weight.value, reps.value, rir.intValue.toFloat(), true)
                    }
                },
                isPremium,
                showRir,
                Modifier.padding(4.dp),
            )
        }
        Checkbox(checked = checked, onCheckedChange = { value ->
            if (value && isPremium && RirSettings(context).rirEnabled) {
                showRir = true
            } else {
                ApplySetChange(logic, setIndex, context, viewModel, weight.value, reps.value, rir.intValue.toFloat(), value)
            }
        })
    }
}

/** A text field for a number, with its [label]. */
@Composable
fun NumberField(value: String, onValueChange: (String) -> Unit, label: String, modifier: Modifier) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(label) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        modifier = modifier,
    )
}

/**
 * The check box of a set: checked logs the set with the entered weight, reps and reps in reserve
 * (SetCheckLogic.checkSet), unchecked takes the last logged set back (uncheckSet). A refusal or a
 * warning is told to the person; a refused entry changes nothing.
 */
fun ApplySetChange(
    logic: SetCheckLogic?,
    setIndex: Int,
    context: Context,
    viewModel: TrainingViewModel,
    weightText: String,
    repsText: String,
    rir: Float,
    checked: Boolean,
) {
    if (logic == null) return
    val result = try {
        if (checked) {
            val reps = repsText.trim().toIntOrNull() ?: throw ConditionFailedException(CheckResult.ERROR_REPS_INVALID)
            val weight = parseWeight(weightText) ?: throw ConditionFailedException(CheckResult.ERROR_WEIGHT_NOT_NUMBER)
            logic.checkSet(setIndex, BasicSetData(weight, rir, reps), viewModel.ierEnabledOb.value as Boolean)
        } else {
            logic.uncheckSet(setIndex)
            CheckResult.OKAY
        }
    } catch (e: ConditionFailedException) {
        e.result
    }
    val message = when (result) {
        CheckResult.OKAY, CheckResult.ERROR_SILENT -> return
        CheckResult.WARN_HIGH_REPS -> R.string.training_set_warn_high_reps
        CheckResult.WARN_INCREMENT_NOT_FITTING -> R.string.training_set_warn_increment
        CheckResult.ERROR_UNSTARTED_WORKOUT -> R.string.training_check_unstarted
        CheckResult.ERROR_PAUSED_WORKOUT -> R.string.training_check_paused
        CheckResult.ERROR_FINISHED_WORKOUT -> R.string.training_check_finished
        CheckResult.ERROR_FINISHED_WEEK -> R.string.training_check_finished_week
        CheckResult.ERROR_WRONG_TRAINING_ORDER -> R.string.training_set_wrong_order
        else -> R.string.training_set_invalid
    }
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}

/** Stores the rated reps in reserve on the set (as RirUpdateAction does); the check takes them on. */
fun UpdateRir(logic: SetCheckLogic?, setIndex: Int, rir: Int) {
    if (logic == null) return
    val set = logic.getSet(setIndex)
    set.setAdjustedRir(rir.toFloat())
    val updated = Exercise(logic.exercise)
    updated.trainingSetList[setIndex] = set
    logic.saveExercise(updated, false)
}

private fun formatWeight(weight: Float): String =
    if (weight == weight.toInt().toFloat()) weight.toInt().toString() else weight.toString()

private fun parseWeight(text: String): Float? = text.trim().replace(',', '.').toFloatOrNull()
