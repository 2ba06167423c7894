/*
 * Robolectric tests that drive the app's own request code against an in-process local server and
 * check both the server's stored JSON and the held user. Before each test the server is started
 * and reset and the static held user in AppTaskHandler is reloaded, so the tests share no account.
 * testAccount clicks the Compose welcome button, and withPlan then runs the first check-in; most
 * tests build on one of them. Each test calls one job and polls with waitFor, which idles the main
 * looper and sleeps until a result shows up. click and find walk the view tree down to Compose
 * semantics nodes.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import androidx.compose.ui.semantics.SemanticsNode;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Supplier;

import androidx.fragment.app.FragmentActivity;

import java.util.LinkedList;

import analytics.onboarding.AppScreen;
import app.callbacks.AppUtils;
import app.headers.ExerciseIdentifier;
import app.training2.AddExerciseController;
import app.training2.RepRangeChange;
import app.training2.RepRangeController;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.RepRange;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import app.common.WeekFetcher;
import app.profile.ui.QuestSummaryAdapter;
import app.quest.ActionClickListener;
import app.quest.QuestSummaryDialog;
import de.pelnomex.tim.pelnomex.mfc_act.authentication.Login;
import app.core.AppTaskHandler;
import app.data.misc.DailyCheckin;
import app.data.misc.MixedTaskHolder;
import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.authentication.PasswordResetActivity;
import de.pelnomex.tim.pelnomex.mfc_act.paywall.FirstCheckinActivity;
import de.talmeria.common.data.User;
import server.LocalServer;

/**
 * The server jobs from the program's start: the welcome screen's "Create test account" sends the
 * app's create-user request, the first check-in (the screen the paywall opens next) brings the
 * plan, then each job's own request code runs against the local server and its answer reaches
 * the caller's listener.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServerJobsTest {

    /**
     * Prints each test's start, success or failure to stderr with a JOB prefix, so the server's
     * log lines can be matched to the test that caused them.
     */
    @org.junit.Rule
    public org.junit.rules.TestWatcher log = new org.junit.rules.TestWatcher() {
        @Override protected void starting(org.junit.runner.Description d) { System.err.println("JOB start " + d.getMethodName()); }
        @Override protected void succeeded(org.junit.runner.Description d) { System.err.println("JOB ok " + d.getMethodName()); }
        @Override protected void failed(Throwable e, org.junit.runner.Description d) { System.err.println("JOB failed " + d.getMethodName() + ": " + e); }
    };

    @Before
    public void server() {
        LocalServer.start();
        // Reset follows start so every test sees emptied server storage, whatever earlier tests
        // stored.
        LocalServer.reset();
        // a fresh install: the held user (static, kept between tests) is read again from the
        // emptied storage, which gives the default user
        AppTaskHandler.getInstance().second = AppTaskHandler.getInstance().loadUserLocal(true);
    }

    /** Welcome -> Create test account: the account is stored on the server and the answer held. */
    static User testAccount() {
        // The launcher intent opens the welcome screen as a real start would.
        Activity welcome = StartApp.launch(StartApp.launcherIntent());
        click(welcome, welcome.getString(R.string.welcome_test_account));
        // Read after the click has been idled, so this is the user the create request was sent
        // for; its email is the key for the server lookup.
        User held = (User) AppTaskHandler.getInstance().second;
        // waitFor gives null after its timeout, and this assertNotNull then fails the test.
        assertNotNull(waitFor(() -> LocalServer.storedUser(held.getEmail())));
        // the answered account routes on to the paywall (taken off the queue: the tests go on
        // from the screens the paywall leads to)
        assertNotNull(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        // The held user is read again rather than returning held, because the server's answer may
        // have replaced the held object.
        return (User) AppTaskHandler.getInstance().second;
    }

    /** The test account after its first check-in: the held user carries the server's first week. */
    static User withPlan() {
        testAccount();
        // The check-in screen is launched by class name because testAccount already took the
        // paywall's started intent off the queue.
        StartApp.launch(new Intent().setClassName(RuntimeEnvironment.getApplication(), FirstCheckinActivity.class.getName()));
        User user = waitFor(() -> {
            User u = (User) AppTaskHandler.getInstance().second;
            // Returning null while the plan is null or empty keeps waitFor polling.
            return u.getTrainData().getTrainingPlan() != null && !u.getTrainData().getTrainingPlan().isEmpty() ? u : null;
        });
        // the screen the check-in opens next (the main screen) is left unstarted
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        // May be null if the plan never arrived; callers assert on it.
        return user;
    }

    @Test
    public void createTestAccountAndFirstCheckinGivePlan() {
        User user = withPlan();
        assertNotNull("no plan after the first check-in", user);
        assertFalse(user.ggetLastTW().getTrainingDayList().isEmpty());
        // The server's stored account must record the questionnaire as filled after the first
        // check-in.
        assertTrue(LocalServer.storedUser(user.getEmail()).getAsJsonObject("accountdata").get("questionaireFilled").getAsBoolean());
    }

    @Test
    public void dailyCheckinReachesServer() {
        User user = withPlan();
        DailyCheckin.doDailyCheckin(new MixedTaskHolder(RuntimeEnvironment.getApplication(), 22), false);
        assertNotNull(waitFor(() -> {
            JsonObject stored = LocalServer.storedUser(user.getEmail());
            // Only the presence of the lastDailyCheckin key is checked, not its value.
            return stored.getAsJsonObject("accountdata").has("lastDailyCheckin") ? stored : null;
        }));
    }

    @Test
    public void currentWeekFetched() {
        User user = withPlan();
        // The flag is cleared first, so seeing it true again can only come from the fetch's
        // answer.
        user.ggetLastTW().setIsAvailable(false);
        // lastFetchTime is static, so it is zeroed here and no earlier fetch time carries over
        // into this call.
        WeekFetcher.lastFetchTime = 0L;
        WeekFetcher.fetchWeekAfterCalc(RuntimeEnvironment.getApplication());
        // The held user is read on each poll because the answer may replace the held object.
        assertNotNull(waitFor(() -> ((User) AppTaskHandler.getInstance().second).ggetLastTW().getIsAvailable() ? true : null));
    }

    /** The training screen's "add exercise": the server's week comes back with one exercise more. */
    @Test
    public void addExercise() {
        User user = withPlan();
        // Index of the last week in the plan; for a one-week plan this is 0.
        int week = user.getTrainData().getTrainingPlan().size() - 1;
        int before = user.ggetLastTW().getTrainingDayList().get(0).getExerciseList().size();
        // The first exercise's catalog id is reused, so the added exercise exists in the catalog.
        int catalogId = user.ggetLastTW().getTrainingDayList().get(0).getExerciseList().get(0).getExerciseCatalogID();
        // A one-element array, because the callback lambda can't assign a local variable.
        boolean[] done = {false};
        new AddExerciseController(RuntimeEnvironment.getApplication(), new ExerciseIdentifier(week, 0, 0), catalogId,
                AppScreen.TRAININGVIEW, () -> done[0] = true).addExercise();
        assertNotNull(waitFor(() -> done[0] ? true : null));
        // The count must grow by exactly one, for example from 3 to 4, in the held user's last
        // week.
        assertEquals(before + 1, ((User) AppTaskHandler.getInstance().second).ggetLastTW().getTrainingDayList().get(0).getExerciseList().size());
    }

    /** The rep-range choice is saved on the server and the answered exercise replaces the held one. */
    @Test
    public void repRangeChange() {
        User user = withPlan();
        // The password reset screen only serves as a started FragmentActivity for the controller.
        FragmentActivity screen = (FragmentActivity) StartApp.launch(new Intent()
                .setClassName(RuntimeEnvironment.getApplication(), PasswordResetActivity.class.getName()));
        ExerciseIdentifier id = new ExerciseIdentifier(user.getTrainData().getTrainingPlan().size() - 1, 0, 0);
        // saveRepRange is a suspend function, so Java starts it through BuildersKt.launch and
        // passes the continuation k; the unconfined dispatcher runs it on the current thread until
        // it first suspends.
        Job job = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT,
                (scope, k) -> RepRangeController.INSTANCE.saveRepRange(screen, id, new RepRangeChange(RepRange.LOW, RepRange.HIGH, 2), k));
        // isCompleted is also true after a failure; the comparison below is what checks the
        // result.
        assertNotNull(waitFor(() -> job.isCompleted() ? true : null));
        // Walks the stored JSON to the same week, its first day and that day's first exercise.
        JsonObject stored = LocalServer.storedUser(user.getEmail()).getAsJsonObject("trainData").getAsJsonArray("trainingPlan").get(id.week)
                .getAsJsonObject().getAsJsonArray("trainingDayList").get(0).getAsJsonObject().getAsJsonArray("exerciseList").get(0).getAsJsonObject();
        int upper = stored.getAsJsonArray("trainingSetList").get(0).getAsJsonObject().get("repRangeUpper").getAsInt();
        // The test compares the stored upper bound with the held one instead of a fixed number, so
        // it holds whatever the server derived from the change.
        assertEquals(upper, ((User) AppTaskHandler.getInstance().second).ggetLastTW().getTrainingDayList().get(0).getExerciseList().get(0)
                .getTrainingSetList().get(0).getRepRangeUpper());
    }

    /** Settings' save button (second click) stores the whole user; a log-in brings it back. */
    @Test
    public void fullSaveAndReloadByLogin() {
        User user = testAccount();
        FragmentActivity screen = (FragmentActivity) StartApp.launch(new Intent()
                .setClassName(RuntimeEnvironment.getApplication(), PasswordResetActivity.class.getName()));
        // The returned user is the held object, so the change below is what the save sends.
        user.getPrivateData().setFirstname("Saved");
        ActionClickListener save = new ActionClickListener(new QuestSummaryAdapter(screen, new LinkedList<>(), 0, new QuestSummaryDialog(0)), 3);
        // The cached int is static app state; it is zeroed so leftovers from earlier tests don't
        // change how the two clicks below are handled.
        AppUtils.Companion.setCachedInt(0);
        save.onClick(null);
        save.onClick(null);
        // Success is judged only by the latest toast showing the full-save success text.
        assertNotNull(waitFor(() -> screen.getString(R.string.settings_fullsave_success).equals(ShadowToast.getTextOfLatestToast()) ? true : null));
        assertEquals("Saved", LocalServer.storedUser(user.getEmail()).getAsJsonObject("privateData").get("firstname").getAsString());

        // The local copy is changed after saving, so only the server's copy can bring "Saved"
        // back.
        user.getPrivateData().setFirstname("Changed");
        // The Login activity is only created, not resumed; its login handler is called directly.
        Robolectric.buildActivity(Login.class).create().get().onLoginRequested(user.getEmail(), "123456");
        assertNotNull(waitFor(() -> "Saved".equals(((User) AppTaskHandler.getInstance().second).getPrivateData().getFirstname()) ? true : null));
    }

    @Test
    public void passwordResetOfUnknownEmailFails() {
        PasswordResetActivity reset = (PasswordResetActivity) StartApp.launch(new Intent()
                .setClassName(RuntimeEnvironment.getApplication(), PasswordResetActivity.class.getName()));
        reset.executePasswordReset("nobody@example.org");
        // First waits for any toast at all, then checks below that it is the failure text.
        assertNotNull(waitFor(() -> ShadowToast.getTextOfLatestToast()));
        assertEquals(reset.getString(R.string.reset_password_failed), ShadowToast.getTextOfLatestToast());
        // On failure the screen stays open.
        assertFalse(reset.isFinishing());
    }

    // --- helpers --------------------------------------------------------------------------

    static <T> T waitFor(Supplier<T> value) {
        // At most 200 polls with 50 ms sleeps, about ten seconds plus looper time, before giving
        // null.
        for (int i = 0; i < 200; i++) {
            // Idling first runs posted main-thread work, such as answer callbacks, before each
            // check.
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null) return v;
            // An interrupt fails the test instead of being swallowed.
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        return null;
    }

    /** Clicks the innermost clickable Compose node that shows [text]. */
    @SuppressWarnings("unchecked")
    static void click(Activity activity, String text) {
        SemanticsNode target = find(activity.getWindow().getDecorView(), text);
        assertNotNull("nothing to click shows " + text, target);
        // find only returns nodes whose config contains OnClick, so this lookup always finds the
        // key.
        AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>> action = target.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        // The Boolean the action returns is ignored.
        action.getAction().invoke();
        // Idling runs whatever the click posted before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first over the views; the search stops at the first hit, and a Compose root is
     * searched before its child views.
     */
    private static SemanticsNode find(View view, String text) {
        SemanticsNode found = null;
        // The unmerged tree keeps inner clickable nodes separate from the nodes that hold them.
        if (view instanceof ViewRootForTest) found = find(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount() && found == null; i++) found = find(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    private static SemanticsNode find(SemanticsNode node, String text) {
        // Children are searched before the node itself, so the innermost match wins.
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode inner = find(child, text);
            if (inner != null) return inner;
        }
        // Whether a node shows the text is decided by ShellJobsTest.shows; only nodes with a click
        // action count.
        return node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && ShellJobsTest.shows(node, text) ? node : null;
    }
}
