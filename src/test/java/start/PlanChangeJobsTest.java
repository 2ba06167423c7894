package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.function.Supplier;

import app.core.AppTaskHandler;
import app.quest.QuestSummaryDialog;
import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.SwapExerciseSheet;
import de.talmeria.common.data.User;
import server.LocalServer;

/**
 * Changes to a server user's plan from the main screen (TrainingJobsTest's logged-in user with the
 * server's first week): the training profile's strength switch (event bus to the profile dialog),
 * the profile's question-catalog change and the exercise swap.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlanChangeJobsTest {

    @Before
    public void server() {
        StartApp.freshInstall();
    }

    @After
    public void closeScreens() {
        StartApp.endProcess();
    }

    /** Training tab menu -> training profile: the strength switch's answer reaches the dialog over the event bus. */
    @Test
    public void strengthSwitchReachesTheProfileDialog() throws Exception {
        FragmentActivity core = TrainingJobsTest.loginWithPlan();
        answered((User) AppTaskHandler.getInstance().getAppUser());
        QuestSummaryDialog dialog = QuestionnaireJobsTest.trainingProfile(core);
        assertEquals(View.GONE, dialog.acceptButton.getVisibility());
        strengthSwitch(dialog).performClick();
        TrainingJobsTest.settle(100);
        // onQuestChanged, the bus's receiver, shows the save button and marks the plan changeable
        assertEquals(View.VISIBLE, dialog.acceptButton.getVisibility());
        assertEquals(Boolean.TRUE, app.util2.AppStateHolder.getInstance().getOrCreateUser().getMiscData().getAddProps()
                .get(de.talmeria.common.data.user.MiscData.planCanBeChangedKey));
    }

    /** Training profile: the deload switch forces deloads, shows the timing button and the save button. */
    @Test
    public void deloadSwitchForcesDeloads() throws Exception {
        FragmentActivity core = TrainingJobsTest.loginWithPlan();
        answered((User) AppTaskHandler.getInstance().getAppUser());
        QuestSummaryDialog dialog = QuestionnaireJobsTest.trainingProfile(core);
        dialog.questList.scrollToPosition(dialog.questList.getAdapter().getItemCount() - 1);
        TrainingJobsTest.settle(100);
        android.widget.CompoundButton deload = dialog.questList.findViewById(R.id.switchDeload);
        boolean was = deload.isChecked();
        deload.performClick();
        TrainingJobsTest.settle(100);
        User user = app.util2.AppStateHolder.getInstance().getCurrentUser();
        assertEquals(!was, user.getTrainData().getForceDeload());
        assertEquals(was ? View.GONE : View.VISIBLE, dialog.questList.findViewById(R.id.btnChangeDeloadTiming).getVisibility());
        assertEquals(View.VISIBLE, dialog.acceptButton.getVisibility());
    }

    /** Training profile: a changed answer, save, confirm: the question-catalog change stores it on the server. */
    @Test
    public void questionCatalogChangeIsStored() throws Exception {
        FragmentActivity core = TrainingJobsTest.loginWithPlan();
        answered((User) AppTaskHandler.getInstance().getAppUser());
        QuestSummaryDialog dialog = QuestionnaireJobsTest.trainingProfile(core);
        strengthSwitch(dialog).performClick();
        TrainingJobsTest.settle(100);
        dialog.acceptButton.performClick();
        TrainingJobsTest.settle(300);
        TrainingJobsTest.clickView(core, core.getString(R.string.questChangeConfirmationYes));
        assertNotNull(waitFor(() -> dialog.saved ? true : null));
        JsonObject stored = LocalServer.storedUser("tina@example.org");
        assertTrue(stored.getAsJsonArray("goalDetailList").toString().contains("St\u00e4rker werden"));
        assertTrue(((User) AppTaskHandler.getInstance().getAppUser()).getCurrentGoalDetail().getAddGoals().contains("St\u00e4rker werden"));
    }

    /** A card's menu -> swap -> a candidate -> "swap once": the server's exercise takes the card's place. */
    @Test
    public void swapOnceChangesTheExercise() throws Exception {
        FragmentActivity core = TrainingJobsTest.loginWithPlan();
        TrainingJobsTest.clickUnlabelled(core, 0);
        TrainingJobsTest.click(core, core.getString(R.string.training_exercise_swap_title));
        ((ViewGroup) core.findViewById(R.id.receVCompEx)).getChildAt(0).performClick();
        TrainingJobsTest.settle(300);
        int picked = TrainingJobsTest.fragment(core, SwapExerciseSheet.class).selectedOption;
        TrainingJobsTest.clickView(core, core.getString(R.string.training_swap_once));
        assertNotNull(waitFor(() -> TrainingJobsTest.firstDay().getExerciseList().get(0).getExerciseCatalogID() == picked ? true : null));
        JsonObject stored = LocalServer.storedUser("tina@example.org").getAsJsonObject("trainData").getAsJsonArray("trainingPlan").get(0)
                .getAsJsonObject().getAsJsonArray("trainingDayList").get(0).getAsJsonObject().getAsJsonArray("exerciseList").get(0).getAsJsonObject();
        assertEquals(picked, stored.get("exerciseCatalogID").getAsInt());
    }

    // --- helpers --------------------------------------------------------------------------------

    /**
     * The answers a user of the questionnaire has given beyond the test user's: training
     * experience (the profile refuses to save without it), nutrition tracked before and tracked now, a start
     * weight and the wrist and ankle the body stats are computed from.
     */
    private static void answered(User user) {
        user.getTrainData().setTrainingExperienceID(2);
        user.getMiscData().setTrackedNutBefore(false);
        user.getMiscData().setWantsToTrackMacros(false);
        user.getMiscData().setStartWeight(70f);
        user.getMeasurements().setWrist(16f);
        user.getMeasurements().setAncle(22f);
        user.getCalculatedData().update(user);
    }

    /** The strength-focus row is the list's last question: scrolled into view. */
    private static View strengthSwitch(QuestSummaryDialog dialog) {
        dialog.questList.scrollToPosition(dialog.questList.getAdapter().getItemCount() - 1);
        TrainingJobsTest.settle(100);
        View found = dialog.questList.findViewById(R.id.switchFocusStrength);
        assertNotNull("no strength switch", found);
        return found;
    }

    private static <T> T waitFor(Supplier<T> value) {
        for (int i = 0; i < 100; i++) {
            T v = value.get();
            if (v != null) return v;
            TrainingJobsTest.settle(100);
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        return null;
    }
}
