/*
 * Holds a user's miscellaneous profile data as one sub-object of User: language and unit settings,
 * body and activity estimates, dated histories of weights, macros, foods and cardio, per-key stat
 * records and a free-form key/value map. Fields marked @Expose are the ones a Gson built with
 * excludeFieldsWithoutExposeAnnotation reads and writes. The no-arg constructor and
 * fillEmptyMiscData create the collection fields, while the argument constructors leave several of
 * them null. The add methods and the list and map getters hand out the live containers, so callers
 * change this object's state through them. Static helpers read the latest goal weight gain off a
 * User, and the mfc helpers look up a current stat by int key, giving null or -1 when nothing is
 * found.
 */
package de.talmeria.common.data.user;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.AbstractUserSubObject;
import de.talmeria.common.data.Language;
import de.talmeria.common.data.MealRequirements;
import de.talmeria.common.data.User;
import de.talmeria.common.data.food.EatenFoodsOfDay;
import de.talmeria.common.data.user.miscdate.MacroDate;
import de.talmeria.common.data.user.miscdate.WeightDate;
import de.talmeria.common.data.user.onboardingQuest.OnboardingQuests;

import app.headers.FullGoal;
import app.headers.BackwardCompat;

import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Equality, hashing and toString cover the superclass state plus every instance field, so a field
 * added later must be added to all three to keep equals and hashCode consistent.
 */
public class MiscData extends AbstractUserSubObject {


    public HashMap<String, Integer> firebaseEventsCount = new HashMap<>();
    /**
     * Boxed Boolean, so null means not yet known, as distinct from true or false. It is
     * package-private like wantsToTrackActivity, proteinPref and wantsToTrackMacros, so code in
     * the same package can reach it without the accessors.
     */
    @Expose
    Boolean currentGoalReached = null;
    /**
     * These three defaults are what the argument constructors leave in place, because neither of
     * them assigns language, weightUnit or lengthUnit.
     */
    @Expose
    private Language language = Language.GERMAN;
    @Expose
    private WeightUnit weightUnit = WeightUnit.KILO;
    @Expose
    private LengthUnit lengthUnit = LengthUnit.CENTIMETER;
    @Expose
    private Boolean exerciseOrderPopupWasShown;
    /**
     * Open map for optional values, used by getValue and setValue. Those two use the field
     * directly, so it must be non-null for them, while getAddProps replaces a null with an empty
     * map.
     */
    @Expose
    private HashMap<String, Object> addProps = new HashMap<>();
    @Expose
    private int finishedQuestKats = 0;
    /**
     * Starts at 1, not 0, when the no-arg constructor is used; the argument constructors overwrite
     * it.
     */
    @Expose
    private int protExperience = 1;
    /**
     * User.LEER marks a value not set yet. The same marker seeds bodyFatSelfEstimation,
     * carbsPreference, activityFactor, startWeight and oldMaintainanceWithZeroAct, so callers must
     * check for it before doing arithmetic.
     */
    @Expose
    private int oldMaintainance = User.LEER;
    @Expose
    private String coachName = null;
    @Expose
    private float bodyFatSelfEstimation = User.LEER;
    /**
     * Ordered history. ggetFullGoal takes its last element as the current goal weight gain.
     */
    @Expose
    private List<WeightDate> goalWeightGain = null;
    @Expose
    private byte carbsPreference = User.LEER;
    @Expose
    private float activityFactor = User.LEER;
    @Expose
    private float startWeight = User.LEER;
    /**
     * The list fields start null here. The no-arg constructor and fillEmptyMiscData give them
     * empty lists, and addWeightDate, addMacroDate and addEatenFoods need the matching list to
     * exist first.
     */
    @Expose
    private List<WeightDate> weightDateList = null;
    @Expose
    private List<EatenFoodsOfDay> foodDiary = null;
    @Expose
    private List<MacroDate> goalMacros = null;
    @Expose
    private List<MacroDate> macroDateList = null;
    @Expose
    private Boolean trackedNutBefore;
    @Expose
    Boolean wantsToTrackActivity;


    @Expose
    private List<CardioActDate> cardioDateList = null;
    @Expose
    private List<CardioGoalDate> cardioGoalList = null;

    @Expose
    private int oldMaintainanceWithZeroAct = User.LEER;
    @Expose
    Float proteinPref;
    @Expose
    Boolean wantsToTrackMacros;

    @Expose
    private String marketingSource = null;

    @Expose
    private OnboardingQuests onboardingQuests = null;

    /**
     * Static, so Gson never serializes it, whatever the annotation settings.
     */
    public static String planCanBeChangedKey = "planCanBeChanged";

    /**
     * Pairs the goal weight of the user's current goal detail with the weight of the last
     * goalWeightGain entry. Example: entries holding 70.0 then 72.5 give gwg 72.5. The list must
     * be non-null and non-empty, or the indexed read at size()-1 throws; ggetFullGoalOrNull
     * handles the empty case.
     */
    public static FullGoal ggetFullGoal(User u) {
        FullGoal fullGoal = new FullGoal();
        Float gwg = u.getMiscData().getGoalWeightGain().get(u.getMiscData().getGoalWeightGain().size() - 1).getWeight();
        fullGoal.setGoalWeight(u.getCurrentGoalDetail().getGoalWeight());
        fullGoal.setGwg(gwg);
        return fullGoal;
    }

    /**
     * Returns null for an empty goalWeightGain list instead of letting ggetFullGoal read index -1.
     * The list itself must still be non-null for isEmpty to run.
     */
    public static FullGoal ggetFullGoalOrNull(User user) {
        if (user.getMiscData().getGoalWeightGain().isEmpty()) {
            return null;
        } else {
            return ggetFullGoal(user);
        }
    }

    /**
     * Appends to the live foodDiary list without checking for duplicates. The list must be
     * non-null, which the no-arg constructor and fillEmptyMiscData ensure.
     */
    public void addEatenFoods(EatenFoodsOfDay eatenFoods) {
        this.foodDiary.add(eatenFoods);
    }

    /**
     * Same rule as addEatenFoods: macroDateList must already exist.
     */
    public void addMacroDate(MacroDate macroDate) {
        this.macroDateList.add(macroDate);
    }

    /**
     * Same rule as addEatenFoods: weightDateList must already exist.
     */
    public void addWeightDate(WeightDate weightDate) {
        this.weightDateList.add(weightDate);
    }


    /**
     * Assigns only the listed fields and stores the given lists by reference, so later changes to
     * those lists show up here. The startWeight byte widens to float. mReq, healthStatus,
     * chartPrefs, mfcStats, the cardio lists and onboardingQuests stay null until
     * fillEmptyMiscData or a setter fills them.
     */
    public MiscData(int protExperience, ArrayList<MacroDate> goalMacros, float bodyFatSelfEstimation, ArrayList<WeightDate> goalWeightGain, byte carbsPreference, float activityFactor, byte startWeight, ArrayList<MacroDate> macroDateList, ArrayList<WeightDate> weightDateList, ArrayList<EatenFoodsOfDay> foodDiary, int oldMaintainance, String coachName, boolean fillWithNewAttributes, int unnecessary) {

        this.protExperience = protExperience;
        this.goalMacros = goalMacros;
        this.bodyFatSelfEstimation = bodyFatSelfEstimation;
        this.goalWeightGain = goalWeightGain;
        this.carbsPreference = carbsPreference;
        this.coachName = coachName;
        this.activityFactor = activityFactor;
        this.startWeight = startWeight;
        this.macroDateList = macroDateList;
        this.weightDateList = weightDateList;
        this.foodDiary = foodDiary;
        this.oldMaintainance = oldMaintainance;
    }

    /**
     * Same as the previous constructor but also stores addProps. A null argument leaves addProps
     * null until getAddProps replaces it.
     */
    public MiscData(int protExperience, ArrayList<MacroDate> goalMacros, float bodyFatSelfEstimation, ArrayList<WeightDate> goalWeightGain, byte carbsPreference, float activityFactor, byte startWeight, ArrayList<MacroDate> macroDateList, ArrayList<WeightDate> weightDateList, ArrayList<EatenFoodsOfDay> foodDiary, int oldMaintainance, String coachName, boolean fillWithNewAttributes, int unnecessary, HashMap<String, Object> addProps) {

        this.protExperience = protExperience;
        this.goalMacros = goalMacros;
        this.bodyFatSelfEstimation = bodyFatSelfEstimation;
        this.goalWeightGain = goalWeightGain;
        this.carbsPreference = carbsPreference;
        this.coachName = coachName;
        this.activityFactor = activityFactor;
        this.startWeight = startWeight;
        this.macroDateList = macroDateList;
        this.weightDateList = weightDateList;
        this.foodDiary = foodDiary;
        this.oldMaintainance = oldMaintainance;
        this.addProps = addProps;
    }

    /**
     * Logs every call through BackwardCompat before any check, so identity comparisons are logged
     * too. After the identity, exact-class and superclass checks it compares each field in turn.
     * Floats go through Float.compare, so NaN equals NaN while 0.0f and -0.0f differ, and lists
     * and maps compare by content.
     */
    @Override
    public boolean equals(Object o) {
        BackwardCompat.logEqualityCheck(this, o);
        if (this == o) {
            return true;
        }
        // The getClass comparison, rather than instanceof, means an instance of a subclass never
        // equals a plain MiscData.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MiscData miscData = (MiscData) o;
        if (finishedQuestKats != miscData.finishedQuestKats) {
            return false;
        }
        if (protExperience != miscData.protExperience) {
            return false;
        }
        if (oldMaintainance != miscData.oldMaintainance) {
            return false;
        }
        if (Float.compare(miscData.bodyFatSelfEstimation, bodyFatSelfEstimation) != 0) {
            return false;
        }
        if (carbsPreference != miscData.carbsPreference) {
            return false;
        }
        if (Float.compare(miscData.activityFactor, activityFactor) != 0) {
            return false;
        }
        if (Float.compare(miscData.startWeight, startWeight) != 0) {
            return false;
        }
        if (oldMaintainanceWithZeroAct != miscData.oldMaintainanceWithZeroAct) {
            return false;
        }
        if (language != miscData.language) {
            return false;
        }
        if (weightUnit != miscData.weightUnit) {
            return false;
        }
        if (lengthUnit != miscData.lengthUnit) {
            return false;
        }
        if (!Objects.equals(exerciseOrderPopupWasShown, miscData.exerciseOrderPopupWasShown)) {
            return false;
        }
        if (!Objects.equals(addProps, miscData.addProps)) {
            return false;
        }
        if (!Objects.equals(healthStatus, miscData.healthStatus)) {
            return false;
        }
        if (!Objects.equals(chartPrefs, miscData.chartPrefs)) {
            return false;
        }
        if (!Objects.equals(mfcStats, miscData.mfcStats)) {
            return false;
        }
        if (!Objects.equals(mReq, miscData.mReq)) {
            return false;
        }
        if (!Objects.equals(coachName, miscData.coachName)) {
            return false;
        }
        if (!Objects.equals(goalWeightGain, miscData.goalWeightGain)) {
            return false;
        }
        if (!Objects.equals(weightDateList, miscData.weightDateList)) {
            return false;
        }
        if (!Objects.equals(foodDiary, miscData.foodDiary)) {
            return false;
        }
        if (!Objects.equals(goalMacros, miscData.goalMacros)) {
            return false;
        }
        if (!Objects.equals(macroDateList, miscData.macroDateList)) {
            return false;
        }
        if (!Objects.equals(trackedNutBefore, miscData.trackedNutBefore)) {
            return false;
        }
        if (!Objects.equals(currentGoalReached, miscData.currentGoalReached)) {
            return false;
        }
        if (!Objects.equals(wantsToTrackActivity, miscData.wantsToTrackActivity)) {
            return false;
        }
        if (!Objects.equals(cardioDateList, miscData.cardioDateList)) {
            return false;
        }
        if (!Objects.equals(cardioGoalList, miscData.cardioGoalList)) {
            return false;
        }
        if (!Objects.equals(proteinPref, miscData.proteinPref)) {
            return false;
        }
        if (!Objects.equals(wantsToTrackMacros, miscData.wantsToTrackMacros)) {
            return false;
        }
        if (!Objects.equals(firebaseEventsCount, miscData.firebaseEventsCount)) {
            return false;
        }
        if (!Objects.equals(onboardingQuests, miscData.onboardingQuests)) {
            return false;
        }
        return Objects.equals(marketingSource, miscData.marketingSource);
    }

    /**
     * Folds the superclass hash and the same fields that equals checks into one value, multiplying
     * by 31 at each step. The order differs from equals, which is fine because only the field set
     * must match.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (language != null ? language.hashCode() : 0);
        result = 31 * result + (weightUnit != null ? weightUnit.hashCode() : 0);
        result = 31 * result + (lengthUnit != null ? lengthUnit.hashCode() : 0);
        result = 31 * result + (exerciseOrderPopupWasShown != null ? exerciseOrderPopupWasShown.hashCode() : 0);
        result = 31 * result + (addProps != null ? addProps.hashCode() : 0);
        result = 31 * result + (healthStatus != null ? healthStatus.hashCode() : 0);
        result = 31 * result + (chartPrefs != null ? chartPrefs.hashCode() : 0);
        result = 31 * result + (mfcStats != null ? mfcStats.hashCode() : 0);
        result = 31 * result + (mReq != null ? mReq.hashCode() : 0);
        result = 31 * result + finishedQuestKats;
        result = 31 * result + protExperience;
        result = 31 * result + oldMaintainance;
        result = 31 * result + (coachName != null ? coachName.hashCode() : 0);
        // The +0.0f test maps both +0.0f and -0.0f to 0, since -0.0f != +0.0f is false.
        // floatToIntBits folds every NaN to one bit pattern, so floats that Float.compare calls
        // equal always hash alike; the same holds for activityFactor and startWeight.
        result = 31 * result + (bodyFatSelfEstimation != +0.0f ? Float.floatToIntBits(bodyFatSelfEstimation) : 0);
        result = 31 * result + (goalWeightGain != null ? goalWeightGain.hashCode() : 0);
        // The byte widens with its sign, so a negative preference adds a negative term.
        result = 31 * result + (int) carbsPreference;
        result = 31 * result + (activityFactor != +0.0f ? Float.floatToIntBits(activityFactor) : 0);
        result = 31 * result + (startWeight != +0.0f ? Float.floatToIntBits(startWeight) : 0);
        result = 31 * result + (weightDateList != null ? weightDateList.hashCode() : 0);
        result = 31 * result + (foodDiary != null ? foodDiary.hashCode() : 0);
        result = 31 * result + (goalMacros != null ? goalMacros.hashCode() : 0);
        result = 31 * result + (macroDateList != null ? macroDateList.hashCode() : 0);
        result = 31 * result + (trackedNutBefore != null ? trackedNutBefore.hashCode() : 0);
        result = 31 * result + (currentGoalReached != null ? currentGoalReached.hashCode() : 0);
        result = 31 * result + (wantsToTrackActivity != null ? wantsToTrackActivity.hashCode() : 0);
        result = 31 * result + (cardioDateList != null ? cardioDateList.hashCode() : 0);
        result = 31 * result + (cardioGoalList != null ? cardioGoalList.hashCode() : 0);
        result = 31 * result + oldMaintainanceWithZeroAct;
        result = 31 * result + (proteinPref != null ? proteinPref.hashCode() : 0);
        result = 31 * result + (wantsToTrackMacros != null ? wantsToTrackMacros.hashCode() : 0);
        result = 31 * result + (firebaseEventsCount != null ? firebaseEventsCount.hashCode() : 0);
        result = 31 * result + (marketingSource != null ? marketingSource.hashCode() : 0);
        result = 31 * result + (onboardingQuests != null ? onboardingQuests.hashCode() : 0);
        return result;
    }

    /**
     * coachName and marketingSource are wrapped in single quotes. The list and map fields print
     * their full contents, so the output grows with the food diary and the histories.
     */
    @Override
    public String toString() {
        return "MiscData{" +
                "language=" + language +
                ", weightUnit=" + weightUnit +
                ", lengthUnit=" + lengthUnit +
                ", exerciseOrderPopupWasShown=" + exerciseOrderPopupWasShown +
                ", addProps=" + addProps +
                ", healthStatus=" + healthStatus +
                ", chartPrefs=" + chartPrefs +
                ", mfcStats=" + mfcStats +
                ", mReq=" + mReq +
                ", finishedQuestKats=" + finishedQuestKats +
                ", protExperience=" + protExperience +
                ", oldMaintainance=" + oldMaintainance +
                ", coachName='" + coachName + '\'' +
                ", bodyFatSelfEstimation=" + bodyFatSelfEstimation +
                ", goalWeightGain=" + goalWeightGain +
                ", carbsPreference=" + carbsPreference +
                ", activityFactor=" + activityFactor +
                ", startWeight=" + startWeight +
                ", weightDateList=" + weightDateList +
                ", foodDiary=" + foodDiary +
                ", goalMacros=" + goalMacros +
                ", macroDateList=" + macroDateList +
                ", trackedNutBefore=" + trackedNutBefore +
                ", currentGoalReached=" + currentGoalReached +
                ", wantsToTrackActivity=" + wantsToTrackActivity +
                ", cardioDateList=" + cardioDateList +
                ", cardioGoalList=" + cardioGoalList +
                ", oldMaintainanceWithZeroAct=" + oldMaintainanceWithZeroAct +
                ", proteinPref=" + proteinPref +
                ", wantsToTrackMacros=" + wantsToTrackMacros +
                ", firebaseEventsCount=" + firebaseEventsCount +
                ", marketingSource='" + marketingSource + '\'' +
                ", onboardingQuests=" + onboardingQuests +
                '}';
    }

    /**
     * The field initializers have already run when this body starts. The first block resets the
     * listed fields to User.LEER or null, and the second replaces most of those nulls with fresh
     * containers. addProps keeps its initial empty map.
     */
    public MiscData() {
        oldMaintainance = User.LEER;
        coachName = null;
        bodyFatSelfEstimation = User.LEER;
        goalWeightGain = null;
        carbsPreference = User.LEER;
        activityFactor = User.LEER;
        startWeight = User.LEER;
        weightDateList = null;
        foodDiary = null;
        goalMacros = null;
        macroDateList = null;

        cardioDateList = null;
        cardioGoalList = null;

        oldMaintainanceWithZeroAct = User.LEER;

        marketingSource = null;
        onboardingQuests = null;

        // From here every collection field except goalMacros gets a new empty container, and
        // onboardingQuests gets a new instance. goalMacros stays null until fillEmptyMiscData or
        // setGoalMacros runs.
        this.macroDateList = new ArrayList<>();
        this.weightDateList = new ArrayList<>();
        this.foodDiary = new ArrayList<>();
        this.goalWeightGain = new ArrayList<>();
        this.mReq = new de.talmeria.common.data.MealRequirements();
        this.healthStatus = new ArrayList<>();
        this.chartPrefs = new ArrayList<>();
        this.mfcStats = new LinkedHashMap<>();
        this.cardioDateList = new ArrayList<>();
        this.cardioGoalList = new ArrayList<>();
        onboardingQuests = new OnboardingQuests();
    }

    public Language getLanguage() {

        return language;
    }

    public void setLanguage(Language language) {
        this.language = language;
    }

    public WeightUnit getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(WeightUnit weightUnit) {
        this.weightUnit = weightUnit;
    }

    public LengthUnit getLengthUnit() {
        return lengthUnit;
    }

    public void setLengthUnit(LengthUnit lengthUnit) {
        this.lengthUnit = lengthUnit;
    }

    public Boolean getExerciseOrderPopupWasShown() {
        return exerciseOrderPopupWasShown;
    }

    public void setExerciseOrderPopupWasShown(Boolean exerciseOrderPopupWasShown) {
        this.exerciseOrderPopupWasShown = exerciseOrderPopupWasShown;
    }

    /**
     * Replaces a null map with a new empty one through setAddProps, so callers of this getter
     * always receive a non-null map they can write into.
     */
    public HashMap<String, Object> getAddProps() {
        if (addProps == null) {
            setAddProps(new HashMap<>());
        }
        return addProps;
    }

    public void setAddProps(HashMap<String, Object> addProps) {
        this.addProps = addProps;
    }

    public float getActivityFactor() {
        return activityFactor;
    }

    public void setActivityFactor(float activityFactor) {
        this.activityFactor = activityFactor;
    }

    public float getBodyFatSelfEstimation() {
        return bodyFatSelfEstimation;
    }

    public void setBodyFatSelfEstimation(float bodyFatSelfEstimation) {
        this.bodyFatSelfEstimation = bodyFatSelfEstimation;
    }

    public byte getCarbsPreference() {
        return carbsPreference;
    }

    public void setCarbsPreference(byte carbsPreference) {
        this.carbsPreference = carbsPreference;
    }

    /**
     * Returns the stored list itself, as every list getter here does, so changes made through it
     * change this object. The list may be null after an argument constructor.
     */
    public List<CardioActDate> getCardioDateList() {
        return cardioDateList;
    }

    public void setCardioDateList(List<CardioActDate> cardioDateList) {
        this.cardioDateList = cardioDateList;
    }

    public List<CardioGoalDate> getCardioGoalList() {
        return cardioGoalList;
    }

    public void setCardioGoalList(List<CardioGoalDate> cardioGoalList) {
        this.cardioGoalList = cardioGoalList;
    }

    public String getCoachName() {
        return coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public Boolean getCurrentGoalReached() {
        return currentGoalReached;
    }

    public void setCurrentGoalReached(Boolean currentGoalReached) {
        this.currentGoalReached = currentGoalReached;
    }

    public int getFinishedQuestKats() {
        return finishedQuestKats;
    }

    public void setFinishedQuestKats(int finishedQuestKats) {
        this.finishedQuestKats = finishedQuestKats;
    }

    /**
     * Returns the live map, which may be null if a caller set it so through the public field or
     * the setter.
     */
    public HashMap<String, Integer> getFirebaseEventsCount() {
        return firebaseEventsCount;
    }

    public void setFirebaseEventsCount(HashMap<String, Integer> firebaseEventsCount) {
        this.firebaseEventsCount = firebaseEventsCount;
    }

    public List<EatenFoodsOfDay> getFoodDiary() {
        return foodDiary;
    }

    public void setFoodDiary(List<EatenFoodsOfDay> foodDiary) {
        this.foodDiary = foodDiary;
    }

    public List<MacroDate> getGoalMacros() {
        return goalMacros;
    }

    public void setGoalMacros(List<MacroDate> goalMacros) {
        this.goalMacros = goalMacros;
    }

    /**
     * ggetFullGoal and ggetFullGoalOrNull read this list and treat its last entry as the current
     * value.
     */
    public List<WeightDate> getGoalWeightGain() {
        return goalWeightGain;
    }

    public void setGoalWeightGain(List<WeightDate> goalWeightGain) {
        this.goalWeightGain = goalWeightGain;
    }

    public List<MacroDate> getMacroDateList() {
        return macroDateList;
    }

    public void setMacroDateList(List<MacroDate> macroDateList) {
        this.macroDateList = macroDateList;
    }

    public String getMarketingSource() {
        return marketingSource;
    }

    public void setMarketingSource(String marketingSource) {
        this.marketingSource = marketingSource;
    }

    public int getOldMaintainance() {
        return oldMaintainance;
    }

    public void setOldMaintainance(int oldMaintainance) {
        this.oldMaintainance = oldMaintainance;
    }

    public int getOldMaintainanceWithZeroAct() {
        return oldMaintainanceWithZeroAct;
    }

    public void setOldMaintainanceWithZeroAct(int oldMaintainanceWithZeroAct) {
        this.oldMaintainanceWithZeroAct = oldMaintainanceWithZeroAct;
    }

    public OnboardingQuests getOnboardingQuests() {
        return onboardingQuests;
    }

    public void setOnboardingQuests(OnboardingQuests onboardingQuests) {
        this.onboardingQuests = onboardingQuests;
    }

    public int getProtExperience() {
        return protExperience;
    }

    public void setProtExperience(int protExperience) {
        this.protExperience = protExperience;
    }

    public Float getProteinPref() {
        return proteinPref;
    }

    public void setProteinPref(Float proteinPref) {
        this.proteinPref = proteinPref;
    }

    /**
     * Returns the User.LEER marker while no start weight has been set.
     */
    public float getStartWeight() {
        return startWeight;
    }

    public void setStartWeight(float startWeight) {
        this.startWeight = startWeight;
    }

    public Boolean getTrackedNutBefore() {
        return trackedNutBefore;
    }

    public void setTrackedNutBefore(Boolean trackedNutBefore) {
        this.trackedNutBefore = trackedNutBefore;
    }

    public Boolean getWantsToTrackActivity() {
        return wantsToTrackActivity;
    }

    public void setWantsToTrackActivity(Boolean wantsToTrackActivity) {
        this.wantsToTrackActivity = wantsToTrackActivity;
    }

    public Boolean getWantsToTrackMacros() {
        return wantsToTrackMacros;
    }

    public void setWantsToTrackMacros(Boolean wantsToTrackMacros) {
        this.wantsToTrackMacros = wantsToTrackMacros;
    }

    public List<WeightDate> getWeightDateList() {
        return weightDateList;
    }

    public void setWeightDateList(List<WeightDate> weightDateList) {
        this.weightDateList = weightDateList;
    }

    /**
     * Lombok generates getHealthStatus and setHealthStatus here, and the matching accessors for
     * chartPrefs and mfcStats below. The no-arg constructor and fillEmptyMiscData create empty
     * containers for all three.
     */
    @Expose
    @Getter
    @Setter
    private ArrayList<String> healthStatus;

    @Expose
    @Getter
    @Setter
    private ArrayList<ChartPref> chartPrefs;

    /**
     * Insertion-ordered map keyed by int. ggetCurrentMfcStatSafely looks entries up through the
     * Lombok getter.
     */
    @Expose
    @Getter
    @Setter
    private LinkedHashMap<Integer, MfcStat> mfcStats;

    /**
     * Its accessors are written by hand as getmReq and setmReq rather than generated by Lombok.
     */
    @Expose
    private MealRequirements mReq;

    public MealRequirements getmReq() {
        return mReq;
    }

    public void setmReq(MealRequirements mReq) {
        this.mReq = mReq;
    }

    /**
     * Reads straight from addProps, so it returns null both for an absent key and for a key stored
     * with null. addProps must be non-null here.
     */
    public Object getValue(String key) {
        return this.addProps.get(key);
    }

    //f√ºr Optionale Daten
    public boolean setValue(String key, Object val) {
        // Returns true only when the key already held a non-null value that is now replaced; a new
        // key, or one previously mapped to null, gives false. Example: setValue("a", 1) on an
        // empty map returns false, and a second setValue("a", 2) then returns true.
        Object o = this.addProps.put(key, val);
        return o != null;
    }

    /**
     * Returns the current WeightDate of the MfcStat stored under the given int key. It returns
     * null when the map is null or lacks the key. The containsKey check comes first, so an absent
     * key returns null rather than dereferencing a missing MfcStat.
     */
    public WeightDate ggetCurrentMfcStatSafely(int relevantAttributeString) {
        final MfcStat mfcStat;
        if (getMfcStats() == null) {
            return null;
        } else if (!getMfcStats().containsKey(relevantAttributeString)) {
            return null;
        } else {
            mfcStat = getMfcStats().get(relevantAttributeString);
            return mfcStat.getCurrent();
        }
    }

    /**
     * Unwraps the stat to its weight and uses -1 when the map, key or current entry is missing.
     * Example: with key 3 absent the result is -1; with key 3 holding a current weight of 81.5 the
     * result is 81.5.
     */
    public float ggetCurrentMfcStatValueSafely(int relevantAttributeString) {
        final WeightDate weightDate = ggetCurrentMfcStatSafely(relevantAttributeString);
        if (weightDate == null) {
            return -1;
        } else {
            return weightDate.getWeight();
        }
    }

    /**
     * Replaces each null collection field with an empty one and leaves existing ones untouched, so
     * it can run any number of times, for instance after these fields arrived null. It covers
     * goalMacros, which the no-arg constructor leaves null, but not addProps, firebaseEventsCount
     * or onboardingQuests.
     */
    public void fillEmptyMiscData() {
        if (this.macroDateList == null) {
            this.macroDateList = new ArrayList<>();
        }
        if (this.weightDateList == null) {
            this.weightDateList = new ArrayList<>();
        }
        if (this.foodDiary == null) {
            this.foodDiary = new ArrayList<>();
        }
        if (this.goalWeightGain == null) {
            this.goalWeightGain = new ArrayList<>();
        }
        // mReq is an object rather than a collection, and it gets a fresh default
        // MealRequirements.
        if (this.mReq == null) {
            this.mReq = new de.talmeria.common.data.MealRequirements();
        }
        if (this.healthStatus == null) {
            this.healthStatus = new ArrayList<>();
        }
        if (this.goalMacros == null) {
            this.goalMacros = new ArrayList<>();
        }
        if (this.chartPrefs == null) {
            this.chartPrefs = new ArrayList<>();
        }
        if (this.mfcStats == null) {
            this.mfcStats = new LinkedHashMap<>();
        }
        if (this.cardioDateList == null) {
            this.cardioDateList = new ArrayList<>();
        }
        if (this.cardioGoalList == null) {
            this.cardioGoalList = new ArrayList<>();
        }
    }
}
