package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.TrainingJobsTest.click;
import static start.TrainingJobsTest.fragment;
import static start.TrainingJobsTest.nodes;
import static start.TrainingJobsTest.settle;
import static start.TrainingJobsTest.windowTexts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.FragmentActivity;

import com.revenuecat.purchases.Purchases;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import app.obvavex.TrainingDialogFragment;
import app.ralbetix.DrataVioPreferences;
import app.ralbetix.DrataVioRepository2;
import app.teldavo.Equipment;
import app.teldavo.EquipmentFilter;
import app.teldavo.MuscleRegion2;
import app.teldavo.PresetFilter;
import app.teldavo.RegionFilter;
import app.teldavo.TrainingFilter;
import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.authentication.Login;
import dratavio.ui.DrataVioFragment;
import dratavio.ui.DrataVioViewModel;
import dratavio.ui.WorkoutPhase;

/**
 * The follow-along jobs from the start: an account in the follow-along group of the split test
 * (its e-mail decides the group) logs in with the plan of its first check-in; the main screen asks
 * for the training mode, the person keeps "follow along" and lands on the workout browse screen.
 * The phone is a German one (its SIM country), so the TRAINING entitlement decides the access.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FollowAlongJobsTest {

    private static final String FULL_BODY = "Full body starter";
    private static final String LEG_DAY = "Leg day endurance";

    @Before
    public void freshProcess() {
        StartApp.freshInstall();
        DrataVioRepository2.Companion.setInstance(null);
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setSimCountryIso("de");
    }

    @After
    public void closeAll() {
        new TrainingJobsTest().closeScreens();
        StartApp.closeAll();
        Purchases.setBackend(Purchases.Unpaid.INSTANCE);
        DrataVioRepository2.Companion.setInstance(null);
    }

    /** Browse: the categories' workouts; a category's "All" opens it, its chips narrow the list. */
    @Test
    public void browseNarrowsACategoryByItsFilters() throws Exception {
        FragmentActivity core = browseScreen(false);
        List<String> texts = windowTexts(core);
        assertTrue(texts.toString(), texts.contains(FULL_BODY) && texts.contains("Leg mobility"));
        // the first category is Strength: the short starter and the long leg day
        click(core, core.getString(R.string.follow_along_filter_all));
        assertTrue(topTexts(core).containsAll(List.of(FULL_BODY, LEG_DAY)));
        click(core, chip(core, PresetFilter.Companion.getSHORT()));
        assertTrue(topTexts(core).contains(FULL_BODY));
        assertFalse(topTexts(core).contains(LEG_DAY));
        swipeChips(core);
        click(core, chip(core, new RegionFilter(MuscleRegion2.LOWER_BODY)));
        assertTrue(topTexts(core).contains(LEG_DAY));
        assertFalse(topTexts(core).contains(FULL_BODY));
        click(core, chip(core, new EquipmentFilter(Equipment.BODYWEIGHT, null)));
        assertTrue(topTexts(core).contains(FULL_BODY));
        assertFalse(topTexts(core).contains(LEG_DAY));
    }

    /**
     * Workout detail: a workout's card opens its dialog (info chips, sections by type with their
     * exercises); the settings button opens the session settings; start asks for the music, and
     * (with TRAINING) the session screen opens with this workout.
     */
    @Test
    public void detailShowsTheWorkoutAndStartsIt() throws Exception {
        FragmentActivity core = fullBodyDetail(true);
        TrainingDialogFragment detail = fragment(core, TrainingDialogFragment.class);
        assertNotNull(detail);
        assertEquals(1L, detail.trainingId);
        List<String> texts = topTexts(core);
        for (String shown : new String[]{core.getString(R.string.follow_along_region_full_body), "Jumping jacks", "Squat", "Push-up", "Plank"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        // an exercise's row shows its preview over the list
        int squats = java.util.Collections.frequency(texts, "Squat");
        click(core, "Squat");
        assertEquals(squats + 1, java.util.Collections.frequency(topTexts(core), "Squat"));
        clickDescribed(core, core.getString(R.string.settings));
        assertTrue(topTexts(core).contains(core.getString(R.string.follow_along_settings_transition_title)));
        click(core, core.getString(R.string.training_main_button_starttraining));
        assertTrue(topTexts(core).contains(core.getString(R.string.follow_along_music_selection_title)));
        click(core, core.getString(R.string.follow_along_music_selection_skip));
        DrataVioFragment session = fragment(core, DrataVioFragment.class);
        assertNotNull(session);
        assertEquals(1L, session.requireArguments().getLong("workout_id"));
        assertNull(fragment(core, TrainingDialogFragment.class));
    }

    /** Access check: without the TRAINING entitlement start opens the upgrade screen instead. */
    @Test
    public void startWithoutTrainingOpensTheUpgradeScreen() throws Exception {
        FragmentActivity core = fullBodyDetail(false);
        click(core, core.getString(R.string.training_main_button_starttraining));
        click(core, core.getString(R.string.follow_along_music_selection_skip));
        Intent next = shadowOf(core).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(de.pelnomex.tim.pelnomex.mfc_act.paywall.Paywall.class.getName(), next.getComponent().getClassName());
        assertNull(fragment(core, DrataVioFragment.class));
    }

    /** The country rule: a phone with a US SIM may train without the TRAINING entitlement. */
    @Test
    public void usPhoneStartsWithoutTraining() throws Exception {
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setSimCountryIso("us");
        FragmentActivity core = fullBodyDetail(false);
        click(core, core.getString(R.string.training_main_button_starttraining));
        click(core, core.getString(R.string.follow_along_music_selection_skip));
        assertNull(shadowOf(core).getNextStartedActivity());
        assertNotNull(fragment(core, DrataVioFragment.class));
    }

    /**
     * Play a session: the preparation counts down its last seconds, then the exercise runs; pause
     * stops the clock until a tap; next goes to the exercise's pause, skip on to the next exercise,
     * back returns; the system back asks whether to discard, end or continue.
     */
    @Test
    public void sessionCountsDownStepsAndAsksBeforeLeaving() throws Exception {
        FragmentActivity core = startedSession();
        DrataVioViewModel session = fragment(core, DrataVioFragment.class).requireViewModel();
        settle(7_100);
        assertTrue(windowTexts(core).contains("3"));
        settle(3_000);
        assertEquals(WorkoutPhase.EXERCISE, session.sessionState.getValue().subexerciseState);
        clickVideo(core);
        click(core, core.getString(R.string.follow_along_workout_pause));
        int clock = session.getProgress().getIntValue();
        settle(3_000);
        assertEquals(clock, session.getProgress().getIntValue());
        // the paused exercise covers the screen: a tap goes on
        click(core, "Jumping jacks");
        assertFalse(session.getPaused().getValue());
        click(core, core.getString(R.string.follow_along_workout_next));
        assertEquals("0/0/0/PAUSE", where(session));
        click(core, core.getString(R.string.follow_along_workout_skip));
        assertEquals("1/0/0/PREPARATION", where(session));
        assertTrue(windowTexts(core).contains("Squat"));
        click(core, core.getString(R.string.follow_along_workout_back));
        assertTrue(where(session), where(session).startsWith("0/0/0/"));
        core.getOnBackPressedDispatcher().onBackPressed();
        settle(500);
        List<String> texts = windowTexts(core);
        for (int id : new int[]{R.string.follow_along_workout_discard, R.string.follow_along_workout_end, R.string.follow_along_workout_continue}) {
            assertTrue(texts.contains(core.getString(id)));
        }
        click(core, core.getString(R.string.follow_along_workout_continue));
        assertFalse(windowTexts(core).contains(core.getString(R.string.follow_along_workout_discard)));
        assertNotNull(fragment(core, DrataVioFragment.class));
    }

    /** Next in the exercise's pause goes on to the next exercise, as skip does. */
    @Test
    public void nextInThePauseGoesOnToTheNextExercise() throws Exception {
        FragmentActivity core = startedSession();
        DrataVioViewModel session = fragment(core, DrataVioFragment.class).requireViewModel();
        settle(10_100);
        assertEquals("0/0/0/EXERCISE", where(session));
        clickVideo(core);
        click(core, core.getString(R.string.follow_along_workout_next));
        assertEquals("0/0/0/PAUSE", where(session));
        click(core, core.getString(R.string.follow_along_workout_next));
        assertEquals("1/0/0/PREPARATION", where(session));
    }

    /**
     * Session settings: the detail's settings store 5 s of preparation and manual continue; the
     * session started next keeps to them.
     */
    @Test
    public void settingsShortenThePreparation() throws Exception {
        FragmentActivity core = fullBodyDetail(true);
        clickDescribed(core, core.getString(R.string.settings));
        click(core, "+5s");
        click(core, core.getString(R.string.follow_along_settings_transition_manual));
        DrataVioPreferences preferences = new DrataVioPreferences(core);
        assertEquals(5, preferences.getPreparationTime());
        assertFalse(preferences.getAutoContinueToNextExercise());
        click(core, core.getString(R.string.training_main_button_starttraining));
        click(core, core.getString(R.string.follow_along_music_selection_skip));
        waitFor(core, "Jumping jacks");
        DrataVioViewModel session = fragment(core, DrataVioFragment.class).requireViewModel();
        assertFalse(session.getAutoContinue());
        settle(5_100);
        assertEquals("0/0/0/EXERCISE", where(session));
    }

    /**
     * Finish: back, then End: the session is stored and uploaded, the saved progress (written while
     * the session ran) is cleared for good and home (in the follow-along mode the browse screen) opens.
     */
    @Test
    public void endStoresAndUploadsTheSession() throws Exception {
        FragmentActivity core = startedSession();
        settle(6_000);
        DrataVioPreferences preferences = new DrataVioPreferences(core);
        assertFalse(preferences.getSavedSessionState().isEmpty());
        endSession(core);
        assertEquals(1, server.LocalServer.storedSessions("fiona@example.org").size());
        assertEquals(1L, server.LocalServer.storedSessions("fiona@example.org").get(0).getAsJsonObject().get("workoutId").getAsLong());
        assertEquals("", preferences.getSavedSessionState());
        assertNull(fragment(core, DrataVioFragment.class));
        assertNotNull(fragment(core, app.onboarding.DrataVioFragment.class));
        // the ended session is not saved again (the next start would resume it)
        settle(6_000);
        assertEquals("", preferences.getSavedSessionState());
    }

    /**
     * Sessions by date: after a session the training tab's menu opens the month calendar, and
     * today lists the session.
     */
    @Test
    public void endedSessionShowsInTheMonthCalendar() throws Exception {
        FragmentActivity core = startedSession();
        settle(6_000);
        endSession(core);
        core.findViewById(R.id.navd_training).performClick();
        settle(500);
        assertNotNull(fragment(core, training6.TrainingMainFragment.class));
        ShellScreensTest.openCalendar(core);
        settle(500);
        View today = TrainingJobsTest.findText(core.findViewById(R.id.calendarMonth), String.valueOf(java.time.LocalDate.now().getDayOfMonth()));
        while (!today.isClickable()) today = (View) today.getParent();
        today.performClick();
        settle(300);
        List<?> trainings = (List<?>) NutritionJobsTest.shown(core, app.belvora.MonthCalendarFragment.class).trainingsView.getItems();
        assertTrue(trainings.stream().anyMatch(t -> t instanceof app.belvora.SessionItem));
    }

    /** Back, then End: waits until the session is stored and its screen closed. */
    private static void endSession(FragmentActivity core) throws InterruptedException {
        core.getOnBackPressedDispatcher().onBackPressed();
        settle(500);
        click(core, core.getString(R.string.follow_along_workout_end));
        for (int i = 0; i < 100 && fragment(core, DrataVioFragment.class) != null; i++) {
            Thread.sleep(20);
            settle(50);
        }
    }

    /** Discard: back, then Discard: nothing is stored, the saved progress is cleared for good, home opens. */
    @Test
    public void discardGoesHomeWithoutSaving() throws Exception {
        FragmentActivity core = startedSession();
        settle(6_000);
        core.getOnBackPressedDispatcher().onBackPressed();
        settle(500);
        click(core, core.getString(R.string.follow_along_workout_discard));
        assertEquals("", new DrataVioPreferences(core).getSavedSessionState());
        assertNull(fragment(core, DrataVioFragment.class));
        assertNotNull(fragment(core, app.onboarding.DrataVioFragment.class));
        Thread.sleep(200);
        settle(100);
        assertEquals(0, server.LocalServer.storedSessions("fiona@example.org").size());
        // nor saved again, not even once back shows its screen again
        settle(6_000);
        assertEquals("", new DrataVioPreferences(core).getSavedSessionState());
        core.getOnBackPressedDispatcher().onBackPressed();
        settle(6_000);
        assertEquals("", new DrataVioPreferences(core).getSavedSessionState());
    }

    /**
     * Save and restore: the running session is saved every few seconds; when the app starts again
     * (a new process), the main screen resumes it where it stood.
     */
    @Test
    public void mainScreenResumesTheSavedSession() throws Exception {
        FragmentActivity core = startedSession();
        settle(16_000);
        DrataVioViewModel running = fragment(core, DrataVioFragment.class).requireViewModel();
        String at = where(running);
        int clock = running.getProgress().getIntValue();
        new TrainingJobsTest().closeScreens();
        StartApp.newProcess();
        DrataVioRepository2.Companion.setInstance(null);
        Activity main = StartApp.launch(StartApp.launcherIntent());
        assertTrue(main.getClass().getName(), main instanceof de.pelnomex.tim.pelnomex.mfc_act.CoreAct);
        waitFor(main, "Jumping jacks");
        DrataVioFragment resumed = fragment((FragmentActivity) main, DrataVioFragment.class);
        assertNotNull(resumed);
        assertEquals(-1L, resumed.requireArguments().getLong("workout_id"));
        assertEquals(1L, resumed.requireViewModel().getWorkoutData().getValue().getWorkout().id);
        assertEquals(at, where(resumed.requireViewModel()));
        assertTrue(resumed.requireViewModel().getProgress().getIntValue() >= clock - 5);
    }

    /**
     * Offline download and music: the detail's download button (with TRAINING) keeps the videos of
     * the workout's four exercises; at start the app's own music is chosen, and the session plays
     * with it.
     */
    @Test
    public void downloadKeepsTheVideosAndTheAppsMusicPlays() throws Exception {
        FragmentActivity core = fullBodyDetail(true);
        clickUndescribed(core);
        java.io.File folder = new java.io.File(core.getFilesDir(), "follow_along");
        for (int i = 0; i < 100 && videos(folder) < 4; i++) {
            Thread.sleep(20);
            settle(50);
        }
        assertEquals(4, videos(folder));
        click(core, core.getString(R.string.training_main_button_starttraining));
        click(core, core.getString(R.string.follow_along_music_option_pelnomex));
        waitFor(core, "Jumping jacks");
        assertTrue(new DrataVioPreferences(core).getUseMusic());
        assertTrue(fragment(core, DrataVioFragment.class).requireViewModel().getMusicEnabled());
    }

    /**
     * Exercise video cache: a training card's exercise info fetches the exercise's video once from
     * the server into the "videos" file cache; opened again, the cached file serves it.
     */
    @Test
    public void exerciseInfoFetchesTheVideoOnceIntoTheCache() throws Exception {
        FragmentActivity core = TrainingJobsTest.loginWithPlan();
        java.io.File folder = new java.io.File(core.getCacheDir(), "videos");
        openExerciseInfo(core);
        TrainingJobsTest.until(() -> cached(folder).startsWith("video videos/exercise_"));
        assertTrue(cached(folder).startsWith("video videos/exercise_"));
        java.io.File video = folder.listFiles()[0];
        long fetched = video.lastModified();
        Thread.sleep(50);
        closeExerciseInfo(core);
        openExerciseInfo(core);
        TrainingJobsTest.until(() -> video.lastModified() > fetched);
        assertTrue(video.lastModified() > fetched);
        assertEquals(1, server.LocalServer.requests("videos/exerciseinfo/geturl"));
        assertEquals(1, folder.list().length);
    }

    /** A video the server has not is remembered: the exercise info opened again doesn't ask for it. */
    @Test
    public void exerciseInfoRemembersAMissingVideo() throws Exception {
        server.LocalServer.dropExerciseVideos();
        FragmentActivity core = TrainingJobsTest.loginWithPlan();
        android.content.SharedPreferences state = core.getSharedPreferences("exercise_video_state", Context.MODE_PRIVATE);
        openExerciseInfo(core);
        TrainingJobsTest.until(() -> !state.getAll().isEmpty());
        assertEquals(1, state.getAll().size());
        closeExerciseInfo(core);
        openExerciseInfo(core);
        settle(3_000);
        assertEquals(1, server.LocalServer.requests("videos/exerciseinfo/geturl"));
        String[] cached = new java.io.File(core.getCacheDir(), "videos").list();
        assertEquals(0, cached == null ? 0 : cached.length);
    }

    /** Logout clears the follow-along store: the workouts fetched for the browse screen are gone. */
    @Test
    public void logoutClearsTheFollowAlongStore() throws Exception {
        FragmentActivity core = browseScreen(false);
        DrataVioRepository2 repository = DrataVioRepository2.Companion.getInstance(core);
        assertTrue(storedWorkouts(repository) > 0);
        shadowOf(core).clickMenuItem(R.id.nav_settings_overview);
        settle(300);
        core.findViewById(R.id.btnAccSettingsLogout).performClick();
        settle(300);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvbtnquit1).performClick();
        assertNotNull(ShellJobsTest.waitFor(() -> shadowOf(core).getNextStartedActivity()));
        assertEquals(0, storedWorkouts(repository));
    }

    private static int storedWorkouts(DrataVioRepository2 repository) throws InterruptedException {
        return kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, c) -> repository.getDatabase().getDrataVioDao().getWorkoutCount(c));
    }

    /** Muscle heatmap: the exercise info's muscles page tints the exercise's muscles (in the accent colour) on the grey silhouette. */
    @Test
    public void exerciseMusclesShowTheTintedHeatmap() throws Exception {
        FragmentActivity core = TrainingJobsTest.loginWithPlan();
        openExerciseInfo(core);
        View info = fragment(core, exerciseinfo.ExerciseInfoDialog.class).requireView();
        info.findViewById(R.id.optionsButtonOption3).performClick();
        settle(500);
        TrainingJobsTest.until(() -> info.findViewById(R.id.exerciseinfo_muscle_view) != null
                && ((ViewGroup) info.findViewById(R.id.exerciseinfo_muscle_view)).getChildCount() > 0);
        ViewGroup muscles = info.findViewById(R.id.exerciseinfo_muscle_view);
        android.graphics.Bitmap map = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) muscles.getChildAt(0)).getDrawable()).getBitmap();
        int tinted = 0;
        for (int x = 0; x < map.getWidth(); x++) {
            for (int y = 0; y < map.getHeight(); y++) {
                int pixel = map.getPixel(x, y);
                if (android.graphics.Color.alpha(pixel) > 0 && Math.abs(android.graphics.Color.red(pixel) - android.graphics.Color.blue(pixel)) > 40) tinted++;
            }
        }
        assertTrue(tinted > 0);
    }

    /** The content of the only file in [folder], or "" (none yet, or more than one). */
    private static String cached(java.io.File folder) {
        java.io.File[] files = folder.listFiles();
        if (files == null || files.length != 1) return "";
        try {
            return new String(java.nio.file.Files.readAllBytes(files[0].toPath()));
        } catch (java.io.IOException e) {
            return "";
        }
    }

    /** The first card's menu on the training tab, then its exercise info (it opens on the instructions with the video). */
    private static void openExerciseInfo(FragmentActivity core) {
        TrainingJobsTest.clickUnlabelled(core, 0);
        click(core, core.getString(R.string.training_menu_exercise_info));
        assertNotNull(fragment(core, exerciseinfo.ExerciseInfoDialog.class));
    }

    private static void closeExerciseInfo(FragmentActivity core) {
        fragment(core, exerciseinfo.ExerciseInfoDialog.class).requireView().findViewById(R.id.tvexstatClose).performClick();
        settle(300);
        assertNull(fragment(core, exerciseinfo.ExerciseInfoDialog.class));
    }

    private static int videos(java.io.File folder) {
        String[] names = folder.list((dir, name) -> name.startsWith("video_") && !name.endsWith(".part"));
        return names == null ? 0 : names.length;
    }

    // --- the route -------------------------------------------------------------------------------

    /**
     * TrainingJobsTest's route for the account fiona@example.org (the follow-along group of the split
     * test): registered with her whole user, the first check-in builds her plan, she logs in on the
     * Login screen. A paying account has bought training (the billing stand-in answers paid).
     */
    static FragmentActivity login(boolean paying) throws Exception {
        de.talmeria.common.data.User user = TrainingJobsTest.registeredUser("fiona@example.org", "Fiona");
        if (paying) Purchases.setBackend(new NutritionJobsTest.Paid());
        String json = app.util4.CommonUtils.createGson().toJson(user);
        TrainingJobsTest.post("data/user/createUser", json);
        TrainingJobsTest.post("data/user/firstCheckin", json);
        Activity login = TrainingJobsTest.open(new Intent().setClassName(RuntimeEnvironment.getApplication(), Login.class.getName()));
        TrainingJobsTest.type(login, 0, "fiona@example.org");
        TrainingJobsTest.type(login, 1, "secret1");
        // typing takes her longer than the app's 10 s between two questions to the store: the main
        // screen asks it again when it opens
        app.purchases.RevenueCatFacade.INSTANCE.setLastEntitlementCheck(0L);
        click(login, login.getString(R.string.login_login));
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(login).getNextStartedActivity();
            if (next != null) return (FragmentActivity) TrainingJobsTest.open(next);
            // the log-in's answer comes over HTTP on another thread, in real time
            TrainingJobsTest.realTime(100);
        }
        throw new AssertionError("the log-in went nowhere");
    }

    /** Log-in as the follow-along account; the mode question is answered with "follow along". */
    static FragmentActivity browseScreen(boolean paying) throws Exception {
        FragmentActivity core = login(paying);
        click(core, core.getString(R.string.training_mode_start));
        assertNotNull(fragment(core, app.onboarding.DrataVioFragment.class));
        waitFor(core, FULL_BODY);
        return core;
    }

    /** The browse screen's full-body starter: its detail opens. */
    private static FragmentActivity fullBodyDetail(boolean paying) throws Exception {
        FragmentActivity core = browseScreen(paying);
        click(core, FULL_BODY);
        waitFor(core, "Jumping jacks");
        return core;
    }

    /** Frames until [text] shows (work off the main thread, as the database's, takes real time). */
    static void waitFor(Activity activity, String text) throws InterruptedException {
        for (int i = 0; i < 100 && !windowTexts(activity).contains(text); i++) {
            Thread.sleep(20);
            settle(50);
        }
    }

    private static String where(DrataVioViewModel session) {
        dratavio.ui.RunningSessionState at = session.sessionState.getValue();
        return at.section + "/" + at.repetition + "/" + at.exercise + "/" + at.subexerciseState;
    }

    /** A paying user starts the full-body starter from its detail: the session screen opens. */
    static FragmentActivity startedSession() throws Exception {
        FragmentActivity core = fullBodyDetail(true);
        click(core, core.getString(R.string.training_main_button_starttraining));
        click(core, core.getString(R.string.follow_along_music_selection_skip));
        waitFor(core, "Jumping jacks");
        return core;
    }

    /** A tap on the exercise video (the largest clickable element without a text) shows the controls. */
    @SuppressWarnings("unchecked")
    static void clickVideo(Activity activity) {
        SemanticsNode video = null;
        for (SemanticsNode node : nodes(activity)) {
            if (!node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) || hasText(node)) continue;
            if (video == null || area(node) > area(video)) video = node;
        }
        assertNotNull(video);
        ((AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>>) video.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
        settle(500);
    }

    private static float area(SemanticsNode node) {
        return node.getBoundsInRoot().getWidth() * node.getBoundsInRoot().getHeight();
    }

    private static boolean hasText(SemanticsNode node) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) return true;
        for (SemanticsNode child : node.getChildren()) if (hasText(child)) return true;
        return false;
    }

    /** A swipe along the row of filter chips (the horizontally scrolling list of the top window) to its end. */
    @SuppressWarnings("unchecked")
    static void swipeChips(Activity activity) {
        for (SemanticsNode node : topNodes()) {
            if (node.getConfig().contains(SemanticsProperties.INSTANCE.getHorizontalScrollAxisRange())
                    && node.getConfig().contains(SemanticsActions.INSTANCE.getScrollBy())) {
                ((AccessibilityAction<kotlin.jvm.functions.Function2<Float, Float, Boolean>>) node.getConfig().get(SemanticsActions.INSTANCE.getScrollBy()))
                        .getAction().invoke(2000f, 0f);
                settle(300);
                return;
            }
        }
        throw new AssertionError("no row to swipe");
    }

    /** Clicks the first clickable element of the top window that neither shows a text nor is described (the download button). */
    @SuppressWarnings("unchecked")
    static void clickUndescribed(Activity activity) {
        for (SemanticsNode node : topNodes()) {
            if (!node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) || hasText(node) || described(node)) continue;
            ((AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
            settle(300);
            return;
        }
        throw new AssertionError("no undescribed button");
    }

    private static boolean described(SemanticsNode node) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())) return true;
        for (SemanticsNode child : node.getChildren()) if (described(child)) return true;
        return false;
    }

    /** A filter chip's text as the chip shows it: its emoji (if any), then its title. */
    private static String chip(Context context, TrainingFilter filter) {
        String title = context.getString(filter.getTitle());
        Integer emoji = filter.getEmojiRes();
        return emoji == null ? title : context.getString(emoji) + " " + title;
    }

    /** The texts of the topmost window (a dialog over the screen). */
    static List<String> topTexts(Activity activity) {
        List<String> out = new ArrayList<>();
        for (SemanticsNode node : topNodes()) {
            if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
                for (AnnotatedString t : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) out.add(t.getText());
            }
        }
        return out;
    }

    /** The Compose nodes of the topmost window. */
    static List<SemanticsNode> topNodes() {
        List<View> windows = android.view.WindowManagerGlobal.getInstance().getWindowViews();
        List<SemanticsNode> out = new ArrayList<>();
        collectNodes(windows.get(windows.size() - 1), out);
        return out;
    }

    private static void collectNodes(View view, List<SemanticsNode> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof ViewRootForTest) all(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectNodes(((ViewGroup) view).getChildAt(i), out);
    }

    private static List<SemanticsNode> all(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) all(child, out);
        return out;
    }

    /** Clicks the clickable element described as [description] (an icon button), or its clickable parent. */
    @SuppressWarnings("unchecked")
    static void clickDescribed(Activity activity, String description) {
        for (SemanticsNode node : nodes(activity)) {
            if (!node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())) continue;
            if (!node.getConfig().get(SemanticsProperties.INSTANCE.getContentDescription()).contains(description)) continue;
            SemanticsNode target = node;
            while (target != null && !target.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) target = target.getParent();
            if (target == null) continue;
            ((AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>>) target.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
            settle(300);
            return;
        }
        throw new AssertionError("nothing is described as " + description);
    }
}
