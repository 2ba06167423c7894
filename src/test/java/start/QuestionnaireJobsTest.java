package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import app.core.AppTaskHandler;
import app.questionnaire.QuestAnswerType;
import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.onboarding.FakeLoadingScreen;
import de.pelnomex.tim.pelnomex.mfc_act.onboarding.OnboardingActivity;
import de.pelnomex.tim.pelnomex.mfc_act.paywall.Paywall;
import de.pelnomex.tim.pelnomex.ui.OnBoardingWelcomeScreen;
import de.talmeria.common.data.User;
import de.talmeria.common.data.user.onboardingQuest.OnboardingQuests;
import de.talmeria.common.data.user.onboardingQuest.enums.AgeCategory;
import de.talmeria.common.data.user.onboardingQuest.enums.EverydayActivity;
import de.talmeria.common.data.user.onboardingQuest.enums.Goal;
import de.talmeria.common.data.user.onboardingQuest.enums.GoalEvent;
import de.talmeria.common.data.user.onboardingQuest.enums.Motivation;
import de.talmeria.common.data.user.onboardingQuest.enums.TargetBody;
import de.talmeria.common.data.user.onboardingQuest.enums.WorkoutTime;
import storage.UserStorage;

/**
 * The onboarding questionnaire's jobs, reached as a user reaches them: the welcome screen's
 * gender card starts it, each question is answered by tapping its options (Compose cards or list
 * rows) and the Next button, against the local server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuestionnaireJobsTest {

    private Activity screen;

    @Before
    public void server() {
        server.LocalServer.start();
        server.LocalServer.reset();
        StartApp.newProcess();
    }

    @After
    public void close() {
        StartApp.closeAll();
    }

    /**
     * Every question from the first to the last: the answers land on the user, back goes one
     * question back, the category bars fill; at the end the defaults are filled, the user is
     * saved, the plan request reaches the server and, after the loading screen, the paywall opens.
     */
    @Test
    public void wholeQuestionnaireSendsThePlanRequestAndOpensThePaywall() {
        startQuestionnaire();
        answer(QuestAnswerType.AGE_CATEGORY, "30s");
        answer(QuestAnswerType.GOAL_BASIC, "💪 Build muscle");
        // back on the third question shows the second again
        quest().findViewById(R.id.backButton).performClick();
        StartApp.settle(900);
        assertEquals(QuestAnswerType.GOAL_BASIC, quest().sequenceLogic.currentAnswerType());
        answer(QuestAnswerType.GOAL_BASIC, "💪 Build muscle");
        answer(QuestAnswerType.MOTIVATION, "🏋️ Get stronger");
        answer(QuestAnswerType.SOCIAL_PROOF, null);
        answer(QuestAnswerType.BODY_SHAPE, "Average");
        assertTrue(((ProgressBar) quest().findViewById(R.id.questProgBarKat1)).getProgress() > 0);
        answer(QuestAnswerType.TARGET_BODY, "Muscular");
        answer(QuestAnswerType.MUSCLE_REGION_FOCUS, "Chest");
        answer(QuestAnswerType.BEST_BODY_SHAPE_TIME, "🤔 Less than a year ago");
        answer(QuestAnswerType.INFO_FOR_YOU, null);
        // category 2: the body
        assertEquals(100, ((ProgressBar) quest().findViewById(R.id.questProgBarKat1)).getProgress());
        answer(QuestAnswerType.HEIGHT, null);
        answer(QuestAnswerType.STARTWEIGHT, null);
        answer(QuestAnswerType.GOAL_WEIGHT, null);
        answer(QuestAnswerType.BODY_FAT, "+");
        answer(QuestAnswerType.BIRTHDAY, null);
        answer(QuestAnswerType.INFO_FITNESS_PROFILE, null);
        answer(QuestAnswerType.TYPICAL_WEIGHT_CHANGE, "💪 My weight stays the same");
        answer(QuestAnswerType.GOAL_EVENT, "🥂 Wedding");
        answer(QuestAnswerType.GOAL_DATE, null);
        answer(QuestAnswerType.INFO_GOAL_ACHIEVEMENT, null);
        answer(QuestAnswerType.GOAL_ACHIEVEMENT_CONFIDENCE, "🔥 Very confident");
        // category 3: training
        answer(QuestAnswerType.TRAINING_TRAININGEXP, screen.getString(R.string.experienceTrainedTitle));
        answer(QuestAnswerType.TRAINING_FREQUENCY, "💪 Several times a week");
        answer(QuestAnswerType.ISSUES, "🗒️ No plan");
        answer(QuestAnswerType.INFO_FAILURE_REASON, null);
        answer(QuestAnswerType.WORKOUT_LOCATION, "Gym (I train in a gym)");
        answer(QuestAnswerType.WORKOUT_EQUIPMENT, "Large gym (Machines, cables and free weights)");
        answer(QuestAnswerType.TRAINING_DAYS, null);
        answer(QuestAnswerType.SPLITS, null);
        answer(QuestAnswerType.TRAINING_TIME, null);
        answer(QuestAnswerType.WORKOUT_TIME, "🕖 Evening");
        answer(QuestAnswerType.INJURY_REGIONS, "❌ None");
        answer(QuestAnswerType.INFO_PROGRESSION, null);
        // category 4: everyday life and nutrition
        answer(QuestAnswerType.EVERYDAY_ACTIVITY, "🚶 Active");
        answer(QuestAnswerType.PHYSICAL_ENERGY, "High all day");
        answer(QuestAnswerType.USUAL_SLEEP, "🥱 7 to 8 hours");
        answer(QuestAnswerType.WATER_CONSUMPTION, "💧💧 1 to 2 l (One to two litres)");
        answer(QuestAnswerType.NUTRITION_STYLE, screen.getString(R.string.epStyleVegetarian));

        // the end: the loading screen stands before the paywall (no access yet)
        assertTrue(screen.getClass().getName(), screen instanceof FakeLoadingScreen);
        User user = (User) AppTaskHandler.getInstance().second;
        OnboardingQuests quests = user.getMiscData().getOnboardingQuests();
        assertEquals(AgeCategory.THIRTIES, quests.getAgeCategory());
        assertEquals(Goal.GAIN, quests.getGoalBasic());
        assertEquals(Arrays.asList(Motivation.STRENGTH), quests.getMotivations());
        assertEquals(TargetBody.MUSCULAR, quests.getTargetBody());
        assertEquals(GoalEvent.WEDDING, quests.getGoalEvent());
        assertNotNull(quests.getGoalDate());
        assertEquals(WorkoutTime.EVENING, quests.getWorkoutTime());
        assertEquals(EverydayActivity.ACTIVE, quests.getEverydayActivity());
        assertEquals(175f, user.getPrivateData().getHeight(), 0.01f);
        assertEquals(80f, user.getMiscData().getStartWeight(), 0.01f);
        assertEquals(2, (int) user.getTrainData().getTrainingExperienceID());
        assertTrue(user.getMiscData().getmReq().getUserMealPreferences().isVegetarian());
        // defaults filled for what the onboarding doesn't ask (the weekly weight change)
        assertTrue(user.getMiscData().getGoalWeightGain() != null && !user.getMiscData().getGoalWeightGain().isEmpty());
        // saved: the stored user carries the pre-user id the request carries
        StartApp.settle(200);
        assertEquals(user.getPreUserUUID(), UserStorage.read(UserStorage.USER_KEY).getPreUserUUID());
        JsonObject pre = waitFor(() -> server.LocalServer.preUser(user.getPreUserUUID()));
        assertNotNull("the plan request reached the server", pre);
        assertEquals(2, pre.getAsJsonObject("trainData").get("trainingExperienceID").getAsInt());

        StartApp.settle(10500);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the loading screen moves on", next);
        assertEquals(Paywall.class.getName(), next.getComponent().getClassName());
    }

    /** Back on the first question leaves the questionnaire for the welcome screen (no account). */
    @Test
    public void backOnTheFirstQuestionReturnsToTheWelcomeScreen() {
        startQuestionnaire();
        quest().findViewById(R.id.backButton).performClick();
        StartApp.settle(300);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OnBoardingWelcomeScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    // --- helpers --------------------------------------------------------------------------------

    /** Welcome screen -> the "male" gender card -> the first question. */
    private void startQuestionnaire() {
        Activity welcome = StartApp.launch(StartApp.launcherIntent());
        ShellJobsTest.click(welcome, welcome.getString(R.string.gender_male));
        screen = StartApp.launch(shadowOf(welcome).getNextStartedActivity());
        StartApp.settle(600);
    }

    private OnboardingActivity quest() {
        assertTrue(screen.getClass().getName(), screen instanceof OnboardingActivity);
        return (OnboardingActivity) screen;
    }

    /**
     * Answers the question on screen (which must be [expected]): taps [option] if given; where
     * the tap doesn't move on by itself (multi-select, wheels, info screens), taps Next. Follows a
     * newly started screen (the next category, the loading screen).
     */
    private void answer(QuestAnswerType expected, String option) {
        OnboardingActivity quest = quest();
        assertEquals(expected, quest.sequenceLogic.currentAnswerType());
        int kat = quest.sequenceLogic.getKatNumber(), q = quest.sequenceLogic.getQuestNumber();
        if (option != null) tap(quest, option);
        StartApp.settle(900);
        Intent next = shadowOf(quest).getNextStartedActivity();
        if (next == null && quest.sequenceLogic.getKatNumber() == kat && quest.sequenceLogic.getQuestNumber() == q) {
            assertTrue(expected + ": Next is disabled", quest.getNextButton().isEnabled());
            quest.getNextButton().performClick();
            StartApp.settle(900);
            next = shadowOf(quest).getNextStartedActivity();
        }
        if (next != null) {
            screen = StartApp.launch(next);
            StartApp.settle(600);
        }
    }

    /** Taps what shows [text]: a view (list row, button) or a Compose element. */
    static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            ShellJobsTest.click(activity, text);
            return;
        }
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        StartApp.settle(100);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static <T> T waitFor(java.util.function.Supplier<T> value) {
        for (int i = 0; i < 100; i++) {
            StartApp.settle(50);
            T v = value.get();
            if (v != null) return v;
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        return null;
    }
}
