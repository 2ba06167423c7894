/*
 * Builds the follow-along workout browse UI in Compose. DrataVioScreen loads the overview and a
 * recommended workout once, then shows ContentScaffold, an error text or a spinner. A category's
 * "All" button stores that category in state, which opens CategoryOverview in a full-screen dialog
 * where filter chips narrow the list. Within DrataVioScreen, every workout tap reaches the same
 * onWorkoutClick through WorkoutCard. SessionSheet and SessionDialog are separate pieces that the
 * browse screen itself does not call.
 */
package app.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ralbetix.DrataVioRepository2
import app.ralbetix.WorkoutException
import app.teldavo.EquipmentFilter
import app.teldavo.OverviewCategory
import app.teldavo.OverviewData
import app.teldavo.PresetFilter
import app.teldavo.RegionFilter
import app.teldavo.TrainingFilter
import app.teldavo.Workout
import de.pelnomex.tim.mfc.R

/**
 * The follow-along workout browse screen (DrataVioFragment): the categories with their workouts, a
 * category's whole list with its filter chips, and the session's sheet and dialog.
 */
object TrainingComponents {

    /** Loads the overview and the recommended workout; a tapped workout goes to [onWorkoutClick]. */
    @JvmStatic
    @Composable
    fun DrataVioScreen(onWorkoutClick: (Workout) -> Unit) {
        val context = LocalContext.current
        // remember keeps one repository reference across recompositions, and the lookup is given
        // the application context rather than the composition's context.
        val repository = remember { DrataVioRepository2.getInstance(context.applicationContext) }
        // Screen state: overview picks between content, error and spinner, and a non-null category
        // is the one shown in the dialog.
        var overview by remember { mutableStateOf<OverviewData?>(null) }
        var recommended by remember { mutableStateOf<Workout?>(null) }
        var error by remember { mutableStateOf<String?>(null) }
        var category by remember { mutableStateOf<OverviewCategory?>(null) }
        // Because it is keyed on the remembered repository, the load runs once when the screen
        // enters composition and is not rerun on recomposition.
        LaunchedEffect(repository) {
            try {
                // Waits for a running sync's bundle fetch (the repository's lock) before reading.
                repository.ensureBundle()
                // If getLatestSession throws a WorkoutException after this line, both overview and
                // error end up set. The when below still shows the content, because data is
                // checked first, and recommended stays null.
                overview = repository.groupSessionsByType()
                recommended = repository.getLatestSession()
            } catch (exc: WorkoutException) {
                // An exception without a message falls back to its toString, so the text still
                // shows at least the exception's class name.
                error = exc.message ?: exc.toString()
            }
        }
        val data = overview
        val message = error
        // The order of the branches matters: loaded data wins over an error, and the spinner shows
        // only while neither is set.
        when {
            data != null -> ContentScaffold(data, recommended, onWorkoutClick) { category = it }
            message != null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(message, Modifier.padding(16.dp), textAlign = TextAlign.Center)
            }
            else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
        val shown = category
        if (shown != null) {
            // Closing the dialog, by back press or the header's back button, clears category,
            // which removes the dialog on the next composition. usePlatformDefaultWidth false lets
            // the category list fill the screen width.
            Dialog({ category = null }, DialogProperties(usePlatformDefaultWidth = false)) {
                CategoryOverview(shown, { category = null }, onWorkoutClick)
            }
        }
    }

    /** The recommended workout, then one row per category; a category's "All" opens it whole. */
    @JvmStatic
    @Composable
    fun ContentScaffold(overview: OverviewData, recommended: Workout?, onWorkoutClick: (Workout) -> Unit, onCategoryClick: (OverviewCategory) -> Unit) {
        // The recommended heading and card share one lazy item, so they scroll together and are
        // left out entirely when recommended is null.
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(vertical = 16.dp)) {
            if (recommended != null) {
                item {
                    Text(stringResource(R.string.recommended), Modifier.padding(16.dp, 8.dp), style = MaterialTheme.typography.titleMedium)
                    WorkoutCard(recommended, Modifier.fillMaxWidth().padding(horizontal = 16.dp), onWorkoutClick)
                }
            }
            // Each category is one item: a title row whose "All" button passes the whole category
            // up, then a horizontal row of 240 dp cards.
            items(overview.categories) { category ->
                Row(Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(category.info.title), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                    TextButton({ onCategoryClick(category) }) { Text(stringResource(R.string.follow_along_filter_all)) }
                }
                LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(category.trainings) { WorkoutCard(it, Modifier.width(240.dp), onWorkoutClick) }
                }
            }
        }
    }

    /** A category's workouts, narrowed by one filter chip (all, short, a region or an equipment). */
    @JvmStatic
    @Composable
    fun CategoryOverview(category: OverviewCategory, onDismiss: () -> Unit, onSelect: (Workout) -> Unit) {
        // The chips are built once per category: ALL and SHORT first, then one RegionFilter per
        // distinct muscle region, then one EquipmentFilter per distinct equipment. For example,
        // regions A, B, A give ALL, SHORT, A, B, followed by the equipment chips.
        val filters = remember(category) {
            listOf<TrainingFilter>(PresetFilter.ALL, PresetFilter.SHORT) +
                category.trainings.map { it.muscleRegion }.distinct().map { RegionFilter(it) } +
                category.trainings.map { it.equipment }.distinct().map { EquipmentFilter(it, null) }
        }
        // The selection starts on the ALL preset and is keyed on category, so a different category
        // starts unfiltered again.
        var selected by remember(category) { mutableStateOf(filters[0]) }
        Surface(Modifier.fillMaxSize()) {
            Column {
                Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    TextButton(onDismiss) { Text(stringResource(R.string.follow_along_workout_back)) }
                    Text(stringResource(category.info.title), style = MaterialTheme.typography.titleLarge)
                }
                LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The selected chip is found by identity against the remembered list, so
                    // exactly one chip is marked, and tapping it again keeps it selected.
                    items(filters) { filter -> FilterItem(filter, filter === selected) { selected = filter } }
                }
                LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The filtered list is recomputed on each composition from the selected
                    // filter's matches test and can be empty.
                    items(category.trainings.filter { selected.matches(it) }) { WorkoutCard(it, Modifier.fillMaxWidth(), onSelect) }
                }
            }
        }
    }

    /** One filter chip: the filter's emoji (if any) and title. */
    @JvmStatic
    @Composable
    fun FilterItem(filter: TrainingFilter, selected: Boolean, onClick: () -> Unit) {
        // getEmojiRes may return null, in which case the label is the title alone; otherwise the
        // emoji and title are joined with a space.
        val emoji = filter.getEmojiRes()?.let { stringResource(it) }
        val title = stringResource(filter.getTitle())
        FilterChip(selected, onClick, { Text(if (emoji != null) "$emoji $title" else title) })
    }

    /** The workout a session runs, with its start button ([enabled] decides whether it can start). */
    @JvmStatic
    @Composable
    fun SessionSheet(session: Workout, enabled: Boolean, onClick: () -> Unit) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(session.title, style = MaterialTheme.typography.titleLarge)
            Text(session.formatSummary(LocalContext.current), Modifier.padding(top = 4.dp), style = MaterialTheme.typography.bodyMedium)
            // When enabled is false the start button stays visible but greyed out and does not
            // call onClick.
            Button(onClick, Modifier.fillMaxWidth().padding(top = 16.dp), enabled) { Text(stringResource(R.string.training_mode_start)) }
        }
    }

    /** The dialog after a session: "Workout finished" when it was just finished; OK dismisses it. */
    @JvmStatic
    @Composable
    fun SessionDialog(sessionId: Long, justFinished: Boolean, onDismiss: () -> Unit) {
        // With justFinished false the dialog has no title and no text, only OK; both OK and a
        // dismiss request call onDismiss.
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onDismiss) { Text(stringResource(R.string.ok)) } },
            title = if (justFinished) ({ Text(stringResource(R.string.follow_along_ending)) }) else null,
        )
    }

    /** A workout's card: its title and summary line; a tap hands the workout to [onClick]. */
    @Composable
    private fun WorkoutCard(workout: Workout, modifier: Modifier, onClick: (Workout) -> Unit) {
        // The whole card is the click target and passes the workout itself to onClick.
        Card({ onClick(workout) }, modifier) {
            Column(Modifier.padding(16.dp)) {
                Text(workout.title, style = MaterialTheme.typography.titleMedium)
                Text(workout.formatSummary(LocalContext.current), style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
