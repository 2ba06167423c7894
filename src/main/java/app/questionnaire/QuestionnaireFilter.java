package app.questionnaire;

import static app.questionnaire.QuestAnswerType.*;

import de.talmeria.common.data.User;
import de.talmeria.common.data.user.MiscData;
import de.talmeria.common.data.user.onboardingQuest.OnboardingQuests;
import de.talmeria.common.data.user.onboardingQuest.enums.GoalEvent;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.SplitType;

import questionnaire.QuestionSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The question funnel: which questions each questionnaire asks, group by group, filtered by the
 * answers the user already gave (the goal date only follows a goal event, the split only follows
 * three or more training days, the macro questions only follow the wish to track macros).
 */
public class QuestionnaireFilter implements QuestionSource {

    /** The funnel that MFCQuestIDHelpers reads. */
    public static final QuestionSource onboarding = new QuestionnaireFilter();

    /** Onboarding categories, in order; the title bar shows one progress bar for each. */
    static final QuestAnswerType[][] ONBOARDING_CATEGORIES = {
            // you and your goal
            {AGE_CATEGORY, GOAL_BASIC, MOTIVATION, SOCIAL_PROOF, BODY_SHAPE, TARGET_BODY,
                    MUSCLE_REGION_FOCUS, BEST_BODY_SHAPE_TIME, INFO_FOR_YOU},
            // body and goal weight
            {HEIGHT, STARTWEIGHT, GOAL_WEIGHT, BODY_FAT, BIRTHDAY,
                    TYPICAL_WEIGHT_CHANGE, GOAL_EVENT, GOAL_DATE, INFO_GOAL_ACHIEVEMENT,
                    GOAL_ACHIEVEMENT_CONFIDENCE},
            // training
            {TRAINING_TRAININGEXP, TRAINING_FREQUENCY, ISSUES, INFO_FAILURE_REASON, WORKOUT_LOCATION,
                    WORKOUT_EQUIPMENT, TRAINING_DAYS, SPLITS, TRAINING_TIME, WORKOUT_TIME,
                    INJURY_REGIONS, INFO_PROGRESSION},
            // everyday life and nutrition
            {EVERYDAY_ACTIVITY, INFO_FITNESS_PROFILE, PHYSICAL_ENERGY, USUAL_SLEEP, WATER_CONSUMPTION, NUTRITION_STYLE},
    };

    /** In-app pages: 0 account details, 1 training profile, 2 nutrition profile. */
    static final QuestAnswerType[] ACCOUNT_PAGE = {GENDER, BIRTHDAY, HEIGHT, STARTWEIGHT, BODY_FAT};
    static final QuestAnswerType[] TRAINING_PAGE = {GOAL, TRAINING_TRAININGEXP, TRAINING_DAYS, TRAINING_TIME,
            SPLITS, EQUIPMENT, MUSCLE_FOCUS, EXCLUDE_EXERCISES, FOCUS_STRENGTH};
    static final QuestAnswerType[] NUTRITION_PAGE = {NUTRITION_STYLE, TRACK_NUTRITION};
    static final QuestAnswerType[] MACRO_QUESTIONS = {ACTIVITY, STEPS_TRACKING, CARB_PREF, PROTEIN_PREF};

    @Override
    public List<List<QuestAnswerType>> getQuestIDs(User user, QuestCategory category) {
        List<List<QuestAnswerType>> groups = new ArrayList<>();
        switch (category) {
            case ONBOARDING:
                for (QuestAnswerType[] kat : ONBOARDING_CATEGORIES) {
                    List<QuestAnswerType> group = new ArrayList<>();
                    for (QuestAnswerType q : kat) {
                        if (q == GOAL_DATE && !hasGoalEvent(user)) continue;
                        if (q == SPLITS && !hasSplitChoice(user)) continue;
                        group.add(q);
                    }
                    groups.add(group);
                }
                break;
            case IN_APP:
            case RUEKO:
                groups.add(new ArrayList<>(Arrays.asList(ACCOUNT_PAGE)));
                List<QuestAnswerType> training = new ArrayList<>(Arrays.asList(TRAINING_PAGE));
                if (!hasSplitChoice(user)) training.remove(SPLITS);
                groups.add(training);
                List<QuestAnswerType> nutrition = new ArrayList<>(Arrays.asList(NUTRITION_PAGE));
                MiscData misc = user.getMiscData();
                if (Boolean.TRUE.equals(misc.getWantsToTrackMacros())) {
                    nutrition.addAll(Arrays.asList(MACRO_QUESTIONS));
                    if (Boolean.TRUE.equals(misc.getTrackedNutBefore())) nutrition.add(OLD_NUTRITION);
                }
                groups.add(nutrition);
                if (category == QuestCategory.RUEKO)
                    groups.add(new ArrayList<>(Arrays.asList(GOAL_WEIGHT_GAIN)));
                break;
        }
        return groups;
    }

    @Override
    public int getNumberOfCategories() {
        return ONBOARDING_CATEGORIES.length;
    }

    /**
     * The split is asked only when the training days leave a choice: SplitType's table offers no
     * split for fewer than three days (TrainingDaysQuest then sets the coach's choice).
     */
    static boolean hasSplitChoice(User user) {
        int days = user.getTrainData().getAvailableTrainingdays();
        SplitType[][] table = SplitType.SPLITS_PER_TRAINING_DAYS;
        return days < 0 || days >= table.length || table[days].length > 0;
    }

    /** The goal date is asked only for a goal event with a date. */
    static boolean hasGoalEvent(User user) {
        OnboardingQuests quests = user.getMiscData().getOnboardingQuests();
        return quests != null && quests.getGoalEvent() != null && quests.getGoalEvent() != GoalEvent.NO;
    }
}
