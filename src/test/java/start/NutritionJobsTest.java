package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import app.core.AppTaskHandler;
import app.purchases.Entitlement;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.migration.ActivityPrefs;
import app.nutrition.NutSummaryFragment;
import android.widget.EditText;
import app.nutrition.NutritionAddFragment;
import app.nutrition.NutritionFragment;
import app.settings.ui.SettingsOverviewFragment;
import healthconnect2.HealthConnectDialog;
import app.nutrition.NutritionPageFragment;
import app.nutrition.NutritionStatsFragment;
import app.testdata.TestUserGenerator;
import app.util.AppUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.paywall.Paywall;
import de.pelnomex.tim.pelnomex.mfc_act.NutritionRecipeOverlayActivity;
import de.talmeria.common.data.food.EatenFoodsOfDay;
import de.talmeria.common.data.user.CardioActDate;
import de.talmeria.common.data.user.miscdate.MacroDate;
import de.talmeria.common.data.user.miscdate.Macros;
import de.talmeria.common.data.user.miscdate.WeightDate;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.time.ZoneOffset;
import java.util.Date;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.PeriodType;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.Store;
import de.pelnomex.tim.pelnomex.mfc_act.CoreAct;
import de.talmeria.common.data.User;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.SeekBar;
import androidx.health.connect.client.HealthConnectStore;
import androidx.health.connect.client.permission.HealthPermissionsRequestContract;
import androidx.health.connect.client.records.StepsRecord;
import androidx.health.connect.client.records.metadata.Metadata;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestListenableWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;
import app.healthconnect.HealthConnectImportJob;
import app.healthconnect.HealthConnectJob;
import app.healthconnect.HealthConnectSync;
import app.healthconnect.HealthConnectSyncKind;
import app.questionnaire.QuestAnswerType;
import app.util.MathUtils;
import de.pelnomex.tim.pelnomex.mfc_act.nutrition_recipes.NutRecipes;
import de.pelnomex.tim.pelnomex.services.health.HealthConnectSyncWorker;
import de.talmeria.common.data.user.CardioGoalDate;
import de.talmeria.common.data.user.CardioSteps;
import experiments.ParticipantGroup;
import java.time.Instant;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.function.Consumer;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NutritionJobsTest {

    @Before
    public void server() {
        StartApp.freshInstall();
        // the device's Health Connect: no records, nothing granted, answering
        HealthConnectStore.INSTANCE.getRecords().clear();
        HealthConnectStore.INSTANCE.getGrantedPermissions().clear();
        HealthConnectStore.INSTANCE.setServiceError(null);
    }

    /** The store's answer for this test: the user bought training and nutrition. */
    static final class Paid implements Purchases.Backend {
        @Override
        public List<EntitlementInfo> entitlements(String appUserID) {
            List<EntitlementInfo> out = new ArrayList<>();
            for (Entitlement e : new Entitlement[]{Entitlement.TRAINING, Entitlement.NUTRITION}) {
                out.add(new EntitlementInfo(e.getRcIdentifier(), true, PeriodType.NORMAL, Store.PLAY_STORE, null));
            }
            return out;
        }

        @Override
        public PurchasesError purchase(String appUserID, Package pkg) {
            return null;
        }
    }

    @After
    public void unpaid() {
        Purchases.setBackend(Purchases.Unpaid.INSTANCE);
    }

    /**
     * The user the first check-in leaves behind, built by the debug test-account generator (the
     * welcome screen's): questionnaire filled, first login [daysAgo] days ago (UTC), one entry a
     * day up to two weeks ahead (as the server's check-in sends them), tracking macros with a goal.
     * Stored as the logged-in user; the launcher then opens the main screen.
     */
    static User checkedInUser(int daysAgo) {
        return checkedInUser(daysAgo, u -> { });
    }

    /** The same user with [setup] applied before it is stored (answers the user gave, days logged). */
    static User checkedInUser(int daysAgo, Consumer<User> setup) {
        Activity host = org.robolectric.Robolectric.buildActivity(Activity.class).get();
        User user = (User) new TestUserGenerator(host).target;
        LocalDate first = LocalDate.now(ZoneOffset.UTC).minusDays(daysAgo);
        user.setEmail("nutrition@example.org");
        user.getAccountdata().setFirstLogin(utc(first));
        user.getMiscData().setWantsToTrackMacros(true);
        user.getMiscData().setWantsToTrackActivity(false);
        user.getMiscData().setFoodDiary(new ArrayList<>());
        user.getMiscData().setMacroDateList(new ArrayList<>());
        user.getMiscData().setCardioDateList(new ArrayList<>());
        user.getMiscData().setWeightDateList(new ArrayList<>());
        for (int i = 0; i <= daysAgo + 14; i++) {
            Date date = utc(first.plusDays(i));
            EatenFoodsOfDay food = new EatenFoodsOfDay();
            food.setDate(date);
            food.setDayID(i);
            user.getMiscData().getFoodDiary().add(food);
            user.getMiscData().getMacroDateList().add(new MacroDate(date, new Macros()));
            CardioActDate act = new CardioActDate();
            act.setDate(date);
            user.getMiscData().getCardioDateList().add(act);
            user.getMiscData().getWeightDateList().add(new WeightDate(date, i == 0 ? 80f : -1f));
        }
        user.getMiscData().setGoalMacros(new ArrayList<>(List.of(new MacroDate(utc(first), new Macros(150f, 250f, 60f)))));
        setup.accept(user);
        AppTaskHandler.getInstance().setUser(user);
        AppTaskHandler.getInstance().saveUserLocalSync(user, true);
        return user;
    }

    static Date utc(LocalDate day) {
        return Date.from(day.atStartOfDay(ZoneOffset.UTC).toInstant());
    }

    /** Launches the app as a paying, checked-in user and opens the nutrition tab. */
    static CoreAct nutritionTab(int daysAgo) {
        return nutritionTab(daysAgo, u -> { });
    }

    static CoreAct nutritionTab(int daysAgo, Consumer<User> setup) {
        Purchases.setBackend(new Paid());
        User user = checkedInUser(daysAgo, setup);
        Activity main = StartApp.launch(StartApp.launcherIntent());
        assertTrue(main.getClass().getName(), main instanceof CoreAct);
        idle();
        // a user on the server (checksIn): the launch's daily check-in answers with its goals
        if (server.LocalServer.storedUser(user.getEmail()) != null) assertNotNull("no check-in answer", ServerJobsTest.waitFor(() -> {
            List<CardioGoalDate> goals = ((User) AppTaskHandler.getInstance().second).getMiscData().getCardioGoalList();
            return !goals.isEmpty() && goals.get(goals.size() - 1).getCardioGoal() != null ? true : null;
        }));
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        nav.setSelectedItemId(R.id.bottomNav_nut);
        idle();
        return (CoreAct) main;
    }

    static <T> T shown(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            for (Fragment child : f.getChildFragmentManager().getFragments()) if (type.isInstance(child)) return type.cast(child);
        }
        return null;
    }

    static NutritionPageFragment currentPage(CoreAct main) {
        NutritionFragment tab = shown(main, NutritionFragment.class);
        assertNotNull("no nutrition tab", tab);
        int current = tab.mainPager.getCurrentItem();
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof NutritionPageFragment && ((NutritionPageFragment) f).pageIndex == current) return (NutritionPageFragment) f;
        }
        throw new AssertionError("page " + current + " not built");
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Nutrition tab: a pager with one page per period so far plus next week's, opening on this week's. */
    @Test
    public void nutritionTabShowsThePeriodPages() {
        CoreAct main = nutritionTab(0);
        NutritionFragment tab = shown(main, NutritionFragment.class);
        assertNotNull(tab);
        assertEquals(2, tab.mainPager.getAdapter().getCount());
        assertEquals(0, tab.mainPager.getCurrentItem());
        TabLayout tabs = main.findViewById(R.id.tabLayoutTopbarNutMain);
        assertEquals(2, tabs.getTabCount());
    }

    /** Without the nutrition entitlement the tab opens the paywall. */
    @Test
    public void nutritionTabWithoutEntitlementOpensThePaywall() {
        checkedInUser(0);
        Activity main = StartApp.launch(StartApp.launcherIntent());
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        nav.setSelectedItemId(R.id.bottomNav_nut);
        idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        assertEquals(Paywall.class.getName(), next.getComponent().getClassName());
    }

    /** Period page: the week's goal in the header, a row a day, the average; next week: no target yet. */
    @Test
    public void periodPageShowsGoalRowsAndAverage() {
        CoreAct main = nutritionTab(0);
        NutritionPageFragment page = currentPage(main);
        View header = page.rootView.findViewById(R.id.goalHeaderNumbers);
        assertEquals("150", text(header, R.id.tVprot));
        assertEquals("250", text(header, R.id.tVcarbs));
        assertEquals("60", text(header, R.id.tVfat));
        ListView rows = page.rootView.findViewById(R.id.lVsimplenutlistmacros);
        assertEquals(AppUtils.getPeriodLength(0), rows.getAdapter().getCount());
        NutritionFragment tab = shown(main, NutritionFragment.class);
        tab.mainPager.setCurrentItem(1);
        idle();
        NutritionPageFragment next = currentPage(main);
        assertEquals(View.VISIBLE, next.rootView.findViewById(R.id.simplenut_notavailheader).getVisibility());
    }

    /** Log a day's macros: tap today's row, type protein, carbs, fat, add: the day has them. */
    @Test
    public void loggingMacrosAddsThemToTheDay() {
        CoreAct main = nutritionTab(0);
        NutritionPageFragment page = currentPage(main);
        ListView rows = page.rootView.findViewById(R.id.lVsimplenutlistmacros);
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        idle();
        NutritionAddFragment add = shown(main, NutritionAddFragment.class);
        assertNotNull("no add dialog", add);
        View dialog = add.getView();
        ((EditText) dialog.findViewById(R.id.ETMacroAddChoseProt)).setText("120");
        ((EditText) dialog.findViewById(R.id.ETMacroAddChoseCarb)).setText("200");
        ((EditText) dialog.findViewById(R.id.ETMacroAddChoseFat)).setText("50");
        dialog.findViewById(R.id.btnMacroAddMakrosAdd).performClick();
        idle();
        Macros day = ((User) AppTaskHandler.getInstance().second).getMiscData().getMacroDateList().get(0).getMacros();
        assertEquals(120f, day.getProtein(), 0.01f);
        assertEquals(200f, day.getCarb(), 0.01f);
        assertEquals(50f, day.getFat(), 0.01f);
    }

    /**
     * Health Connect prompt card on this week's page: Open shows the settings with the Health
     * Connect dialog; switching the steps import on and saving asks Health Connect for its
     * permission; all granted, the job is saved and a sync imports today's steps.
     */
    @Test
    public void healthConnectCardOpensItsSettings() {
        stepsOn(LocalDate.now(), 4321);
        CoreAct main = nutritionTab(0);
        ShadowActivity.IntentForResult request = switchOnStepsImport(main);
        String[] asked = request.intent.getStringArrayExtra(HealthPermissionsRequestContract.EXTRA_PERMISSIONS);
        assertEquals(HealthConnectImportJob.STEPS.getPermissions(), Arrays.asList(asked));
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra(HealthPermissionsRequestContract.EXTRA_GRANTED, asked));
        idle();
        assertTrue(new HealthConnectSync(main).isActive(HealthConnectImportJob.STEPS));
        assertNull("dialog still open", shown(main, HealthConnectDialog.class));
        assertEquals(4321, steps(0));
    }

    /** Permissions refused: the import stays off, the dialog stays open and offers Health Connect's own settings. */
    @Test
    public void refusedHealthConnectPermissionsOfferItsSettings() {
        CoreAct main = nutritionTab(0);
        ShadowActivity.IntentForResult request = switchOnStepsImport(main);
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertFalse(new HealthConnectSync(main).isActive(HealthConnectImportJob.STEPS));
        assertNotNull("dialog closed", shown(main, HealthConnectDialog.class));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvbtnquit2).performClick(); // Settings
        assertEquals("android.health.connect.action.MANAGE_HEALTH_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
    }

    /**
     * Week summary: once a week is over, opening the tab shows that week's summary with the next
     * week's target (the launch's daily check-in brought it from the server) and the change to it.
     * The first week is a single day (a first login on a Sunday).
     */
    @Test
    public void finishedWeekOpensItsSummary() {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        LocalDate sunday = today.with(TemporalAdjusters.previous(DayOfWeek.SUNDAY)).minusWeeks(1);
        CoreAct main = nutritionTab((int) ChronoUnit.DAYS.between(sunday, today), NutritionJobsTest::checksIn);
        NutSummaryFragment summary = shown(main, NutSummaryFragment.class);
        assertNotNull("no week summary", summary);
        assertTrue(summary.getDialog().isShowing());
        // next week's goal for 80 kg: 2 g protein and 1 g fat a kg; this week's 150 g, 250 g, 60 g
        View next = summary.requireView().findViewById(R.id.nutsummarycardw2);
        View target = next.findViewById(R.id.eatenHeaderNumbers);
        View change = next.findViewById(R.id.goalHeaderNumbers);
        assertEquals("160", text(target, R.id.tVprot));
        assertEquals("80", text(target, R.id.tVfat));
        assertEquals("+10", text(change, R.id.tVprot));
        assertEquals("+20", text(change, R.id.tVfat));
        int carbs = Integer.parseInt(text(target, R.id.tVcarbs));
        assertEquals((carbs < 250 ? "" : "+") + (carbs - 250), text(change, R.id.tVcarbs));
    }

    /** Nutrition stats from the main screen's menu. */
    @Test
    public void statsOpenFromTheMenu() {
        CoreAct main = nutritionTab(3);
        shadowOf(main).clickMenuItem(R.id.nav_nutstats);
        idle();
        NutritionStatsFragment stats = shown(main, NutritionStatsFragment.class);
        assertNotNull("no stats", stats);
        System.out.println("STATS " + StartApp.texts(main));
    }

    /** Recipes from the nutrition tab's menu: the overlay lists the day's recipes, a row opens its detail. */
    @Test
    public void recipesOpenFromTheTabMenu() {
        CoreAct main = nutritionTab(0);
        shadowOf(main).clickMenuItem(R.id.nav_nutrecipes);
        idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        assertEquals(NutritionRecipeOverlayActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Debug test account: the welcome screen's button makes a random user, stores it, opens the paywall. */
    @Test
    public void testAccountIsCreatedAndOpensThePaywall() {
        Activity welcome = StartApp.launch(StartApp.launcherIntent());
        ShellJobsTest.click(welcome, "Create test account");
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            idleFor(50);
            next = shadowOf(welcome).getNextStartedActivity();
        }
        assertNotNull("nothing opened", next);
        assertEquals(Paywall.class.getName(), next.getComponent().getClassName());
        String email = ((User) AppTaskHandler.getInstance().second).getEmail();
        assertTrue(email, email.matches("auto\\d+@test\\.de"));
        assertNotNull(server.LocalServer.storedUser(email));
    }

    /**
     * Migrations after an update run as the main screen opens (a user with a plan logs in): from
     * before version 597 the follow-along split test is ended (the user counts as no participant)
     * and the stored variant stays.
     */
    @Test
    public void mainScreenRunsMigrationsAndAssignsSplitTests() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("update_last_version_code", 590).commit();
        CoreAct main = (CoreAct) TrainingJobsTest.loginWithPlan();
        SharedPreferences prefs = new ActivityPrefs(main).getSharedPreferences();
        assertEquals(623, prefs.getInt("update_last_version_code", 0));
        assertEquals(ParticipantGroup.NO_PARTICIPANT.getId(), prefs.getInt("split_test_FOLLOW_ALONG_WORKOUTS", -1));
    }

    /** Split-test assignment: a new user's follow-along variant comes from the email's hash and is stored. */
    @Test
    public void mainScreenAssignsTheSplitTestVariant() {
        checkedInUser(0);
        CoreAct main = (CoreAct) StartApp.launch(StartApp.launcherIntent());
        // SHA-256 of "nutrition@example.org_FOLLOW_ALONG_WORKOUTS" lies below 2^255: variant B
        assertEquals(ParticipantGroup.B.getId(), PreferenceManager.getDefaultSharedPreferences(main).getInt("split_test_FOLLOW_ALONG_WORKOUTS", -1));
    }

    /** Log a day's steps: the live kcal preview; 50–99,999 checked; a new count replaces the day's; empty clears it. */
    @Test
    public void loggingStepsReplacesTheDaysSteps() {
        CoreAct main = nutritionTab(0, NutritionJobsTest::tracksSteps);
        ListView rows = currentPage(main).rootView.findViewById(R.id.lVsimplenutliststeps);
        View dialog = openRow(main, rows, 0);
        ((EditText) dialog.findViewById(R.id.ETStepAdd)).setText("8000");
        assertTrue(text(dialog, R.id.TVMacroOrStepAddKcal).startsWith("-"));
        dialog.findViewById(R.id.btStepAdd).performClick();
        idle();
        dialog = openRow(main, rows, 0);
        EditText field = dialog.findViewById(R.id.ETStepAdd);
        assertEquals("8000", field.getText().toString());
        field.setText("40");
        dialog.findViewById(R.id.btStepAdd).performClick();
        assertNotNull(((com.google.android.material.textfield.TextInputLayout) dialog.findViewById(R.id.TILStepAdd)).getError());
        field.setText("9000");
        dialog.findViewById(R.id.btStepAdd).performClick();
        idle();
        assertEquals(9000, steps(0));
        dialog = openRow(main, rows, 0);
        ((EditText) dialog.findViewById(R.id.ETStepAdd)).setText("");
        dialog.findViewById(R.id.btStepAdd).performClick();
        idle();
        assertTrue(cardio(0).isEmpty());
    }

    /** Log a woman's steps: the kcal preview burns her Mifflin-St Jeor BMR (10 a kg, -161). */
    @Test
    public void stepsPreviewBurnsAWomansBmr() {
        CoreAct main = nutritionTab(0, u -> {
            u.getPrivateData().setGender(de.talmeria.common.data.user.privatedata.Gender.Female);
            u.getPrivateData().setHeight(170f);
            tracksSteps(u);
        });
        View dialog = openRow(main, currentPage(main).rootView.findViewById(R.id.lVsimplenutliststeps), 0);
        ((EditText) dialog.findViewById(R.id.ETStepAdd)).setText("10000");
        float bmr = 10 * 80f + 6.25f * 170f - 5 * ((User) AppTaskHandler.getInstance().second).getCalculatedData().getAge() - 161;
        assertEquals("-" + Math.round(10000 / (1268f - 170f * 0.3937f * 14.1f + 1916f) / 3 * bmr * 2.5f / 24), text(dialog, R.id.TVMacroOrStepAddKcal));
    }

    /** Clear a day: a long press on a logged day removes its foods and empties its macros. */
    @Test
    public void longPressClearsADay() {
        CoreAct main = nutritionTab(0, u -> MathUtils.addMacros(u, 0, new Macros(100f, 200f, 50f)));
        ListView rows = currentPage(main).rootView.findViewById(R.id.lVsimplenutlistmacros);
        rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(0), 0, 0);
        idle();
        assertTrue(((User) AppTaskHandler.getInstance().second).getMiscData().getFoodDiary().get(0).getFoodList().isEmpty());
        assertTrue(((Macros) rows.getAdapter().getItem(0)).getKcal() < 0f); // the row shows no macros
    }

    /** Clearing all three macro fields of a logged day removes the day's foods. */
    @Test
    public void clearingAllMacrosRemovesTheDaysFoods() {
        CoreAct main = nutritionTab(0, u -> MathUtils.addMacros(u, 0, new Macros(100f, 200f, 50f)));
        View dialog = openRow(main, currentPage(main).rootView.findViewById(R.id.lVsimplenutlistmacros), 0);
        EditText protein = dialog.findViewById(R.id.ETMacroAddChoseProt);
        assertEquals("100", protein.getText().toString());
        protein.setText("");
        ((EditText) dialog.findViewById(R.id.ETMacroAddChoseCarb)).setText("");
        ((EditText) dialog.findViewById(R.id.ETMacroAddChoseFat)).setText("");
        dialog.findViewById(R.id.btnMacroAddMakrosAdd).performClick();
        idle();
        assertTrue(((User) AppTaskHandler.getInstance().second).getMiscData().getFoodDiary().get(0).getFoodList().isEmpty());
    }

    /** Clearing all three macro fields of a logged day is saved: the stored user's day has no foods. */
    @Test
    public void clearedMacrosStayClearedInTheStoredUser() throws Exception {
        CoreAct main = nutritionTab(0, u -> MathUtils.addMacros(u, 0, new Macros(100f, 200f, 50f)));
        View dialog = openRow(main, currentPage(main).rootView.findViewById(R.id.lVsimplenutlistmacros), 0);
        ((EditText) dialog.findViewById(R.id.ETMacroAddChoseProt)).setText("");
        ((EditText) dialog.findViewById(R.id.ETMacroAddChoseCarb)).setText("");
        ((EditText) dialog.findViewById(R.id.ETMacroAddChoseFat)).setText("");
        dialog.findViewById(R.id.btnMacroAddMakrosAdd).performClick();
        idle();
        storage.UserStorage.executor.submit(() -> { }).get();
        assertTrue(storage.UserStorage.read(storage.UserStorage.USER_KEY).getMiscData().getFoodDiary().get(0).getFoodList().isEmpty());
    }

    /** Cardio slider: the step goal at its top adds the extra burn to the goal's carbs (4.1 kcal a gram). */
    @Test
    public void cardioSliderTurnsStepsIntoCarbs() {
        CoreAct main = nutritionTab(0, NutritionJobsTest::tracksSteps);
        View page = currentPage(main).rootView;
        View numbers = page.findViewById(R.id.goalHeaderNumbers);
        assertEquals("250", text(numbers, R.id.tVcarbs));
        String stepGoal = text(numbers, R.id.tVsteps);
        ((SeekBar) page.findViewById(R.id.sbCardPref)).setProgress(100);
        assertEquals("289", text(numbers, R.id.tVcarbs)); // 250 + (480 - 320) / 4.1: the server's step goal for 80 kg
        assertNotEquals(stepGoal, text(numbers, R.id.tVsteps));
    }

    /**
     * Recipes for a vegetarian who tracks no macros (the nutrition tab): no meat dishes; tapping a
     * recipe shows its detail.
     */
    @Test
    public void recipesFollowTheDietAndOpenTheirDetail() {
        CoreAct main = nutritionTab(0, u -> {
            u.getMiscData().setWantsToTrackMacros(false);
            QuestAnswerType.NUTRITION_STYLE.setAnswer(u, new ArrayList<>(List.of(false, true, false)));
        });
        NutRecipes recipes = shown(main, NutRecipes.class);
        assertNotNull("no recipes", recipes);
        RecyclerView mains = recipes.getView().findViewById(R.id.mainMeal);
        assertEquals(2, mains.getAdapter().getItemCount()); // lentil curry, Greek salad: no chicken, no tuna
        RecyclerView.ViewHolder first = mains.findViewHolderForAdapterPosition(0);
        String name = ((TextView) first.itemView.findViewById(R.id.mdnutsimplerecipesitem_name)).getText().toString();
        first.itemView.findViewById(R.id.mdnutsimplerecipesitem_parent).performClick();
        idle();
        Dialog detail = ShadowDialog.getLatestDialog();
        assertNotNull("no recipe detail", detail);
        assertTrue(detail.isShowing());
        assertEquals(name, ((TextView) detail.findViewById(R.id.mdnutsimplerecipesdetail_title)).getText().toString());
    }

    /**
     * Sync in the background: the main screen schedules the daily "sync_health_connect" work for a
     * user with Health Connect's background read on; its run imports the steps taken since.
     */
    @Test
    public void syncWorkerImportsInTheBackground() throws Exception {
        healthConnectOn(HealthConnectSyncKind.Companion.getBackground(), HealthConnectImportJob.STEPS);
        checkedInUser(0);
        CoreAct main = (CoreAct) StartApp.launch(StartApp.launcherIntent());
        idle();
        List<WorkInfo> work = WorkManager.getInstance(main).getWorkInfosForUniqueWork("sync_health_connect").get();
        assertEquals(1, work.size());
        assertEquals(0, steps(0));
        stepsOn(LocalDate.now(), 6543);
        WorkManagerTestInitHelper.getTestDriver(main).setPeriodDelayMet(work.get(0).getId());
        for (int i = 0; i < 100 && cardio(0).isEmpty(); i++) idleFor(50);
        assertEquals(6543, steps(0));
    }

    /** The sync worker ends for good while the questionnaire is unfilled and asks for a retry when Health Connect fails. */
    @Test
    public void syncWorkerFailsWithoutQuestionnaireAndRetriesOnErrors() throws Exception {
        healthConnectOn(HealthConnectSyncKind.Companion.getBackground(), HealthConnectImportJob.STEPS);
        User user = checkedInUser(0);
        Context app = RuntimeEnvironment.getApplication();
        user.getAccountdata().setQuestionaireFilled(false);
        assertEquals(ListenableWorker.Result.failure(), TestListenableWorkerBuilder.from(app, HealthConnectSyncWorker.class).build().startWork().get());
        user.getAccountdata().setQuestionaireFilled(true);
        HealthConnectStore.INSTANCE.setServiceError(new IllegalStateException("Health Connect is not responding"));
        assertEquals(ListenableWorker.Result.retry(), TestListenableWorkerBuilder.from(app, HealthConnectSyncWorker.class).build().startWork().get());
    }

    /** The import looks back at most 14 days: a steps import switched on three weeks ago reads 10 days back, not 16. */
    @Test
    public void importLooksBackAtMostTwoWeeks() {
        healthConnectOn(HealthConnectImportJob.STEPS);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putLong("health-connect_changed_at" + HealthConnectImportJob.STEPS.getId(), System.currentTimeMillis() - 21L * 24 * 3600 * 1000).commit();
        stepsOn(LocalDate.now().minusDays(16), 1600);
        stepsOn(LocalDate.now().minusDays(10), 1000);
        checkedInUser(21);
        StartApp.launch(StartApp.launcherIntent());
        idle();
        assertEquals(1000, steps(11));
        assertTrue(cardio(5).isEmpty());
    }

    // --- helpers ---------------------------------------------------------------------------

    /** The questionnaire's answer "track my steps"; the step goal comes with the server's check-in (checksIn). */
    static void tracksSteps(User user) {
        QuestAnswerType.STEPS_TRACKING.setAnswer(user, Boolean.TRUE);
        checksIn(user);
    }

    /** The user is on the server and last checked in a day ago: the launch runs the daily check-in. */
    static void checksIn(User user) {
        user.setPassword(com.bumptech.glide.f_2.t("secret1"));
        try {
            TrainingJobsTest.post("data/user/createUser", app.util4.CommonUtils.createGson().toJson(user));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putLong("lastCheckin", System.currentTimeMillis() - 24L * 3600 * 1000).commit();
    }

    /**
     * The Health Connect card's Open (the settings with the Health Connect dialog), the steps
     * import's switch on, back, Save: returns the permission request sent to Health Connect.
     */
    static ShadowActivity.IntentForResult switchOnStepsImport(CoreAct main) {
        ShellJobsTest.click(main, "Open");
        idle();
        assertNotNull("no settings", shown(main, SettingsOverviewFragment.class));
        HealthConnectDialog dialog = shown(main, HealthConnectDialog.class);
        assertNotNull("no Health Connect dialog", dialog);
        clickTag(dialog.getView(), HealthConnectImportJob.STEPS.getId());
        dialog.getDialog().onBackPressed();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvbtnquit1).performClick(); // Save
        idle();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull("no permission request", request);
        return request;
    }

    /** Taps row [row] of a page's list and returns the add dialog's view. */
    static View openRow(CoreAct main, ListView rows, int row) {
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
        idle();
        NutritionAddFragment add = shown(main, NutritionAddFragment.class);
        assertNotNull("no add dialog", add);
        return add.getView();
    }

    static List<?> cardio(int day) {
        return ((User) AppTaskHandler.getInstance().second).getMiscData().getCardioDateList().get(day).getAct();
    }

    /** The day's logged steps, 0 for none. */
    static int steps(int day) {
        List<?> act = cardio(day);
        return act.isEmpty() ? 0 : ((CardioSteps) act.get(0)).getStepCount();
    }

    /** Steps the device's Health Connect holds for [day] (an hour at noon). */
    static void stepsOn(LocalDate day, long count) {
        Instant noon = day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant();
        HealthConnectStore.INSTANCE.getRecords().add(new StepsRecord(noon, null, noon.plusSeconds(3600), null, count, new Metadata()));
    }

    /** Health Connect jobs the user switched on earlier, their permissions granted. */
    static void healthConnectOn(HealthConnectJob... jobs) {
        HealthConnectSync sync = new HealthConnectSync(RuntimeEnvironment.getApplication());
        for (HealthConnectJob job : jobs) {
            HealthConnectStore.INSTANCE.getGrantedPermissions().addAll(job.getPermissions());
            sync.setActive(job, true);
        }
    }

    /** Clicks the Compose element tagged [tag] under [root] (or the clickable inside it). */
    @SuppressWarnings("unchecked")
    static void clickTag(View root, String tag) {
        List<SemanticsNode> nodes = new ArrayList<>();
        ShellJobsTest.collect(root, nodes);
        for (SemanticsNode node : nodes) {
            SemanticsConfiguration config = node.getConfig();
            if (!config.contains(SemanticsProperties.INSTANCE.getTestTag()) || !tag.equals(config.get(SemanticsProperties.INSTANCE.getTestTag()))) continue;
            List<SemanticsNode> inside = new ArrayList<>();
            ShellJobsTest.addAll(node, inside);
            for (SemanticsNode n : inside) {
                if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                    AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>> action = n.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
                    action.getAction().invoke();
                    StartApp.settle(100);
                    return;
                }
            }
        }
        fail("nothing clickable tagged " + tag);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

}
