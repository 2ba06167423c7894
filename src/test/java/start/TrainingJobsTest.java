package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.AppTaskHandler;
import app.exercise.ui.TrainingFragment;
import de.pelnomex.tim.pelnomex.mfc_act.CoreAct;
import de.pelnomex.tim.pelnomex.mfc_act.authentication.Login;
import de.pelnomex.tim.pelnomex.services.TrainingActionReceiver;
import de.pelnomex.tim.pelnomex.services.TrainingService;
import de.talmeria.common.data.User;
import de.talmeria.common.data.training.TrainingDay;
import de.talmeria.common.data.training.day.exercise.TrainingSet;
import app.headers.ExerciseIdentifier;
import app.training.ui.BasicSetData;
import app.training2.CheckResult;
import app.training2.ConditionFailedException;
import app.training2.SetCheckLogic;
import app.training2.TrainingRepository;
import de.talmeria.common.data.ExerciseCatalogEntry;
import training6.TrainingMainFragment;

/**
 * The training jobs from the start: a user whose plan the server built at the first check-in
 * logs in on the Login screen; the main screen opens on the training tab, and from there the
 * person taps through the day's cards, the workout logging screen and the training
 * notification's "check next set" action.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrainingJobsTest {

    @Before
    public void server() {
        StartApp.freshInstall();
    }

    /** Training tab: the week's days as pages of exercise cards, and the start button. */
    @Test
    public void loginOpensTheTrainingTabWithTheWeeksDays() throws Exception {
        FragmentActivity core = loginWithPlan();
        assertNotNull(fragment(core, TrainingMainFragment.class));
        List<String> texts = StartApp.texts(core);
        User user = (User) AppTaskHandler.getInstance().getAppUser();
        int days = user.ggetLastTW().getTrainingDayList().size();
        assertEquals(days, Collections.frequency(texts, core.getString(de.pelnomex.tim.mfc.R.string.training_add_exercise)));
        assertTrue(texts.contains(core.getString(de.pelnomex.tim.mfc.R.string.training_main_button_starttraining)));
        assertTrue(texts.contains(firstExerciseName(user)));
    }

    /** Day overview: a card's summary spans its sets' rep ranges (sets of 6-8 and 8-12 reps show 6-12). */
    @Test
    public void dayCardShowsTheWholeRepRange() throws Exception {
        FragmentActivity core = loginWithPlan(week -> {
            com.google.gson.JsonArray sets = week.getAsJsonArray("trainingDayList").get(0).getAsJsonObject()
                    .getAsJsonArray("exerciseList").get(0).getAsJsonObject().getAsJsonArray("trainingSetList");
            for (int s = 0; s < sets.size(); s++) {
                sets.get(s).getAsJsonObject().addProperty("repRangeLower", s == 0 ? 6 : 8);
                sets.get(s).getAsJsonObject().addProperty("repRangeUpper", s == 0 ? 8 : 12);
            }
        });
        String texts = String.join("|", StartApp.texts(core));
        assertTrue(texts, texts.contains("6-12 " + core.getString(de.pelnomex.tim.mfc.R.string.training_reps)));
    }

    /** Day overview -> workout logging: a day's card opens that exercise on the logging screen. */
    @Test
    public void dayCardOpensTheWorkoutLogging() throws Exception {
        FragmentActivity core = loginWithPlan();
        String name = firstExerciseName((User) AppTaskHandler.getInstance().getAppUser());
        click(core, name);
        assertNotNull(fragment(core, TrainingFragment.class));
        assertTrue(String.join("|", StartApp.texts(core)).contains(name));
    }

    /** Workout logging: "Start training" starts the day (its start date, the training service, the elapsed time). */
    @Test
    public void startButtonStartsTheTraining() throws Exception {
        FragmentActivity core = loginWithPlan();
        click(core, firstExerciseName((User) AppTaskHandler.getInstance().getAppUser()));
        click(core, core.getString(de.pelnomex.tim.mfc.R.string.training_main_button_starttraining));
        assertNotNull(firstDay().getLastStartDate());
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(service);
        assertEquals(TrainingService.class.getName(), service.getComponent().getClassName());
        // the header's elapsed time follows the training timer's ticks
        app.exercise.ui.TrainingViewModel vm = fragment(core, TrainingFragment.class).getVm();
        until(() -> vm.getElapsedTime() != null && vm.getElapsedTime() >= 1
                && StartApp.texts(core).contains(android.text.format.DateUtils.formatElapsedTime(vm.getElapsedTime())));
        assertTrue(StartApp.texts(core).contains(android.text.format.DateUtils.formatElapsedTime(vm.getElapsedTime())));
        assertTrue(vm.getElapsedTime() >= 1);
        // the screen knows at once that the day runs: back opens the workout options
        core.getOnBackPressedDispatcher().onBackPressed();
        settle(300);
        assertTrue(windowTexts(core).contains(core.getString(de.pelnomex.tim.mfc.R.string.workout_options_finish)));
    }

    /** Workout logging: the options' pause clears the start date and stops the training service. */
    @Test
    public void pauseStopsTheTrainingService() throws Exception {
        FragmentActivity core = loginWithPlan();
        startFirstExerciseAndOpenTheOptions(core);
        click(core, core.getString(de.pelnomex.tim.mfc.R.string.workout_options_pause));
        assertNull(firstDay().getLastStartDate());
        assertTrue(!TrainingService.Companion.isRunning());
        assertEquals(TrainingService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    /** Workout logging: discard, confirmed, clears the day's logged sets and start date and stops the training service. */
    @Test
    public void discardConfirmedClearsTheDay() throws Exception {
        FragmentActivity core = loginWithPlan();
        User user = (User) AppTaskHandler.getInstance().getAppUser();
        int index = openBodyWeightExerciseAndStart(core);
        logic(user, index).checkSet(0, new BasicSetData(0f, 2f, 10), false);
        core.getOnBackPressedDispatcher().onBackPressed();
        settle(300);
        click(core, core.getString(de.pelnomex.tim.mfc.R.string.discard));
        click(core, core.getString(de.pelnomex.tim.mfc.R.string.workout_discard_confirm));
        assertEquals(-1, firstDay().getExerciseList().get(index).getTrainingSetList().get(0).getActualReps());
        assertNull(firstDay().getLastStartDate());
        assertTrue(!TrainingService.Companion.isRunning());
    }

    /** Log a set: the notification's "check next set" checks the active set with its goal values. */
    @Test
    public void checkNextSetLogsTheActiveSet() throws Exception {
        FragmentActivity core = loginWithPlan();
        click(core, firstExerciseName((User) AppTaskHandler.getInstance().getAppUser()));
        click(core, core.getString(de.pelnomex.tim.mfc.R.string.training_main_button_starttraining));
        // a body-weight exercise: its goal of 0 kg extra weight is a valid entry
        int index = 0;
        while (de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper.catalogEntry(firstDay().getExerciseList().get(index)).getBodyWeightPercentage() <= 0) index++;
        Intent action = new Intent(core, TrainingActionReceiver.class)
                .setAction("de.pelnomex.tim.mfc.ACTION_CHECK_NEXT_SET")
                .putExtra("trainingDay", 0).putExtra("exerciseIndex", index);
        new TrainingActionReceiver().onReceive(core, action);
        settle(200);
        TrainingSet set = firstDay().getExerciseList().get(index).getTrainingSetList().get(0);
        assertTrue(logged(set));
        assertEquals(set.getGoalReps(), set.getActualReps());
        assertEquals(1, firstDay().getExerciseList().get(index).getActiveSetIndex());
    }

    /** Rest timer: the exercise's timer opens its dialog; +10 s goes to every set of the exercise. */
    @Test
    public void restTimerPlusTenGoesToEverySet() throws Exception {
        FragmentActivity core = loginWithPlan();
        click(core, firstExerciseName((User) AppTaskHandler.getInstance().getAppUser()));
        click(core, "1:30");
        clickView(core, "+10");
        for (TrainingSet set : firstDay().getExerciseList().get(0).getTrainingSetList()) assertEquals(100, set.getRest());
    }

    /** Finish the week: the menu's sheet warns of the unfinished exercises; yes (then the regeneration page's Next) brings the next week. */
    @Test
    public void finishWeekWarnsThenBringsTheNextWeek() throws Exception {
        FragmentActivity core = loginWithPlan();
        shadowOf(core).clickMenuItem(de.pelnomex.tim.mfc.R.id.nav_finishweek);
        settle(300);
        String warning = core.getResources().getQuantityString(de.pelnomex.tim.mfc.R.plurals.weekCompletionNotFinished, 15, 15);
        assertTrue(String.join("\n", windowTexts(core)).contains(warning));
        confirmWeekEnd(core);
        until(() -> planSize() >= 2);
        assertEquals(2, planSize());
    }

    /** Finish the week: with no day of the week open, the tab's main button offers it; yes brings the next week. */
    @Test
    public void finishedWeekMainButtonBringsTheNextWeek() throws Exception {
        FragmentActivity core = loginWithPlan(week -> {
            for (com.google.gson.JsonElement day : week.getAsJsonArray("trainingDayList")) day.getAsJsonObject().addProperty("finishDate", System.currentTimeMillis());
        });
        click(core, core.getString(de.pelnomex.tim.mfc.R.string.trainingWeekEndFull));
        confirmWeekEnd(core);
        until(() -> planSize() >= 2);
        assertEquals(2, planSize());
    }

    /**
     * Waiting for the next week: while the server still calculates the week asked for, the tab
     * shows the progress and the minutes left (the first-week table for 3 days); once the server
     * has it, the fetched week replaces the waiting screen.
     */
    @Test
    public void waitingScreenMovesOnOnceTheNextWeekIsReady() throws Exception {
        server.LocalServer.holdNextWeek();
        FragmentActivity core = loginWithPlan();
        shadowOf(core).clickMenuItem(de.pelnomex.tim.mfc.R.id.nav_finishweek);
        settle(300);
        confirmWeekEnd(core);
        until(() -> waiting(core) != null);
        training6.WeekProgressController waiting = waiting(core);
        assertEquals((long) (de.pelnomex.tim.pelnomex.mfc_act.helpers.TrainingPlanReason.FIRST_WEEK.estimation80[3] * 60_000), waiting.getEstimatedMillis());
        List<String> texts = windowTexts(core);
        assertTrue(texts.contains(core.getString(de.pelnomex.tim.mfc.R.string.training_week_calculating)));
        int minutes = waiting.getMessageState().getIntValue();
        assertTrue(texts.contains(core.getResources().getQuantityString(de.pelnomex.tim.mfc.R.plurals.training_week_minutes_left, minutes, minutes)));
        server.LocalServer.releaseNextWeek();
        until(() -> fragment(core, TrainingMainFragment.class) != null && fragment(core, TrainingMainFragment.class).progressController == null
                && fragment(core, TrainingMainFragment.class) != waiting.getFragment());
        assertEquals(1, fragment(core, TrainingMainFragment.class).getLastWeekIndex());
        assertTrue(((User) AppTaskHandler.getInstance().getAppUser()).ggetLastTW().getIsAvailable());
        assertTrue(StartApp.texts(core).contains(core.getString(de.pelnomex.tim.mfc.R.string.training_main_button_starttraining)));
    }

    /** The waiting screen's controller of the training tab shown, or null. */
    private static training6.WeekProgressController waiting(FragmentActivity core) {
        TrainingMainFragment tab = fragment(core, TrainingMainFragment.class);
        return tab == null ? null : tab.progressController;
    }

    /**
     * Training tab: on the running day the button goes on to the next exercise; on the next day it
     * says back to training and opens the running day's logging screen again.
     */
    @Test
    public void runningDayOffersBackToTraining() throws Exception {
        FragmentActivity core = loginWithPlan();
        startFirstExerciseAndOpenTheOptions(core);
        core.getOnBackPressedDispatcher().onBackPressed();
        settle(300);
        assertNull(fragment(core, TrainingFragment.class));
        assertTrue(StartApp.texts(core).contains(core.getString(de.pelnomex.tim.mfc.R.string.training_main_button_nextexercise)));
        swipeLeft(core);
        click(core, core.getString(de.pelnomex.tim.mfc.R.string.backToTraining));
        assertEquals(0, fragment(core, TrainingFragment.class).requireArguments().getInt("day"));
        assertNotNull(firstDay().getLastStartDate());
    }

    /** Day overview: a card's menu refuses to remove the only exercise of the day. */
    @Test
    public void cardMenuRefusesToRemoveTheDaysLastExercise() throws Exception {
        FragmentActivity core = loginWithPlan(week -> {
            com.google.gson.JsonArray list = week.getAsJsonArray("trainingDayList").get(0).getAsJsonObject().getAsJsonArray("exerciseList");
            while (list.size() > 1) list.remove(1);
        });
        clickUnlabelled(core, 0);
        click(core, core.getString(de.pelnomex.tim.mfc.R.string.action_remove));
        assertEquals(core.getString(de.pelnomex.tim.mfc.R.string.tp_editor_one_exercise_minium_warning), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(1, firstDay().getExerciseList().size());
    }

    /** Day overview: a card's menu removes its exercise once the confirmation's remove is tapped. */
    @Test
    public void cardMenuRemovesTheExerciseOnConfirm() throws Exception {
        FragmentActivity core = loginWithPlan();
        int before = firstDay().getExerciseList().size();
        int second = firstDay().getExerciseList().get(1).getExerciseCatalogID();
        clickUnlabelled(core, 0);
        click(core, core.getString(de.pelnomex.tim.mfc.R.string.action_remove));
        clickView(core, core.getString(de.pelnomex.tim.mfc.R.string.action_remove));
        assertEquals(before - 1, firstDay().getExerciseList().size());
        assertEquals(second, firstDay().getExerciseList().get(0).getExerciseCatalogID());
    }

    /** Day overview: on a finished (locked) day a card's menu refuses the swap. */
    @Test
    public void cardMenuRefusesToSwapOnAFinishedDay() throws Exception {
        FragmentActivity core = loginWithPlan(week -> {
            for (com.google.gson.JsonElement day : week.getAsJsonArray("trainingDayList")) day.getAsJsonObject().addProperty("finishDate", System.currentTimeMillis());
        });
        clickUnlabelled(core, 0);
        click(core, core.getString(de.pelnomex.tim.mfc.R.string.training_exercise_swap_title));
        assertEquals(core.getString(de.pelnomex.tim.mfc.R.string.tdAlreadyFinished), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(fragment(core, app.training.ExerciseSwapFragment.class));
    }

    /** Exercise info: a card's menu opens the exercise's info dialog; its options' labels switch its pages. */
    @Test
    public void cardMenuOpensExerciseInfo() throws Exception {
        FragmentActivity core = loginWithPlan();
        String name = firstExerciseName((User) AppTaskHandler.getInstance().getAppUser());
        clickUnlabelled(core, 0);
        click(core, core.getString(de.pelnomex.tim.mfc.R.string.training_menu_exercise_info));
        assertNotNull(fragment(core, exerciseinfo.ExerciseInfoDialog.class));
        assertTrue(windowTexts(core).contains(name));
        // the options' labels switch the pages
        clickView(core, core.getString(de.pelnomex.tim.mfc.R.string.exerciseinfo_page_muscles));
        assertEquals(2, fragment(core, exerciseinfo.ExerciseInfoDialog.class).contentPager.getCurrentItem());
    }

    /** Exercise progress: a card's menu opens the exercise's statistics. */
    @Test
    public void cardMenuOpensExerciseProgress() throws Exception {
        FragmentActivity core = loginWithPlan();
        String name = firstExerciseName((User) AppTaskHandler.getInstance().getAppUser());
        clickUnlabelled(core, 0);
        click(core, core.getString(de.pelnomex.tim.mfc.R.string.training_stats_title));
        assertNotNull(fragment(core, app.calmevia.ExerciseStatsFragment.class));
        assertTrue(windowTexts(core).contains(name));
    }

    /**
     * Exercise progress: once an exercise's sets are logged (and the same exercises were logged
     * with 5 reps two weeks before), the logging page's menu opens its progress with the estimated
     * max as the PR, the most reps in a set and both days in the history; the chart's spinners
     * switch it between per day and per week (the two logged weeks) and set its range.
     */
    @Test
    public void loggedExerciseShowsInItsProgress() throws Exception {
        FragmentActivity core = loginWithPlan(week -> {
            com.google.gson.JsonArray days = week.getAsJsonArray("trainingDayList");
            com.google.gson.JsonObject earlier = days.get(1).getAsJsonObject();
            earlier.add("exerciseList", days.get(0).getAsJsonObject().get("exerciseList").deepCopy());
            earlier.addProperty("finishDate", System.currentTimeMillis() - 14 * 86_400_000L);
            for (com.google.gson.JsonElement exercise : earlier.getAsJsonArray("exerciseList")) {
                for (com.google.gson.JsonElement set : exercise.getAsJsonObject().getAsJsonArray("trainingSetList")) {
                    set.getAsJsonObject().addProperty("actualReps", 5);
                    set.getAsJsonObject().addProperty("actualWeight", 30f);
                }
            }
        });
        int index = openBodyWeightExerciseAndStart(core);
        logEverySet(core, index);
        clickDescribed(core, core.getString(de.pelnomex.tim.mfc.R.string.training_exercise_actions));
        click(core, core.getString(de.pelnomex.tim.mfc.R.string.training_stats_title));
        app.calmevia.ExerciseStatsFragment stats = fragment(core, app.calmevia.ExerciseStatsFragment.class);
        assertTrue(!" - ".equals(stats.allTimePrText.getText().toString()));
        assertEquals(stats.allTimePrText.getText().toString(), stats.currentPrText.getText().toString());
        assertTrue(windowTexts(core).contains(core.getResources().getQuantityString(de.pelnomex.tim.mfc.R.plurals.xReps, 10, 10)));
        assertEquals(2, stats.historyRecyclerView.getAdapter().getItemCount());
        android.widget.Spinner mode = stats.rootView.findViewById(de.pelnomex.tim.mfc.R.id.chartSetSpinner);
        android.widget.Spinner range = stats.rootView.findViewById(de.pelnomex.tim.mfc.R.id.chartRangeSpinner);
        mode.setSelection(1);
        range.setSelection(1);
        settle(100);
        com.github.mikephil.charting.data.LineDataSet shown = stats.chart.getData().getDataSetByIndex(0);
        assertEquals(1, stats.chart.getData().getDataSetCount());
        assertEquals(core.getString(de.pelnomex.tim.mfc.R.string.strength_gain_perWeek), shown.getLabel());
        assertEquals(2, shown.getEntryCount());
        assertEquals(30f / 7, stats.chart.getMaxXRange(), 0.01f);
        mode.setSelection(0);
        settle(100);
        assertEquals(core.getString(de.pelnomex.tim.mfc.R.string.strength_gain_perDay), stats.chart.getData().getDataSetByIndex(0).getLabel());
        assertEquals(30f, stats.chart.getMaxXRange(), 0.01f);
    }

    /**
     * Swap an exercise: a card's menu opens the candidates; the one picked shares the primary
     * mover, and the sheet offers to swap it once or permanently.
     */
    @Test
    public void cardMenuOffersSwapCandidates() throws Exception {
        FragmentActivity core = loginWithPlan();
        ExerciseCatalogEntry current = catalog(0);
        clickUnlabelled(core, 0);
        click(core, core.getString(de.pelnomex.tim.mfc.R.string.training_exercise_swap_title));
        View candidates = core.findViewById(de.pelnomex.tim.mfc.R.id.receVCompEx);
        ((ViewGroup) candidates).getChildAt(0).performClick();
        settle(300);
        de.pelnomex.tim.pelnomex.mfc_act.helpers.SwapExerciseSheet sheet = fragment(core, de.pelnomex.tim.pelnomex.mfc_act.helpers.SwapExerciseSheet.class);
        assertNotNull(sheet);
        ExerciseCatalogEntry picked = app.common.ExerciseCatalogs.currentCatalog().get(sheet.selectedOption);
        assertTrue(picked.getNewID() != current.getNewID());
        assertEquals(current.getPrimaryMover(), picked.getPrimaryMover());
        assertTrue(windowTexts(core).contains(core.getString(de.pelnomex.tim.mfc.R.string.training_swap_once)));
    }

    /**
     * Muscle volume: the training tab's menu opens the last week's volume overview; its week title
     * opens the week picker, and the week picked is shown.
     */
    @Test
    public void menuOpensTheVolumeOverview() throws Exception {
        FragmentActivity core = loginWithPlan();
        endFirstWeek(core);
        shadowOf(core).clickMenuItem(de.pelnomex.tim.mfc.R.id.nav_volume_overview);
        settle(300);
        app.muscle.volume.VolumeOverviewFragment overview = fragment(core, app.muscle.volume.VolumeOverviewFragment.class);
        assertEquals(1, overview.getTrainingWeekIndex());
        View screen = overview.requireView().getRootView();
        screen.findViewById(de.pelnomex.tim.mfc.R.id.volumeOverviewHeader).performClick();
        settle(300);
        app.quest2.QuestBottomSheet picker = fragment(core, app.quest2.QuestBottomSheet.class);
        picker.wheelPicker.scrollTo(0);
        picker.getView().findViewById(de.pelnomex.tim.mfc.R.id.questBottomSheetConfirm).performClick();
        settle(300);
        assertEquals(0, overview.getTrainingWeekIndex());
        assertEquals(core.getString(de.pelnomex.tim.mfc.R.string.trainingWeekTitle, 1),
                ((android.widget.TextView) screen.findViewById(de.pelnomex.tim.mfc.R.id.volumeOverviewTitle)).getText().toString());
    }

    /**
     * Muscle volume: the sets logged on the logging page count as the actual sets of their primary
     * mover in the week's overview, beside its planned sets; no other muscle has any.
     */
    @Test
    public void volumeOverviewCountsTheLoggedSets() throws Exception {
        FragmentActivity core = loginWithPlan();
        int index = openBodyWeightExerciseAndStart(core);
        int sets = logEverySet(core, index);
        core.getOnBackPressedDispatcher().onBackPressed();
        settle(300);
        core.getOnBackPressedDispatcher().onBackPressed();
        settle(300);
        shadowOf(core).clickMenuItem(de.pelnomex.tim.mfc.R.id.nav_volume_overview);
        settle(300);
        androidx.recyclerview.widget.RecyclerView list = fragment(core, app.muscle.volume.VolumeOverviewFragment.class).requireView().findViewById(de.pelnomex.tim.mfc.R.id.volumeMuscleList);
        // the rows the list binds, the most actual sets first
        List<kotlin.Pair<de.talmeria.common.data.training.Muscle, app.muscle.volume.VolumeSets>> rows = ((app.muscle.volume.MuscleVolumeAdapter) list.getAdapter()).getItems();
        assertEquals(catalog(index).getPrimaryMover(), rows.get(0).getFirst());
        assertEquals(sets, rows.get(0).getSecond().getVolume(app.muscle.volume.VolumeMode.ACTUAL), 0.01f);
        assertTrue(rows.get(0).getSecond().getVolume(app.muscle.volume.VolumeMode.PLANNED) >= sets);
        assertEquals(0f, rows.get(1).getSecond().getVolume(app.muscle.volume.VolumeMode.ACTUAL), 0.01f);
        // and the screen lays the rows out; a muscle's row opens its detail
        assertTrue(list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        settle(300);
        assertEquals(rows.get(0).getFirst(), fragment(core, app.muscle.volume.MuscleVolumeFragment.class).muscle);
        assertTrue(windowTexts(core).contains(core.getString(de.pelnomex.tim.mfc.R.string.volume_auxiliary_sets)));
    }

    /** Workout logging: a finger swipes the exercise page to the left; the day's next exercise shows. */
    @Test
    public void swipeShowsTheNextExercise() throws Exception {
        FragmentActivity core = loginWithPlan();
        click(core, catalog(0).getName());
        assertTrue(!onScreenText(core, catalog(1).getName()));
        swipeLeft(core);
        assertTrue(onScreenText(core, catalog(1).getName()));
    }

    /** A finger swipes the page at mid-height (below the header and the tabs) to the left. */
    static void swipeLeft(Activity core) {
        View window = core.getWindow().getDecorView();
        long start = android.os.SystemClock.uptimeMillis();
        float y = window.getHeight() / 2f;
        float from = window.getWidth() * 0.9f;
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start, android.view.MotionEvent.ACTION_DOWN, from, y, 0));
        long t = start;
        for (int i = 1; i <= 20; i++) {
            t += 16;
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(start, t, android.view.MotionEvent.ACTION_MOVE, from - i * window.getWidth() * 0.04f, y, 0));
            settle(16);
        }
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(start, t, android.view.MotionEvent.ACTION_UP, from - window.getWidth() * 0.8f, y, 0));
        settle(1000);
    }

    /** Body weight for a date (WeightDatePopup): the profile's update button opens today's entry; the weight typed is stored for today. */
    @Test
    public void profileUpdateStoresTodaysWeight() throws Exception {
        FragmentActivity core = loginWithPlan();
        paid();
        core.findViewById(de.pelnomex.tim.mfc.R.id.navd_profile).performClick();
        settle(500);
        core.findViewById(de.pelnomex.tim.mfc.R.id.profinputWeightBtnUpdate).performClick();
        settle(300);
        de.pelnomex.tim.pelnomex.mfc_act.helpers.WeightDatePopup popup = fragment(core, de.pelnomex.tim.pelnomex.mfc_act.helpers.WeightDatePopup.class);
        popup.etChangeWeight.setText("72");
        popup.requireView().findViewById(de.pelnomex.tim.mfc.R.id.confirmWeightChange).performClick();
        settle(300);
        User user = (User) AppTaskHandler.getInstance().getAppUser();
        assertNull(fragment(core, de.pelnomex.tim.pelnomex.mfc_act.helpers.WeightDatePopup.class));
        assertEquals(72f, user.getMiscData().getWeightDateList().get(user.getAccountdata().getDayIDFromDate(user.getTestValues().getDate())).getWeight(), 0.01f);
    }

    /**
     * Week 0: once an exercise's sets are all logged, the same exercise on another day (not yet
     * logged) takes over its weights with the egv mark, and the logged exercise keeps its sets.
     */
    @Test
    public void completedExerciseMarksItsTwinOnAnotherDay() throws Exception {
        FragmentActivity core = loginWithPlan(week -> {
            com.google.gson.JsonArray days = week.getAsJsonArray("trainingDayList");
            days.get(1).getAsJsonObject().add("exerciseList", days.get(0).getAsJsonObject().get("exerciseList").deepCopy());
        });
        int index = openBodyWeightExerciseAndStart(core);
        int sets = logEverySet(core, index);
        User user = (User) AppTaskHandler.getInstance().getAppUser();
        assertEquals(Boolean.TRUE, user.ggetLastTW().getTrainingDayList().get(1).getExerciseList().get(index).getEgv());
        assertTrue(logged(firstDay().getExerciseList().get(index).getTrainingSetList().get(sets - 1)));
    }

    /** Whether some text within the window's width begins with [text] (an exercise's title: its name, then its equipment). */
    private static boolean onScreenText(Activity activity, String text) {
        for (SemanticsNode node : nodes(activity)) {
            if (!node.getConfig().contains(SemanticsProperties.INSTANCE.getText()) || !onScreen(activity, node)) continue;
            for (AnnotatedString t : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) if (t.getText().startsWith(text)) return true;
        }
        return false;
    }

    /**
     * The rules a logged set rests on: the workout must run, sets go in order, reps 1-55 and
     * weight 0-600 (a weighted exercise needs some), many reps are warned of; a refused entry
     * changes nothing.
     */
    @Test
    public void setChecksRefuseWhatTheRulesForbid() throws Exception {
        FragmentActivity core = loginWithPlan();
        User user = (User) AppTaskHandler.getInstance().getAppUser();
        int bodyWeight = 0;
        while (catalog(bodyWeight).getBodyWeightPercentage() <= 0) bodyWeight++;
        int weighted = 0;
        while (catalog(weighted).getBodyWeightPercentage() > 0) weighted++;
        assertEquals(CheckResult.ERROR_UNSTARTED_WORKOUT, refusal(logic(user, bodyWeight), 0, 10, 0f));

        click(core, firstExerciseName(user));
        click(core, core.getString(de.pelnomex.tim.mfc.R.string.training_main_button_starttraining));
        SetCheckLogic logic = logic(user, bodyWeight);
        assertEquals(CheckResult.ERROR_WRONG_TRAINING_ORDER, refusal(logic, 1, 10, 0f));
        assertEquals(CheckResult.ERROR_REPS_NOT_GREATER_THAN_ZERO, refusal(logic, 0, 0, 0f));
        assertEquals(CheckResult.ERROR_REPS_TOO_HIGH, refusal(logic, 0, 56, 0f));
        assertEquals(CheckResult.ERROR_WEIGHT_TOO_HIGH, refusal(logic, 0, 10, 601f));
        assertEquals(CheckResult.ERROR_WEIGHT_NEGATIVE, refusal(logic, 0, 10, -5f));
        assertEquals(CheckResult.ERROR_WEIGHT_TOO_LOW, refusal(logic(user, weighted), 0, 10, 0f));
        assertTrue(!logged(firstDay().getExerciseList().get(bodyWeight).getTrainingSetList().get(0)));
        assertEquals(CheckResult.WARN_HIGH_REPS, logic.checkSet(0, new BasicSetData(0f, 2f, 30), true));
        assertEquals(30, firstDay().getExerciseList().get(bodyWeight).getTrainingSetList().get(0).getActualReps());
    }


    /**
     * Reps in reserve (premium): the logging page shows the hint with the prompt's setting; the
     * first set, checked off, asks for its reps in reserve on the 0-4 sheet, and "Set complete"
     * logs it with the typed reps and the rating picked.
     */
    @Test
    public void premiumUserLogsASetWithRepsInReserve() throws Exception {
        FragmentActivity core = loginWithPlan();
        paid();
        int index = openBodyWeightExerciseAndStart(core);
        assertTrue(StartApp.texts(core).contains(core.getString(de.pelnomex.tim.mfc.R.string.rir_prompt_hint_message)));
        type(core, 0, "7");
        type(core, 1, "0");
        clickToggle(core, 1); // the first set's check box (toggle 0 is the hint's switch)
        assertTrue(!logged(firstDay().getExerciseList().get(index).getTrainingSetList().get(0)));
        click(core, core.getString(de.pelnomex.tim.mfc.R.string.rir_effort_max));
        click(core, core.getString(de.pelnomex.tim.mfc.R.string.rir_keyboard_set_complete_button));
        TrainingSet set = firstDay().getExerciseList().get(index).getTrainingSetList().get(0);
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), logged(set));
        assertEquals(7, set.getActualReps());
        assertEquals(0f, set.getRelevantRir(), 0.01f);
    }

    /** Reps in reserve are premium only: without the entitlement no hint, and a checked set is logged at once (a second tap unchecks it). */
    @Test
    public void unpaidUserLogsASetWithoutRepsInReserve() throws Exception {
        FragmentActivity core = loginWithPlan();
        int index = openBodyWeightExerciseAndStart(core);
        assertTrue(!StartApp.texts(core).contains(core.getString(de.pelnomex.tim.mfc.R.string.rir_prompt_hint_message)));
        type(core, 0, "7");
        type(core, 1, "0");
        clickToggle(core, 0);
        assertTrue(logged(firstDay().getExerciseList().get(index).getTrainingSetList().get(0)));
        assertTrue(!windowTexts(core).contains(core.getString(de.pelnomex.tim.mfc.R.string.rir_keyboard_set_complete_button)));
        // a second tap takes the logged set back (uncheck)
        clickToggle(core, 0);
        assertTrue(!logged(firstDay().getExerciseList().get(index).getTrainingSetList().get(0)));
        assertEquals(-1, firstDay().getExerciseList().get(index).getTrainingSetList().get(0).getActualReps());
    }

    /** The hint's switch turns the reps-in-reserve prompt off: a premium user's checked set is then logged at once. */
    @Test
    public void rirPromptSwitchedOffLogsTheSetAtOnce() throws Exception {
        FragmentActivity core = loginWithPlan();
        paid();
        int index = openBodyWeightExerciseAndStart(core);
        type(core, 0, "7");
        type(core, 1, "0");
        clickToggle(core, 0); // the hint's switch
        assertTrue(!new preferences.NotificationSettings(core).getRirPrompt());
        clickToggle(core, 1);
        assertTrue(logged(firstDay().getExerciseList().get(index).getTrainingSetList().get(0)));
    }

    /**
     * Log a set, week 0: the last set of an exercise completes it, and its estimated max goes to
     * the same exercise on the other days, whose goals are worked out from it.
     */
    @Test
    public void completedWeekZeroExerciseCarriesItsMaxToTheOtherDays() throws Exception {
        FragmentActivity core = loginWithPlan();
        User user = (User) AppTaskHandler.getInstance().getAppUser();
        List<TrainingDay> days = user.ggetLastTW().getTrainingDayList();
        int index = 0, otherDay = -1, otherIndex = -1;
        for (; otherDay < 0; index++) {
            if (catalog(index).getBodyWeightPercentage() <= 0) continue;
            for (int d = 1; d < days.size() && otherDay < 0; d++) {
                for (int k = 0; k < days.get(d).getExerciseList().size(); k++) {
                    if (days.get(d).getExerciseList().get(k).getExerciseCatalogID() == firstDay().getExerciseList().get(index).getExerciseCatalogID()) {
                        otherDay = d;
                        otherIndex = k;
                    }
                }
            }
        }
        index--;
        click(core, catalog(index).getName());
        click(core, core.getString(de.pelnomex.tim.mfc.R.string.training_main_button_starttraining));
        logEverySet(core, index);
        assertTrue(app.headers.BackwardCompat.allSetsFilled(firstDay().getExerciseList().get(index)));
        TrainingSet copied = user.ggetLastTW().getTrainingDayList().get(otherDay).getExerciseList().get(otherIndex).getTrainingSetList().get(0);
        // the plan's goal there was 0 kg; now the weight and reps (in the range) that reach the max
        assertTrue(copied.toString(), copied.getGoalWeight() > 0f);
        assertTrue(copied.toString(), copied.getGoalReps() >= copied.getRepRangeLower() && copied.getGoalReps() <= copied.getRepRangeUpper());
    }

    /** Logs every set of the open exercise at [index] of day 1 with 10 reps and 0 kg by typing and ticking; its set count. */
    private static int logEverySet(FragmentActivity core, int index) {
        int sets = firstDay().getExerciseList().get(index).getTrainingSetList().size();
        for (int set = 0; set < sets; set++) {
            type(core, 2 * set, "10");
            type(core, 2 * set + 1, "0");
            clickToggle(core, set);
        }
        return sets;
    }

    /** Opens a body-weight exercise (its extra weight of 0 kg is a valid entry) and starts the day; its index. */
    private static int openBodyWeightExerciseAndStart(FragmentActivity core) throws Exception {
        int index = 0;
        while (catalog(index).getBodyWeightPercentage() <= 0) index++;
        click(core, catalog(index).getName());
        click(core, core.getString(de.pelnomex.tim.mfc.R.string.training_main_button_starttraining));
        return index;
    }

    /** A store that answers: the training is paid (tests only). */
    private static final class PaidTraining implements com.revenuecat.purchases.Purchases.Backend {
        @Override
        public List<com.revenuecat.purchases.EntitlementInfo> entitlements(String appUserID) {
            return Collections.singletonList(new com.revenuecat.purchases.EntitlementInfo(app.purchases.Entitlement.TRAINING.getRcIdentifier(), true,
                    com.revenuecat.purchases.PeriodType.NORMAL, com.revenuecat.purchases.Store.PLAY_STORE, null));
        }

        @Override
        public com.revenuecat.purchases.PurchasesError purchase(String appUserID, com.revenuecat.purchases.Package pkg) {
            return null;
        }
    }


    /**
     * Reorder the day: on the day overview a finger drags the first exercise card below the second
     * one; the day's exercises change order and the user is saved with it. (A phone of 800 dp:
     * the default 470 px screen shows only the first card of the day.)
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h800dp")
    public void dragPutsTheFirstCardBelowTheSecond() throws Exception {
        FragmentActivity core = loginWithPlan();
        de.talmeria.common.data.training.day.Exercise first = firstDay().getExerciseList().get(0);
        de.talmeria.common.data.training.day.Exercise second = firstDay().getExerciseList().get(1);
        drag(core, catalog(0).getName(), catalog(1).getName());
        until(() -> firstDay().getExerciseList().get(1) == first);
        assertEquals(second, firstDay().getExerciseList().get(0));
        assertEquals(first, firstDay().getExerciseList().get(1));
        until(() -> storage.UserStorage.read(storage.UserStorage.USER_KEY).ggetLastTW().getTrainingDayList().get(0).getExerciseList().get(1).getExerciseCatalogID() == first.getExerciseCatalogID());
        TrainingDay stored = storage.UserStorage.read(storage.UserStorage.USER_KEY).ggetLastTW().getTrainingDayList().get(0);
        assertEquals(second.getExerciseCatalogID(), stored.getExerciseList().get(0).getExerciseCatalogID());
        assertEquals(first.getExerciseCatalogID(), stored.getExerciseList().get(1).getExerciseCatalogID());
    }

    /** Add an exercise: the day's add button opens the exercise list; the one tapped joins the day. */
    @Test
    public void dayAddButtonAddsTheTappedExercise() throws Exception {
        FragmentActivity core = loginWithPlan();
        int before = firstDay().getExerciseList().size();
        click(core, core.getString(de.pelnomex.tim.mfc.R.string.training_add_exercise));
        app.exercises.filter.BaseExerciseListFragment list = fragment(core, app.exercises.filter.BaseExerciseListFragment.class);
        int id = list.shownIds.get(0);
        list.getListView().getChildAt(0).performClick();
        until(() -> firstDay().getExerciseList().size() != before);
        assertEquals(before + 1, firstDay().getExerciseList().size());
        assertEquals(id, firstDay().getExerciseList().get(0).getExerciseCatalogID());
    }

    /** Change rep range: the logging page's menu opens the choice sheet; the range picked is saved. */
    @Test
    public void pageMenuChangesTheRepRange() throws Exception {
        FragmentActivity core = loginWithPlan();
        openFromPageMenu(core, de.pelnomex.tim.mfc.R.string.training_rep_range);
        app.quest2.QuestBottomSheet sheet = fragment(core, app.quest2.QuestBottomSheet.class);
        int current = sheet.selectedValue;
        int other = current == 0 ? 1 : 0;
        sheet.wheelPicker.scrollTo(other);
        sheet.getView().findViewById(de.pelnomex.tim.mfc.R.id.questBottomSheetConfirm).performClick();
        int upper = other == 0 ? 8 : 12; // the server's LOW and MID ranges (5-8, 8-12)
        until(() -> firstDay().getExerciseList().get(0).getTrainingSetList().get(0).getRepRangeUpper() == upper);
        assertEquals(upper, firstDay().getExerciseList().get(0).getTrainingSetList().get(0).getRepRangeUpper());
    }

    /** Notes: the logging page's menu opens the notes sheet; the note typed is kept for the exercise. */
    @Test
    public void pageMenuSavesANote() throws Exception {
        FragmentActivity core = loginWithPlan();
        openFromPageMenu(core, de.pelnomex.tim.mfc.R.string.training_menu_notes);
        app.training.ChangeNotesSheet sheet = fragment(core, app.training.ChangeNotesSheet.class);
        ((android.widget.EditText) sheet.getView().findViewById(de.pelnomex.tim.mfc.R.id.changeNotesBottomSheetEditText)).setText("Elbows in");
        sheet.getView().findViewById(de.pelnomex.tim.mfc.R.id.changeNotesBottomSheetConfirm).performClick();
        settle(300);
        User user = (User) AppTaskHandler.getInstance().getAppUser();
        assertEquals("Elbows in", user.getTrainData().getExerciseNotes().get(firstDay().getExerciseList().get(0).getExerciseCatalogID()));
    }

    /**
     * Month calendar: the training menu's streak screen opens it; next and previous move the month shown, and
     * today's cell lists the training finished today.
     */
    @Test
    public void calendarMovesBetweenMonthsAndListsTheDaysTraining() throws Exception {
        FragmentActivity core = loginWithPlan();
        finishWeekWithAStartedDay(core);
        ShellScreensTest.openCalendar(core);
        settle(500);
        assertNotNull(NutritionJobsTest.shown(core, app.belvora.MonthCalendarFragment.class));
        android.widget.TextView title = core.findViewById(de.pelnomex.tim.mfc.R.id.calendarMonthTitle);
        String now = title.getText().toString();
        core.findViewById(de.pelnomex.tim.mfc.R.id.calendarMonthNext).performClick();
        settle(1000);
        String next = title.getText().toString();
        assertTrue(now + " -> " + next, !next.equals(now));
        core.findViewById(de.pelnomex.tim.mfc.R.id.calendarMonthPrevious).performClick();
        settle(1000);
        assertEquals(now, title.getText().toString());
        View today = findText(core.findViewById(de.pelnomex.tim.mfc.R.id.calendarMonth), String.valueOf(java.time.LocalDate.now().getDayOfMonth()));
        while (!today.isClickable()) today = (View) today.getParent();
        today.performClick();
        settle(300);
        List<?> trainings = (List<?>) NutritionJobsTest.shown(core, app.belvora.MonthCalendarFragment.class).trainingsView.getItems();
        assertTrue(trainings.stream().anyMatch(t -> ((app.belvora.TrainingDaySummary) t).getIdentifier().week == 0
                && ((app.belvora.TrainingDaySummary) t).getIdentifier().day == 0));
        // the month's stats count the training finished today
        app.calmevia.ProgressCardAdapter stats = (app.calmevia.ProgressCardAdapter)
                ((androidx.recyclerview.widget.RecyclerView) core.findViewById(de.pelnomex.tim.mfc.R.id.calendarStatsContent)).getAdapter();
        assertEquals("1", stats.getItems().get(0).getValue());
    }

    /** A past week's training (opened from the calendar) refuses to swap its exercises. */
    @Test
    public void pastWeekTrainingRefusesTheSwap() throws Exception {
        FragmentActivity core = loginWithPlan();
        finishWeekWithAStartedDay(core);
        paid();
        User user = (User) AppTaskHandler.getInstance().getAppUser();
        int before = user.getTrainData().getTrainingPlan().get(0).getTrainingDayList().get(0).getExerciseList().get(0).getExerciseCatalogID();
        ShellScreensTest.openCalendar(core);
        settle(500);
        View today = findText(core.findViewById(de.pelnomex.tim.mfc.R.id.calendarMonth), String.valueOf(java.time.LocalDate.now().getDayOfMonth()));
        while (!today.isClickable()) today = (View) today.getParent();
        today.performClick();
        settle(300);
        List<?> trainings = (List<?>) NutritionJobsTest.shown(core, app.belvora.MonthCalendarFragment.class).trainingsView.getItems();
        int row = 0;
        while (((app.belvora.TrainingDaySummary) trainings.get(row)).getIdentifier().week != 0) row++;
        ((androidx.recyclerview.widget.RecyclerView) core.findViewById(de.pelnomex.tim.mfc.R.id.calendarTrainingsContent)).findViewHolderForAdapterPosition(row).itemView.performClick();
        settle(500);
        assertEquals(0, fragment(core, TrainingFragment.class).requireArguments().getInt("week"));
        clickDescribed(core, core.getString(de.pelnomex.tim.mfc.R.string.training_exercise_actions));
        click(core, core.getString(de.pelnomex.tim.mfc.R.string.training_exercise_swap_title));
        assertEquals(core.getString(de.pelnomex.tim.mfc.R.string.training_check_finished_week), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(fragment(core, app.training.ExerciseSwapFragment.class));
        assertEquals(before, user.getTrainData().getTrainingPlan().get(0).getTrainingDayList().get(0).getExerciseList().get(0).getExerciseCatalogID());
    }

    /** Opens the first exercise, starts the training and presses back: the running day's workout options show. */
    private static void startFirstExerciseAndOpenTheOptions(FragmentActivity core) throws Exception {
        click(core, firstExerciseName((User) AppTaskHandler.getInstance().getAppUser()));
        click(core, core.getString(de.pelnomex.tim.mfc.R.string.training_main_button_starttraining));
        core.getOnBackPressedDispatcher().onBackPressed();
        settle(300);
    }

    /**
     * The first day's training started on its logging page, then the week finished from the
     * training tab's menu: the started day is finished with it, and the next week arrives.
     */
    private static void finishWeekWithAStartedDay(FragmentActivity core) throws Exception {
        startFirstExerciseAndOpenTheOptions(core);
        // back again leaves
        core.getOnBackPressedDispatcher().onBackPressed();
        settle(300);
        assertNotNull(fragment(core, TrainingMainFragment.class));
        endFirstWeek(core);
    }


    /**
     * Available weights: for a premium user the logging page's menu opens the dialog; a list of
     * its own (seeded with the exercise's standard step) saved goes to the exercise on every day
     * of the week; a weight off that list is logged with a warning.
     */
    @Test
    public void availableWeightsGoToTheWholeWeek() throws Exception {
        FragmentActivity core = loginWithPlan();
        paid();
        openFromPageMenu(core, de.pelnomex.tim.mfc.R.string.available_weights_title);
        io.training.AvailableWeightsDialog dialog = fragment(core, io.training.AvailableWeightsDialog.class);
        dialog.getView().findViewById(de.pelnomex.tim.mfc.R.id.availWeightsCustomSwitchParent).findViewById(de.pelnomex.tim.mfc.R.id.cardSwitch).performClick();
        clickView(core, core.getString(de.pelnomex.tim.mfc.R.string.save));
        int id = firstDay().getExerciseList().get(0).getExerciseCatalogID();
        int found = 0;
        for (TrainingDay day : ((User) AppTaskHandler.getInstance().getAppUser()).ggetLastTW().getTrainingDayList()) {
            for (de.talmeria.common.data.training.day.Exercise e : day.getExerciseList()) {
                if (e.getExerciseCatalogID() == id) {
                    assertEquals(2, e.getIncrementType());
                    assertTrue(!e.getIncrementStack().isEmpty());
                    found++;
                }
            }
        }
        assertTrue(found > 0);
        // a set's weight off the chosen weights is logged with a warning
        click(core, core.getString(de.pelnomex.tim.mfc.R.string.training_main_button_starttraining));
        assertEquals(CheckResult.WARN_INCREMENT_NOT_FITTING,
                logic((User) AppTaskHandler.getInstance().getAppUser(), 0).checkSet(0, new BasicSetData(0.123f, 2f, 10), true));
    }

    /** Exercise actions need the training entitlement: unpaid, the page menu's available weights opens the paywall instead. */
    @Test
    public void unpaidUserGetsThePaywallForAvailableWeights() throws Exception {
        FragmentActivity core = loginWithPlan();
        openFromPageMenu(core, de.pelnomex.tim.mfc.R.string.available_weights_title);
        assertNull(fragment(core, io.training.AvailableWeightsDialog.class));
        Intent next;
        do next = shadowOf(core).getNextStartedActivity();
        while (next != null && !de.pelnomex.tim.pelnomex.mfc_act.paywall.Paywall.class.getName().equals(next.getComponent().getClassName()));
        assertNotNull(next);
    }

    /**
     * Custom charts: once a week is done, the main menu's statistics show the two default charts;
     * a chart built on the build screen joins them, and a swipe takes it away again.
     */
    @Test
    public void customChartsBuildAndSwipeAway() throws Exception {
        FragmentActivity core = loginWithPlan();
        endFirstWeek(core);
        shadowOf(core).clickMenuItem(de.pelnomex.tim.mfc.R.id.nav_alteno);
        settle(500);
        List<?> charts = ((User) AppTaskHandler.getInstance().getAppUser()).getMiscData().getChartPrefs();
        assertEquals(2, charts.size());
        fragment(core, alteno.AlteNoStartFragment.class).getView().findViewById(de.pelnomex.tim.mfc.R.id.addChartFAB).performClick();
        settle(500);
        fragment(core, alteno.AlteNoBuildChartFragment.class).getView().findViewById(de.pelnomex.tim.mfc.R.id.buildChartFAB).performClick();
        settle(500);
        assertEquals(3, charts.size());
        swipe(((ViewGroup) core.findViewById(de.pelnomex.tim.mfc.R.id.receVAlteNo)).getChildAt(0));
        assertEquals(2, charts.size());
    }

    /** Custom charts: scrolled down from sum charts to average charts, each average chart keeps its fractional axis. */
    @Test
    public void averageChartsKeepTheirAxisWhenScrolledTo() throws Exception {
        FragmentActivity core = loginWithPlan();
        endFirstWeek(core);
        List<de.talmeria.common.data.user.ChartPref> charts = ((User) AppTaskHandler.getInstance().getAppUser()).getMiscData().getChartPrefs();
        for (int i = 0; i < 8; i++) charts.add(new de.talmeria.common.data.user.ChartPref(null, null, 0, i < 4 ? 0 : 2));
        shadowOf(core).clickMenuItem(de.pelnomex.tim.mfc.R.id.nav_alteno);
        settle(500);
        androidx.recyclerview.widget.RecyclerView list = core.findViewById(de.pelnomex.tim.mfc.R.id.receVAlteNo);
        for (int i = 0; i < 40; i++) {
            list.scrollBy(0, 100);
            settle(50);
        }
        int averages = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            alteno.TrainStatViewHolder row = (alteno.TrainStatViewHolder) list.getChildViewHolder(list.getChildAt(i));
            if (row.getBindingAdapterPosition() < 4) continue;
            averages++;
            assertEquals(0.1f, row.chart.getAxisLeft().getGranularity(), 0f);
        }
        assertTrue(averages > 0);
    }


    /**
     * Custom exercises: the training menu's list creates one; it needs a name and an exercise to
     * compare it with, picked from the exercise list.
     */
    @Test
    public void customExerciseIsCreatedFromTheTrainingMenu() throws Exception {
        FragmentActivity core = loginWithPlan();
        shadowOf(core).clickMenuItem(de.pelnomex.tim.mfc.R.id.nav_list_custom_exercises);
        settle(300);
        clickView(core, core.getString(de.pelnomex.tim.mfc.R.string.action_create));
        app.exercise.view.CustomExerciseFragment form = fragment(core, app.exercise.view.CustomExerciseFragment.class);
        ((android.widget.EditText) form.getView().findViewById(de.pelnomex.tim.mfc.R.id.customExerciseName)).setText("Band pull");
        form.getView().findViewById(de.pelnomex.tim.mfc.R.id.customExerciseChooseButton).performClick();
        settle(300);
        app.exercises.filter.BaseExerciseListFragment list = fragment(core, app.exercises.filter.BaseExerciseListFragment.class);
        int base = list.shownIds.get(0);
        list.getListView().getChildAt(0).performClick();
        settle(300);
        clickView(core, core.getString(de.pelnomex.tim.mfc.R.string.save));
        List<de.talmeria.common.data.user.CustomExercise> custom = ((User) AppTaskHandler.getInstance().getAppUser()).getTrainData().getCustomExercises();
        assertEquals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " " + windowTexts(core), 1, custom.size());
        assertEquals("Band pull", custom.get(0).getName());
        assertEquals(base, custom.get(0).getIdOfComparableBaseExercise());
    }

    /** Exercise list filter: a movement picked in the filter leaves only exercises of that movement. */
    @Test
    public void exerciseListFilterKeepsThePickedMovement() throws Exception {
        FragmentActivity core = loginWithPlan();
        click(core, core.getString(de.pelnomex.tim.mfc.R.string.training_add_exercise));
        app.exercises.filter.BaseExerciseListFragment list = fragment(core, app.exercises.filter.BaseExerciseListFragment.class);
        int all = list.shownIds.size();
        filterBy(core, list, de.pelnomex.tim.mfc.R.id.llfiltermovement, core.getString(de.pelnomex.tim.mfc.R.string.movement_pushHorizontal));
        assertTrue(list.shownIds.size() > 0 && list.shownIds.size() < all);
        for (int id : list.shownIds) {
            assertEquals(de.talmeria.common.data.exercisecatalog.MainMovements.PushHorizontal, app.common.ExerciseCatalogs.currentCatalog().get(id).getMovementType());
        }
    }

    /** Focus-muscle picker: the filter's muscle grid; the muscle tapped leaves only exercises it moves first. */
    @Test
    public void exerciseListFilterKeepsThePickedMuscle() throws Exception {
        FragmentActivity core = loginWithPlan();
        click(core, core.getString(de.pelnomex.tim.mfc.R.string.training_add_exercise));
        app.exercises.filter.BaseExerciseListFragment list = fragment(core, app.exercises.filter.BaseExerciseListFragment.class);
        int all = list.shownIds.size();
        filterBy(core, list, de.pelnomex.tim.mfc.R.id.llfiltermuscle, app.training.ScopeFactory.INSTANCE.getDisplayName(de.talmeria.common.data.training.Muscle.Biceps, core));
        assertTrue(list.shownIds.size() > 0 && list.shownIds.size() < all);
        for (int id : list.shownIds) {
            assertEquals(de.talmeria.common.data.training.Muscle.Biceps, app.common.ExerciseCatalogs.currentCatalog().get(id).getPrimaryMover());
        }
    }

    /** The exercise list's filter: its [section] row, the entry showing [entry], apply, then confirm. */
    private static void filterBy(FragmentActivity core, app.exercises.filter.BaseExerciseListFragment list, int section, String entry) {
        list.getView().findViewById(de.pelnomex.tim.mfc.R.id.exerciseListFilterButton).performClick();
        settle(300);
        assertNotNull(String.valueOf(core.getSupportFragmentManager().getFragments()) + list.getParentFragmentManager().getFragments(), fragment(core, app.exercises.filter.ExerciseFilterFragment.class));
        fragment(core, app.exercises.filter.ExerciseFilterFragment.class).getView().findViewById(section).performClick();
        settle(300);
        clickView(core, entry);
        clickView(core, core.getString(de.pelnomex.tim.mfc.R.string.action_apply));
        fragment(core, app.exercises.filter.ExerciseFilterFragment.class).getView().findViewById(de.pelnomex.tim.mfc.R.id.btnConfirmFilter).performClick();
        settle(300);
    }

    /** The training is paid: RevenueCat's status bit 1 on the held user (set by tests only). */
    /**
     * Confirms the finish-week sheet (training bought, set here only): the week's regeneration
     * page opens, and its Next sends the finished week for the next one.
     */
    static void confirmWeekEnd(FragmentActivity core) {
        paid();
        clickView(core, core.getString(de.pelnomex.tim.mfc.R.string.weekCompletionActionYes));
        assertNotNull(fragment(core, app.clicks.FatigueQuestsFragment.class));
        core.findViewById(de.pelnomex.tim.mfc.R.id.btnNextAfterWeekQuestions).performClick();
    }

    static void paid() {
        com.revenuecat.purchases.Purchases.setBackend(new PaidTraining());
        ((User) AppTaskHandler.getInstance().getAppUser()).getAccountdata().setSubscriptionStatusProvidedByRevenueCat(1);
    }

    /** A finger drags [item] sideways across its list and lets go. */
    static void swipe(View item) {
        ViewGroup list = (ViewGroup) item.getParent();
        long start = android.os.SystemClock.uptimeMillis();
        float x = item.getLeft() + 20f;
        float y = item.getTop() + item.getHeight() / 2f;
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        long t = start;
        for (int i = 1; i <= 20; i++) {
            t += 16;
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(start, t, android.view.MotionEvent.ACTION_MOVE, x + i * 60f, y, 0));
            settle(16);
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(start, t, android.view.MotionEvent.ACTION_UP, x + 1200f, y, 0));
        settle(1000);
    }

    /** A finger presses the card showing [from], moves it down onto the card showing [to] and lets go. */
    private static void drag(Activity activity, String from, String to) {
        androidx.compose.ui.geometry.Rect a = card(activity, from).getBoundsInWindow();
        androidx.compose.ui.geometry.Rect b = card(activity, to).getBoundsInWindow();
        View window = activity.getWindow().getDecorView();
        long start = android.os.SystemClock.uptimeMillis();
        float x = a.getLeft() + 30f;
        float y = (a.getTop() + a.getBottom()) / 2f;
        float dy = (b.getTop() + b.getBottom()) / 2f - y + b.getHeight() / 4f;
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        long t = start;
        for (int i = 1; i <= 20; i++) {
            t += 16;
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(start, t, android.view.MotionEvent.ACTION_MOVE, x, y + dy * i / 20f, 0));
            settle(16);
        }
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(start, t, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
        settle(1000);
    }

    /** The innermost clickable element showing [text] on screen (an exercise's card). */
    private static SemanticsNode card(Activity activity, String text) {
        SemanticsNode target = null;
        for (SemanticsNode node : nodes(activity)) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && ShellJobsTest.shows(node, text) && onScreen(activity, node)
                    && (target == null || isAncestor(target, node))) target = node;
        }
        assertNotNull("no card shows " + text, target);
        return target;
    }

    private static ExerciseCatalogEntry catalog(int index) {
        return de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper.catalogEntry(firstDay().getExerciseList().get(index));
    }

    private static SetCheckLogic logic(User user, int index) {
        int week = user.getTrainData().getTrainingPlan().size() - 1;
        return new SetCheckLogic(TrainingRepository.INSTANCE, true, user.ggetLastTW(), firstDay().getExerciseList().get(index),
                new ExerciseIdentifier(week, 0, index));
    }

    private static CheckResult refusal(SetCheckLogic logic, int set, int reps, float weight) {
        try {
            logic.checkSet(set, new BasicSetData(weight, 2f, reps), true);
        } catch (Exception e) {
            return ((ConditionFailedException) e).getResult();
        }
        throw new AssertionError("the set was taken");
    }

    // --- the user: an account whose first check-in the server answered with a plan ------------

    static FragmentActivity loginWithPlan() throws Exception {
        return loginWithPlan(null);
    }

    /** As loginWithPlan(), with the server's stored week changed by [editWeek] before the log-in. */
    static FragmentActivity loginWithPlan(java.util.function.Consumer<com.google.gson.JsonObject> editWeek) throws Exception {
        // the account as the app registers it (its whole user), then the answers of the first
        // check-in (the server builds the plan from them)
        User user = registeredUser("tina@example.org", "Tina");
        if (user.getMiscData().getWeightDateList() == null) user.getMiscData().setWeightDateList(new ArrayList<>());
        user.getMiscData().getWeightDateList().add(new de.talmeria.common.data.user.miscdate.WeightDate(new java.util.Date(), 65f));
        user.getMeasurements().setWrist(16f);
        user.getMeasurements().setAncle(21f);
        String json = app.util4.CommonUtils.createGson().toJson(user);
        post("data/user/createUser", json);
        post("data/user/firstCheckin", json);
        if (editWeek != null) {
            com.google.gson.JsonObject stored = server.LocalServer.storedUser("tina@example.org");
            com.google.gson.JsonArray plan = stored.getAsJsonObject("trainData").getAsJsonArray("trainingPlan");
            editWeek.accept(plan.get(plan.size() - 1).getAsJsonObject());
            post("data/fullsave", stored.toString());
        }
        Activity login = open(new Intent().setClassName(RuntimeEnvironment.getApplication(), Login.class.getName()));
        type(login, 0, "tina@example.org");
        type(login, 1, "secret1");
        click(login, login.getString(de.pelnomex.tim.mfc.R.string.login_login));
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(login).getNextStartedActivity();
            if (next != null) {
                Activity top = open(next);
                assertTrue(top.getClass().getName(), top instanceof CoreAct);
                return (FragmentActivity) top;
            }
            settle(100);
            // the log-in's answer comes over HTTP on another thread, in real time
            Thread.sleep(50);
        }
        throw new AssertionError("the log-in went nowhere");
    }

    /**
     * The account [email] as the app registers it (its whole user, password secret1): a woman of
     * 170 cm born in 1990, training three days a week with every equipment, who wants to keep her weight.
     */
    static User registeredUser(String email, String firstname) {
        User user = app.AppUtils.createDefaultUser();
        user.setEmail(email);
        user.setPassword(com.bumptech.glide.f_2.t("secret1"));
        user.getPrivateData().setFirstname(firstname);
        user.getPrivateData().setGender(de.talmeria.common.data.user.privatedata.Gender.Female);
        user.getPrivateData().setBirthdate(new java.util.Date(631152000000L));
        user.getPrivateData().setHeight(170f);
        user.getTrainData().setAvailableTrainingdays((byte) 3);
        ArrayList<Integer> equipment = new ArrayList<>();
        for (int id = 1; id <= 46; id++) equipment.add(id);
        user.getTrainData().setIncludedEquipmentIDs(equipment);
        de.talmeria.common.data.user.miscdate.WeightDate goal = new de.talmeria.common.data.user.miscdate.WeightDate();
        goal.setDate(new java.util.Date());
        goal.setWeight(0f);
        user.getMiscData().getGoalWeightGain().add(goal);
        return user;
    }

    /** POSTs [body] to the local server's [path]; its answer. */
    static String post(String path, String body) throws Exception {
        HttpRequest req = HttpRequest.newBuilder(URI.create("http://" + server.LocalServer.address() + "/" + path))
                .POST(HttpRequest.BodyPublishers.ofString(body)).build();
        return HttpClient.newHttpClient().send(req, HttpResponse.BodyHandlers.ofString()).body();
    }

    static String firstExerciseName(User user) {
        return de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper.catalogEntry(user.ggetLastTW().getTrainingDayList().get(0).getExerciseList().get(0)).getName();
    }

    /** The first exercise's logging page, then [entry] from its menu (the exercise actions). */
    private static void openFromPageMenu(FragmentActivity core, int entry) {
        click(core, firstExerciseName((User) AppTaskHandler.getInstance().getAppUser()));
        clickDescribed(core, core.getString(de.pelnomex.tim.mfc.R.string.training_exercise_actions));
        click(core, core.getString(entry));
    }

    /** Whether the set is logged as the app counts it (its actual reps and weight filled). */
    private static boolean logged(TrainingSet set) {
        return de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelperKt.isCompleted(set);
    }

    static TrainingDay firstDay() {
        return ((User) AppTaskHandler.getInstance().getAppUser()).ggetLastTW().getTrainingDayList().get(0);
    }

    private static int planSize() {
        return server.LocalServer.storedUser("tina@example.org").getAsJsonObject("trainData").getAsJsonArray("trainingPlan").size();
    }

    // --- the screens ----------------------------------------------------------------------------

    private static final List<org.robolectric.android.controller.ActivityController<? extends Activity>> opened = new ArrayList<>();

    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) throws Exception {
        org.robolectric.android.controller.ActivityController<? extends Activity> controller =
                Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        opened.add(controller);
        settle(500);
        return controller.get();
    }

    /** The process ends: its screens close, so nothing of one test runs into the next. */
    @org.junit.After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                if (!opened.get(i).get().isDestroyed()) opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that fails to close leaves the others to close
            }
        }
        opened.clear();
        settle(100);
    }

    /** The menu's "finish week", confirmed through the regeneration page: the server brings the second week. */
    static void endFirstWeek(FragmentActivity core) throws Exception {
        shadowOf(core).clickMenuItem(de.pelnomex.tim.mfc.R.id.nav_finishweek);
        settle(300);
        confirmWeekEnd(core);
        until(() -> planSize() >= 2);
        settle(1500);
    }

    /** Runs frames for [millis] of screen time while as much real time passes. */
    static void realTime(long millis) {
        settle(millis);
        try { Thread.sleep(millis); } catch (InterruptedException e) { throw new AssertionError(e); }
    }

    /** Runs frames until [done] holds (the server answers on its own thread), at most 10 s. */
    static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + 10_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            settle(100);
            Thread.sleep(20);
        }
    }

    /** Frames each 16 ms on a paused clock (an endless spinner doesn't hang the run). */
    static void settle(long millis) {
        ShadowChoreographer.setPaused(true);
        for (long t = 0; t < millis; t += 16) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** The activity's window and the windows opened over it (menus, dialogs). */
    static List<SemanticsNode> nodes(Activity activity) {
        List<SemanticsNode> out = new ArrayList<>();
        for (View window : windows(activity)) collect(window, out);
        return out;
    }

    private static void collect(View view, List<SemanticsNode> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof ViewRootForTest) ShellJobsTest.addAll(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    /** Clicks the innermost clickable element that shows [text] (the first such on screen). */
    @SuppressWarnings("unchecked")
    static void click(Activity activity, String text) {
        SemanticsNode target = null;
        // what the screen shows may wait for an answer of another thread, in real time
        for (int tries = 0; target == null && tries < 60; tries++) {
            if (tries > 0) realTime(50);
            for (SemanticsNode node : nodes(activity)) {
                if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && ShellJobsTest.shows(node, text) && onScreen(activity, node)
                        && (target == null || isAncestor(target, node))) target = node;
            }
        }
        assertNotNull("nothing to click shows " + text, target);
        ((AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>>) target.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
        settle(300);
    }

    /** Clicks the [n]-th clickable element that shows no text (an icon button). */
    @SuppressWarnings("unchecked")
    static void clickUnlabelled(Activity activity, int n) {
        int i = 0;
        for (SemanticsNode node : nodes(activity)) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && !hasText(node) && i++ == n) {
                ((AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
                settle(300);
                return;
            }
        }
        throw new AssertionError("no unlabelled button " + n);
    }

    /** Clicks the clickable element whose icon is described by [description]. */
    @SuppressWarnings("unchecked")
    static void clickDescribed(Activity activity, String description) {
        for (SemanticsNode node : nodes(activity)) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && describes(node, description)) {
                ((AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
                settle(300);
                return;
            }
        }
        throw new AssertionError("nothing described as " + description);
    }

    private static boolean describes(SemanticsNode node, String description) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())
                && node.getConfig().get(SemanticsProperties.INSTANCE.getContentDescription()).contains(description)) return true;
        for (SemanticsNode child : node.getChildren()) if (describes(child, description)) return true;
        return false;
    }

    /** Clicks the [n]-th check box (a toggleable element) on the windows. */
    @SuppressWarnings("unchecked")
    static void clickToggle(Activity activity, int n) {
        int i = 0;
        for (SemanticsNode node : nodes(activity)) {
            if (node.getConfig().contains(SemanticsProperties.INSTANCE.getToggleableState()) && onScreen(activity, node) && i++ == n) {
                ((AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
                settle(300);
                return;
            }
        }
        throw new AssertionError("no check box " + n);
    }

    private static boolean hasText(SemanticsNode node) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) return true;
        for (SemanticsNode child : node.getChildren()) if (hasText(child)) return true;
        return false;
    }

    /** The windows over the activity (dialogs, sheets), the activity's own first. */
    private static List<View> windows(Activity activity) {
        List<View> windows = android.view.WindowManagerGlobal.getInstance().getWindowViews();
        int from = windows.indexOf(activity.getWindow().getDecorView());
        return from < 0 ? Collections.singletonList(activity.getWindow().getDecorView()) : windows.subList(from, windows.size());
    }

    /** The texts of the views and Compose nodes on the activity's windows. */
    static List<String> windowTexts(Activity activity) {
        List<String> out = new ArrayList<>();
        for (View window : windows(activity)) viewTexts(window, out);
        for (SemanticsNode node : nodes(activity)) {
            if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
                for (AnnotatedString t : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) out.add(t.getText());
            }
        }
        return out;
    }

    private static void viewTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof android.widget.TextView) out.add(((android.widget.TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) viewTexts(((ViewGroup) view).getChildAt(i), out);
    }

    /** Clicks the view showing [text] (or its clickable parent) on the topmost window showing it. */
    static void clickView(Activity activity, String text) {
        List<View> windows = new ArrayList<>(windows(activity));
        Collections.reverse(windows);
        for (View window : windows) {
            View view = findText(window, text);
            if (view == null) continue;
            while (!view.isClickable()) view = (View) view.getParent();
            view.performClick();
            settle(300);
            return;
        }
        throw new AssertionError("no view shows " + text);
    }

    static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether [node] lies (partly) within its window's width: pages beside the shown one don't. */
    private static boolean onScreen(Activity activity, SemanticsNode node) {
        androidx.compose.ui.geometry.Rect bounds = node.getBoundsInWindow();
        int width = activity.getWindow().getDecorView().getWidth();
        return !(width > 0 && bounds.getLeft() >= width) && !(bounds.getWidth() > 0 && bounds.getRight() <= 0);
    }

    private static boolean isAncestor(SemanticsNode ancestor, SemanticsNode node) {
        for (SemanticsNode p = node.getParent(); p != null; p = p.getParent()) if (p.getId() == ancestor.getId()) return true;
        return false;
    }

    @SuppressWarnings("unchecked")
    static void type(Activity activity, int index, String value) {
        List<SemanticsNode> fields = new ArrayList<>();
        for (SemanticsNode node : nodes(activity)) if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText()) && onScreen(activity, node)) fields.add(node);
        ((AccessibilityAction<kotlin.jvm.functions.Function1<AnnotatedString, Boolean>>) fields.get(index).getConfig().get(SemanticsActions.INSTANCE.getSetText()))
                .getAction().invoke(new AnnotatedString(value, Collections.emptyList(), Collections.emptyList()));
        settle(100);
    }
}
