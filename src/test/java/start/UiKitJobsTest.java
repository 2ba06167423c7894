package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import com.revenuecat.purchases.Purchases;

import app.core.AppTaskHandler;
import app.feedback.FeedbackDialogFragment;
import app.headers.BackwardCompat;
import app.headers.ExerciseIdentifier;
import app.headers.PlanUpdateType;
import app.headers.TpAnalysis;
import app.training.ui.BasicSetData;
import app.training2.SetCheckLogic;
import app.training2.TrainingRepository;
import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.CoreAct;
import de.pelnomex.tim.pelnomex.mfc_act.authentication.Register;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.DateHelper;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper;
import de.talmeria.common.data.User;
import de.talmeria.common.data.training.day.Exercise;
import de.talmeria.common.data.user.StatCalculations;
import dialogs.NotificationRequestDialog;
import preferences.NotificationSettings;

/**
 * The UI kit's jobs from the start: the training summary of a day (after finishing it and from the
 * day screen), the rating prompt after it, sharing it as an image, the notification-permission
 * dialog after a trial purchase, the knowledge base and the recommendations, the email consent
 * after registering, and the training rules of app/headers on the plan the server built.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UiKitJobsTest {

    @Before
    public void server() {
        StartApp.freshInstall();
    }

    @After
    public void close() {
        StartApp.endProcess();
    }

    // --- 1. the day's summary; 2. the rating prompt after it ------------------------------------

    /**
     * Finishing a day opens its summary: the day's exercises (top exercises), the one record
     * among them and no improvement yet. Its X closes it; below 70 % of the exercises done, no
     * rating is asked for. The day screen's Summary button opens it again.
     */
    @Test
    public void finishedDaySummaryShowsTheDayAndOpensAgainFromTheDayScreen() throws Exception {
        FragmentActivity core = finishFirstDay(1);
        FeedbackDialogFragment summary = TrainingJobsTest.fragment(core, FeedbackDialogFragment.class);
        assertNotNull("finishing opens the day's summary", summary);
        List<String> texts = texts(summary);
        int exercises = TrainingJobsTest.firstDay().getExerciseList().size();
        String name = TrainingJobsTest.firstExerciseName(user());
        assertTrue(texts.toString(), texts.contains(core.getString(R.string.training_summary_top_exercises)));
        assertTrue(texts + " / " + name, texts.stream().anyMatch(t -> t.startsWith(name)));
        assertTrue(texts.contains(core.getString(R.string.training_summary_records)));
        assertTrue(texts.contains(core.getString(R.string.training_summary_improvements)));
        assertTrue(texts.contains(core.getString(R.string.training_summary_of, 1, exercises)));
        assertTrue(texts.contains(core.getString(R.string.training_summary_of, 0, exercises)));
        assertFalse(texts.contains(core.getString(R.string.training_summary_slogan_empty)));
        // the first finished day starts the streak (none before it, one with it): its slogan
        assertTrue(texts.contains(core.getString(R.string.training_summary_slogan_streak_start)));
        // the figures' chips: the day's finish date among them
        assertTrue(texts.contains(DateHelper.INSTANCE.formatNumericDate(TrainingJobsTest.firstDay().getFinishDate())));
        clickUnlabelled(summary);
        assertNull(TrainingJobsTest.fragment(core, FeedbackDialogFragment.class));
        assertFalse(TrainingJobsTest.windowTexts(core).contains(core.getString(R.string.feedback_prompt_title)));
        assertNull(user().getAccountdata().getLastAndroidFeedbackPopupShownDate());

        core.getOnBackPressedDispatcher().onBackPressed();
        TrainingJobsTest.settle(300);
        TrainingJobsTest.click(core, core.getString(R.string.summaryTitle));
        TrainingJobsTest.settle(1600);
        assertTrue(texts(TrainingJobsTest.fragment(core, FeedbackDialogFragment.class)).stream().anyMatch(t -> t.startsWith(name)));
    }

    /** A started, unfinished day (no finish date yet): the day screen's Summary button opens its summary. */
    @Test
    public void startedDaySummaryOpensBeforeTheDayIsFinished() throws Exception {
        FragmentActivity core = TrainingJobsTest.loginWithPlan();
        TrainingJobsTest.click(core, TrainingJobsTest.firstExerciseName(user()));
        TrainingJobsTest.click(core, core.getString(R.string.training_main_button_starttraining));
        // back once opens the running day's workout options, back again leaves for the day screen
        core.getOnBackPressedDispatcher().onBackPressed();
        TrainingJobsTest.settle(300);
        core.getOnBackPressedDispatcher().onBackPressed();
        TrainingJobsTest.settle(300);
        assertNull(TrainingJobsTest.firstDay().getFinishDate());
        TrainingJobsTest.click(core, core.getString(R.string.summaryTitle));
        TrainingJobsTest.settle(1600);
        FeedbackDialogFragment summary = TrainingJobsTest.fragment(core, FeedbackDialogFragment.class);
        assertNotNull("the started day's summary opens", summary);
        assertTrue(texts(summary).toString(), texts(summary).contains(core.getString(R.string.training_summary_top_exercises)));
        // nothing done yet: the empty slogan
        assertTrue(texts(summary).contains(core.getString(R.string.training_summary_slogan_empty)));
    }

    /** Week 1, the one finished day with all its exercises done: closing its summary asks for a rating. */
    @Test
    public void closingTheSummaryOfAWellDoneDayAsksForARating() throws Exception {
        FragmentActivity core = finishFirstDay(-1);
        clickUnlabelled(TrainingJobsTest.fragment(core, FeedbackDialogFragment.class));
        assertTrue(TrainingJobsTest.windowTexts(core).contains(core.getString(R.string.feedback_prompt_title)));
        assertNotNull(user().getAccountdata().getLastAndroidFeedbackPopupShownDate());
    }

    /** The third week (not the first, not 2, 6, 10 ...): even a well-done day's summary asks nothing. */
    @Test
    public void aWellDoneDayInTheThirdWeekAsksNothing() throws Exception {
        FragmentActivity core = TrainingJobsTest.loginWithPlan();
        finishWeek(core, 2);
        finishWeek(core, 3);
        finishFirstDay(core, -1);
        clickUnlabelled(TrainingJobsTest.fragment(core, FeedbackDialogFragment.class));
        assertFalse(TrainingJobsTest.windowTexts(core).contains(core.getString(R.string.feedback_prompt_title)));
        assertNull(user().getAccountdata().getLastAndroidFeedbackPopupShownDate());
    }

    // --- 3. share the summary as an image -------------------------------------------------------

    /** Share: the summary is drawn into a PNG that the share chooser hands on (image/png, readable). */
    @Test
    public void shareSendsTheSummaryAsAPng() throws Exception {
        FragmentActivity core = finishFirstDay(1);
        TrainingJobsTest.click(core, core.getString(R.string.action_share));
        Intent chooser = null;
        for (int i = 0; i < 50 && chooser == null; i++) {
            TrainingJobsTest.settle(100);
            chooser = shadowOf(core).getNextStartedActivity();
        }
        assertNotNull("no share chooser", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        java.io.File png = new java.io.File(new java.io.File(core.getCacheDir(), "shared"), uri.getLastPathSegment());
        byte[] head = new byte[4];
        try (InputStream in = new java.io.FileInputStream(png)) { assertEquals(4, in.read(head)); }
        assertEquals((byte) 0x89, head[0]);
        assertEquals("PNG", new String(head, 1, 3));
    }

    // --- 8. the rest timer's labels ------------------------------------------------------------

    /**
     * Rest timer of a running workout: started, it counts down (the remaining time) with a stop
     * button; stopped, it shows the whole rest time with a play button.
     */
    @Test
    public void restTimerCountsDownAndStops() throws Exception {
        FragmentActivity core = TrainingJobsTest.loginWithPlan();
        TrainingJobsTest.click(core, TrainingJobsTest.firstExerciseName(user()));
        TrainingJobsTest.click(core, core.getString(R.string.training_main_button_starttraining));
        TrainingJobsTest.click(core, "1:30");
        app.training.PauseEditFragment timer = TrainingJobsTest.fragment(core, app.training.PauseEditFragment.class);
        assertNotNull(timer);
        assertEquals("the labels show the rest time from the start", "1:30", timer.currentTimeView.getText().toString());
        timer.startPauseButton.performClick();
        TrainingJobsTest.settle(5000);
        assertEquals("1:25", timer.currentTimeView.getText().toString());
        assertEquals("1:30", timer.maxTimeView.getText().toString());
        assertEquals(R.drawable.ic_stop, shadowOf(timer.startPauseButton.getDrawable()).getCreatedFromResId());
        timer.startPauseButton.performClick();
        TrainingJobsTest.settle(300);
        assertEquals("1:30", timer.currentTimeView.getText().toString());
        assertEquals(R.drawable.ic_play, shadowOf(timer.startPauseButton.getDrawable()).getCreatedFromResId());
    }

    /**
     * A started workout's rest that runs out: ten seconds before the end the "little time left"
     * bell rings, at the end the end-of-rest sound (each at the default half volume).
     */
    @Test
    public void restEndPlaysTheEndSound() throws Exception {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        FragmentActivity core = TrainingJobsTest.loginWithPlan();
        TrainingJobsTest.click(core, TrainingJobsTest.firstExerciseName(user()));
        TrainingJobsTest.click(core, core.getString(R.string.training_main_button_starttraining));
        TrainingJobsTest.click(core, "1:30");
        TrainingJobsTest.fragment(core, app.training.PauseEditFragment.class).startPauseButton.performClick();
        for (int s = 0; s < 82; s++) shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(1, players.size());
        assertEquals(R.raw.bell_littletimeleft, players.get(0).getSourceResId());
        // the player drops a second sound within one second of real time of the last
        Thread.sleep(1100);
        for (int s = 0; s < 9; s++) shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(2, players.size());
        assertEquals(R.raw.follow_along_workout_start, players.get(1).getSourceResId());
        assertTrue(players.get(1).isReallyPlaying());
        assertEquals(0.5f, players.get(1).getLeftVolume(), 0.001f);
    }

    // --- 4. the notification-permission dialog after a trial purchase ---------------------------

    /** After buying with a trial the main screen asks for notifications; accept asks Android for POST_NOTIFICATIONS. */
    @Test
    public void notificationDialogAcceptAsksForThePermission() {
        Activity core = buyTrialAndOpenMainScreen();
        NotificationRequestDialog dialog = (NotificationRequestDialog) ((FragmentActivity) core).getSupportFragmentManager()
                .findFragmentByTag("notification_request_dialog");
        assertNotNull(dialog);
        assertTrue("pref " + new NotificationSettings(core).getNotificationRequestDialogTrialDays() + " args " + dialog.getArguments(), dialog.getTrialDays() > 0);
        View sheet = dialog.requireView();
        assertEquals(core.getString(R.string.notificationRequestDialogTitle, dialog.getTrialDays()),
                ((android.widget.TextView) sheet.findViewById(R.id.notificationTitle)).getText().toString());
        sheet.findViewById(R.id.notificationButtonAccept).performClick();
        StartApp.settle(300);
        assertNull(((FragmentActivity) core).getSupportFragmentManager().findFragmentByTag("notification_request_dialog"));
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(core).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(new NotificationSettings(core).getShowNotificationRequestDialog());
    }

    /** The trial-end reminder (TestAboNotification.SendWorker): a trial purchase queues it; when it is due it posts the notification. */
    @Test
    public void trialPurchasePostsTheTrialEndNotificationWhenDue() throws Exception {
        Activity core = buyTrialAndOpenMainScreen();
        List<androidx.work.WorkInfo> work = androidx.work.WorkManager.getInstance(core)
                .getWorkInfosByTag(de.pelnomex.tim.pelnomex.mfc_act.helpers.TestAboNotification.SendWorker.class.getName()).get();
        assertEquals(1, work.size());
        androidx.work.testing.WorkManagerTestInitHelper.getTestDriver(core).setInitialDelayMet(work.get(0).getId());
        StartApp.settle(300);
        android.app.Notification shown = shadowOf(core.getSystemService(android.app.NotificationManager.class)).getNotification(0);
        assertNotNull(shown);
        assertEquals(core.getString(R.string.notificationTestphaseTitle), shown.extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString());
    }

    /** Deny closes the dialog without asking Android, and the next main screen doesn't show it again. */
    @Test
    public void notificationDialogDenyDismissesForGood() {
        Activity core = buyTrialAndOpenMainScreen();
        ((FragmentActivity) core).getSupportFragmentManager().findFragmentByTag("notification_request_dialog")
                .requireView().findViewById(R.id.notificationButtonDeny).performClick();
        StartApp.settle(300);
        assertNull(shadowOf(core).getLastRequestedPermission());
        assertNull(((FragmentActivity) core).getSupportFragmentManager().findFragmentByTag("notification_request_dialog"));
        Activity next = StartApp.launch(new Intent().setClassName(core, CoreAct.class.getName()));
        assertNull(((FragmentActivity) next).getSupportFragmentManager().findFragmentByTag("notification_request_dialog"));
    }

    // --- 5. the knowledge base and the recommendations -----------------------------------------

    /**
     * Knowledge base (toolbar menu): a search keeps the titles that contain it; the article opens
     * with its links to other articles, and a link opens the linked article.
     */
    @Test
    public void articleSearchOpensTheArticleAndItsLinks() throws Exception {
        Activity overlay = openFromMenu(R.id.nav_coach_art);
        androidx.recyclerview.widget.RecyclerView list = overlay.findViewById(R.id.receVArt);
        int all = list.getAdapter().getItemCount();
        ((android.widget.EditText) overlay.findViewById(R.id.appbarSearchETArticle)).setText("coaching");
        TrainingJobsTest.settle(300);
        assertTrue(all > 1);
        assertEquals(1, list.getAdapter().getItemCount());
        TrainingJobsTest.clickView(overlay, "Wie funktioniert das Coaching?");
        assertNotNull(TrainingJobsTest.fragment((FragmentActivity) overlay, app.ui.adapter.ArticleDetailFragment.class));
        android.widget.TextView content = overlay.findViewById(R.id.tVArtDetailInhalt);
        String linked = "Warum und wie K\u00f6rpergewicht wiegen";
        android.text.Spanned text = (android.text.Spanned) content.getText();
        int at = text.toString().indexOf(linked);
        assertTrue(text.toString(), at >= 0);
        android.text.style.ClickableSpan[] links = text.getSpans(at, at + linked.length(), android.text.style.ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(content);
        TrainingJobsTest.settle(300);
        assertEquals(linked, ((android.widget.TextView) overlay.findViewById(R.id.tVArtDetailTitle)).getText().toString());
    }

    /** Knowledge base: a new search term searches all the articles, not what the last term left. */
    @Test
    public void articleSearchStartsAgainForANewTerm() throws Exception {
        Activity overlay = openFromMenu(R.id.nav_coach_art);
        androidx.recyclerview.widget.RecyclerView list = overlay.findViewById(R.id.receVArt);
        android.widget.EditText search = overlay.findViewById(R.id.appbarSearchETArticle);
        search.setText("coaching");
        TrainingJobsTest.settle(300);
        search.setText("K\u00f6rpergewicht wiegen");
        TrainingJobsTest.settle(300);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, overlay.findViewById(R.id.noResultsCard).getVisibility());
    }

    /** Recommendations (toolbar menu): nutrition, supplements and regeneration cards; a card opens its article. */
    @Test
    public void recommendationCardsOpenTheirArticle() throws Exception {
        Activity overlay = openFromMenu(R.id.nav_coach_rec);
        List<String> texts = TrainingJobsTest.windowTexts(overlay);
        assertTrue(texts.toString(), texts.contains(overlay.getString(R.string.nutrition)));
        assertTrue(texts.contains(overlay.getString(R.string.rec_fruits)));
        TrainingJobsTest.clickView(overlay, overlay.getString(R.string.rec_fruits));
        assertNotNull(TrainingJobsTest.fragment((FragmentActivity) overlay, app.ui.adapter.ArticleDetailFragment.class));
        assertEquals(de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper.findArticleById(24).getTitle(),
                ((android.widget.TextView) overlay.findViewById(R.id.tVArtDetailTitle)).getText().toString());
    }

    /**
     * Weight history (profile tab, weight), weekly tab: a row a week, newest first, with its
     * average weight and the change to the week before (80 kg before this week, 78 kg in it).
     */
    @Test
    public void weeklyWeightRowsShowTheAverageAndItsChange() {
        java.time.LocalDate today = java.time.LocalDate.now(java.time.ZoneOffset.UTC);
        java.time.LocalDate monday = today.with(java.time.temporal.TemporalAdjusters.previousOrSame(java.time.DayOfWeek.MONDAY));
        Purchases.setBackend(new NutritionJobsTest.Paid());
        app.purchases.RevenueCatFacade.INSTANCE.setLastEntitlementCheck(0L);
        NutritionJobsTest.checkedInUser(10, u -> {
            for (de.talmeria.common.data.user.miscdate.WeightDate w : u.getMiscData().getWeightDateList()) {
                java.time.LocalDate day = w.getDate().toInstant().atZone(java.time.ZoneOffset.UTC).toLocalDate();
                if (!day.isAfter(today)) w.setWeight(day.isBefore(monday) ? 80f : 78f);
            }
        });
        FragmentActivity core = (FragmentActivity) StartApp.launch(StartApp.launcherIntent());
        core.findViewById(R.id.navd_profile).performClick();
        StartApp.settle(500);
        core.findViewById(R.id.profileWeightParent).performClick();
        StartApp.settle(300);
        ((com.google.android.material.tabs.TabLayout) core.findViewById(R.id.tabLayoutTopbarProfileMain)).getTabAt(1).select();
        StartApp.settle(300);
        androidx.fragment.app.Fragment weekly = null;
        for (androidx.fragment.app.Fragment f : TrainingJobsTest.fragment(core, profile2.ProfileTabsFragment.class).getChildFragmentManager().getFragments()) {
            if (f.requireArguments().getBoolean("is_average")) weekly = f;
        }
        androidx.recyclerview.widget.RecyclerView rows = weekly.requireView().findViewById(R.id.profileWeightRecyclerView);
        assertTrue(rows.getAdapter() instanceof app.ui.adapter.DashboardAdapter);
        profile2.AverageViewHolder now = (profile2.AverageViewHolder) rows.findViewHolderForAdapterPosition(0);
        profile2.AverageViewHolder before = (profile2.AverageViewHolder) rows.findViewHolderForAdapterPosition(1);
        assertTrue(now.weightView.getText().toString(), now.weightView.getText().toString().startsWith("78"));
        assertTrue(now.weightDiffView.getText().toString(), now.weightDiffView.getText().toString().startsWith("-2"));
        assertTrue(before.weightView.getText().toString(), before.weightView.getText().toString().startsWith("80"));
    }

    /** A checked-in user with training bought (set here only) starts the app; the main screen's toolbar menu opens an overlay. */
    private static Activity openFromMenu(int item) throws Exception {
        Purchases.setBackend(new NutritionJobsTest.Paid());
        app.purchases.RevenueCatFacade.INSTANCE.setLastEntitlementCheck(0L);
        NutritionJobsTest.checkedInUser(3);
        Activity core = StartApp.launch(StartApp.launcherIntent());
        assertTrue(core.getClass().getName(), core instanceof CoreAct);
        shadowOf(core).clickMenuItem(item);
        StartApp.settle(100);
        return StartApp.launch(shadowOf(core).getNextStartedActivity());
    }

    // --- the welcome body's legal note ----------------------------------------------------------

    /** The welcome screen's legal note (on a phone tall enough to show it): a tap on its "Terms of Service" opens the terms page. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void welcomeLegalNoteOpensTheTerms() {
        Activity welcome = StartApp.launch(StartApp.launcherIntent());
        String legal = welcome.getString(R.string.welcome_legal_instruction);
        List<SemanticsNode> all = new ArrayList<>();
        ShellJobsTest.collect(welcome.getWindow().getDecorView(), all);
        SemanticsNode note = null;
        for (SemanticsNode node : all) {
            if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())
                    && node.getConfig().get(SemanticsProperties.INSTANCE.getText()).get(0).getText().equals(legal)) note = node;
        }
        assertNotNull(StartApp.texts(welcome).toString(), note);
        List<androidx.compose.ui.text.TextLayoutResult> layout = new ArrayList<>();
        note.getConfig().get(SemanticsActions.INSTANCE.getGetTextLayoutResult()).getAction().invoke(layout);
        androidx.compose.ui.geometry.Rect box = layout.get(0).getBoundingBox(legal.indexOf(welcome.getString(R.string.tos_link_text)) + 2);
        androidx.compose.ui.geometry.Rect at = note.getBoundsInWindow();
        float x = at.getLeft() + (box.getLeft() + box.getRight()) / 2, y = at.getTop() + (box.getTop() + box.getBottom()) / 2;
        View root = welcome.getWindow().getDecorView();
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        StartApp.settle(300);
        Intent page = shadowOf(welcome).getNextStartedActivity();
        assertNotNull("no page opened at " + x + "," + y + " in " + at + " of " + root.getWidth() + "x" + root.getHeight(), page);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://legal.example/terms", page.getDataString());
    }

    // --- 6. the email consent after registering -------------------------------------------------

    /** Register -> email consent: yes is stored on the user and sent to the server. */
    @Test
    public void emailConsentYesIsStoredAndSent() {
        Activity login = StartApp.launch(StartApp.loginLinkIntent());
        TrainingJobsTest.click(login, login.getString(R.string.login_register));
        Activity register = StartApp.launch(shadowOf(login).getNextStartedActivity());
        assertTrue(register instanceof Register);
        TrainingJobsTest.type(register, 0, "Clara");
        TrainingJobsTest.type(register, 1, "clara@example.org");
        TrainingJobsTest.type(register, 2, "secret1");
        TrainingJobsTest.click(register, register.getString(R.string.login_register));
        ShellJobsTest.waitFor(() -> ((FragmentActivity) register).getSupportFragmentManager().findFragmentByTag("RegisterEmailConsentFragment"));
        TrainingJobsTest.click(register, register.getString(R.string.onboarding_email_consent_yes));
        assertEquals(Boolean.TRUE, user().getAccountdata().getEmailConsent());
        JsonObject account = ShellJobsTest.waitFor(() -> {
            JsonObject stored = server.LocalServer.storedUser("clara@example.org").getAsJsonObject("accountdata");
            return stored.has("emailConsent") && stored.get("emailConsent").getAsBoolean() ? stored : null;
        });
        assertNotNull("the consent never reached the server", account);
    }

    /** Register -> email consent, and the screen turns meanwhile: nothing goes on unanswered; yes after the turn is stored and goes on. */
    @Test
    @SuppressWarnings("unchecked")
    public void emailConsentOutlivesATurnOfTheScreen() {
        Activity login = StartApp.launch(StartApp.loginLinkIntent());
        TrainingJobsTest.click(login, login.getString(R.string.login_register));
        Activity register = StartApp.launch(shadowOf(login).getNextStartedActivity());
        TrainingJobsTest.type(register, 0, "Clara");
        TrainingJobsTest.type(register, 1, "clara@example.org");
        TrainingJobsTest.type(register, 2, "secret1");
        TrainingJobsTest.click(register, register.getString(R.string.login_register));
        ShellJobsTest.waitFor(() -> ((FragmentActivity) register).getSupportFragmentManager().findFragmentByTag("RegisterEmailConsentFragment"));
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) { }
        org.robolectric.android.controller.ActivityController<?> screen = org.robolectric.util.ReflectionHelpers.getField(shadowOf(register), "controller");
        try {
            screen.recreate();
        } catch (NullPointerException noFrameYet) {
            // the new screen is up; its first frame comes with the clock (settle below)
        }
        StartApp.settle(300);
        assertNull("went on without an answer", shadowOf(app).getNextStartedActivity());
        DialogFragment consent = (DialogFragment) ((FragmentActivity) screen.get()).getSupportFragmentManager().findFragmentByTag("RegisterEmailConsentFragment");
        assertNotNull(consent);
        // the restored dialog's window lies below the new screen's in Robolectric's list
        List<SemanticsNode> nodes = new ArrayList<>();
        collectNodes(consent.requireDialog().getWindow().getDecorView(), nodes);
        SemanticsNode yes = null;
        for (SemanticsNode node : nodes) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && ShellJobsTest.shows(node, screen.get().getString(R.string.onboarding_email_consent_yes))) yes = node;
        }
        assertNotNull(yes);
        ((AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>>) yes.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
        StartApp.settle(300);
        assertEquals(Boolean.TRUE, user().getAccountdata().getEmailConsent());
        assertNotNull("did not go on", ShellJobsTest.waitFor(() -> shadowOf(app).getNextStartedActivity()));
    }

    private static void collectNodes(View view, List<SemanticsNode> out) {
        if (view instanceof androidx.compose.ui.platform.ViewRootForTest) ShellJobsTest.addAll(((androidx.compose.ui.platform.ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        if (view instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collectNodes(((android.view.ViewGroup) view).getChildAt(i), out);
    }

    // --- 7. the training rules of app/headers on the server's plan ------------------------------

    /**
     * The questionnaire change: nothing or only the ankle changed keeps the week; other training
     * days rebuild an unstarted week, and keep the finished days once one is finished.
     */
    @Test
    public void planChangeTypesFollowWhatChanged() throws Exception {
        TrainingJobsTest.loginWithPlan();
        User stored = user();
        // the questionnaire's nutrition answers, which the change compares
        stored.getMiscData().setTrackedNutBefore(false);
        if (stored.getMiscData().getProteinPref() == null) stored.getMiscData().setProteinPref(2f);
        if (stored.getMiscData().getWantsToTrackMacros() == null) stored.getMiscData().setWantsToTrackMacros(false);
        assertEquals(PlanUpdateType.NO_CHANGE, PlanUpdateType.determineType(copy(stored), copy(stored)));
        User ankle = copy(stored);
        ankle.getMeasurements().setAncle(ankle.getMeasurements().getAncle() + 3f);
        assertEquals(PlanUpdateType.NO_CHANGE, PlanUpdateType.determineType(ankle, copy(stored)));
        User days = copy(stored);
        days.getTrainData().setAvailableTrainingdays((byte) 4);
        assertEquals(PlanUpdateType.REPLACE_WEEK, PlanUpdateType.determineType(days, copy(stored)));
        User started = copy(stored);
        started.ggetLastTW().getTrainingDayList().get(0).setFinishDate(new java.util.Date());
        assertEquals(PlanUpdateType.MODIFY_WEEK_BUT_KEEP_FINISHED_DAYS, PlanUpdateType.determineType(copy(days), started));
    }

    /**
     * The next deload: none without deloads; the user's preferred week once it is not past; the
     * fifth week before any deload; the last week when it is the deload itself.
     */
    @Test
    public void nextDeloadWeekFollowsThePlan() throws Exception {
        TrainingJobsTest.loginWithPlan();
        User user = copy(user());
        user.getTrainData().setForceDeload(false);
        assertEquals(-1, BackwardCompat.getIdOfNextDeload(user));
        user.getTrainData().setForceDeload(true);
        user.getTrainData().setIdOfNextPreferedDeload(-1);
        assertEquals(4, BackwardCompat.getIdOfNextDeload(user));
        user.getTrainData().setIdOfNextPreferedDeload(7);
        assertEquals(7, BackwardCompat.getIdOfNextDeload(user));
        user.getTrainData().setIdOfNextPreferedDeload(-1);
        user.ggetLastTW().setIsDeload(true);
        assertEquals(0, BackwardCompat.getIdOfNextDeload(user));
    }

    /** Plan statistics: only exercises with every set filled count, one entry per plan week. */
    @Test
    public void planStatisticsCountOnlyFullyLoggedExercises() throws Exception {
        FragmentActivity core = TrainingJobsTest.loginWithPlan();
        TrainingJobsTest.click(core, TrainingJobsTest.firstExerciseName(user()));
        TrainingJobsTest.click(core, core.getString(R.string.training_main_button_starttraining));
        logExercises(1);
        Exercise second = TrainingJobsTest.firstDay().getExerciseList().get(1);
        new SetCheckLogic(TrainingRepository.INSTANCE, true, user().ggetLastTW(), second, new ExerciseIdentifier(week(), 0, 1))
                .checkSet(0, new BasicSetData(weightFor(second), 2f, 10), false);
        TpAnalysis analysis = new TpAnalysis();
        analysis.analyze(user());
        assertEquals(user().getTrainData().getTrainingPlan().size(), analysis.sumStatList.size());
        int sets = TrainingJobsTest.firstDay().getExerciseList().get(0).getTrainingSetList().size();
        StatCalculations setCount = analysis.sumStatList.get(week()).get(2);
        assertEquals(sets, setCount.getSum(), 0.001f);
        assertEquals(10f, analysis.sumStatList.get(week()).get(1).getMax(), 0.001f);
    }

    // --- the route pieces ---------------------------------------------------------------------

    /**
     * Logs every set of the first [count] exercises of the first day (10 reps, 2 in reserve; 20 kg
     * where the exercise needs weight; the goal adjustment off), as the workout logging does, then finishes the day through
     * the workout options' finish row.
     */
    private static FragmentActivity finishFirstDay(int count) throws Exception {
        return finishFirstDay(TrainingJobsTest.loginWithPlan(), count);
    }

    private static FragmentActivity finishFirstDay(FragmentActivity core, int count) throws Exception {
        TrainingJobsTest.click(core, TrainingJobsTest.firstExerciseName(user()));
        TrainingJobsTest.click(core, core.getString(R.string.training_main_button_starttraining));
        logExercises(count < 0 ? TrainingJobsTest.firstDay().getExerciseList().size() : count);
        // back while the day runs opens the workout options
        core.getOnBackPressedDispatcher().onBackPressed();
        TrainingJobsTest.settle(300);
        TrainingJobsTest.click(core, core.getString(R.string.workout_options_finish));
        int left = TrainingJobsTest.firstDay().getExerciseList().size() - count;
        // the warning names the unfinished exercises once
        if (count >= 0) assertTrue(TrainingJobsTest.windowTexts(core).contains(core.getResources().getQuantityString(R.plurals.td_finish_unfinishedWarning_red, left, left) + " yet. Finish anyway?"));
        if (count >= 0) TrainingJobsTest.click(core, core.getString(R.string.training_end_finish));
        TrainingJobsTest.settle(1600);
        return core;
    }

    /** The menu's "finish week", confirmed: the server builds the next week ([weeks] in all). */
    private static void finishWeek(FragmentActivity core, int weeks) {
        shadowOf(core).clickMenuItem(R.id.nav_finishweek);
        TrainingJobsTest.settle(300);
        TrainingJobsTest.confirmWeekEnd(core);
        ShellJobsTest.waitFor(() -> user().getTrainData().getTrainingPlan().size() >= weeks ? Boolean.TRUE : null);
        assertEquals(weeks, user().getTrainData().getTrainingPlan().size());
        TrainingJobsTest.settle(500);
    }

    private static void logExercises(int count) {
        int sets = TrainingJobsTest.firstDay().getExerciseList().get(0).getTrainingSetList().size();
        for (int s = 0; s < sets; s++) {
            Exercise exercise = TrainingJobsTest.firstDay().getExerciseList().get(0);
            new SetCheckLogic(TrainingRepository.INSTANCE, true, user().ggetLastTW(), exercise, new ExerciseIdentifier(week(), 0, 0))
                    .checkSet(s, new BasicSetData(weightFor(exercise), 2f, 10), false);
        }
        // the other exercises' sets as the logging stores them (logging them here would run the
        // first week's goal copy, which fails on exercises without a personal record)
        for (int e = 1; e < count; e++) {
            Exercise exercise = TrainingJobsTest.firstDay().getExerciseList().get(e);
            for (de.talmeria.common.data.training.day.exercise.TrainingSet set : exercise.getTrainingSetList()) {
                set.setActualReps((byte) 10);
                set.setActualRir(2f);
                set.setActualWeight(weightFor(exercise) + 1f);
                set.setIsCheckboxChecked(true);
            }
        }
        TrainingJobsTest.settle(200);
    }

    private static float weightFor(Exercise exercise) {
        return ExerciseHelper.catalogEntry(exercise).getBodyWeightPercentage() > 0 ? 0f : 20f;
    }

    private static int week() {
        return user().getTrainData().getTrainingPlan().size() - 1;
    }

    private static User user() {
        return (User) AppTaskHandler.getInstance().getAppUser();
    }

    private static User copy(User user) {
        return (User) com.bumptech.glide.e_2.i(user);
    }

    /** The paid test account (a store that sells, set here only) buys the preselected annual plan, which has a week's trial. */
    private static Activity buyTrialAndOpenMainScreen() {
        Purchases.setBackend(new ShellJobsTest.PaidStore());
        return ShellScreensTest.boughtMainScreen();
    }

    // --- the dialog's own Compose nodes -------------------------------------------------------

    private static List<SemanticsNode> nodes(DialogFragment dialog) {
        List<SemanticsNode> out = new ArrayList<>();
        ShellJobsTest.collect(dialog.getDialog() != null ? dialog.getDialog().getWindow().getDecorView() : dialog.requireView(), out);
        return out;
    }

    private static List<String> texts(DialogFragment dialog) {
        List<String> out = new ArrayList<>();
        for (SemanticsNode node : nodes(dialog)) {
            if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
                for (androidx.compose.ui.text.AnnotatedString t : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) out.add(t.getText());
            }
        }
        return out;
    }

    private static boolean hasText(SemanticsNode node) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) return true;
        for (SemanticsNode child : node.getChildren()) if (hasText(child)) return true;
        return false;
    }

    /** Clicks the dialog's first button that shows no text (the summary's close X). */
    @SuppressWarnings("unchecked")
    private static void clickUnlabelled(DialogFragment dialog) {
        for (SemanticsNode node : nodes(dialog)) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && !hasText(node)) {
                ((AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
                TrainingJobsTest.settle(500);
                return;
            }
        }
        throw new AssertionError("no unlabelled button in " + dialog);
    }
}
