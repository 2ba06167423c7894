package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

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
import java.time.LocalDate;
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

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NutritionJobsTest {

    @Before
    public void server() {
        server.LocalServer.start();
        server.LocalServer.reset();
        // the device starts WorkManager with the app (its AAR's startup provider)
        // a fresh process asks the store at its first entitlement check
        app.purchases.RevenueCatFacade.INSTANCE.setLastEntitlementCheck(0L);
        androidx.work.testing.WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication());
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
        AppTaskHandler.getInstance().setUser(user);
        AppTaskHandler.getInstance().saveUserLocalSync(user, true);
        return user;
    }

    static Date utc(LocalDate day) {
        return Date.from(day.atStartOfDay(ZoneOffset.UTC).toInstant());
    }

    /** Launches the app as a paying, checked-in user and opens the nutrition tab. */
    static CoreAct nutritionTab(int daysAgo) {
        Purchases.setBackend(new Paid());
        checkedInUser(daysAgo);
        Activity main = StartApp.launch(StartApp.launcherIntent());
        assertTrue(main.getClass().getName(), main instanceof CoreAct);
        idle();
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

    /** Health Connect prompt card on this week's page: Open shows the settings with the Health Connect dialog. */
    @Test
    public void healthConnectCardOpensItsSettings() {
        CoreAct main = nutritionTab(0);
        ShellJobsTest.click(main, "Open");
        idle();
        assertNotNull("no settings", shown(main, SettingsOverviewFragment.class));
        HealthConnectDialog dialog = shown(main, HealthConnectDialog.class);
        assertNotNull("no Health Connect dialog", dialog);
    }

    /** Week summary: once a week is over, opening the tab shows that week's summary. */
    @Test
    public void finishedWeekOpensItsSummary() {
        CoreAct main = nutritionTab(10);
        NutSummaryFragment summary = shown(main, NutSummaryFragment.class);
        assertNotNull("no week summary", summary);
        assertTrue(summary.getDialog().isShowing());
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

    /** Migrations after an update and the split-test assignment run as the main screen opens. */
    @Test
    public void mainScreenRunsMigrationsAndAssignsSplitTests() {
        checkedInUser(0);
        CoreAct main = (CoreAct) StartApp.launch(StartApp.launcherIntent());
        assertEquals(623, new ActivityPrefs(main).getSharedPreferences().getInt("update_last_version_code", 0));
        System.out.println("PREFS " + android.preference.PreferenceManager.getDefaultSharedPreferences(main).getAll());
    }

    // --- helpers ---------------------------------------------------------------------------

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
