/*
 * Holds one user's training settings and derived training state as a sub-object of User, with most
 * fields marked @Expose and most members plain accessors. Derived values come from separate calls:
 * update sets the needed volume from the user's training level,
 * updatePositionOfTrainingDaysAccordingToCount turns the day count into a seven-slot pattern, and
 * updateSplitPreferencesWithSplitPreference hands that pattern and the split choice to
 * BackwardCompat.orderTrainingDays. The two exclusion methods merge the explicit excluded exercise
 * IDs with catalog entries that fail an equipment or primary-muscle check, the newer one parsing
 * equipment strings through exerciseEquipmentAvailable. Static helpers turn split preference IDs
 * into German labels.
 */
package de.talmeria.common.data.user;

import com.bumptech.glide.e_2;
import com.google.gson.annotations.Expose;

import de.talmeria.common.data.AbstractUserSubObject;
import de.talmeria.common.data.DatenbankDummy;
import de.talmeria.common.data.ExerciseCatalogEntry;
import de.talmeria.common.data.ExerciseCatalogHandler;
import de.talmeria.common.data.User;
import de.talmeria.common.data.Util3;
import de.talmeria.common.data.exercisecatalog.MainMovements;
import de.talmeria.common.data.training.Muscle;
import de.talmeria.common.data.training.TrainingWeek;

import app.headers.MuscleFocus;
import app.headers.BackwardCompat;

import app.common.MiscUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Fields start from their initializers; User.LEER marks an unset number and -1 an unset ID. equals
 * and hashCode read the same set of fields, so keep both in step when a field is added;
 * ignoredProgressionDate takes part in neither.
 */
public class TrainData extends AbstractUserSubObject {
    // T todo: training Experience als IDs reicht
    @Expose
    @Deprecated
    private float trainingExperience = User.LEER;
    /**
     * Two priority slots; either may stay null, and equals compares them by reference rather than
     * with Objects.equals.
     */
    @Expose
    private Muscle prioritizedMuscle1 = null; // zu speichernde Muskelgruppe
    @Expose
    private Muscle prioritizedMuscle2 = null; // zu speichernde Muskelgruppe
    /**
     * User.LEER narrowed to byte; updatePositionOfTrainingDaysAccordingToCount treats any value
     * outside 1 to 6 as no training day at all.
     */
    @Expose
    private byte availableTrainingdays = (byte) User.LEER;
    /**
     * Same sentinel, narrowed to short.
     */
    @Expose
    private short availableTrianingtime = (short) User.LEER;
    /**
     * Starts empty, but setTrainingPlan can put null here, which hashCode, equals and toString all
     * tolerate.
     */
    @Expose
    private List<TrainingWeek> trainingPlan = new ArrayList<>();

    /**
     * Null means no upcoming week; hasFutureTrainingWeek tests exactly that.
     */
    @Expose
    private TrainingWeek futureTrainingWeek;
    /**
     * Overwritten by update(User); stays User.LEER until then, also after the copy constructor.
     */
    @Expose
    private int necessaryTrainingVolume = User.LEER;
    public int getNecessaryTrainingVolume() {
        return necessaryTrainingVolume;
    }

    @Expose
    private int gymCategoryID;
    /**
     * Older equipment list, read only by the deprecated exclusion method, where null means no
     * equipment filter.
     */
    @Expose
    private ArrayList<Integer> includedEquipmentIDs;
    /**
     * Read by ggetExcludedExIdsRespectingEquipmentAndExMusclesSpecificEq: null disables the
     * equipment check, while an empty list fails every entry whose equipment string is not null,
     * empty or "-".
     */
    @Expose
    private List<Integer> includedSpecificEquipmentIDs = null;
    @Expose
    private boolean flexibleTrainingDays;
    /**
     * Boxed, so it has three states: null, true and false; equals and hashCode both handle the
     * null.
     */
    @Expose
    private Boolean trackedBefore =null;
    /**
     * Three per-muscle maps declared in one statement, all starting empty.
     */
    @Expose
    private Map<Muscle, Float> startVolumeMuscleMap = new HashMap<>(),
            startProgressMuscleMap = new HashMap<>(), startFatigueMuscleMap = new HashMap<>();
    @Expose
    private Map<MainMovements, Float> startVolumeMovementMap = new HashMap<>();
    /**
     * These IDs go first into the lists built by both exclusion methods.
     */
    @Expose
    private ArrayList<Integer> excludedExIDs = new ArrayList<>();
    @Expose
    private ArrayList<MainMovements> excludedMovements = new ArrayList<>();
    /**
     * Boxed and can be set to null through the setter; getForceDeload reads that as false.
     */
    @Expose
    private Boolean forceDeload = false;
    /**
     * -1 is the initial value before any ID is set.
     */
    @Expose
    private int idOfNextPreferedDeload = -1;
    public int getIdOfNextPreferedDeload() {
        return idOfNextPreferedDeload;
    }
    public void setIdOfNextPreferedDeload(int idOfNextPreferedDeload) {
        this.idOfNextPreferedDeload = idOfNextPreferedDeload;
    }

    /**
     * getOptimalCalculatedVolumeSafely replaces a null list here with an empty one and stores it.
     */
    @Expose
    private ArrayList<HashMap<Muscle, Short>> optimalCalculatedVolume = new ArrayList<>();
    /**
     * Seven entries of 1 or 0 once filled by updatePositionOfTrainingDaysAccordingToCount; read by
     * updateSplitPreferencesWithSplitPreference.
     */
    @Expose
    private ArrayList<Integer> positionOfTrainingDays = new ArrayList<>();
    /**
     * Two lists in one declaration; excludedMuscles is what both exclusion methods test each
     * entry's primary mover against.
     */
    @Expose
    private ArrayList<Muscle> dePrioritizedMuscles = new ArrayList<>(), excludedMuscles = new ArrayList<>();
    @Expose
    private HashMap<Integer, String> exerciseNotes = new HashMap<>();
    /**
     * No initializer, so null until getCustomExercises creates the list; the readers in this class
     * handle the null.
     */
    @Expose
    private ArrayList<CustomExercise> customExercises;
    @Expose
    private HashMap<Muscle, Short> forcedVolume = new HashMap<>();
    @Expose
    private Float freqPref;
    @Expose
    private TrainingWeek customTW;
    /**
     * Filled by updateSplitPreferencesWithSplitPreference from the result of
     * BackwardCompat.orderTrainingDays.
     */
    @Expose
    private ArrayList<Integer> splitPreferences = new ArrayList<>();

    /**
     * Single split choice; -1 and 0 both map to "Coach entscheidet" in ggetSplitNameByPrefID.
     */
    @Expose
    private int splitPreference = -1;

    @Expose
    private int trainingExperienceID = -1;

    /**
     * Only ID 1 gets a shorter label ("Holistisch"); every other ID falls through to the full
     * name, so 4 gives "Push/Pull/Beine". The comparison unboxes the Integer, so a null argument
     * throws NullPointerException.
     */
    public static String ggetShortSplitNameByPrefID(Integer splitPreferencesId) {

        if(splitPreferencesId == 1)
            return "Holistisch";

        return ggetSplitNameByPrefID(splitPreferencesId);
    }

    public static String ggetSplitNameByPrefID(Integer splitPreferencesId) {
        // Switching on an Integer unboxes it as well; IDs without a case, such as 6, leave the
        // switch and get "Unbekannt".
        switch(splitPreferencesId) {
            // -1, the initial value of splitPreference, shares the label of 0.
            case -1:
            case 0:
                return "Coach entscheidet";
            case 1:
                return "Holistisch (Ganzkörper)";
            case 2:
                return "OK/UK";
            case 3:
                return "Push/Pull";
            case 4:
                return "Push/Pull/Beine";
            case 5:
                return "Hybrid";
        }
        return "Unbekannt";
    }

    /**
     * @return Name des Trainingstages
     */
    public static String ggetBelvoRaNameBySplitPrefsID(Integer splitPrefsID) {
        // Day-type IDs 1 and 5 both give "Push", and 2 and 6 both give "Pull", so the label alone
        // does not identify the ID.
        switch (splitPrefsID) {
            case 0: return "Pause";
            case 1: return "Push";
            case 2: return "Pull";
            case 3: return "Oberkörper";
            case 4: return "Unterkörper";
            case 5: return "Push";
            case 6: return "Pull";
            case 7: return "Ganzkörper";
            default: return "Unbekannt";
        }
    }

    /**
     * Creates and stores the list on first call, so afterwards the field stays non-null unless
     * setCustomExercises puts null back; the stored list itself is returned, so adding to it
     * changes this object.
     */
    public ArrayList<CustomExercise> getCustomExercises() {
        if (customExercises == null)
            customExercises = new ArrayList<>();
        return customExercises;
    }

    public void setCustomExercises(ArrayList<CustomExercise> customExercises) {
        this.customExercises = customExercises;
    }

    public HashMap<Muscle, Short> getForcedVolume() {
        return forcedVolume;
    }

    public void setForcedVolume(HashMap<Muscle, Short> forcedVolume) {
        this.forcedVolume = forcedVolume;
    }

    public Float getFreqPref() {
        return freqPref;
    }

    public void setFreqPref(Float freqPref) {
        this.freqPref = freqPref;
    }

    /**
     * Stellt eine Liste von Ausrüstungsgegenständen bereit, die in diesem Gym als verfügbar gelten.
     * Auf diesem Weg kann die Liste der in Frage kommenden Übungen eingeschränkt werden.
     *
     * @return Eine List von IDs der Ausrüstungsgegenstände.
     */
    @Deprecated
    public ArrayList<Integer> getIncludedEquipmentIDs() {
        // Returns the stored list itself, null included; only a non-null empty list leads to the
        // e_2.z call with WARNING.
        if (includedEquipmentIDs != null && includedEquipmentIDs.size() == 0)
            e_2.z(Level.WARNING, "getIncludedEquipmentIDs aufgerufen und leer");
        return includedEquipmentIDs;
    }

    public List<Integer> getIncludedSpecificEquipmentIDs() {
        return includedSpecificEquipmentIDs;
    }

    /**
     * Setzt eine Liste der verfügbaren Ausrüstungsgegenstände
     */
    @Deprecated
    public void setIncludedEquipmentIDs(ArrayList<Integer> includedEquipmentIDs) {
        this.includedEquipmentIDs = includedEquipmentIDs;
    }
    public void setIncludedSpecificEquipmentIDs(List<Integer> includedEquipmentIDs) {
        this.includedSpecificEquipmentIDs = includedEquipmentIDs;
    }

    public int getGymCategoryID() {
        return gymCategoryID;
    }

    public void setGymCategoryID(int gymCategoryID) {
        this.gymCategoryID = gymCategoryID;
    }

    /**
     * Takes over only trainingExperience, both priority muscles, the day count and the training
     * time; every other field keeps its initializer or default, so plan, maps and lists start
     * empty, IDs at -1, gymCategoryID at 0 and necessaryTrainingVolume at User.LEER.
     */
    public TrainData(TrainData data){
        trainingExperience = data.getTrainingExperience();
        prioritizedMuscle1 = data.getPrioritizedMuscle1();
        prioritizedMuscle2 = data.getPrioritizedMuscle2();
        availableTrainingdays = data.getAvailableTrainingdays();
        availableTrianingtime = data.getAvailableTrianingtime();
    }

    /**
     * Sets six fields from the arguments; all others keep their initializers.
     */
    public TrainData(long id, float trainingExperience, Muscle prioritizedMuscle1,
                     Muscle prioritizedMuscle2, byte availableTrainingdays,
                     int necessaryTrainingVolume, short availableTrianingtime) {
        this.trainingExperience = trainingExperience;
        this.prioritizedMuscle1 = prioritizedMuscle1;
        this.prioritizedMuscle2 = prioritizedMuscle2;
        this.necessaryTrainingVolume = necessaryTrainingVolume;
        this.availableTrainingdays = availableTrainingdays;
        this.availableTrianingtime = availableTrianingtime;
    }

    /**
     * Erschaft ein wannen schönes Default Objekt
     */
    public TrainData() {
    }

    /**
     * Example: "3u5o7" with included [5, 7] splits into "3u5", which fails because 3 is missing,
     * and "7", which passes, so the result is true. Null, empty or "-" returns true without
     * touching includedEquipment. Each piece goes through Integer.parseInt, so a non-numeric piece
     * throws NumberFormatException.
     */
    public static boolean exerciseEquipmentAvailable(String neededEquipment, List<Integer> includedEquipment) {
        if(neededEquipment==null || neededEquipment.isEmpty() || neededEquipment.equals("-"))
            return true;

        // Alternativen durch "o" (oder) getrennt, benötigte Geräte einer Alternative durch "u" (und)
        for(String alternativ: neededEquipment.split("o")) {
            // Reset for each alternative; one missing ID sets it to false, though the loop still
            // checks the remaining IDs of that alternative.
            boolean hasIt=true;
            for(String trendEq: alternativ.split("u")) // und
                if(!includedEquipment.contains(Integer.parseInt(trendEq)))
                    hasIt=false;
            // The first alternative that passes ends the search; later ones are never parsed, so a
            // malformed piece after it does not throw.
            if(hasIt)
                return true;
        }

        // Reached only when every alternative lacked at least one ID.
        return false;
    }

    /**
     * Copies the four focus settings from u's TrainData, not from this object, into a new
     * MuscleFocus, passing the lists as the getters return them; u and its TrainData must be
     * non-null.
     */
    public static MuscleFocus ggetMuscleFocus(User u) {
        MuscleFocus mf = new MuscleFocus();

        mf.setPrioritizedMuscle1(u.getTrainData().getPrioritizedMuscle1());
        mf.setPrioritizedMuscle2(u.getTrainData().getPrioritizedMuscle2());
        mf.setDePrioritizedMuscles(u.getTrainData().getDePrioritizedMuscles());
        mf.setExcludedMuscles(u.getTrainData().getExcludedMuscles());
        return mf;
    }

    public short getAvailableTrianingtime() {
        return availableTrianingtime;
    }

    public void setAvailableTrianingtime(short availableTrianingtime) {
        this.availableTrianingtime = availableTrianingtime;
    }

    /**
     * Stellt den Trainingsplan bereit.
     * @return Liste aller Trainingswochen.
     */
    public List<TrainingWeek> getTrainingPlan() {
        return this.trainingPlan;
    }

    /**
     * Setzt die komplette Liste an {@link  TrainingWeek}s
     *
     * @param trainingPlan Eigentliche liste
     */
    public void setTrainingPlan(List<TrainingWeek> trainingPlan) {
        this.trainingPlan = trainingPlan;
    }

    public boolean hasFutureTrainingWeek() {
        return futureTrainingWeek != null;
    }

    public TrainingWeek getFutureTrainingWeek() {
        return futureTrainingWeek;
    }

    public void setFutureTrainingWeek(TrainingWeek futureTrainingWeek) {
        this.futureTrainingWeek = futureTrainingWeek;
    }

    @Deprecated
    public float getTrainingExperience() {
        return trainingExperience;
    }

    @Deprecated
    public void setTrainingExperience(float trainingExperience) {
        this.trainingExperience = trainingExperience;
    }

    public void setNecessaryTrainingVolume(int necessaryTrainingVolume) {
        this.necessaryTrainingVolume = necessaryTrainingVolume;
    }

    public Muscle getPrioritizedMuscle1() {
        return prioritizedMuscle1;
    }

    public void setPrioritizedMuscle1(Muscle prioritizedMuscle1) {
        this.prioritizedMuscle1 = prioritizedMuscle1;
    }

    public Muscle getPrioritizedMuscle2() {
        return prioritizedMuscle2;
    }

    public void setPrioritizedMuscle2(Muscle prioritizedMuscle2) {
        this.prioritizedMuscle2 = prioritizedMuscle2;
    }

    public byte getAvailableTrainingdays() {
        return availableTrainingdays;
    }

    public void setAvailableTrainingdays(byte availableTrainingdays) {
        this.availableTrainingdays = availableTrainingdays;
    }

    /**
     * Usual 31-multiplier chain seeded with the superclass hash; null fields add 0.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // -0.0f compares equal to +0.0f with !=, so both hash as 0, while equals tells them apart
        // through Float.compare; unequal objects sharing a hash is allowed.
        result = 31 * result + (trainingExperience != +0.0f ? Float.floatToIntBits(trainingExperience) : 0);
        result = 31 * result + (prioritizedMuscle1 != null ? prioritizedMuscle1.hashCode() : 0);
        result = 31 * result + (prioritizedMuscle2 != null ? prioritizedMuscle2.hashCode() : 0);
        result = 31 * result + (int) availableTrainingdays;
        result = 31 * result + (int) availableTrianingtime;
        result = 31 * result + (trainingPlan != null ? trainingPlan.hashCode() : 0);
        result = 31 * result + necessaryTrainingVolume;
        result = 31 * result + gymCategoryID;
        result = 31 * result + (includedSpecificEquipmentIDs != null ? includedSpecificEquipmentIDs.hashCode() : 0);
        result = 31 * result + (flexibleTrainingDays ? 1 : 0);
        result = 31 * result + (trackedBefore != null ? trackedBefore.hashCode() : 0);
        result = 31 * result + (startVolumeMuscleMap != null ? startVolumeMuscleMap.hashCode() : 0);
        result = 31 * result + (startProgressMuscleMap != null ? startProgressMuscleMap.hashCode() : 0);
        result = 31 * result + (startFatigueMuscleMap != null ? startFatigueMuscleMap.hashCode() : 0);
        result = 31 * result + (startVolumeMovementMap != null ? startVolumeMovementMap.hashCode() : 0);
        result = 31 * result + (excludedExIDs != null ? excludedExIDs.hashCode() : 0);
        result = 31 * result + (excludedMovements != null ? excludedMovements.hashCode() : 0);
        result = 31 * result + (forceDeload != null ? forceDeload.hashCode() : 0);
        result = 31 * result + idOfNextPreferedDeload;
        result = 31 * result + (optimalCalculatedVolume != null ? optimalCalculatedVolume.hashCode() : 0);
        result = 31 * result + (positionOfTrainingDays != null ? positionOfTrainingDays.hashCode() : 0);
        result = 31 * result + (dePrioritizedMuscles != null ? dePrioritizedMuscles.hashCode() : 0);
        result = 31 * result + (excludedMuscles != null ? excludedMuscles.hashCode() : 0);
        result = 31 * result + (exerciseNotes != null ? exerciseNotes.hashCode() : 0);
        result = 31 * result + (customExercises != null ? customExercises.hashCode() : 0);
        result = 31 * result + (forcedVolume != null ? forcedVolume.hashCode() : 0);
        result = 31 * result + (freqPref != null ? freqPref.hashCode() : 0);
        result = 31 * result + (includedEquipmentIDs != null ? includedEquipmentIDs.hashCode() : 0);
        result = 31 * result + (customTW != null ? customTW.hashCode() : 0);
        result = 31 * result + (splitPreferences != null ? splitPreferences.hashCode() : 0);
        result = 31 * result + splitPreference;
        result = 31 * result + trainingExperienceID;
        result = 31 * result + (futureTrainingWeek != null ? futureTrainingWeek.hashCode() : 0);
        return result;
    }

    /**
     * Calls BackwardCompat.logEqualityCheck before any short cut, so it runs even when o is this
     * or null; then requires the same runtime class and superclass equality before comparing
     * fields.
     */
    @Override
    public boolean equals(Object o) {
        BackwardCompat.logEqualityCheck(this, o);

        if (this == o) return true;
        // getClass rather than instanceof, so an instance of a subclass never equals a plain
        // TrainData.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        TrainData TD = (TrainData) o;

        // Float.compare also treats NaN as equal to itself, which == would not.
        if (Float.compare(TD.trainingExperience, trainingExperience) != 0) return false;
        if (availableTrainingdays != TD.availableTrainingdays) return false;
        if (availableTrianingtime != TD.availableTrianingtime) return false;
        if (necessaryTrainingVolume != TD.necessaryTrainingVolume) return false;
        if (gymCategoryID != TD.gymCategoryID) return false;
        if (flexibleTrainingDays != TD.flexibleTrainingDays) return false;
        if (idOfNextPreferedDeload != TD.idOfNextPreferedDeload) return false;
        if (splitPreference != TD.splitPreference) return false;
        if (trainingExperienceID != TD.trainingExperienceID) return false;
        // Compared by reference; from the next line on, Objects.equals handles fields that may
        // hold null.
        if (prioritizedMuscle1 != TD.prioritizedMuscle1) return false;
        if (prioritizedMuscle2 != TD.prioritizedMuscle2) return false;
        if (!Objects.equals(trainingPlan, TD.trainingPlan)) return false;
        if (!Objects.equals(includedSpecificEquipmentIDs, TD.includedSpecificEquipmentIDs))
            return false;
        if (!Objects.equals(trackedBefore, TD.trackedBefore)) return false;
        if (!Objects.equals(startVolumeMuscleMap, TD.startVolumeMuscleMap)) return false;
        if (!Objects.equals(startProgressMuscleMap, TD.startProgressMuscleMap)) return false;
        if (!Objects.equals(startFatigueMuscleMap, TD.startFatigueMuscleMap)) return false;
        if (!Objects.equals(startVolumeMovementMap, TD.startVolumeMovementMap)) return false;
        if (!Objects.equals(excludedExIDs, TD.excludedExIDs)) return false;
        if (!Objects.equals(excludedMovements, TD.excludedMovements)) return false;
        if (!Objects.equals(forceDeload, TD.forceDeload)) return false;
        if (!Objects.equals(optimalCalculatedVolume, TD.optimalCalculatedVolume)) return false;
        if (!Objects.equals(positionOfTrainingDays, TD.positionOfTrainingDays)) return false;
        if (!Objects.equals(dePrioritizedMuscles, TD.dePrioritizedMuscles)) return false;
        if (!Objects.equals(excludedMuscles, TD.excludedMuscles)) return false;
        if (!Objects.equals(exerciseNotes, TD.exerciseNotes)) return false;
        if (!Objects.equals(customExercises, TD.customExercises)) return false;
        if (!Objects.equals(forcedVolume, TD.forcedVolume)) return false;
        if (!Objects.equals(freqPref, TD.freqPref)) return false;
        if (!Objects.equals(includedEquipmentIDs, TD.includedEquipmentIDs)) return false;
        if (!Objects.equals(customTW, TD.customTW)) return false;
        if (!Objects.equals(splitPreferences, TD.splitPreferences)) return false;
        return Objects.equals(futureTrainingWeek, TD.futureTrainingWeek);
    }

    public boolean isFlexibleTrainingDays() {
        return flexibleTrainingDays;
    }

    public void setFlexibleTrainingDays(boolean flexibleTrainingDays) {
        this.flexibleTrainingDays = flexibleTrainingDays;
    }

    public Boolean getTrackedBefore() {
        return trackedBefore;
    }

    public void setTrackedBefore(Boolean trackedBefore) {
        this.trackedBefore = trackedBefore;
    }

    public Map<Muscle, Float> getStartVolumeMuscleMap() {
        return startVolumeMuscleMap;
    }

    public void setStartVolumeMuscleMap(Map<Muscle, Float> startVolumeMuscleMap) {
        this.startVolumeMuscleMap = startVolumeMuscleMap;
    }

    public Map<Muscle, Float> getStartProgressMuscleMap() {
        return startProgressMuscleMap;
    }

    public void setStartProgressMuscleMap(Map<Muscle, Float> startProgressMuscleMap) {
        this.startProgressMuscleMap = startProgressMuscleMap;
    }

    public Map<Muscle, Float> getStartFatigueMuscleMap() {
        return startFatigueMuscleMap;
    }

    public void setStartFatigueMuscleMap(Map<Muscle, Float> startFatigueMuscleMap) {
        this.startFatigueMuscleMap = startFatigueMuscleMap;
    }

    public Map<MainMovements, Float> getStartVolumeMovementMap() {
        return startVolumeMovementMap;
    }

    public void setStartVolumeMovementMap(Map<MainMovements, Float> startVolumeMovementMap) {
        this.startVolumeMovementMap = startVolumeMovementMap;
    }

    public ArrayList<Integer> getExcludedExIDs() {
        return excludedExIDs;
    }

    public void setExcludedExIDs(ArrayList<Integer> excludedExIDs) {
        this.excludedExIDs = excludedExIDs;
    }

    public ArrayList<MainMovements> getExcludedMovements() {
        return excludedMovements;
    }

    public void setExcludedMovements(ArrayList<MainMovements> excludedMovements) {
        this.excludedMovements = excludedMovements;
    }

    /**
     * Never returns null: a null field reads as false, while the field itself stays null.
     */
    public Boolean getForceDeload() {
        if(forceDeload == null)
            return false;
        return forceDeload;
    }

    public void setForceDeload(Boolean forceDeload) {
        this.forceDeload = forceDeload;
    }

    public ArrayList<HashMap<Muscle, Short>> getOptimalCalculatedVolume() {
        return optimalCalculatedVolume;
    }
    /**
     * Unlike getOptimalCalculatedVolume, stores a new empty list in place of null, so later plain
     * getter calls see it too.
     */
    public ArrayList<HashMap<Muscle, Short>> getOptimalCalculatedVolumeSafely() {
        if(optimalCalculatedVolume==null)
            optimalCalculatedVolume=new ArrayList<>();
        return optimalCalculatedVolume;
    }

    /**
     * Setzt Liste an HashMaps der Körperteile mit zugehörigem empfohlenen Volumen
     * Die Liste entspricht der Anzahl an Trainingstagen / Woche
     *
     * @param optimalCalculatedVolume Liste an mit dem jeweils empfohlenen Volumen belegten HashMaps
     */
    public void setOptimalCalculatedVolume(ArrayList<HashMap<Muscle, Short>> optimalCalculatedVolume) {
        this.optimalCalculatedVolume = optimalCalculatedVolume;
    }

    public ArrayList<Integer> getPositionOfTrainingDays() {
        return positionOfTrainingDays;
    }

    public void setPositionOfTrainingDays(ArrayList<Integer> positionOfTrainingDays) {
        this.positionOfTrainingDays = positionOfTrainingDays;
    }

    public ArrayList<Muscle> getDePrioritizedMuscles() {
        return dePrioritizedMuscles;
    }

    public void setDePrioritizedMuscles(ArrayList<Muscle> dePrioritizedMuscles) {
        this.dePrioritizedMuscles = dePrioritizedMuscles;
    }

    public ArrayList<Muscle> getExcludedMuscles() {
        return excludedMuscles;
    }

    public void setExcludedMuscles(ArrayList<Muscle> excludedMuscles) {
        this.excludedMuscles = excludedMuscles;
    }

    public HashMap<Integer, String> getExerciseNotes() {
        return exerciseNotes;
    }

    public void setExerciseNotes(HashMap<Integer, String> exerciseNotes) {
        this.exerciseNotes = exerciseNotes;
    }

    /**
     * Builds an ID above 100000 and above the ID of the custom exercise that
     * MiscUtils.getFromEnd(customExercises, 1) returns. No custom exercises: max(100000, 0) + 1 =
     * 100001. If that entry has ID 100001: max(100000, 100002) + 1 = 100003. Only that one entry
     * is consulted, so the result depends on list order; nothing is stored or added.
     */
    public int generateNewIdForCustomExercise() {
        // Fixed floor; every returned ID is at least 100001.
        int maxStandardID = 100000;
        // Benutze höhste custom, wenn vorhanden, sonst fallback auf standard Höhste  ID damit es zu keinen IDüberschneidungen kommt
        int globalMaxID = Math.max(maxStandardID,
                customExercises == null || customExercises.isEmpty() ? 0 : ((CustomExercise) MiscUtils.getFromEnd(customExercises, 1)).getNewID() + 1
        );
        return globalMaxID + 1;
    }

    /**
     * Linear search by getNewID that returns the first match, or null when the list is null or has
     * none. The stored instance comes back, so changes to it change this object's state.
     */
    public CustomExercise getCustomExercise(int id) {
        if (customExercises == null)
            return null;
        for (CustomExercise customExercise : customExercises)
            if (customExercise.getNewID() == id)
                return customExercise;
        return null;
    }

    /**
     * Returns a new CustomExercise built from the stored one instead of the stored instance; null
     * when the ID is not found.
     */
    public CustomExercise getCustomExerciseCopy(int id) {
        CustomExercise rawInternally = getCustomExercise(id);
        if (rawInternally == null) return null;
        return new CustomExercise(rawInternally);
    }

    public TrainingWeek getCustomTW() {
        return customTW;
    }

    public void setCustomTW(TrainingWeek customTW) {
        this.customTW = customTW;
    }

    @Override
    public String toString() {
        return "TrainData{" + "trainingExperience=" + trainingExperience +
                ", prioritizedMuscle1=" + prioritizedMuscle1 +
                ", prioritizedMuscle2=" + prioritizedMuscle2 +
                ", availableTrainingdays=" + availableTrainingdays +
                ", availableTrianingtime=" + availableTrianingtime +
                ", trainingPlan=" + trainingPlan +
                ", necessaryTrainingVolume=" + necessaryTrainingVolume +
                ", gymCategoryID=" + gymCategoryID +
                ", includedSpecificEquipmentIDs=" + includedSpecificEquipmentIDs +
                ", flexibleTrainingDays=" + flexibleTrainingDays +
                ", trackedBefore=" + trackedBefore +
                ", startVolumeMuscleMap=" + startVolumeMuscleMap +
                ", startProgressMuscleMap=" + startProgressMuscleMap +
                ", startFatigueMuscleMap=" + startFatigueMuscleMap +
                ", startVolumeMovementMap=" + startVolumeMovementMap +
                ", excludedExIDs=" + excludedExIDs +
                ", excludedMovements=" + excludedMovements +
                ", forceDeload=" + forceDeload +
                ", idOfNextPreferedDeload=" + idOfNextPreferedDeload +
                ", optimalCalculatedVolume=" + optimalCalculatedVolume +
                ", positionOfTrainingDays=" + positionOfTrainingDays +
                ", dePrioritizedMuscles=" + dePrioritizedMuscles +
                ", excludedMuscles=" + excludedMuscles +
                ", exerciseNotes=" + exerciseNotes +
                ", customExercises=" + customExercises +
                ", forcedVolume=" + forcedVolume +
                ", freqPref=" + freqPref +
                ", includedEquipmentIDs=" + includedEquipmentIDs +
                ", customTW=" + customTW +
                ", splitPreferences=" + splitPreferences +
                ", splitPreference=" + splitPreference +
                ", trainingExperienceID=" + trainingExperienceID +
                ", futureTrainingWeek=" + futureTrainingWeek +
                '}';
    }

    /**
     * Derives the needed volume from u's training level as round((level * 3.9 + 10) * 10): level 0
     * gives 100, level 1 gives 139, level 2 gives 178. Only necessaryTrainingVolume changes.
     */
    public void update(User u) {
        necessaryTrainingVolume = Math.round(
                (u.getCalculatedData().getTrainingLevel() * 3.9f + 10f) * 10f);
    }

    public HashMap<Integer, Date> getIgnoredProgressionDate() {
        return ignoredProgressionDate;
    }

    public void setIgnoredProgressionDate(HashMap<Integer, Date> ignoredProgressionDate) {
        this.ignoredProgressionDate = ignoredProgressionDate;
    }

    /**
     * Null until set; its getter creates nothing lazily.
     */
    @Expose
    private HashMap<Integer,Date> ignoredProgressionDate = null;

    /**
     * Übersetzt die Anzahl {@code availableTrainingdays} in die Position der Trainingstage
     * Entsprich noch nicht einem Tag im Sinne vin 1 für Montag und Sonntag 7
     */
    public void updatePositionOfTrainingDaysAccordingToCount() {
        // Boxed constants so that Arrays.asList builds a List<Integer>.
        final Integer one = 1, zero = 0;
        List<Integer> trainDays;
        // Example: 3 days sets slots 0, 2 and 5 to 1. Every pattern leaves the last slot at 0; 7
        // or more and any value below 1 reach the default, giving seven zeros.
        switch (availableTrainingdays) {
            case 1:
                trainDays = Arrays.asList(one, zero, zero, zero, zero, zero, zero);
                break;
            case 2:
                trainDays = Arrays.asList(one, zero, zero, one, zero, zero, zero);
                break;
            case 3:
                trainDays = Arrays.asList(one, zero, one, zero, zero, one, zero);
                break;
            case 4:
                trainDays = Arrays.asList(one, one, zero, one, zero, one, zero);
                break;
            case 5:
                trainDays = Arrays.asList(one, one, zero, one, one, one, zero);
                break;
            case 6:
                trainDays = Arrays.asList(one, one, one, one, one, one, zero);
                break;
            default:
                trainDays = Arrays.asList(zero, zero, zero, zero, zero, zero, zero);
        }
        // Arrays.asList gives a fixed-size list that is not an ArrayList, so it is copied into a
        // new ArrayList; the old list is replaced, not edited.
        setPositionOfTrainingDays(new ArrayList<>(trainDays));
    }

    public ArrayList<Integer> getSplitPreferences() {
        return splitPreferences;
    }

    public void setSplitPreferences(ArrayList<Integer> splitPreferences) {
        this.splitPreferences = splitPreferences;
    }

    public int getSplitPreference() {
        return splitPreference;
    }

    public void setSplitPreference(int splitPreference) {
        this.splitPreference = splitPreference;
    }

    /**
     * Reads positionOfTrainingDays, so a change to availableTrainingdays reaches splitPreferences
     * only after updatePositionOfTrainingDaysAccordingToCount has run. splitPreferences is
     * replaced only when orderTrainingDays returns without throwing, even if it returns null.
     */
    public void updateSplitPreferencesWithSplitPreference(User user) {
        int prefName = getSplitPreference();
        ArrayList<Integer> trainingDays = getPositionOfTrainingDays();
        ArrayList<Integer> splitPreferences = null;
        try {
            splitPreferences = BackwardCompat.orderTrainingDays(trainingDays, prefName, user);
            setSplitPreferences(splitPreferences);
        } catch (Exception e) {
            // On any exception the previous splitPreferences stays, and the failure is logged at
            // SEVERE under "sptag" with the user's email, the day pattern and the split choice.
            Logger.getLogger("sptag").log(Level.SEVERE, "updateSplitPreferencesWithSplitPreference "
                    + "user=" + user.getEmail() + " trainingDays=" + trainingDays + " splitPref=" + prefName + " splitPreferences=" + splitPreferences
                    , e);
        }
    }

    public int getTrainingExperienceID() {
        return trainingExperienceID;
    }

    public void setTrainingExperienceID(int trainingExperienceID) {
        this.trainingExperienceID = trainingExperienceID;
    }

    /**
     * Builds a fresh exclusion list from this object's excludedExIDs plus entries of the German
     * full catalog that DatenbankDummy returns for u; the stored excludedExIDs list is never
     * modified.
     */
    @Deprecated
    public ArrayList<Integer> ggetExcludedExIdsRespectingEquipmentAndExMuscles(User u) {
        ArrayList<Integer> maxExclude = new ArrayList<>();

        ArrayList<Integer> excluded = getExcludedExIDs();
        if (excluded != null)
            maxExclude.addAll(excluded);

        ExerciseCatalogHandler.CustomExerciseCatalog eceList = DatenbankDummy.getCatalogGerman(u).getFullCatalog();
        for (ExerciseCatalogEntry ece : eceList) {
            // A null entry is passed to e_2.z with the user's email and catalog size and then
            // skipped, so the rest of the catalog is still checked.
            if (ece == null) {
                e_2.z(Level.SEVERE, "ggetExcludedExIdsRespectingEquipmentAndExMuscles ece null user=" + u.getEmail() + " size=" + eceList.size());
                continue;
            }

            // The entry's equipment is a single ID here, checked with contains against the
            // deprecated list.
            Integer eq = ece.getEquipment();
            // Equipment comes from this object's deprecated equipment list, while excluded muscles
            // come from u's TrainData. An unset equipment list excludes nothing.
            if (includedEquipmentIDs != null && !getIncludedEquipmentIDs().contains(eq) && !Util3.isOldOwnExercise(ece))
                if (!maxExclude.contains(ece.getNewID()))
                    maxExclude.add(ece.getNewID());

            // Adds without a duplicate check, so an entry excluded for both equipment and muscle,
            // or already in excludedExIDs, appears twice.
            if (u.getTrainData().getExcludedMuscles().contains(ece.getPrimaryMover()))
                maxExclude.add(ece.getNewID());
        }
        return maxExclude;
    }

    /**
     * Same exclusion logic on the newer equipment model: specific equipment IDs and excluded
     * muscles come from t, the explicit excluded IDs from this object, and the catalog is passed
     * in rather than looked up; email only labels the null-entry message.
     */
    public ArrayList<Integer> ggetExcludedExIdsRespectingEquipmentAndExMusclesSpecificEq(TrainData t,
                                                                                         String email,
                                                                                         ExerciseCatalogHandler.CustomExerciseCatalog eceList) {
        ArrayList<Integer> maxExclude = new ArrayList<>();

        ArrayList<Integer> excluded = getExcludedExIDs();
        if (excluded != null)
            maxExclude.addAll(excluded);
        for (ExerciseCatalogEntry ece : eceList) {
            if (ece == null) {
                e_2.z(Level.SEVERE, "ggetExcludedExIdsRespectingEquipmentAndExMuscles ece null user=" + email + " size=" + eceList.size());
                continue;
            }

            // Nested ifs without braces: an ID is added only when t has a specific equipment list,
            // the entry's equipment string fails exerciseEquipmentAvailable,
            // Util3.isOldOwnExercise is false and the ID is not yet present. A malformed equipment
            // string throws out of the whole method.
            if(t.getIncludedSpecificEquipmentIDs() != null && !exerciseEquipmentAvailable(ece.getNeededEquipment(),t.getIncludedSpecificEquipmentIDs()))
            if (!Util3.isOldOwnExercise(ece))
                if (!maxExclude.contains(ece.getNewID()))
                    maxExclude.add(ece.getNewID());

            // As in the deprecated method there is no duplicate check here, and
            // t.getExcludedMuscles() must be non-null.
            if (t.getExcludedMuscles().contains(ece.getPrimaryMover()))
                maxExclude.add(ece.getNewID());
        }
        // Explicit IDs come first, then catalog IDs in catalog order.
        return maxExclude;
    }

}
