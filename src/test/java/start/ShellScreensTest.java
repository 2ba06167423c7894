package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.PeriodType;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.Store;

import app.core.AppTaskHandler;
import app.purchases.Entitlement;
import app.purchases.RevenueCatFacade;
import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.CoreAct;
import de.pelnomex.tim.pelnomex.mfc_act.paywall.FirstCheckinActivity;
import de.pelnomex.tim.pelnomex.mfc_act.paywall.Paywall;
import de.pelnomex.tim.pelnomex.services.TrainingService;
import de.pelnomex.tim.pelnomex.ui.OnBoardingWelcomeScreen;
import de.talmeria.common.data.User;
import de.talmeria.common.data.user.LengthUnit;
import de.talmeria.common.data.user.WeightUnit;
import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.IntercomSpace;

/**
 * The shell's screens from the start: the routing of a returning user, the paywall's layers, the
 * main screen's tabs and menu, the daily check-in, the knowledge base, the settings rows and the
 * profile, each reached as a person reaches it (launcher, clicks, typed text, back).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShellScreensTest {

    @Before
    public void freshProcess() {
        StartApp.freshInstall();
    }

    @After
    public void close() {
        StartApp.endProcess();
    }

    // --- routing at start -------------------------------------------------------------------------

    /** A user who logged in and has a plan and access: the next start opens the main screen. */
    @Test
    public void loggedInUserWithPlanOpensTheMainScreenAtLaunch() throws Exception {
        Purchases.setBackend(store(Entitlement.TRAINING));
        TrainingJobsTest.loginWithPlan();
        restart();
        Activity top = StartApp.launch(StartApp.launcherIntent());
        assertTrue(top.getClass().getName(), top instanceof CoreAct);
    }

    /** The questionnaire is done but nothing is paid: the next start opens the paywall. */
    @Test
    public void finishedQuestionnaireWithoutAccessOpensThePaywallAtLaunch() {
        testAccountPaywall();
        restart();
        Activity top = StartApp.launch(StartApp.launcherIntent());
        assertTrue(top.getClass().getName(), top instanceof Paywall);
    }

    /** The questionnaire is done and the store knows a purchase: the start leads to the first check-in. */
    @Test
    public void paidQuestionnaireOpensTheFirstCheckinAtLaunch() {
        testAccountPaywall();
        restart();
        Purchases.setBackend(store(Entitlement.TRAINING));
        Activity top = StartApp.launch(StartApp.launcherIntent());
        assertTrue(top.getClass().getName(), top instanceof FirstCheckinActivity);
    }

    // --- paywall ----------------------------------------------------------------------------------

    /** The onboarding paywall starts with the week's free trial on; its switch turns it off. */
    @Test
    public void freeTrialSwitchTurnsTheTrialOff() {
        Paywall paywall = testAccountPaywall();
        assertTrue(paywall.getViewModel().isFreeTrialEnabled());
        toggle(paywall);
        assertFalse(paywall.getViewModel().isFreeTrialEnabled());
    }

    /**
     * Restore finds nothing (the store answers unpaid), so access stays closed. Close peels one
     * layer a press: a running restore is cancelled, then the free trial is offered, then it leaves.
     */
    @Test
    public void restoreFindsNothingAndCloseGoesLayerByLayer() {
        Paywall paywall = testAccountPaywall();
        toggle(paywall);
        press(paywall, paywall.getString(R.string.paywall_restore));
        assertTrue(paywall.getViewModel().getRestoring().getValue());
        paywall.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(paywall.getViewModel().getRestoring().getValue());
        StartApp.settle(300);
        assertFalse(RevenueCatFacade.hasEntitlement(Entitlement.TRAINING));

        ShellJobsTest.click(paywall, paywall.getString(R.string.action_close));
        assertTrue(paywall.getViewModel().isFreeTrialEnabled());
        assertFalse(paywall.isFinishing());
        ShellJobsTest.click(paywall, paywall.getString(R.string.action_close));
        assertTrue(paywall.isFinishing());
        assertEquals("de.pelnomex.tim.pelnomex.mfc_act.onboarding.PlanOverviewActivity",
                shadowOf(paywall).getNextStartedActivity().getComponent().getClassName());
    }

    /** With training but not nutrition bought, the nutrition tab shows the nutrition paywall with its recipes. */
    @Test
    public void nutritionTabWithoutNutritionShowsTheNutritionPaywall() {
        CoreAct core = mainScreen(Entitlement.TRAINING);
        tab(core, R.id.bottomNav_nut);
        app.subscription.NutritionPaywallFragment paywall = NutritionJobsTest.shown(core, app.subscription.NutritionPaywallFragment.class);
        assertNotNull(paywall);
        assertTrue(paywall.recipeList.getAdapter().getItemCount() > 0);
        assertFalse(StartApp.texts(core).toString(), StartApp.texts(core).toString().contains("kg kg"));
    }

    // --- main screen ------------------------------------------------------------------------------

    /** The bottom navigation puts each tab's screen in the main screen (the nutrition tab: nutritionTab... tests). */
    @Test
    public void bottomNavigationSwitchesTheTabs() {
        CoreAct core = firstCheckinMainScreen(Entitlement.TRAINING);
        tab(core, R.id.navd_profile);
        assertNotNull(TrainingJobsTest.fragment(core, profile2.ProfileFragment.class));
        tab(core, R.id.navd_training);
        assertNotNull(TrainingJobsTest.fragment(core, training6.TrainingMainFragment.class));
    }

    /** The toolbar menu: each item opens its screen. */
    @Test
    public void toolbarMenuOpensItsScreens() {
        CoreAct core = mainScreen(Entitlement.TRAINING, Entitlement.NUTRITION);
        assertEquals("de.pelnomex.tim.pelnomex.mfc_act.knowledge_database.NutritionRecommendationsOverlay", menuStarts(core, R.id.nav_coach_rec));
        assertEquals("de.pelnomex.tim.pelnomex.mfc_act.knowledge_database.ProfileArticleOverlay", menuStarts(core, R.id.nav_coach_art));
        menu(core, R.id.nav_nutstats);
        assertNotNull(TrainingJobsTest.fragment(core, app.nutrition.NutritionStatsFragment.class));
        menu(core, R.id.nav_alteno);
        assertEquals(core.getString(R.string.training_stats_not_available), ShadowToast.getTextOfLatestToast());
        menu(core, R.id.nav_direct_help);
        Intent help = shadowOf(core).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        menu(core, R.id.nav_settings_overview);
        assertNotNull(TrainingJobsTest.fragment(core, app.settings.ui.SettingsOverviewFragment.class));
        assertTrue(StartApp.texts(core).contains(core.getString(R.string.settings)));
    }

    /** The main screen sets up the app's two notification channels and the hourly check-in alarm. */
    @Test
    public void mainScreenSetsUpChannelsAndTheHourlyCheckinAlarm() {
        CoreAct core = mainScreen(Entitlement.TRAINING);
        android.app.NotificationManager notifications = core.getSystemService(android.app.NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel("primary_notification_channel"));
        assertNotNull(notifications.getNotificationChannel("service_channel"));
        boolean hourly = false;
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(core.getSystemService(android.app.AlarmManager.class)).getScheduledAlarms()) {
            hourly |= alarm.getIntervalMs() == 3_600_000L && alarm.operation != null && shadowOf(alarm.operation).getSavedIntent().getComponent()
                    .getClassName().equals(de.pelnomex.tim.pelnomex.services.AlarmReceiverForDailyCheckin.class.getName());
        }
        assertTrue(hourly);
    }

    /** A started training runs the training service; a tap on its foreground notification opens the main screen on that exercise's logging screen. */
    @Test
    public void trainingNotificationTapShowsTheExercise() throws Exception {
        FragmentActivity core = startedTraining();
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        TrainingService service = org.robolectric.Robolectric.buildService(TrainingService.class, start).create().startCommand(0, 1).get();
        // titled with the running day, numbered as the training tab numbers an unnamed day
        assertEquals(core.getString(R.string.trainingNumberX, 1), String.valueOf(shadowOf(service).getLastForegroundNotification().extras.getCharSequence(android.app.Notification.EXTRA_TITLE)));
        Intent tap = shadowOf(shadowOf(service).getLastForegroundNotification().contentIntent).getSavedIntent();
        service.onDestroy();
        FragmentActivity shown = (FragmentActivity) StartApp.launch(tap);
        StartApp.settle(300);
        assertNotNull(TrainingJobsTest.fragment(shown, app.exercise.ui.TrainingFragment.class));
    }

    /** A paid user's main screen with the first day's training started from its first exercise. */
    private static FragmentActivity startedTraining() throws Exception {
        Purchases.setBackend(store(Entitlement.TRAINING));
        FragmentActivity core = TrainingJobsTest.loginWithPlan();
        TrainingJobsTest.click(core, TrainingJobsTest.firstExerciseName((User) AppTaskHandler.getInstance().getAppUser()));
        TrainingJobsTest.click(core, core.getString(R.string.training_main_button_starttraining));
        return core;
    }

    /** The notification's finish action: the main screen finishes the running day. */
    @Test
    public void finishTrainingActionFinishesTheRunningDay() throws Exception {
        FragmentActivity core = startedTraining();
        StartApp.launch(new Intent(core, CoreAct.class).setAction("de.pelnomex.tim.mfc.ACTION_FINISH_TRAINING"));
        StartApp.settle(300);
        assertNotNull(TrainingJobsTest.firstDay().getFinishDate());
    }

    /** A training still running when the process ended: the next start runs its service again. */
    @Test
    public void nextStartResumesTheRunningTraining() throws Exception {
        FragmentActivity core = startedTraining();
        restart();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) { }
        Activity top = StartApp.launch(StartApp.launcherIntent());
        assertTrue(top.getClass().getName(), top instanceof CoreAct);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(service);
        assertEquals(TrainingService.class.getName(), service.getComponent().getClassName());
    }

    // --- daily check-in ---------------------------------------------------------------------------

    /** Opened again an hour after the last check-in, the main screen sends the daily check-in. */
    @Test
    public void mainScreenSendsTheDailyCheckinWhenDue() throws Exception {
        User user = NutritionJobsTest.checkedInUser(3);
        user.setPassword(com.bumptech.glide.f_2.t("secret1"));
        AppTaskHandler.getInstance().saveUserLocalSync(user, true);
        TrainingJobsTest.post("data/user/createUser", app.util4.CommonUtils.createGson().toJson(user));
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putLong("lastCheckin", System.currentTimeMillis() - 2 * 3600_000L).apply();
        StartApp.launch(StartApp.launcherIntent());
        assertNotNull(ShellJobsTest.waitFor(() -> server.LocalServer.storedUser("nutrition@example.org")
                .getAsJsonObject("accountdata").get("lastDailyCheckin")));
    }

    /** The fetch alarm the main screen starts asks the server for the current week, which replaces the held one. */
    @Test
    public void fetchAlarmBringsTheCurrentWeek() {
        CoreAct core = firstCheckinMainScreen(Entitlement.TRAINING);
        Object before = ((User) AppTaskHandler.getInstance().second).ggetLastTW();
        // more than 15 s since the last fetch
        app.common.WeekFetcher.lastFetchTime = 0L;
        new de.pelnomex.tim.pelnomex.services.AlarmReceiverForFetching().onReceive(core, new Intent());
        assertNotNull(ShellJobsTest.waitFor(() -> ((User) AppTaskHandler.getInstance().second).ggetLastTW() != before ? core : null));
        assertTrue(((User) AppTaskHandler.getInstance().second).ggetLastTW().getIsAvailable());
    }

    // --- knowledge base ---------------------------------------------------------------------------

    /** The knowledge base lists the articles; a search narrows the list; a row opens the article. */
    @Test
    public void knowledgeBaseSearchOpensAnArticle() {
        CoreAct core = mainScreen(Entitlement.TRAINING);
        menu(core, R.id.nav_coach_art);
        FragmentActivity kb = (FragmentActivity) StartApp.launch(shadowOf(core).getNextStartedActivity());
        RecyclerView list = kb.findViewById(R.id.receVArt);
        int all = list.getAdapter().getItemCount();
        ((EditText) kb.findViewById(R.id.appbarSearchETArticle)).setText("Coaching");
        StartApp.settle(300);
        int found = list.getAdapter().getItemCount();
        assertTrue(all + " -> " + found, found > 0 && found < all);
        list.getChildAt(0).performClick();
        StartApp.settle(300);
        assertNotNull(TrainingJobsTest.fragment(kb, app.ui.adapter.ArticleDetailFragment.class));
    }

    /** The recommendations: nutrition, supplements and regeneration, worked out for the user. */
    @Test
    public void recommendationsShowTheirThreeSections() {
        CoreAct core = mainScreen(Entitlement.TRAINING);
        menu(core, R.id.nav_coach_rec);
        Activity overlay = StartApp.launch(shadowOf(core).getNextStartedActivity());
        List<String> texts = StartApp.texts(overlay);
        assertTrue(texts.toString(), texts.contains(overlay.getString(R.string.supplements)) && texts.contains(overlay.getString(R.string.regeneration)));
    }

    // --- settings ---------------------------------------------------------------------------------

    /** Log out: the dialog's confirm ends the session and the welcome screen opens. */
    @Test
    public void logoutReturnsToTheWelcomeScreen() {
        CoreAct core = settings(Entitlement.TRAINING);
        core.findViewById(R.id.btnAccSettingsLogout).performClick();
        StartApp.settle(300);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvbtnquit1).performClick();
        Intent next = ShellJobsTest.waitFor(() -> shadowOf(core).getNextStartedActivity());
        assertEquals(OnBoardingWelcomeScreen.class.getName(), next.getComponent().getClassName());
    }

    /** Units: pounds and inches picked and saved go to the user (the weight unit via the server). */
    @Test
    public void unitsSwitchToPoundsAndInches() throws Exception {
        Purchases.setBackend(store(Entitlement.TRAINING));
        CoreAct core = (CoreAct) TrainingJobsTest.loginWithPlan();
        menu(core, R.id.nav_settings_overview);
        core.findViewById(R.id.settingoverview_tvUnits).performClick();
        StartApp.settle(300);
        assertNotNull(NutritionJobsTest.shown(core, app.settings.ui.UnitsSettingsFragment.class));
        TrainingJobsTest.clickView(core, "lb");
        TrainingJobsTest.clickView(core, "in");
        TrainingJobsTest.clickView(core, core.getString(R.string.actionSave));
        assertNotNull(ShellJobsTest.waitFor(() -> NutritionJobsTest.shown(core, app.settings.ui.UnitsSettingsFragment.class) == null ? core : null));
        User user = (User) AppTaskHandler.getInstance().second;
        assertEquals(WeightUnit.POUND, user.getMiscData().getWeightUnit());
        assertEquals(LengthUnit.INCH, user.getMiscData().getLengthUnit());
    }

    /** Advanced training settings from the training tab's menu: the warm-up switch is stored. */
    @Test
    public void advancedTrainingSettingsStoreTheWarmupSwitch() throws Exception {
        Purchases.setBackend(store(Entitlement.TRAINING));
        CoreAct core = (CoreAct) TrainingJobsTest.loginWithPlan();
        menu(core, R.id.nav_accsettings_training);
        app.settings.ui.AdvancedTrainingFragment advanced = NutritionJobsTest.shown(core, app.settings.ui.AdvancedTrainingFragment.class);
        advanced.getView().findViewById(R.id.switchWarmupScreenInSettings).performClick();
        assertEquals(analytics.json.PrefKey.TRUE.getLabel(), android.preference.PreferenceManager.getDefaultSharedPreferences(core)
                .getString(analytics.json.PrefKey.KEY_WARMUP.getLabel(), ""));
    }

    /** Language: on this Android version the row opens the system's per-app language screen. */
    @Test
    public void languageRowOpensTheAppLanguageSettings() {
        CoreAct core = settings(Entitlement.TRAINING);
        core.findViewById(R.id.settingoverview_tvLanguage).performClick();
        assertEquals("android.settings.APP_LOCALE_SETTINGS", shadowOf(core).getNextStartedActivity().getAction());
    }

    /** The questionnaire answers row opens the answers' summary to change them. */
    @Test
    public void answersRowOpensTheQuestionnaireSummary() {
        CoreAct core = settings(Entitlement.TRAINING);
        core.findViewById(R.id.settingoverview_tvAcc2).performClick();
        StartApp.settle(300);
        assertNotNull(NutritionJobsTest.shown(core, app.quest.QuestSummaryDialog.class));
    }

    /** The Health Connect row opens its connection dialog. */
    @Test
    public void healthConnectRowOpensItsDialog() {
        CoreAct core = settings(Entitlement.TRAINING);
        core.findViewById(R.id.settingoverview_healthConnect).performClick();
        StartApp.settle(300);
        assertNotNull(NutritionJobsTest.shown(core, healthconnect2.HealthConnectDialog.class));
    }

    /** Support chat: the help row presents the chat's home (Intercom stand-in). */
    @Test
    public void supportRowOpensTheChat() {
        CoreAct core = settings(Entitlement.TRAINING);
        Intercom.client().getPresentedSpaces().clear();
        core.findViewById(R.id.settingoverview_tvHelp).performClick();
        assertEquals(IntercomSpace.Home, Intercom.client().getPresentedSpaces().get(0));
    }

    /** Privacy, terms and help centre rows open their web pages. */
    @Test
    public void privacyTermsAndHelpOpenTheirPages() {
        CoreAct core = settings(Entitlement.TRAINING);
        core.findViewById(R.id.settingoverview_tvData).performClick();
        assertTrue(shadowOf(core).getNextStartedActivity().getDataString().endsWith("/privacy"));
        core.findViewById(R.id.settingoverview_tvAGB).performClick();
        assertTrue(shadowOf(core).getNextStartedActivity().getDataString().endsWith("/terms"));
        core.findViewById(R.id.settingoverview_helpArea).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(core).getNextStartedActivity().getAction());
    }

    /** Six taps on the hidden row open the trainer-messenger login, which refuses the password and says so. */
    @Test
    public void sixTapsOpenTheTrainerLoginWhichRefuses() {
        CoreAct core = settings(Entitlement.TRAINING);
        View hidden = core.findViewById(R.id.btnHiddenBtn2);
        for (int i = 0; i < 5; i++) hidden.performClick();
        assertEquals(null, shadowOf(core).getNextStartedActivity());
        hidden.performClick();
        Activity login = StartApp.launch(shadowOf(core).getNextStartedActivity());
        assertTrue(login instanceof de.pelnomex.tim.pelnomex.mfc_act.debug.ActivityTrainerMessengerLogin);
        ((EditText) login.findViewById(R.id.pwForTrainerLogin)).setText("guess");
        login.findViewById(R.id.trainerLoginButton).performClick();
        assertEquals(login.getString(R.string.mildlyDisturbingInsult), ShellJobsTest.waitFor(ShadowToast::getTextOfLatestToast));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        assertFalse(android.preference.PreferenceManager.getDefaultSharedPreferences(login)
                .contains(analytics.json.PrefKey.KEY_DEV.getLabel()));
    }

    /** The trainer login sends the password in the body: the request log (its URL) does not show it. */
    @Test
    public void trainerLoginKeepsThePasswordOutOfTheLog() {
        CoreAct core = settings(Entitlement.TRAINING);
        for (int i = 0; i < 6; i++) core.findViewById(R.id.btnHiddenBtn2).performClick();
        Activity login = StartApp.launch(shadowOf(core).getNextStartedActivity());
        ((EditText) login.findViewById(R.id.pwForTrainerLogin)).setText("Secret42");
        login.findViewById(R.id.trainerLoginButton).performClick();
        assertEquals(login.getString(R.string.mildlyDisturbingInsult), ShellJobsTest.waitFor(ShadowToast::getTextOfLatestToast));
        assertFalse(org.robolectric.shadows.ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("Secret42")));
    }

    // --- streak -----------------------------------------------------------------------------------

    /** The training menu opens the streak screen with the user's workouts and streaks; a card opens the month calendar. */
    @Test
    public void streakCardOpensTheCalendar() throws Exception {
        FragmentActivity core = TrainingJobsTest.loginWithPlan();
        menu(core, R.id.nav_streak);
        assertEquals("0", ((android.widget.TextView) core.findViewById(R.id.fragmentStreakWorkoutCount)).getText().toString());
        assertEquals("0", ((android.widget.TextView) core.findViewById(R.id.fragmentStreakCurrentStreak)).getText().toString());
        core.findViewById(R.id.fragmentStreakStreakCard).performClick();
        StartApp.settle(300);
        assertNotNull(NutritionJobsTest.shown(core, app.belvora.MonthCalendarFragment.class));
    }

    // --- profile ----------------------------------------------------------------------------------

    /** Profile tab of a user whose plan the server's check-in made: weight, goal and the stats. */
    @Test
    public void profileTabShowsWeightAndGoal() throws Exception {
        CoreAct core = (CoreAct) TrainingJobsTest.loginWithPlan();
        tab(core, R.id.navd_profile);
        profile2.ProfileFragment profile = TrainingJobsTest.fragment(core, profile2.ProfileFragment.class);
        assertNotNull(profile);
        assertTrue(profile.goalWeightText.getText().length() > 0);
    }

    /** Weight history: the profile's weight opens the daily and weekly history tabs; the weekly tab shows the weekly averages. */
    @Test
    public void weightOpensTheWeightHistory() {
        CoreAct core = mainScreen(Entitlement.TRAINING);
        tab(core, R.id.navd_profile);
        core.findViewById(R.id.profileWeightParent).performClick();
        StartApp.settle(300);
        profile2.ProfileTabsFragment history = TrainingJobsTest.fragment(core, profile2.ProfileTabsFragment.class);
        assertNotNull(history);
        ((com.google.android.material.tabs.TabLayout) core.findViewById(R.id.tabLayoutTopbarProfileMain)).getTabAt(1).select();
        StartApp.settle(300);
        androidx.viewpager.widget.ViewPager pages = history.requireView().findViewById(R.id.pagerProfileStatTyoe);
        assertEquals(1, pages.getCurrentItem());
        boolean weekly = false;
        for (androidx.fragment.app.Fragment page : history.getChildFragmentManager().getFragments()) {
            weekly |= page instanceof profile2.WeightHistoryFragment && page.requireArguments().getBoolean("is_average");
        }
        assertTrue(weekly);
    }

    /** Body measurements: a stat's detail; an entry added through the edit dialog, changed, then removed by a long press. */
    @Test
    public void bodyMeasurementAddsAnEntry() {
        CoreAct core = mainScreen(Entitlement.TRAINING);
        tab(core, R.id.navd_profile);
        core.findViewById(R.id.profileBodyMeasures).performClick();
        StartApp.settle(300);
        RecyclerView stats = core.findViewById(R.id.bodyStats_c);
        stats.getChildAt(1).findViewById(R.id.bodystatitemlineparent).performClick();
        StartApp.settle(300);
        app.profile.ui.BodyStatDetailFragment detail = TrainingJobsTest.fragment(core, app.profile.ui.BodyStatDetailFragment.class);
        assertNotNull(detail);
        core.findViewById(R.id.btnUpdateBodyStat).performClick();
        StartApp.settle(300);
        app.profile.ui.BodyStatEditDialog dialog = NutritionJobsTest.shown(core, app.profile.ui.BodyStatEditDialog.class);
        assertNotNull(dialog);
        de.talmeria.common.data.user.miscdate.WeightDate added = dialog.entry;
        dialog.getWeightInput().setText("40");
        dialog.getView().findViewById(R.id.mp_submit).performClick();
        StartApp.settle(300);
        int index = detail.getStat().getData().indexOf(added);
        assertTrue("entry " + index + " " + added.getWeight() + " toast " + ShadowToast.getTextOfLatestToast() + " " + detail.getStat().getData(),
                index >= 0 && added.getWeight() > 0);
        RecyclerView entries = core.findViewById(R.id.rvBodyStatDetail);
        float first = added.getWeight();
        entries.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.bodystatdetailitemlineparent).performClick();
        StartApp.settle(300);
        app.profile.ui.BodyStatEditDialog edit = (app.profile.ui.BodyStatEditDialog) core.getSupportFragmentManager().findFragmentByTag("editBodyStat");
        edit.getWeightInput().setText("45");
        edit.getView().findViewById(R.id.mp_submit).performClick();
        StartApp.settle(300);
        assertTrue(first + " -> " + added.getWeight(), added.getWeight() > first);
        entries.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.bodystatdetailitemlineparent).performLongClick();
        StartApp.settle(300);
        assertFalse(detail.getStat().getData().contains(added));
    }

    /** A body measurement added while the clock shows the afternoon is dated at the picked day's midnight. */
    @Test
    public void bodyMeasurementAddedInTheAfternoonIsDatedAtMidnight() {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        int offset = Math.floorMod(15 - java.time.LocalTime.now(java.time.ZoneOffset.UTC).getHour(), 24);
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(offset > 14 ? offset - 24 : offset)));
        try {
            CoreAct core = mainScreen(Entitlement.TRAINING);
            tab(core, R.id.navd_profile);
            core.findViewById(R.id.profileBodyMeasures).performClick();
            StartApp.settle(300);
            ((RecyclerView) core.findViewById(R.id.bodyStats_c)).getChildAt(1).findViewById(R.id.bodystatitemlineparent).performClick();
            StartApp.settle(300);
            core.findViewById(R.id.btnUpdateBodyStat).performClick();
            StartApp.settle(300);
            app.profile.ui.BodyStatEditDialog dialog = NutritionJobsTest.shown(core, app.profile.ui.BodyStatEditDialog.class);
            dialog.getWeightInput().setText("40");
            dialog.getView().findViewById(R.id.mp_submit).performClick();
            StartApp.settle(300);
            java.util.Calendar date = java.util.Calendar.getInstance();
            date.setTime(dialog.entry.getDate());
            assertEquals(0, date.get(java.util.Calendar.HOUR_OF_DAY));
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    /** Body fat: its entry dialog holds the body-fat picker; plus sets the value that submit stores. */
    @Test
    public void bodyFatPickerSetsTheEntry() {
        Purchases.setBackend(store(Entitlement.TRAINING));
        NutritionJobsTest.checkedInUser(0);
        CoreAct core = (CoreAct) StartApp.launch(StartApp.launcherIntent());
        StartApp.settle(300);
        tab(core, R.id.navd_profile);
        core.findViewById(R.id.profileBodyMeasures).performClick();
        StartApp.settle(300);
        ((RecyclerView) core.findViewById(R.id.bodyStats_bf)).getChildAt(0).findViewById(R.id.bodystatitemlineparent).performClick();
        StartApp.settle(300);
        core.findViewById(R.id.btnUpdateBodyStat).performClick();
        StartApp.settle(300);
        app.profile.ui.BodyStatEditDialog dialog = NutritionJobsTest.shown(core, app.profile.ui.BodyStatEditDialog.class);
        profile.KfaFragment picker = (profile.KfaFragment) dialog.getChildFragmentManager().getFragments().get(0);
        picker.plusButton.performClick();
        String picked = dialog.getWeightInput().getText().toString();
        assertTrue(picked, Integer.parseInt(picked) > 0);
        de.talmeria.common.data.user.miscdate.WeightDate entry = dialog.entry;
        dialog.getView().findViewById(R.id.mp_submit).performClick();
        StartApp.settle(300);
        assertEquals(Integer.parseInt(picked), (int) entry.getWeight());
    }

    /** Without access the body measurement's add button opens the paywall instead. */
    @Test
    public void bodyMeasurementWithoutAccessOpensThePaywall() {
        CoreAct core = mainScreen();
        tab(core, R.id.navd_profile);
        core.findViewById(R.id.profileBodyMeasures).performClick();
        StartApp.settle(300);
        ((RecyclerView) core.findViewById(R.id.bodyStats_c)).getChildAt(0).findViewById(R.id.bodystatitemlineparent).performClick();
        StartApp.settle(300);
        core.findViewById(R.id.btnUpdateBodyStat).performClick();
        assertEquals(Paywall.class.getName(), shadowOf(core).getNextStartedActivity().getComponent().getClassName());
    }

    // --- Health Connect, test tools, training service ------------------------------------------

    /** Health Connect asks the app for its rationale: the app shows its privacy page and closes. */
    @Test
    public void healthConnectRationaleOpensThePrivacyPage() throws Exception {
        Intent ask = new Intent("androidx.health.ACTION_SHOW_PERMISSIONS_RATIONALE").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        android.content.pm.ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(ask, 0);
        Activity rationale = TrainingJobsTest.open(ask.setClassName(found.activityInfo.packageName, found.activityInfo.name));
        assertTrue(rationale.isFinishing());
        assertTrue(shadowOf(rationale).getNextStartedActivity().getDataString().endsWith("/privacy"));
    }

    /** With the developer preference set, settings open the test tools: the fake date switches on, a split test moves to its next group, sync goes back to the main screen. */
    @Test
    public void developerPreferenceOpensTheTestTools() {
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(analytics.json.PrefKey.KEY_DEV.getLabel(), "true").apply();
        CoreAct core = settings(Entitlement.TRAINING);
        core.findViewById(R.id.btnHiddenBtn3).performClick();
        Activity tools = StartApp.launch(shadowOf(core).getNextStartedActivity());
        assertTrue(tools instanceof de.pelnomex.tim.pelnomex.mfc_act.debug.ActivityTestTools);
        tools.findViewById(R.id.toogleFakeDateBtn).performClick();
        assertTrue(((User) AppTaskHandler.getInstance().second).getTestValues().isTestAktiv());
        android.widget.Button split = (android.widget.Button) ((android.view.ViewGroup) tools.findViewById(R.id.splitTestsRoot)).getChildAt(0);
        String before = split.getText().toString();
        split.performClick();
        assertFalse(before, before.equals(split.getText().toString()));
        tools.findViewById(R.id.btn_synctocoach).performClick();
        assertEquals(CoreAct.class.getName(), shadowOf(tools).getNextStartedActivity().getComponent().getClassName());
    }

    // --- helpers ----------------------------------------------------------------------------------

    /** The store's answer for a test: these entitlements are bought (tests only). */
    static Purchases.Backend store(Entitlement... bought) {
        return new Purchases.Backend() {
            @Override
            public List<EntitlementInfo> entitlements(String appUserID) {
                List<EntitlementInfo> out = new ArrayList<>();
                for (Entitlement e : bought) out.add(new EntitlementInfo(e.getRcIdentifier(), true, PeriodType.NORMAL, Store.PLAY_STORE, null));
                return out;
            }

            @Override
            public PurchasesError purchase(String appUserID, Package pkg) {
                return null;
            }
        };
    }

    /** The process ends and the next start begins afresh (stored data stays). */
    private static void restart() {
        new TrainingJobsTest().closeScreens();
        StartApp.closeAll();
        StartApp.newProcess();
        RevenueCatFacade.INSTANCE.setLastEntitlementCheck(0L);
        // the running training is restored once per process
        app.training2.TrainingRepository.INSTANCE.setIsUpdating(false);
        TrainingService.Companion.setRunning(false);
    }

    /** Welcome → "Create test account" → the onboarding paywall with its offers loaded. */
    private static Paywall testAccountPaywall() {
        Activity welcome = StartApp.launch(StartApp.launcherIntent());
        ShellJobsTest.click(welcome, welcome.getString(R.string.welcome_test_account));
        Paywall paywall = (Paywall) StartApp.launch(ShellJobsTest.waitFor(() -> shadowOf(welcome).getNextStartedActivity()));
        ShellJobsTest.waitFor(() -> paywall.getViewModel().getReady().getValue() ? paywall : null);
        return paywall;
    }

    /**
     * The test account with [bought] in the store: the paywall lets it on to the first check-in,
     * whose plan the server builds, and the main screen opens.
     */
    private static CoreAct firstCheckinMainScreen(Entitlement... bought) {
        Purchases.setBackend(store(bought));
        return boughtMainScreen();
    }

    /**
     * The test account buys on the onboarding paywall (from the store set before): the first
     * check-in builds its plan and the main screen opens.
     */
    static CoreAct boughtMainScreen() {
        Paywall paywall = testAccountPaywall();
        // the first press turns the offered free trial off, the second buys
        ShellJobsTest.click(paywall, paywall.getString(R.string.paywall_buy));
        ShellJobsTest.click(paywall, paywall.getString(R.string.paywall_buy));
        Activity checkin = StartApp.launch(ShellJobsTest.waitFor(() -> shadowOf(paywall).getNextStartedActivity()));
        Activity top = StartApp.launch(ShellJobsTest.waitFor(() -> shadowOf(checkin).getNextStartedActivity()));
        assertTrue(top.getClass().getName(), top instanceof CoreAct);
        StartApp.settle(300);
        return (CoreAct) top;
    }

    /** A checked-in user with [bought] opens the app: the main screen. */
    private static CoreAct mainScreen(Entitlement... bought) {
        Purchases.setBackend(store(bought));
        NutritionJobsTest.checkedInUser(3);
        Activity main = StartApp.launch(StartApp.launcherIntent());
        assertTrue(main.getClass().getName(), main instanceof CoreAct);
        StartApp.settle(300);
        return (CoreAct) main;
    }

    private static CoreAct settings(Entitlement... bought) {
        CoreAct core = mainScreen(bought);
        menu(core, R.id.nav_settings_overview);
        return core;
    }

    /** The training menu's streak screen, then its workouts card: the month calendar. */
    static void openCalendar(FragmentActivity core) {
        menu(core, R.id.nav_streak);
        core.findViewById(R.id.fragmentStreakWorkoutCard).performClick();
    }

    /** Taps a bottom navigation tab. */
    private static void tab(CoreAct core, int id) {
        core.findViewById(id).performClick();
        StartApp.settle(500);
    }

    private static void menu(Activity activity, int id) {
        shadowOf(activity).clickMenuItem(id);
        StartApp.settle(300);
    }

    private static String menuStarts(Activity activity, int id) {
        menu(activity, id);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Clicks the screen's switch (a toggleable Compose element). */
    @SuppressWarnings("unchecked")
    private static void toggle(Activity activity) {
        for (SemanticsNode node : TrainingJobsTest.nodes(activity)) {
            if (node.getConfig().contains(SemanticsProperties.INSTANCE.getToggleableState())
                    && node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                ((AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
                StartApp.settle(100);
                return;
            }
        }
        throw new AssertionError("no switch");
    }

    /** Presses the button showing [text] without letting the app run on (what a fast second press sees). */
    @SuppressWarnings("unchecked")
    private static void press(Activity activity, String text) {
        for (SemanticsNode node : TrainingJobsTest.nodes(activity)) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && ShellJobsTest.shows(node, text)) {
                ((AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
                return;
            }
        }
        throw new AssertionError("nothing to press shows " + text);
    }
}
