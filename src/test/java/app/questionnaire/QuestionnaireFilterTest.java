/*
 * getCurrentQuestIDs returns, for a user and a category, rows of QuestAnswerType that are checked
 * here as a whole through asks(). Each test changes one answer or setting on a filled empty user
 * and checks whether GOAL_DATE or CARB_PREF appears. It also checks the fixed list from
 * questsThatNeedAnswers.
 */
package app.questionnaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.talmeria.common.data.MFCQuestIDHelpers;
import de.talmeria.common.data.User;
import de.talmeria.common.data.user.onboardingQuest.enums.GoalEvent;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** Which questions the funnel asks follows the answers given so far. */
public class QuestionnaireFilterTest {

    /**
     * Returns true as soon as any row contains q, and false for no rows.
     */
    private static boolean asks(QuestAnswerType[][] rows, QuestAnswerType q) {
        for (QuestAnswerType[] row : rows) if (Arrays.asList(row).contains(q)) return true;
        return false;
    }

    /** The goal date is asked only after a goal event with a date; row 0 is the UNKNOWN row. */
    @Test
    public void goalDateFollowsTheEvent() {
        User user = new User();
        user.fillEmptyUser();
        QuestAnswerType[][] rows = MFCQuestIDHelpers.getCurrentQuestIDs(user, QuestCategory.ONBOARDING);
        assertEquals(QuestAnswerType.UNKNOWN, rows[0][0]);
        // One row per category plus the leading UNKNOWN row.
        assertEquals(MFCQuestIDHelpers.getNumberOfKats(user) + 1, rows.length);
        // A fresh user without a goal event gets no GOAL_DATE question.
        assertFalse(asks(rows, QuestAnswerType.GOAL_DATE));

        user.getMiscData().getOnboardingQuests().setGoalEvent(GoalEvent.NO);
        assertFalse(asks(MFCQuestIDHelpers.getCurrentQuestIDs(user, QuestCategory.ONBOARDING), QuestAnswerType.GOAL_DATE));
        user.getMiscData().getOnboardingQuests().setGoalEvent(GoalEvent.VACATION);
        assertTrue(asks(MFCQuestIDHelpers.getCurrentQuestIDs(user, QuestCategory.ONBOARDING), QuestAnswerType.GOAL_DATE));
    }

    /** The nutrition page lists the macro questions only for users who track macros. */
    @Test
    public void macroQuestionsFollowTracking() {
        User user = new User();
        user.fillEmptyUser();
        user.getMiscData().setWantsToTrackMacros(false);
        // CARB_PREF follows wantsToTrackMacros, which is switched off and then on.
        assertFalse(asks(MFCQuestIDHelpers.getCurrentQuestIDs(user, QuestCategory.IN_APP), QuestAnswerType.CARB_PREF));
        user.getMiscData().setWantsToTrackMacros(true);
        assertTrue(asks(MFCQuestIDHelpers.getCurrentQuestIDs(user, QuestCategory.IN_APP), QuestAnswerType.CARB_PREF));

        List<QuestAnswerType> needed = MFCQuestIDHelpers.questsThatNeedAnswers();
        assertTrue(needed.contains(QuestAnswerType.OLD_NUTRITION));
        assertTrue(needed.contains(QuestAnswerType.GOAL_WEIGHT_GAIN));
        // The list includes OLD_NUTRITION and GOAL_WEIGHT_GAIN but not UNKNOWN.
        assertFalse(needed.contains(QuestAnswerType.UNKNOWN));
    }
}
