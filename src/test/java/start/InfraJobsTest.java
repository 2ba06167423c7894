/*
 * Robolectric tests for three flows: the settings' help entry opening the support chat, the plan
 * overview activity continuing to the paywall, and the session replay helper when its remote
 * config cannot be had. Each test starts from StartApp.freshInstall() and ends with
 * StartApp.endProcess(). Screens are reached and driven through TrainingJobsTest's helpers
 * (loginWithPlan, open, click, settle). The logged-in user is read from and changed in
 * AppTaskHandler's shared state.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import analytics.onboarding.MixpanelReplayHelper;
import analytics.onboarding.RecordEvent;
import app.core.AppTaskHandler;
import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.onboarding.PlanOverviewActivity;
import de.pelnomex.tim.pelnomex.mfc_act.paywall.Paywall;
import de.talmeria.common.data.User;
import de.talmeria.common.data.user.onboardingQuest.OnboardingQuests;
import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.IntercomSpace;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import preferences.NotificationSettings;

/** The support chat from the settings, the plan overview, and the session replay without its remote config. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InfraJobsTest {

    /**
     * Runs before every test; the plan-overview test casts AppTaskHandler's second to User without
     * logging in, so it depends on the state this step leaves.
     */
    @Before
    public void server() {
        StartApp.freshInstall();
    }

    /**
     * Runs after every test so screens opened by one test do not carry over into the next.
     */
    @After
    public void closeScreens() {
        StartApp.endProcess();
    }

    /** Settings -> help: the chat logs the user in by email and shows its home; no unread badge. */
    @Test
    public void settingsHelpOpensTheSupportChat() throws Exception {
        FragmentActivity core = TrainingJobsTest.loginWithPlan();
        // Checks before the chat opens: a null badge on the profile item means no unread marker is
        // shown.
        assertNull(((BottomNavigationView) core.findViewById(R.id.bottom_navigation)).getBadge(R.id.navd_profile));
        shadowOf(core).clickMenuItem(R.id.nav_settings_overview);
        // The settings must settle before the help view can be found and clicked; without the wait
        // the lookup below may fail.
        TrainingJobsTest.settle(300);
        core.findViewById(R.id.settingoverview_tvHelp).performClick();
        TrainingJobsTest.settle(100);
        Intercom chat = Intercom.client();
        assertTrue(chat.isLoggedIn());
        assertEquals("tina@example.org", chat.getRegistration().getEmail());
        // Only the most recently presented space is checked, so earlier spaces in the list do not
        // affect the result.
        assertEquals(IntercomSpace.Home, chat.getPresentedSpaces().get(chat.getPresentedSpaces().size() - 1));
    }

    /** The onboarding paywall's way out: the plan overview of the answers; continue goes on to the paywall. */
    @Test
    public void planOverviewContinuesToThePaywall() throws Exception {
        // The in-memory user is changed before the activity opens so the overview is built from
        // these answers: empty quests and four training days, for which the "gain" title is
        // expected.
        User user = (User) AppTaskHandler.getInstance().second;
        user.getMiscData().setOnboardingQuests(new OnboardingQuests());
        user.getTrainData().setAvailableTrainingdays((byte) 4);
        Activity overview = TrainingJobsTest.open(new Intent().setClassName(RuntimeEnvironment.getApplication(), PlanOverviewActivity.class.getName()));
        assertTrue(StartApp.texts(overview).contains(overview.getString(R.string.onboarding_overview_title_gain)));
        TrainingJobsTest.click(overview, overview.getString(R.string.onboarding_overview_continue));
        // Reads the intent the continue click started; it must target the paywall and carry
        // isFromQuest set to true.
        Intent next = shadowOf(overview).getNextStartedActivity();
        assertEquals(Paywall.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isFromQuest", false));
    }

    /** The replay's remote config can't be had: the feature counts as off and no recording is set up. */
    @Test
    public void replayWithoutItsConfigRecordsNothing() throws Exception {
        // Java calls the suspend function through BuildersKt.runBlocking on the IO dispatcher,
        // passing the continuation k as its last argument; a null result means the feature counts
        // as off.
        assertNull(BuildersKt.runBlocking(Dispatchers.getIO(), (scope, k) ->
                MixpanelReplayHelper.INSTANCE.isFeatureEnabled(RecordEvent.RECORD_FIRST_APP_ENTRY, k)));
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, k) ->
                MixpanelReplayHelper.INSTANCE.registerRecordedUser(RuntimeEnvironment.getApplication(), RecordEvent.RECORD_FIRST_APP_ENTRY, k));
        // A record-until time of 0 shows that registering set up no recording.
        assertEquals(0L, new NotificationSettings(RuntimeEnvironment.getApplication()).getRecordUserUntil());
    }
}
