/*
 * Each test writes answers with QuestAnswerType.setAnswer on a freshly filled user. It then checks
 * both getAnswer and the user field that received the value: private data, misc data, train data
 * or the current goal detail. getStandardAnswerValue is the preset and is checked for GOAL and
 * OLD_NUTRITION.
 */
package app.questionnaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.headers.FullGoal;

import de.talmeria.common.data.HeightQuestData;
import de.talmeria.common.data.OldNutritionSetting;
import de.talmeria.common.data.TrainingDaysSelection;
import de.talmeria.common.data.User;
import de.talmeria.common.data.WeightQuestData;
import de.talmeria.common.data.user.LengthUnit;
import de.talmeria.common.data.user.WeightUnit;
import de.talmeria.common.data.user.onboardingQuest.enums.GoalEvent;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The answers are stored where the plan request and the profile pages read them. */
public class QuestAnswerTypeTest {

    /**
     * Every test starts from its own filled empty user, so no answer carries over between tests.
     */
    private static User newUser() {
        User user = new User();
        user.fillEmptyUser();
        return user;
    }

    /** Body answers land on the user with their units; unanswered ones read as null. */
    @Test
    public void bodyAnswersKeepTheirUnits() {
        User user = newUser();
        // Before any answer, both getters return null.
        assertNull(QuestAnswerType.HEIGHT.getAnswer(user));
        assertNull(QuestAnswerType.STARTWEIGHT.getAnswer(user));

        // The height keeps the value as given (180.34) in private data, and the unit goes to misc
        // data's length unit.
        QuestAnswerType.HEIGHT.setAnswer(user, new HeightQuestData(180.34f, LengthUnit.INCH));
        // The start weight is likewise stored as given (81.5) and keeps POUND as its unit.
        QuestAnswerType.STARTWEIGHT.setAnswer(user, new WeightQuestData(81.5f, WeightUnit.POUND));

        assertEquals(180.34f, user.getPrivateData().getHeight(), 0.001f);
        assertEquals(LengthUnit.INCH, user.getMiscData().getLengthUnit());
        assertEquals(81.5f, user.getMiscData().getStartWeight(), 0.001f);
        // The answer read back carries the stored unit along with the value.
        HeightQuestData height = (HeightQuestData) QuestAnswerType.HEIGHT.getAnswer(user);
        assertEquals(LengthUnit.INCH, height.getLengthUnit());
        WeightQuestData weight = (WeightQuestData) QuestAnswerType.STARTWEIGHT.getAnswer(user);
        assertEquals(WeightUnit.POUND, weight.getWeightUnit());
    }

    /** Fixed training days keep their weekday flags; flexible ones keep none. */
    @Test
    public void trainingDays() {
        User user = newUser();
        List<Integer> monWedFri = Arrays.asList(1, 0, 1, 0, 1, 0, 0);
        QuestAnswerType.TRAINING_DAYS.setAnswer(user, new TrainingDaysSelection(3, monWedFri));
        TrainingDaysSelection fixed = (TrainingDaysSelection) QuestAnswerType.TRAINING_DAYS.getAnswer(user);
        assertFalse(fixed.isFlexible());
        assertEquals(monWedFri, fixed.getPosition());
        // The day count also reaches the train data.
        assertEquals(3, user.getTrainData().getAvailableTrainingdays());

        // A null flag list makes the selection flexible, and the count of 4 is kept.
        QuestAnswerType.TRAINING_DAYS.setAnswer(user, new TrainingDaysSelection(4, null));
        TrainingDaysSelection flexible = (TrainingDaysSelection) QuestAnswerType.TRAINING_DAYS.getAnswer(user);
        assertTrue(flexible.isFlexible());
        assertEquals(4, flexible.getAvailableTrainingDays());
    }

    /** The goal adds a weekly gain entry and sets the goal weight; its preset follows the goal weight. */
    @Test
    public void goalAndItsPreset() {
        User user = newUser();
        QuestAnswerType.STARTWEIGHT.setAnswer(user, new WeightQuestData(80f, WeightUnit.KILO));
        // Start 80 kg and goal 72 kg make this a loss.
        QuestAnswerType.GOAL_WEIGHT.setAnswer(user, new WeightQuestData(72f, WeightUnit.KILO));
        // The preset takes the stored goal weight of 72, and with the goal below the start weight
        // its weekly rate is STANDARD_LOSS_PER_WEEK.
        FullGoal preset = (FullGoal) QuestAnswerType.GOAL.getStandardAnswerValue(user);
        assertEquals(72f, preset.getGoalWeight(), 0.001f);
        assertEquals(QuestAnswerType.STANDARD_LOSS_PER_WEEK, preset.getGwg(), 0.001f);

        FullGoal gain = new FullGoal();
        gain.setGoalWeight(86f);
        gain.setGwg(0.25f);
        // A goal of 86 kg above the start of 80 kg at 0.25 per week, stored as given.
        QuestAnswerType.GOAL.setAnswer(user, gain);
        FullGoal stored = (FullGoal) QuestAnswerType.GOAL.getAnswer(user);
        assertEquals(0.25f, stored.getGwg(), 0.001f);
        assertEquals(86f, stored.getGoalWeight(), 0.001f);
        // Setting a goal above the start weight marks the current goal detail as a gain.
        assertTrue(user.getCurrentGoalDetail().getWantsToGain());
    }

    /** Nutrition style and old nutrition read back as the steps wrote them. */
    @Test
    public void nutritionAnswers() {
        User user = newUser();
        // A mutable list of three flags, read back equal element by element.
        QuestAnswerType.NUTRITION_STYLE.setAnswer(user, new ArrayList<>(Arrays.asList(false, true, true)));
        assertEquals(Arrays.asList(false, true, true), QuestAnswerType.NUTRITION_STYLE.getAnswer(user));

        // Untracked nutrition reads as the preset, so the onboarding keeps it as "not tracked".
        assertEquals(QuestAnswerType.OLD_NUTRITION.getStandardAnswerValue(user), QuestAnswerType.OLD_NUTRITION.getAnswer(user));
        QuestAnswerType.OLD_NUTRITION.setAnswer(user, new OldNutritionSetting(true, 150, 250, 70, 0.2f));
        // The comparison relies on OldNutritionSetting's equals, because a new object is built
        // here.
        assertEquals(new OldNutritionSetting(true, 150, 250, 70, 0.2f), QuestAnswerType.OLD_NUTRITION.getAnswer(user));
        // The first argument (true) also shows up as the tracked-before flag in misc data.
        assertTrue(user.getMiscData().getTrackedNutBefore());
    }

    /** The goal date goes to the onboarding answers and to the goal's deadline. */
    @Test
    public void goalDate() {
        User user = newUser();
        // The goal event is set before the date.
        QuestAnswerType.GOAL_EVENT.setAnswer(user, GoalEvent.WEDDING);
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, 4);
        // A date four months from now.
        Date date = cal.getTime();
        QuestAnswerType.GOAL_DATE.setAnswer(user, date);
        assertEquals(date, QuestAnswerType.GOAL_DATE.getAnswer(user));
        // The same Date goes to the onboarding answer and to the current goal's deadline.
        assertEquals(date, user.getCurrentGoalDetail().getReachGoalUntilDate());
    }
}
