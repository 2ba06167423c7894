/*
 * Shared base for the quest screens: it holds the current answer, pushes each change to an
 * AnswerListener, and picks the user the answers belong to. The static create factory maps a
 * QuestAnswerType to a concrete fragment and passes the initial answer and flags as arguments.
 * onCreate reads those arguments back before the view is built, and types with no mapping fall
 * back to app.callbacks2.QuestFragment. onViewCreated adds bottom padding during onboarding when
 * the progress bar is visible.
 */
package app.quest2;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.AppTaskHandler;
import app.questionnaire.QuestAnswerType;
import app.util2.AppStateHolder;
import de.talmeria.common.data.User;
import de.pelnomex.tim.mfc.R;
import preferences.NotificationSettings;

import java.io.Serializable;

/**
 * Base class for the quest fragments.
 */
public abstract class QuestFragment extends BaseQuestFragment {
    /**
     * Assigned only in create and not part of the arguments Bundle; while it is null, setAnswer
     * just stores the value.
     */
    public AnswerListener listener;
    /**
     * Read from the "ispotuser" argument; it decides which source getUser2 uses.
     */
    public boolean potUser;
    public boolean onboarding;

    // The answer as a serializable object
    public Serializable answer;

    /**
     * Logs the answer under the subclass's simple name on every call before returning it.
     */
    @Override
    public final Serializable getAnswer() {
        Log.d(getClass().getSimpleName(),"getCurrentAnswer: "+answer);
        return answer;
    }

    public final User getUser2(){
        // With potUser set, the user comes from AppStateHolder's getOrCreateUser; otherwise the
        // second field of the AppTaskHandler instance is cast to User.
        if(this.potUser){
            return AppStateHolder.getInstance().getOrCreateUser();
        }
        else{
            return (User) AppTaskHandler.getInstance().second;
        }
    }

    /** The listener told about answers, under the name the select handlers use. */
    /** Whether this question is being answered: added to its screen and not being removed. */
    public boolean isActive() {
        // True only between attachment and the start of the fragment's removal.
        return isAdded() && !isRemoving();
    }

    public final AnswerListener getAnswerListener() {
        return listener;
    }

    /** The user the answers go to (the same as getUser2). */
    public final User getUser() {
        return getUser2();
    }

    /**
     * An empty string means valid; subclasses such as GenderFragment override this with a message
     * when the answer is missing.
     */
    @Override
    public String getErrorMessage() {
        // Default if validation always succeeds
        return "";
    }

    /**
     * Stores first and notifies second, so a listener that calls getAnswer sees the new value; a
     * null answer is passed on as is.
     */
    public final void setAnswer(Serializable ans) {
        this.answer = ans;
        if(listener!=null) {
            listener.onAnswerChanged(ans);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The keys must match those written in create; requireArguments throws
        // IllegalStateException when the fragment has no arguments, and missing booleans read as
        // false.
        this.answer = requireArguments().getSerializable("choice");
        this.potUser = requireArguments().getBoolean("ispotuser");
        this.onboarding = requireArguments().getBoolean("isonboarding");
        // Builds a NotificationSettings from the context without keeping it; requireContext needs
        // the fragment to be attached.
        new NotificationSettings(requireContext());
        // The arguments are read first, so the answer and flags are already set when
        // BaseQuestFragment.onCreate runs.
        super.onCreate(savedInstanceState);
    }

    /**
     * Example: GENDER yields a GenderFragment with arguments choice=v2, ispotuser and
     * isonboarding, plus the listener in its field; a type reaching default yields the callbacks2
     * fragment instead, and isPreAnswer is used only on that path.
     */
    public static BaseQuestFragment create(Serializable v2, AnswerListener listener, QuestAnswerType questAnswerType, boolean potUser, boolean isPreAnswer, boolean onboarding){
        QuestFragment countryQuestFragment = null;
        switch (questAnswerType){
            case GENDER: countryQuestFragment = new GenderFragment();break;
            case HEIGHT: countryQuestFragment = new HeightQuestFragment();break;
            case ACTIVITY: countryQuestFragment = new ActivityLevelQuestFragment();break;
            case TRAINING_DAYS: countryQuestFragment = new TrainingDaysQuest();break;
            case CARB_PREF: countryQuestFragment = new CarbFatQuestStep();break;
            case PROTEIN_PREF: countryQuestFragment = new ProteinQuestStep();break;
            case TRAINING_TIME: countryQuestFragment = new TrainingTimeQuestFragment();break;
            case EQUIPMENT: countryQuestFragment = new QuestEquipmentFragment();break;
            case NUTRITION_STYLE: countryQuestFragment = new NutritionStyleFragment();break;
            case SPLITS: countryQuestFragment = new SplitQuestFragment(); break;
            case ISSUES: countryQuestFragment = new IssuesQuestFragment(); break;
            case INJURY_REGIONS: countryQuestFragment = new InjuryRegionQuestFragment(); break;
            case EXCLUDE_EXERCISES: countryQuestFragment = new QuestExcludedExercisesFragment();break;
            case GOAL: countryQuestFragment = new FullGoalFragment(); break;
            case STARTWEIGHT: countryQuestFragment = new StartWeightQuestFragment(); break;
            case TARGET_BODY: countryQuestFragment = new ProgressQuestFragment2(); break;
            case BEST_BODY_SHAPE_TIME: countryQuestFragment = new BodyShapeQuest(); break;
            case MOTIVATION: countryQuestFragment = new MotivationQuestFragment(); break;
            case GOAL_WEIGHT: countryQuestFragment = new GoalWeightQuest(); break;
            case TRAINING_TRAININGEXP: countryQuestFragment = new ExperienceQuestFragment();break;
            case INFO_FAILURE_REASON: countryQuestFragment = new ProgressQuestFragment(); break;
            case EVERYDAY_ACTIVITY: countryQuestFragment = new EverydayActivityQuest(); break;
            case PHYSICAL_ENERGY: countryQuestFragment = new PhysicalEnergyQuest(); break;
            case USUAL_SLEEP: countryQuestFragment = new UsualSleepQuest(); break;
            case WORKOUT_TIME: countryQuestFragment = new WorkoutTimeFragment(); break;
            case INFO_PROGRESSION: countryQuestFragment = new ProgressStepFragment();break;
            case WATER_CONSUMPTION: countryQuestFragment = new WaterConsumptionQuest();break;
            case TYPICAL_WEIGHT_CHANGE: countryQuestFragment = new TypicalWeightChangeQuestFragment();break;
            case BODY_SHAPE: countryQuestFragment = new BodyShapeQuest2(); break;
            case BODY_FAT: countryQuestFragment = new KfaQuestFragment(); break;
            case OLD_NUTRITION: countryQuestFragment = new OldNutritionQuest(); break;
            case TRAINING_FREQUENCY: countryQuestFragment = new TrainingFrequencyFragment(); break;
            case AGE_CATEGORY: countryQuestFragment = new GenderLogoFragment();break;
            case SOCIAL_PROOF: countryQuestFragment = new LogoFragment(); break;
            case GOAL_BASIC: countryQuestFragment = new GoalQuestion(); break;
            case MUSCLE_REGION_FOCUS: countryQuestFragment = new MuscleRegionQuestion(); break;
            case GOAL_EVENT: countryQuestFragment = new GoalEventQuestFragment(); break;
            case INFO_FOR_YOU: countryQuestFragment = new ComposeHostFragment(); break;
            case BIRTHDAY: countryQuestFragment = new AgeQuest();break;
            case INFO_FITNESS_PROFILE: countryQuestFragment = new ComposeQuestFragment(); break;
            case INFO_GOAL_ACHIEVEMENT: countryQuestFragment = new WeightSummaryFragment();break;
            case WORKOUT_LOCATION: countryQuestFragment = new WorkoutLocationQuest();break;
            case WORKOUT_EQUIPMENT: countryQuestFragment = new WorkoutEquipmentQuest();break;
            case GOAL_ACHIEVEMENT_CONFIDENCE: countryQuestFragment = new GoalConfidenceQuest();break;
            case GOAL_DATE: countryQuestFragment = new DatePickerFragment();break;
            default: countryQuestFragment = null; break;
        }
        // These key names are the ones onCreate reads; renaming either side breaks the restoring
        // of the answer and flags.
        if(countryQuestFragment  != null){
            Bundle args = new Bundle();
            args.putSerializable("choice", v2);
            args.putBoolean("ispotuser", potUser);
            args.putBoolean("isonboarding", onboarding);
            countryQuestFragment.setArguments(args);
            countryQuestFragment.listener = listener;
            return countryQuestFragment;
        }
        else {
            // The fallback also stores isPreAnswer and the QuestAnswerType itself under
            // ispreanswer and questID, and sets its listener and quest id fields directly.
            app.callbacks2.QuestFragment newQuest = new app.callbacks2.QuestFragment();
            Bundle args = new Bundle();
            args.putSerializable("choice", v2);
            args.putBoolean("ispreanswer", isPreAnswer);
            args.putBoolean("ispotuser", potUser);
            args.putSerializable("questID", questAnswerType);
            newQuest.setArguments(args);
            newQuest.answerlistener = listener;
            newQuest.questId = questAnswerType;
            return newQuest;
        }
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies only when the progress bar is visible and the screen is part of onboarding; the
        // other padding sides are kept.
        if (isProgressVisible() && onboarding) {
            // Extra bottom padding while the progress bar is shown during onboarding
            int left = view.getPaddingLeft();
            int top = view.getPaddingTop();
            int right = view.getPaddingRight();
            // Adds the onboarding_bottom_padding dimension, in pixels, to the bottom padding
            // already on the view; each newly created view gets it once.
            int bottom = view.getPaddingBottom() +
                    getResources().getDimensionPixelSize(R.dimen.onboarding_bottom_padding);
            view.setPadding(left, top, right, bottom);
        }
    }
}
