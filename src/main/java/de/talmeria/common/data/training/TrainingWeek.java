/*
 * Holds one week of a user's training: its days, a per-muscle required volume, per-muscle fatigue
 * values, fatigue question answers, a body weight, status flags, dates and preferences, all marked
 * for Gson with @Expose. Copying runs from clone to the copy constructor, which builds new
 * collections through the clone helpers and clones every day. The ggetWeekly methods walk days,
 * exercises and sets, weighting each muscle by the catalog's per-exercise Short map scaled by
 * 0.01. Several getters replace null fields with defaults on first read, so code that needs those
 * defaults should use the getters rather than the fields.
 */
package de.talmeria.common.data.training;

import com.bumptech.glide.e_2;
import com.google.gson.annotations.Expose;

import de.talmeria.common.data.AbstractUserSubObject;
import de.talmeria.common.data.ExerciseCatalogHandler;
import de.talmeria.common.data.User;
import de.talmeria.common.data.training.day.Exercise;
import de.talmeria.common.data.training.day.exercise.TrainingSet;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TrainingWeek extends AbstractUserSubObject implements Cloneable {

    @Expose
    private List<TrainingDay> trainingDayList = new ArrayList();
    /**
     * Stored values are tenths of a set, as ggetWeeklyNessesaryVolumeInSets shows by multiplying
     * them by 0.1.
     */
    @Expose
    private Map<Muscle, Short> weeklyNessesaryVolumeMap = new HashMap();
    /**
     * Per-muscle fatigue; every muscle starts at 50 in the user constructor and in the lazy
     * getter.
     */
    @Expose
    private Map<Muscle, Float> fatigueMuscleMap = new HashMap();
    /**
     * Padded with 3 by initFatigueQuestionAnswers up to numberOfRunningFatigueQuestions entries.
     */
    @Expose
    private List<Float> fatigueQuestionAnswers = new ArrayList();
    @Expose
    private float trainingBodyWeight;
    /**
     * Target length for the answer list; defaults to 7 and is not copied by the copy constructor.
     */
    @Expose
    int numberOfRunningFatigueQuestions = 7;
    /**
     * Null is read as false by getIsDeload without being stored.
     */
    @Expose
    private Boolean isDeload = null;
    @Expose
    private String reasonForStatus = null;
    /**
     * Null is turned into true and stored on the first getIsAvailable call.
     */
    @Expose
    private Boolean isAvailable = null;
    @Expose
    private Date calculationEnd = null;
    @Expose
    private Date startOfWeek = null;
    @Expose
    private Date calculationStart = null;
    @Expose
    private String typeOfChangeByUser;
    /**
     * Null is turned into false and stored on the first getIsDummy call.
     */
    @Expose
    private Boolean isDummy;
    @Expose
    private ExerciseVariationPref exerciseVariationPref;
    @Expose
    private VolumeAdaptionPref volumeAdaptionPref;
    /**
     * Carried over from the user's last week; a value above 0 makes isReentry true.
     */
    @Expose
    private Float reEntryPercentage;

    /**
     * Leaves fields at their initialisers: empty collections, null flags and dates, zero body
     * weight and seven fatigue questions.
     */
    public TrainingWeek() {}

    /**
     * Starts a new week: body weight comes from getBWForTrainingWeek, which refreshes the user's
     * calculated data first, every muscle gets fatigue 50, and the re-entry percentage is taken
     * from the user's last week when there is one.
     */
    public TrainingWeek(User user) {
        this.trainingBodyWeight = getBWForTrainingWeek(user);
        this.fatigueMuscleMap = new HashMap();
        for(Muscle muscle : Muscle.values()) {
            this.fatigueMuscleMap.put(muscle, 50.0f);
        }
        if(user.ggetLastTW()!=null) {
            this.reEntryPercentage = user.ggetLastTW().getReEntryPercentage();
        }
    }

    /**
     * The list and maps are new containers, each day copied through its own clone, while Dates and
     * preference objects are shared references. isDeload and isAvailable go through getters, so a
     * null source becomes false and true respectively, and getIsAvailable also writes true into
     * oldTW. Fields not assigned here keep their initialisers.
     */
    public TrainingWeek(TrainingWeek oldTW) {
        this.trainingDayList = oldTW.cloneTrainingDayList();
        this.weeklyNessesaryVolumeMap = oldTW.cloneWeeklyNessesaryVolumeMap();
        this.fatigueMuscleMap = oldTW.cloneFatigueMuscleMap();
        this.fatigueQuestionAnswers = oldTW.cloneFatigueQuestionAnswers();
        this.isDeload = oldTW.getIsDeload();
        this.isAvailable = oldTW.getIsAvailable();
        this.reasonForStatus = oldTW.getReasonForStatus();
        this.calculationEnd = oldTW.getCalculationEnd();
        this.calculationStart = oldTW.getCalculationStart();
        this.startOfWeek = oldTW.getStartOfWeek();
        this.trainingBodyWeight = oldTW.getTrainingBodyWeight();
        this.exerciseVariationPref = oldTW.getExerciseVariationPref();
        this.reEntryPercentage = oldTW.getReEntryPercentage();
    }

    /**
     * The clone holds its own day copies, so resetTimers runs only on those and oldTW keeps its
     * timers. Body weight is reassigned after cloning because the copy constructor carries the old
     * value.
     */
    public static TrainingWeek TrainingWeekWithOldDataAndNewBW(User user, TrainingWeek oldTW) {
        TrainingWeek newTW = (TrainingWeek) oldTW.clone();
        for(TrainingDay trainingDay : newTW.getTrainingDayList()) {
            trainingDay.resetTimers();
        }
        newTW.trainingBodyWeight = getBWForTrainingWeek(user);
        return newTW;
    }

    /**
     * New HashMap with the same keys; the Float objects are shared, and Float is immutable.
     */
    private Map<Muscle, Float> cloneFatigueMuscleMap() {
        Map<Muscle, Float> newFatigueMuscleMap = new HashMap();
        for(Map.Entry<Muscle, Float> entry : this.fatigueMuscleMap.entrySet()) {
            newFatigueMuscleMap.put(entry.getKey(), entry.getValue());
        }
        return newFatigueMuscleMap;
    }

    private List<Float> cloneFatigueQuestionAnswers() {
        List<Float> newFatigueQuestionAnswers = new ArrayList();
        for(Float answer : this.fatigueQuestionAnswers) {
            newFatigueQuestionAnswers.add(answer);
        }
        return newFatigueQuestionAnswers;
    }

    public static ArrayList<TrainingWeek> deepClone(ArrayList<TrainingWeek> mWtrainingWeekArrayList) {
        return (ArrayList<TrainingWeek>) e_2.i(mWtrainingWeekArrayList);
    }

    /**
     * Refreshes the user's calculated data first so the current weight is up to date, then scales
     * it by 1.0175: a current weight of 80 gives 81.4.
     */
    private static float getBWForTrainingWeek(User user) {
        user.getCalculatedData().update(user);
        return (float) (user.getCalculatedData().getCurrentWeight() * 1.0175f);
    }

    /**
     * Sum of each day's time divided by the number of days; for three days of 60, 45 and 75 the
     * result is 60. With no days the float division 0/0 yields NaN rather than throwing.
     */
    public float calcAvgDayTime() {
        float mAvgDayTime = 0;
        for(TrainingDay day : this.trainingDayList) {
            mAvgDayTime += day.getDayTime();
        }
        return mAvgDayTime / this.trainingDayList.size();
    }

    /**
     * Delegates to the copy constructor, so it never calls super.clone and gets the same
     * collection copying.
     */
    @Override
    public Object clone() {
        return new TrainingWeek(this);
    }

    /**
     * The returned list holds the result of each day's clone, not this week's day objects.
     */
    public ArrayList<TrainingDay> cloneTrainingDayList() {
        ArrayList<TrainingDay> newTrainingDayList = new ArrayList<>();
        for(TrainingDay entry : this.trainingDayList){
            newTrainingDayList.add((TrainingDay) entry.clone());
        }
        return newTrainingDayList;
    }

    /**
     * Null values stay null; the others are rewrapped in new Short objects with the same numbers.
     */
    public HashMap<Muscle, Short> cloneWeeklyNessesaryVolumeMap() {
        HashMap<Muscle,Short> newVolumeMap = new HashMap<>();
        for(Map.Entry<Muscle, Short> entry : this.weeklyNessesaryVolumeMap.entrySet()){
            Short value = entry.getValue();
            newVolumeMap.put(entry.getKey(), value != null ? new Short(value) : null);
        }
        return newVolumeMap;
    }

    /**
     * Goes through getTrainingDayList, so a null list counts as zero finished days.
     */
    public int countFinishedTrainings() {
        int counter = 0;
        for(TrainingDay trDay : getTrainingDayList()) {
            if(trDay.getFinishDate()!=null) {
                counter++;
            }
        }
        return counter;
    }

    /**
     * Compares the superclass state, then every exposed field; body weight uses Float.compare, so
     * NaN equals NaN and 0.0 differs from -0.0.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(o == null || getClass() != o.getClass()) {
            return false;
        }
        if(!super.equals(o)) {
            return false;
        }
        TrainingWeek that = (TrainingWeek) o;
        if(Float.compare(trainingBodyWeight, that.trainingBodyWeight)!=0) {
            return false;
        }
        if(numberOfRunningFatigueQuestions!=that.numberOfRunningFatigueQuestions) {
            return false;
        }
        if(!Objects.equals(trainingDayList, that.trainingDayList)) {
            return false;
        }
        if(!Objects.equals(weeklyNessesaryVolumeMap, that.weeklyNessesaryVolumeMap)) {
            return false;
        }
        if(!Objects.equals(fatigueMuscleMap, that.fatigueMuscleMap)) {
            return false;
        }
        if(!Objects.equals(fatigueQuestionAnswers, that.fatigueQuestionAnswers)) {
            return false;
        }
        if(!Objects.equals(isDeload, that.isDeload)) {
            return false;
        }
        if(!Objects.equals(reasonForStatus, that.reasonForStatus)) {
            return false;
        }
        if(!Objects.equals(isAvailable, that.isAvailable)) {
            return false;
        }
        if(!Objects.equals(calculationEnd, that.calculationEnd)) {
            return false;
        }
        if(!Objects.equals(startOfWeek, that.startOfWeek)) {
            return false;
        }
        if(!Objects.equals(typeOfChangeByUser, that.typeOfChangeByUser)) {
            return false;
        }
        if(!Objects.equals(isDummy, that.isDummy)) {
            return false;
        }
        if(!Objects.equals(exerciseVariationPref, that.exerciseVariationPref)) {
            return false;
        }
        if(!Objects.equals(volumeAdaptionPref, that.volumeAdaptionPref)) {
            return false;
        }
        if(!Objects.equals(calculationStart, that.calculationStart)) {
            return false;
        }
        return Objects.equals(reEntryPercentage, that.reEntryPercentage);
    }

    public Date getCalculationEnd() {
        return this.calculationEnd;
    }

    public Date getCalculationStart() {
        return this.calculationStart;
    }

    public ExerciseVariationPref getExerciseVariationPref() {
        return this.exerciseVariationPref;
    }

    /**
     * Null or empty counts as unset: a new map with 50 for each muscle replaces the field, so an
     * empty map passed to setFatigueMuscleMap is dropped on the next read.
     */
    public Map<Muscle, Float> getFatigueMuscleMap() {
        if(this.fatigueMuscleMap == null || this.fatigueMuscleMap.keySet().isEmpty()) {
            this.fatigueMuscleMap = new HashMap();
            for(Muscle muscle : Muscle.values()) {
                this.fatigueMuscleMap.put(muscle, 50.0f);
            }
        }
        return this.fatigueMuscleMap;
    }

    public List<Float> getFatigueQuestionAnswers() {
        return this.fatigueQuestionAnswers;
    }

    /**
     * The first read of a null flag stores true, so later equals and hashCode calls see true
     * instead of null.
     */
    public Boolean getIsAvailable() {
        if(this.isAvailable == null) {
            setIsAvailable(true);
        }
        return this.isAvailable;
    }

    /**
     * Unlike getIsAvailable and getIsDummy, the default is returned without being stored, so the
     * field stays null.
     */
    public Boolean getIsDeload() {
        return this.isDeload == null ? false : this.isDeload;
    }

    public Boolean getIsDummy() {
        if(this.isDummy == null) {
            setIsDummy(false);
        }
        return this.isDummy;
    }

    public int getNumberOfRunningFatigueQuestions() {
        return this.numberOfRunningFatigueQuestions;
    }

    public Float getReEntryPercentage() {
        return this.reEntryPercentage;
    }

    public String getReasonForStatus() {
        return this.reasonForStatus;
    }

    public Date getStartOfWeek() {
        return this.startOfWeek;
    }

    public float getTrainingBodyWeight() {
        return this.trainingBodyWeight;
    }

    /**
     * Installs an empty list when null, as after makeToDummy; the aggregation methods read the
     * field directly, so they need it non-null.
     */
    public List<TrainingDay> getTrainingDayList() {
        if(this.trainingDayList == null) {
            setTrainingDayList(new ArrayList());
        }
        return this.trainingDayList;
    }

    public String getTypeOfChangeByUser() {
        return this.typeOfChangeByUser;
    }

    public VolumeAdaptionPref getVolumeAdaptionPref() {
        return this.volumeAdaptionPref;
    }

    /**
     * Reads and writes the same field as getWeeklyNessesaryVolumeMap, with the same lazy empty
     * map.
     */
    public Map<Muscle, Short> getWeeklyNessesaryVolume() {
        if(this.weeklyNessesaryVolumeMap == null) {
            setWeeklyNessesaryVolume(new HashMap());
        }
        return this.weeklyNessesaryVolumeMap;
    }

    public Map<Muscle, Short> getWeeklyNessesaryVolumeMap() {
        if(this.weeklyNessesaryVolumeMap == null) {
            setWeeklyNessesaryVolumeMap(new HashMap());
        }
        return this.weeklyNessesaryVolumeMap;
    }


    /**
     * A set counts when its actual reps are above 0 and its actual weight is at least 0; each
     * counted set adds its exercise's catalog value times 0.01 to every muscle. With a value of 50
     * for a muscle, three counted sets give 1.5. Every muscle starts at 0, so muscles no exercise
     * touches still appear with 0.
     */
    public Map<Muscle, Float> ggetWeeklyActualVolumeInSets(ExerciseCatalogHandler.ExerciseCatalog exerciseCatalog) {
        Map<Muscle, Float> actualStressOfThatMuscleWeek = new HashMap();

        //initialize actualStress with zeroes
        for(Muscle muscle : Muscle.values()) {
            actualStressOfThatMuscleWeek.put(muscle, 0f);
        }

        for(int dayCounter = 0; dayCounter < this.trainingDayList.size(); dayCounter++) {
            List<Exercise> exerciseList = this.trainingDayList.get(dayCounter).getExerciseList();

            for(int exerciseCounter = 0; exerciseCounter<exerciseList.size(); exerciseCounter++) {

                Exercise exercise = exerciseList.get(exerciseCounter);
                // The catalog entry must exist and its map must hold every Muscle, because each
                // value is unboxed in the addition below.
                Map<Muscle, Short> muscleMap = exerciseCatalog.get(exercise.getExerciseCatalogID()).getDorreTixMap();

                for(TrainingSet trainingSet : exercise.getTrainingSetList()) {

                    // Sets with zero reps are skipped; a weight of exactly 0 still counts.
                    if(trainingSet.getActualReps() > 0 && trainingSet.getActualWeight() >= 0f) {
                        for(Muscle muscle : Muscle.values()) {
                            float oldActuallyTrainedSets = actualStressOfThatMuscleWeek.get(muscle);
                            float add =(float) muscleMap.get(muscle)*0.01f;
                            actualStressOfThatMuscleWeek.put(muscle, oldActuallyTrainedSets + add);
                        }
                    }

                }
            }
        }

        return actualStressOfThatMuscleWeek;
    }

    // uses weeklyNessesaryVolumeMap/10
    public HashMap<Muscle, Float> ggetWeeklyNessesaryVolumeInSets() {
        // Reads the field directly, so the map must be non-null here. A stored 120 becomes 12.0
        // sets, and a muscle with no entry maps to null rather than 0.
        Map<Muscle, Short> map = this.weeklyNessesaryVolumeMap;
        HashMap<Muscle, Float> result = new HashMap();
        Short volVal;
        for(Muscle key : Muscle.values()) {
            volVal = map.get(key);
            if (volVal != null) {
                result.put(key, (float) volVal * .1f);
            } else {
                result.put(key, null);
            }
        }
        return result;
    }

    /**
     * Each per-muscle total is narrowed to short, so totals above 32767 wrap: 32768 becomes
     * -32768.
     */
    public HashMap<Muscle, Short> ggetWeeklyPlannedVolume(ExerciseCatalogHandler.ExerciseCatalog exerciseCatalog) {
        HashMap<Muscle, Short> weeklyPlannedVolumeMap = new HashMap();
        for(Muscle muscle : Muscle.values()) {
            weeklyPlannedVolumeMap.put(muscle, (short) ggetWeeklyPlannedVolumeForMuscle(exerciseCatalog, muscle));
        }
        return weeklyPlannedVolumeMap;
    }

    /**
     * Adds each day's ggetDailyVolumeForMuscle for the muscle, in that method's units, with no
     * scaling here.
     */
    public int ggetWeeklyPlannedVolumeForMuscle(ExerciseCatalogHandler.ExerciseCatalog exerciseCatalog, Muscle muscle) {
        int weekVol = 0;
        for(int iDay = 0; iDay < this.trainingDayList.size(); iDay++) {
            weekVol += this.trainingDayList.get(iDay).ggetDailyVolumeForMuscle(exerciseCatalog, muscle);
        }
        return weekVol;
    }

    /**
     * Planned counterpart of ggetWeeklyActualVolumeInSets: every set in an exercise's list counts,
     * whatever was logged. Four sets with a catalog value of 50 add 2.0 for that muscle; the
     * (short)1 factor leaves the value unchanged.
     */
    public Map<Muscle, Float> ggetWeeklyPlannedVolumeInSets(ExerciseCatalogHandler.ExerciseCatalog exerciseCatalog) {
        Map<Muscle, Float> plannedStressOfThatMuscleWeek = new HashMap();

        //initialize plannedStress with zeroes
        for(Muscle muscle : Muscle.values()) {
            plannedStressOfThatMuscleWeek.put(muscle, 0f);
        }

        for(int dayCounter = 0; dayCounter < this.trainingDayList.size(); dayCounter++) {
            List<Exercise> exerciseList = this.trainingDayList.get(dayCounter).getExerciseList();

            for(int exerciseCounter = 0; exerciseCounter < exerciseList.size(); exerciseCounter++) {

                Exercise exercise = exerciseList.get(exerciseCounter);
                int plannedSetsOfThisExercises = exercise.getTrainingSetList().size();
                // As in the actual-volume method, the map must hold every Muscle, since each value
                // is unboxed.
                Map<Muscle, Short> muscleMap = exerciseCatalog.get(exercise.getExerciseCatalogID()).getDorreTixMap();

                for(Muscle muscle : Muscle.values()) {
                    float oldPlannedsets = plannedStressOfThatMuscleWeek.get(muscle);
                    float add =(float) plannedSetsOfThisExercises * (short)1 * muscleMap.get(muscle)*0.01f;
                    plannedStressOfThatMuscleWeek.put(muscle, oldPlannedsets + add);
                }
            }
        }

        return plannedStressOfThatMuscleWeek;
    }

    /**
     * Same as the three-argument form with isFiltered set to false.
     */
    public Map<Muscle, Float> ggetWeeklyPlannedVolumeInSetsFiltered(int startDayIndex, ExerciseCatalogHandler.ExerciseCatalog exerciseCatalog) {
        return ggetWeeklyPlannedVolumeInSetsFiltered(startDayIndex, exerciseCatalog, false);
    }

    /**
     * Mixes the superclass hash with the same fields equals compares, using 31 as multiplier and 0
     * for nulls; a body weight of 0 or -0 contributes 0.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (trainingDayList!=null ? trainingDayList.hashCode() : 0);
        result = 31 * result + (weeklyNessesaryVolumeMap!=null ? weeklyNessesaryVolumeMap.hashCode() : 0);
        result = 31 * result + (fatigueMuscleMap!=null ? fatigueMuscleMap.hashCode() : 0);
        result = 31 * result + (fatigueQuestionAnswers!=null ? fatigueQuestionAnswers.hashCode() : 0);
        result = 31 * result + (trainingBodyWeight!=0.0f ? Float.floatToIntBits(trainingBodyWeight) : 0);
        result = 31 * result + numberOfRunningFatigueQuestions;
        result = 31 * result + (isDeload!=null ? isDeload.hashCode() : 0);
        result = 31 * result + (reasonForStatus!=null ? reasonForStatus.hashCode() : 0);
        result = 31 * result + (isAvailable!=null ? isAvailable.hashCode() : 0);
        result = 31 * result + (calculationEnd!=null ? calculationEnd.hashCode() : 0);
        result = 31 * result + (startOfWeek!=null ? startOfWeek.hashCode() : 0);
        result = 31 * result + (typeOfChangeByUser!=null ? typeOfChangeByUser.hashCode() : 0);
        result = 31 * result + (isDummy!=null ? isDummy.hashCode() : 0);
        result = 31 * result + (exerciseVariationPref!=null ? exerciseVariationPref.hashCode() : 0);
        result = 31 * result + (volumeAdaptionPref!=null ? volumeAdaptionPref.hashCode() : 0);
        result = 31 * result + (calculationStart!=null ? calculationStart.hashCode() : 0);
        result = 31 * result + (reEntryPercentage!=null ? reEntryPercentage.hashCode() : 0);
        return result;
    }

    /**
     * Pads with 3 until the list has numberOfRunningFatigueQuestions entries; a longer list is
     * left as is. With 2 answers and the default count of 7, five values of 3 are appended.
     */
    public void initFatigueQuestionAnswers() {
        if(this.fatigueQuestionAnswers == null) {
            this.fatigueQuestionAnswers = new ArrayList();
        }
        while(this.fatigueQuestionAnswers.size() < this.numberOfRunningFatigueQuestions) {
            this.fatigueQuestionAnswers.add(3f);
        }
    }

    /**
     * True only for a non-null percentage above 0; zero or negative means no re-entry.
     */
    public boolean isReentry() {
        return getReEntryPercentage()!=null && getReEntryPercentage() > 0f;
    }

    /**
     * A null deload flag counts as false through getIsDeload; the re-entry part is the same test
     * as isReentry.
     */
    public boolean isReentryOrDeload() {
        return getIsDeload() ||  (getReEntryPercentage()!=null && getReEntryPercentage() > 0f);
    }

    /**
     * Body weight, calculationStart, typeOfChangeByUser, volumeAdaptionPref and reEntryPercentage
     * are kept. Later reads through the getters rebuild defaults: an empty day list, fatigue 50
     * per muscle and availability true.
     */
    public void makeToDummy() {
        this.trainingDayList = null;
        this.calculationEnd = null;
        this.fatigueMuscleMap = null;
        this.fatigueQuestionAnswers = null;
        this.isAvailable = null;
        this.isDeload = null;
        this.reasonForStatus = null;
        this.startOfWeek = null;
        this.weeklyNessesaryVolumeMap = null;
        this.exerciseVariationPref = null;
        setIsDummy(true);
    }

    public void setCalculationEnd(Date calculationEnd) {
        this.calculationEnd = calculationEnd;
    }

    public void setCalculationStart(Date calculationStart) {
        this.calculationStart = calculationStart;
    }

    public void setExerciseVariationPref(ExerciseVariationPref exerciseVariationPref) {
        this.exerciseVariationPref = exerciseVariationPref;
    }

    public void setFatigueMuscleMap(Map<Muscle, Float> fatigueMuscleMap) {
        this.fatigueMuscleMap = fatigueMuscleMap;
    }

    public void setFatigueQuestionAnswers(
            List<Float> fatigueQuestionAnswers) {
        this.fatigueQuestionAnswers = fatigueQuestionAnswers;
    }

    public void setIsAvailable(Boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public void setIsDeload(Boolean isDeload) {
        this.isDeload = isDeload;
    }

    public void setIsDummy(Boolean dummy) {
        this.isDummy = dummy;
    }

    /**
     * Only sets the target length; existing answers are neither trimmed nor padded until
     * initFatigueQuestionAnswers runs.
     */
    public void setNumberOfRunningFatigueQuestions(int numberOfFatigueQuestions) {
        this.numberOfRunningFatigueQuestions = numberOfFatigueQuestions;
    }

    public void setReEntryPercentage(Float reEntryPercentage) {
        this.reEntryPercentage = reEntryPercentage;
    }

    public void setReasonForStatus(String reasonForStatus) {
        this.reasonForStatus = reasonForStatus;
    }

    public void setStartOfWeek(Date startOfWeek) {
        this.startOfWeek = startOfWeek;
    }

    public void setTrainingBodyWeight(float trainingBodyWeight) {
        this.trainingBodyWeight = trainingBodyWeight;
    }

    public void setTrainingDayList(List<TrainingDay> trainingDayList) {
        this.trainingDayList = trainingDayList;
    }

    public void setTypeOfChangeByUser(String typeOfChangeByUser) {
        this.typeOfChangeByUser = typeOfChangeByUser;
    }

    public void setVolumeAdaptionPref(VolumeAdaptionPref volumeAdaptionPref) {
        this.volumeAdaptionPref = volumeAdaptionPref;
    }

    /**
     * Writes the same field as setWeeklyNessesaryVolumeMap but accepts only a HashMap.
     */
    public void setWeeklyNessesaryVolume(
            HashMap<Muscle, Short> weeklyNessesaryVolumeMap) {
        this.weeklyNessesaryVolumeMap = weeklyNessesaryVolumeMap;
    }

    public void setWeeklyNessesaryVolumeMap(
            Map<Muscle, Short> weeklyNessesaryVolumeMap) {
        this.weeklyNessesaryVolumeMap = weeklyNessesaryVolumeMap;
    }

    @Override
    public String toString() {
        return "TrainingWeek{" +
                "trainingDayList=" + trainingDayList +
                ", weeklyNessesaryVolumeMap=" + weeklyNessesaryVolumeMap +
                ", fatigueMuscleMap=" + fatigueMuscleMap +
                ", fatigueQuestionAnswers=" + fatigueQuestionAnswers +
                ", trainingBodyWeight=" + trainingBodyWeight +
                ", numberOfRunningFatigueQuestions=" + numberOfRunningFatigueQuestions +
                ", isDeload=" + isDeload +
                ", reasonForStatus='" + reasonForStatus + '\'' +
                ", isAvailable=" + isAvailable +
                ", calculationEnd=" + calculationEnd +
                ", startOfWeek=" + startOfWeek +
                ", typeOfChangeByUser='" + typeOfChangeByUser + '\'' +
                ", isDummy=" + isDummy +
                ", exerciseVariationPref=" + exerciseVariationPref +
                ", volumeAdaptionPref=" + volumeAdaptionPref +
                ", calculationStart=" + calculationStart +
                ", reEntryPercentage=" + reEntryPercentage +
                '}';
    }

    /**
     * For each muscle, sums the per-day filtered volume over every day; startDayIndex, isFiltered
     * and the catalog go unchanged to each day, which does the filtering. A null isFiltered is
     * passed on as is.
     */
    public Map<Muscle,Float> ggetWeeklyPlannedVolumeInSetsFiltered(int startDayIndex, ExerciseCatalogHandler.ExerciseCatalog exerciseCatalog, Boolean isFiltered) {

        Map<Muscle, Float> plannedStressOfThatMuscleWeek = new HashMap<>();

        for(Muscle muscle : Muscle.values()) {

            float dailyVolumeForThisMuscle = 0f;

            for(int dayCounter = 0; dayCounter < this.trainingDayList.size(); dayCounter++) {
                dailyVolumeForThisMuscle += this.trainingDayList.get(dayCounter).ggetDailyVolumeMuscleFiltered(startDayIndex,exerciseCatalog,isFiltered,muscle);
            }
            plannedStressOfThatMuscleWeek.put(muscle,dailyVolumeForThisMuscle);
        }

        return plannedStressOfThatMuscleWeek;
    }

}
