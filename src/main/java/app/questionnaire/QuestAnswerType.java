/*
 * Ties every questionnaire question to the fields of a User that hold its answer. getAnswer reads
 * those fields and turns them into the answer object. setAnswer writes an answer object back into
 * them. getStandardAnswerValue builds the preset shown before the user answers. The private
 * helpers create missing containers on the user (onboarding quests, meal preferences, old tracking
 * data, the weekly change list) the first time they are needed, so even a read can add them. Order
 * matters for goals: GOAL_WEIGHT sets the gain direction, and standardWeeklyGain picks a non-zero
 * change, only when a start weight is already stored.
 */
package app.questionnaire;

import app.headers.FullGoal;
import app.headers.MuscleFocus;

import de.talmeria.common.data.GoalDetail;
import de.talmeria.common.data.HeightQuestData;
import de.talmeria.common.data.OldNutritionSetting;
import de.talmeria.common.data.TrainingDaysSelection;
import de.talmeria.common.data.User;
import de.talmeria.common.data.UserMealPreferences;
import de.talmeria.common.data.WeightQuestData;
import de.talmeria.common.data.user.LengthUnit;
import de.talmeria.common.data.user.MiscData;
import de.talmeria.common.data.user.OldtrackingData;
import de.talmeria.common.data.user.PrivateData;
import de.talmeria.common.data.user.TrainData;
import de.talmeria.common.data.user.WeightUnit;
import de.talmeria.common.data.user.miscdate.WeightDate;
import de.talmeria.common.data.user.onboardingQuest.OnboardingQuests;
import de.talmeria.common.data.user.onboardingQuest.enums.AgeCategory;
import de.talmeria.common.data.user.onboardingQuest.enums.BestBodyShapeTime;
import de.talmeria.common.data.user.onboardingQuest.enums.BodyShape;
import de.talmeria.common.data.user.onboardingQuest.enums.EverydayActivity;
import de.talmeria.common.data.user.onboardingQuest.enums.Goal;
import de.talmeria.common.data.user.onboardingQuest.enums.GoalAchievementConfidence;
import de.talmeria.common.data.user.onboardingQuest.enums.GoalEvent;
import de.talmeria.common.data.user.onboardingQuest.enums.InjuryRegion;
import de.talmeria.common.data.user.onboardingQuest.enums.Issue;
import de.talmeria.common.data.user.onboardingQuest.enums.Motivation;
import de.talmeria.common.data.user.onboardingQuest.enums.MuscleRegion;
import de.talmeria.common.data.user.onboardingQuest.enums.PhysicalEnergy;
import de.talmeria.common.data.user.onboardingQuest.enums.TargetBody;
import de.talmeria.common.data.user.onboardingQuest.enums.TrainingFrequency;
import de.talmeria.common.data.user.onboardingQuest.enums.TypicalWeightChange;
import de.talmeria.common.data.user.onboardingQuest.enums.UsualSleep;
import de.talmeria.common.data.user.onboardingQuest.enums.WaterConsumption;
import de.talmeria.common.data.user.onboardingQuest.enums.WorkoutEquipment;
import de.talmeria.common.data.user.onboardingQuest.enums.WorkoutLocation;
import de.talmeria.common.data.user.onboardingQuest.enums.WorkoutTime;
import de.talmeria.common.data.user.privatedata.Gender;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Every question of the questionnaires. Each one knows where its answer lives on the user, in
 * the form its quest fragment reads and writes (see QuestFragment.create):
 * getAnswer reads it (null when never answered), setAnswer writes it, and
 * getStandardAnswerValue is the preset a fragment shows before the user answers.
 * Info screens (SOCIAL_PROOF, INFO_*) carry no answer.
 */
public enum QuestAnswerType {
    /**
     * UNKNOWN, like the info screens, hits the default branch in all three methods: it reads null,
     * stores nothing and has no preset.
     */
    UNKNOWN,
    FIRST_NAME,
    GENDER,
    BIRTHDAY,
    HEIGHT,
    STARTWEIGHT,
    GOAL_WEIGHT,
    BODY_FAT,
    GOAL,
    GOAL_WEIGHT_GAIN,
    TRAINING_TRAININGEXP,
    TRAINING_DAYS,
    TRAINING_TIME,
    SPLITS,
    EQUIPMENT,
    MUSCLE_FOCUS,
    EXCLUDE_EXERCISES,
    FOCUS_STRENGTH,
    NUTRITION_STYLE,
    TRACK_NUTRITION,
    STEPS_TRACKING,
    ACTIVITY,
    CARB_PREF,
    PROTEIN_PREF,
    OLD_NUTRITION,
    AGE_CATEGORY,
    GOAL_BASIC,
    MOTIVATION,
    MUSCLE_REGION_FOCUS,
    BODY_SHAPE,
    TARGET_BODY,
    BEST_BODY_SHAPE_TIME,
    TRAINING_FREQUENCY,
    TYPICAL_WEIGHT_CHANGE,
    ISSUES,
    WORKOUT_TIME,
    WORKOUT_LOCATION,
    WORKOUT_EQUIPMENT,
    INJURY_REGIONS,
    EVERYDAY_ACTIVITY,
    PHYSICAL_ENERGY,
    USUAL_SLEEP,
    WATER_CONSUMPTION,
    GOAL_EVENT,
    GOAL_DATE,
    GOAL_ACHIEVEMENT_CONFIDENCE,
    SOCIAL_PROOF,
    INFO_FOR_YOU,
    INFO_FAILURE_REASON,
    INFO_PROGRESSION,
    INFO_FITNESS_PROFILE,
    INFO_GOAL_ACHIEVEMENT;

    /** Weekly weight change (kg) preset for a goal above, resp. below, the start weight. */
    public static final float STANDARD_GAIN_PER_WEEK = 0.25f;
    /**
     * The loss is negative, so the sign of a weekly change carries the direction. GOAL stores
     * wantsToGain as gwg > 0, so -0.5 means lose.
     */
    public static final float STANDARD_LOSS_PER_WEEK = -0.5f;

    /** The stored answer, or null when the question was never answered. */
    public Serializable getAnswer(User user) {
        MiscData misc = user.getMiscData();
        PrivateData priv = user.getPrivateData();
        TrainData train = user.getTrainData();
        switch (this) {
            case FIRST_NAME:
                return priv.getFirstname();
            case GENDER:
                return priv.getGender();
            case BIRTHDAY:
                return priv.getBirthdate();
            case HEIGHT:
                // A height of 0 or less counts as unanswered. With no stored unit the answer falls
                // back to centimeters, so a stored height of 180 reads as 180 with CENTIMETER.
                return priv.getHeight() > 0 ? new HeightQuestData(priv.getHeight(), lengthUnit(misc)) : null;
            case STARTWEIGHT:
                // A start weight of 0 or less counts as unanswered. The unit falls back to
                // kilograms when none is stored.
                return misc.getStartWeight() > 0 ? new WeightQuestData(misc.getStartWeight(), weightUnit(misc)) : null;
            case GOAL_WEIGHT: {
                Float goalWeight = goalDetail(user).getGoalWeight();
                // The goal weight comes from the user's current goal detail. A null or
                // non-positive value reads as unanswered.
                return goalWeight != null && goalWeight > 0 ? new WeightQuestData(goalWeight, weightUnit(misc)) : null;
            }
            case BODY_FAT:
                return misc.getBodyFatSelfEstimation();
            case GOAL:
                // A null change list reads as unanswered. An empty list still goes to
                // MiscData.ggetFullGoalOrNull, unlike GOAL_WEIGHT_GAIN below.
                return misc.getGoalWeightGain() == null ? null : MiscData.ggetFullGoalOrNull(user);
            case GOAL_WEIGHT_GAIN:
                // Null and empty change lists both count as unanswered. Otherwise the user's last
                // weekly change is returned.
                return misc.getGoalWeightGain() == null || misc.getGoalWeightGain().isEmpty() ? null : user.ggetLastGWG();
            case TRAINING_TRAININGEXP:
                return train.getTrainingExperienceID();
            case TRAINING_DAYS:
                if (train.getAvailableTrainingdays() <= 0) return null;
                // For flexible days, null is passed in place of the fixed weekday positions.
                return new TrainingDaysSelection(train.getAvailableTrainingdays(),
                        train.isFlexibleTrainingDays() ? null : train.getPositionOfTrainingDays());
            case TRAINING_TIME:
                // A time of 0 or less counts as unanswered. The short value is boxed as an Integer
                // so that it is Serializable.
                return train.getAvailableTrianingtime() > 0 ? Integer.valueOf(train.getAvailableTrianingtime()) : null;
            case SPLITS:
                return train.getSplitPreference();
            case EQUIPMENT:
                // A null list reads as unanswered. Otherwise a new ArrayList copy is returned, so
                // edits to the answer do not reach the user's list before setAnswer.
                return train.getIncludedSpecificEquipmentIDs() == null ? null : new ArrayList<>(train.getIncludedSpecificEquipmentIDs());
            case MUSCLE_FOCUS: {
                // A new MuscleFocus is built on every call and is never null. Its lists are
                // copies, and null lists become empty.
                MuscleFocus focus = new MuscleFocus();
                focus.setPrioritizedMuscle1(train.getPrioritizedMuscle1());
                focus.setPrioritizedMuscle2(train.getPrioritizedMuscle2());
                focus.setDePrioritizedMuscles(copy(train.getDePrioritizedMuscles()));
                focus.setExcludedMuscles(copy(train.getExcludedMuscles()));
                return focus;
            }
            case EXCLUDE_EXERCISES:
                // copy turns a null list into an empty one, so this question and the list
                // questions below read as answered with nothing picked, not as null.
                return copy(train.getExcludedExIDs());
            case FOCUS_STRENGTH:
                return copy(goalDetail(user).getAddGoals());
            case NUTRITION_STYLE: {
                // Reading may create the meal preferences on the user (see mealPreferences).
                UserMealPreferences prefs = mealPreferences(misc);
                // The order omnivorous, vegetarian, vegan is the order that setAnswer writes back
                // and that QuestInfo checks.
                return new ArrayList<>(Arrays.asList(prefs.isOmnivorous(), prefs.isVegetarian(), prefs.isVegan()));
            }
            case TRACK_NUTRITION:
                // Flags and factors are returned as stored; a stored null reads as unanswered.
                return misc.getWantsToTrackMacros();
            case STEPS_TRACKING:
                return misc.getWantsToTrackActivity();
            case ACTIVITY:
                return misc.getActivityFactor();
            case CARB_PREF:
                return misc.getCarbsPreference();
            case PROTEIN_PREF:
                return misc.getProteinPref();
            case OLD_NUTRITION: {
                OldtrackingData old = oldTracking(user);
                // The answer is never null: a missing "tracked before" flag counts as false, and
                // missing old tracking data is created first.
                return new OldNutritionSetting(Boolean.TRUE.equals(misc.getTrackedNutBefore()), old.getStartProtein(),
                        old.getStartCarbs(), old.getStartFat(), old.getStartWeightGain());
            }
            case AGE_CATEGORY:
                // quests(user) creates and stores an empty OnboardingQuests when there is none, so
                // every onboarding question below reads from the same object.
                return quests(user).getAgeCategory();
            case GOAL_BASIC:
                return quests(user).getGoalBasic();
            case MOTIVATION:
                return copy(quests(user).getMotivations());
            case MUSCLE_REGION_FOCUS:
                return copy(quests(user).getMuscleFocus());
            case BODY_SHAPE:
                return quests(user).getBodyShape();
            case TARGET_BODY:
                return quests(user).getTargetBody();
            case BEST_BODY_SHAPE_TIME:
                return quests(user).getBestBodyShapeTime();
            case TRAINING_FREQUENCY:
                return quests(user).getTrainingFrequency();
            case TYPICAL_WEIGHT_CHANGE:
                return quests(user).getTypicalWeightChange();
            case ISSUES:
                return copy(quests(user).getIssues());
            case WORKOUT_TIME:
                return quests(user).getWorkoutTime();
            case WORKOUT_LOCATION:
                return quests(user).getWorkoutLocation();
            case WORKOUT_EQUIPMENT:
                return quests(user).getWorkoutEquipment();
            case INJURY_REGIONS:
                return copy(quests(user).getInjuryRegions());
            case EVERYDAY_ACTIVITY:
                return quests(user).getEverydayActivity();
            case PHYSICAL_ENERGY:
                return quests(user).getPhysicalEnergy();
            case USUAL_SLEEP:
                return quests(user).getUsualSleep();
            case WATER_CONSUMPTION:
                return quests(user).getWaterConsumption();
            case GOAL_EVENT:
                return quests(user).getGoalEvent();
            case GOAL_DATE:
                return quests(user).getGoalDate();
            case GOAL_ACHIEVEMENT_CONFIDENCE:
                return quests(user).getGoalAchievementConfidence();
            default:
                return null;
        }
    }

    /** Stores the answer in the form getAnswer returns it. Info screens ignore it. */
    @SuppressWarnings("unchecked")
    public void setAnswer(User user, Serializable answer) {
        MiscData misc = user.getMiscData();
        PrivateData priv = user.getPrivateData();
        TrainData train = user.getTrainData();
        switch (this) {
            case FIRST_NAME:
                // These three write the answer through as given, so a null answer clears the
                // field.
                priv.setFirstname((String) answer);
                break;
            case GENDER:
                priv.setGender((Gender) answer);
                break;
            case BIRTHDAY:
                priv.setBirthdate((Date) answer);
                break;
            case HEIGHT:
                // A null answer leaves both the height and the unit as they were.
                if (answer == null) break;
                priv.setHeight(((HeightQuestData) answer).getHeightCm());
                // The chosen unit is stored with the height, so the next getAnswer shows the
                // height in the same unit.
                misc.setLengthUnit(((HeightQuestData) answer).getLengthUnit());
                break;
            case STARTWEIGHT:
                if (answer == null) break;
                misc.setStartWeight(((WeightQuestData) answer).getWeightKg());
                // The weight is stored in kilograms along with the unit the user picked, which
                // getAnswer reads back.
                misc.setWeightUnit(((WeightQuestData) answer).getWeightUnit());
                break;
            case GOAL_WEIGHT: {
                if (answer == null) break;
                float goalWeight = ((WeightQuestData) answer).getWeightKg();
                GoalDetail detail = goalDetail(user);
                detail.setGoalWeight(goalWeight);
                // The direction is set only when the start weight is known, and equal weights
                // count as not gaining. For example, start 80 and goal 85 give true, and goal 75
                // gives false.
                if (misc.getStartWeight() > 0) detail.setWantsToGain(goalWeight > misc.getStartWeight());
                break;
            }
            case BODY_FAT:
                if (answer == null) break;
                misc.setBodyFatSelfEstimation(((Number) answer).floatValue());
                break;
            case GOAL: {
                if (answer == null) break;
                FullGoal goal = (FullGoal) answer;
                // A missing weekly change counts as 0, which stores wantsToGain as false, the same
                // as losing.
                float gwg = goal.getGwg() == null ? 0f : goal.getGwg();
                // Each answer appends a new dated entry instead of replacing the last one, so the
                // change history grows with every save.
                addGoalWeightGain(misc, gwg);
                GoalDetail detail = goalDetail(user);
                // A goal without a goal weight keeps the stored one.
                if (goal.getGoalWeight() != null) detail.setGoalWeight(goal.getGoalWeight());
                detail.setWantsToGain(gwg > 0);
                break;
            }
            case GOAL_WEIGHT_GAIN:
                if (answer == null) break;
                // Appends a change without touching the gain direction, unlike GOAL.
                addGoalWeightGain(misc, ((Number) answer).floatValue());
                break;
            case TRAINING_TRAININGEXP:
                if (answer == null) break;
                train.setTrainingExperienceID((Integer) answer);
                break;
            case TRAINING_DAYS: {
                if (answer == null) break;
                TrainingDaysSelection days = (TrainingDaysSelection) answer;
                // The count is narrowed to a byte, so it must fit that range (at most 127).
                train.setAvailableTrainingdays((byte) days.getAvailableTrainingDays());
                train.setFlexibleTrainingDays(days.isFlexible());
                // Flexible days store an empty position list, and fixed days store a copy of the
                // positions.
                train.setPositionOfTrainingDays(days.isFlexible() ? new ArrayList<>() : new ArrayList<>(days.getPosition()));
                break;
            }
            case TRAINING_TIME:
                if (answer == null) break;
                // Narrowed to a short, so at most 32767 seconds are kept; the preset 3600 fits.
                train.setAvailableTrianingtime(((Number) answer).shortValue());
                break;
            case SPLITS:
                if (answer == null) break;
                train.setSplitPreference((Integer) answer);
                break;
            case EQUIPMENT:
                // There is no null check here. copy stores an empty list for a null answer, which
                // getAnswer then reads back as an empty list, not as unanswered.
                train.setIncludedSpecificEquipmentIDs(copy((List<Integer>) answer));
                break;
            case MUSCLE_FOCUS: {
                if (answer == null) break;
                MuscleFocus focus = (MuscleFocus) answer;
                train.setPrioritizedMuscle1(focus.getPrioritizedMuscle1());
                train.setPrioritizedMuscle2(focus.getPrioritizedMuscle2());
                train.setDePrioritizedMuscles(copy(focus.getDePrioritizedMuscles()));
                train.setExcludedMuscles(copy(focus.getExcludedMuscles()));
                break;
            }
            case EXCLUDE_EXERCISES:
                train.setExcludedExIDs(copy((List<Integer>) answer));
                break;
            case FOCUS_STRENGTH:
                goalDetail(user).setAddGoals(copy((List<String>) answer));
                break;
            case NUTRITION_STYLE: {
                if (answer == null) break;
                // The list needs at least three entries, in the order omnivorous, vegetarian,
                // vegan, as getAnswer builds it.
                List<Boolean> style = (List<Boolean>) answer;
                UserMealPreferences prefs = mealPreferences(misc);
                prefs.setOmnivorous(style.get(0));
                prefs.setVegetarian(style.get(1));
                prefs.setVegan(style.get(2));
                break;
            }
            case TRACK_NUTRITION:
                // Both tracking flags write null through and clear the choice.
                misc.setWantsToTrackMacros((Boolean) answer);
                break;
            case STEPS_TRACKING:
                misc.setWantsToTrackActivity((Boolean) answer);
                break;
            case ACTIVITY:
                if (answer == null) break;
                misc.setActivityFactor(((Number) answer).floatValue());
                break;
            case CARB_PREF:
                if (answer == null) break;
                // The preference is narrowed to a byte; the preset is 5.
                misc.setCarbsPreference(((Number) answer).byteValue());
                break;
            case PROTEIN_PREF:
                // A null answer clears the protein preference, while CARB_PREF above ignores a
                // null.
                misc.setProteinPref(answer == null ? null : ((Number) answer).floatValue());
                break;
            case OLD_NUTRITION: {
                if (answer == null) break;
                OldNutritionSetting setting = (OldNutritionSetting) answer;
                misc.setTrackedNutBefore(setting.hasTrackedNutrition);
                // The old tracking data is replaced by a new object, not updated in place.
                user.setOldtrackingData(new OldtrackingData(setting.protein, setting.carbs, setting.fat, setting.weightGain));
                break;
            }
            case AGE_CATEGORY:
                // The onboarding quest setters write the answer as given, so a null answer clears
                // that quest.
                quests(user).setAgeCategory((AgeCategory) answer);
                break;
            case GOAL_BASIC:
                quests(user).setGoalBasic((Goal) answer);
                // A basic goal also sets the direction on the current goal detail: only GAIN gives
                // true, and any other goal gives false.
                if (answer != null) goalDetail(user).setWantsToGain(answer == Goal.GAIN);
                break;
            case MOTIVATION:
                // Null lists are stored as empty lists, the same for all list quests below.
                quests(user).setMotivations(copy((List<Motivation>) answer));
                break;
            case MUSCLE_REGION_FOCUS:
                quests(user).setMuscleFocus(copy((List<MuscleRegion>) answer));
                break;
            case BODY_SHAPE:
                quests(user).setBodyShape((BodyShape) answer);
                break;
            case TARGET_BODY:
                quests(user).setTargetBody((TargetBody) answer);
                break;
            case BEST_BODY_SHAPE_TIME:
                quests(user).setBestBodyShapeTime((BestBodyShapeTime) answer);
                break;
            case TRAINING_FREQUENCY:
                quests(user).setTrainingFrequency((TrainingFrequency) answer);
                break;
            case TYPICAL_WEIGHT_CHANGE:
                quests(user).setTypicalWeightChange((TypicalWeightChange) answer);
                break;
            case ISSUES:
                quests(user).setIssues(copy((List<Issue>) answer));
                break;
            case WORKOUT_TIME:
                quests(user).setWorkoutTime((WorkoutTime) answer);
                break;
            case WORKOUT_LOCATION:
                quests(user).setWorkoutLocation((WorkoutLocation) answer);
                break;
            case WORKOUT_EQUIPMENT:
                quests(user).setWorkoutEquipment((WorkoutEquipment) answer);
                break;
            case INJURY_REGIONS:
                quests(user).setInjuryRegions(copy((List<InjuryRegion>) answer));
                break;
            case EVERYDAY_ACTIVITY:
                quests(user).setEverydayActivity((EverydayActivity) answer);
                break;
            case PHYSICAL_ENERGY:
                quests(user).setPhysicalEnergy((PhysicalEnergy) answer);
                break;
            case USUAL_SLEEP:
                quests(user).setUsualSleep((UsualSleep) answer);
                break;
            case WATER_CONSUMPTION:
                quests(user).setWaterConsumption((WaterConsumption) answer);
                break;
            case GOAL_EVENT:
                quests(user).setGoalEvent((GoalEvent) answer);
                break;
            case GOAL_DATE:
                quests(user).setGoalDate((Date) answer);
                // The event's date is the goal's deadline (the confidence question names it).
                if (answer != null) goalDetail(user).setReachGoalUntilDate((Date) answer);
                break;
            case GOAL_ACHIEVEMENT_CONFIDENCE:
                quests(user).setGoalAchievementConfidence((GoalAchievementConfidence) answer);
                break;
            default:
                break;
        }
    }

    /**
     * The preset a question shows before it is answered, and the value filled in for questions
     * left unanswered (BackwardCompat.fixUnfinishedQuests). null where the user has to choose
     * (gender, the option cards) or where the fragment derives its own preset (body fat).
     */
    public Serializable getStandardAnswerValue(User user) {
        MiscData misc = user.getMiscData();
        switch (this) {
            case FIRST_NAME:
                return "";
            case BIRTHDAY: {
                // The birthday preset is thirty years before now, keeping the current time of day.
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.YEAR, -30);
                return cal.getTime();
            }
            case HEIGHT:
                // Any gender other than Female, null included, gets the 175 preset. The preset is
                // in the user's length unit, or centimeters if none is stored.
                return new HeightQuestData(isFemale(user) ? 167f : 175f, lengthUnit(misc));
            case STARTWEIGHT:
                // The weight preset is 65 for Female and 80 otherwise, with the same unit fallback
                // as getAnswer.
                return new WeightQuestData(isFemale(user) ? 65f : 80f, weightUnit(misc));
            case GOAL_WEIGHT:
                // The goal weight starts at the start weight. With no start weight it has no
                // preset.
                return misc.getStartWeight() > 0 ? new WeightQuestData(misc.getStartWeight(), weightUnit(misc)) : null;
            case GOAL: {
                FullGoal goal = new FullGoal();
                Float goalWeight = goalDetail(user).getGoalWeight();
                // With no positive goal weight, the preset goal equals the start weight, which
                // makes standardWeeklyGain return 0 (hold).
                goal.setGoalWeight(goalWeight != null && goalWeight > 0 ? goalWeight : misc.getStartWeight());
                goal.setGwg(standardWeeklyGain(user));
                return goal;
            }
            case GOAL_WEIGHT_GAIN:
                return standardWeeklyGain(user);
            case TRAINING_TRAININGEXP:
                return 1;
            case TRAINING_DAYS:
                // Three training days, flexible (no positions).
                return new TrainingDaysSelection(3, null);
            case TRAINING_TIME:
                // 3600 seconds, which QuestInfo lists as "60 min".
                return 3600;
            case SPLITS:
                return 0;
            case EQUIPMENT:
            case EXCLUDE_EXERCISES:
            case FOCUS_STRENGTH:
            case MOTIVATION:
            case MUSCLE_REGION_FOCUS:
            case ISSUES:
            case INJURY_REGIONS:
                // A new list is made on each call, so a fragment may change its preset without
                // touching another's.
                return new ArrayList<>();
            case MUSCLE_FOCUS:
                return new MuscleFocus();
            case NUTRITION_STYLE:
                // A mixed diet: only the omnivorous flag is set.
                return new ArrayList<>(Arrays.asList(true, false, false));
            case TRACK_NUTRITION:
            case STEPS_TRACKING:
                return false;
            case ACTIVITY:
                return 1.5f;
            case CARB_PREF:
                return (byte) 5;
            case PROTEIN_PREF:
                return 0.5f;
            case OLD_NUTRITION:
                // No earlier tracking: all four start values are User.LEER.
                return new OldNutritionSetting(false, User.LEER, User.LEER, User.LEER, User.LEER);
            case GOAL_DATE: {
                Calendar cal = Calendar.getInstance();
                // The goal date preset is three months from now.
                cal.add(Calendar.MONTH, 3);
                return cal.getTime();
            }
            default:
                // Gender, the option-card quests, body fat and the info screens have no preset.
                return null;
        }
    }

    /**
     * The weekly change that fits the goal weight: a gain above the start weight, a loss below
     * it, 0 otherwise.
     */
    static float standardWeeklyGain(User user) {
        Float goalWeight = goalDetail(user).getGoalWeight();
        float start = user.getMiscData().getStartWeight();
        // With no positive goal weight or start weight there is no direction. For example, goal 85
        // and start 80 give 0.25, goal 70 and start 80 give -0.5, and goal 80 and start 80 give 0.
        if (goalWeight == null || goalWeight <= 0 || start <= 0) return 0f;
        if (goalWeight > start) return STANDARD_GAIN_PER_WEEK;
        if (goalWeight < start) return STANDARD_LOSS_PER_WEEK;
        return 0f;
    }

    private static boolean isFemale(User user) {
        // A null gender counts as not female.
        return user.getPrivateData().getGender() == Gender.Female;
    }

    private static WeightUnit weightUnit(MiscData misc) {
        // Kilograms when the user has no weight unit.
        return misc.getWeightUnit() == null ? WeightUnit.KILO : misc.getWeightUnit();
    }

    private static LengthUnit lengthUnit(MiscData misc) {
        // Centimeters when the user has no length unit.
        return misc.getLengthUnit() == null ? LengthUnit.CENTIMETER : misc.getLengthUnit();
    }

    private static GoalDetail goalDetail(User user) {
        // Every goal read and write goes through the user's current goal detail.
        return user.getCurrentGoalDetail();
    }

    private static void addGoalWeightGain(MiscData misc, float gwg) {
        // Creates the change list on first use. Entries are only appended, each dated now, and
        // never removed.
        if (misc.getGoalWeightGain() == null) misc.setGoalWeightGain(new ArrayList<>());
        misc.getGoalWeightGain().add(new WeightDate(new Date(), gwg));
    }

    private static OnboardingQuests quests(User user) {
        MiscData misc = user.getMiscData();
        // The new OnboardingQuests is stored on the user before it is returned, so later calls
        // reuse it.
        if (misc.getOnboardingQuests() == null) misc.setOnboardingQuests(new OnboardingQuests());
        return misc.getOnboardingQuests();
    }

    private static UserMealPreferences mealPreferences(MiscData misc) {
        // Asks MiscData to fill its empty parts when mReq is missing, then adds meal preferences
        // if they are still absent.
        if (misc.getmReq() == null) misc.fillEmptyMiscData();
        if (misc.getmReq().getUserMealPreferences() == null)
            misc.getmReq().setUserMealPreferences(new UserMealPreferences());
        return misc.getmReq().getUserMealPreferences();
    }

    private static OldtrackingData oldTracking(User user) {
        // Missing old tracking data is created and stored on the user, so getAnswer can read its
        // start values.
        if (user.getOldtrackingData() == null) user.setOldtrackingData(new OldtrackingData());
        return user.getOldtrackingData();
    }

    private static <T> ArrayList<T> copy(List<T> list) {
        // Null becomes a new empty list, and anything else becomes a new ArrayList copy, so the
        // answer and the user never share one list.
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
