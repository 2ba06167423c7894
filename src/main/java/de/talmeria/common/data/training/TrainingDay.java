package de.talmeria.common.data.training;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.AbstractUserSubObject;
import de.talmeria.common.data.ExerciseCatalogHandler;
import de.talmeria.common.data.User;
import de.talmeria.common.data.training.day.Exercise;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * One training day of a TrainingWeek: its exercises, its name, and the timer state of a workout
 * (lastStartDate when the workout was last started or resumed, trackedTrainingTime in seconds
 * tracked so far, finishDate once the day is finished).
 */
public class TrainingDay extends AbstractUserSubObject implements Cloneable {

    /** Metabolic equivalent of a strength workout: kcal burnt per hour are MET times BMR / 24. */
    private static final float WORKOUT_MET = 5f;

    @Expose
    private List<Exercise> exerciseList = new ArrayList<>();
    @Expose
    private String name;
    @Expose
    private Date lastStartDate = null;
    @Expose
    private Date finishDate = null;
    @Expose
    private int trackedTrainingTime = 0;

    public TrainingDay() {}

    /**
     * A copy whose exercises are clones of old's (Exercise.clone); the dates are shared.
     */
    public TrainingDay(TrainingDay old) {
        this.exerciseList = new ArrayList<>();
        if (old.exerciseList != null) {
            for (Exercise exercise : old.exerciseList) {
                this.exerciseList.add((Exercise) exercise.clone());
            }
        }
        this.name = old.name;
        this.lastStartDate = old.lastStartDate;
        this.finishDate = old.finishDate;
        this.trackedTrainingTime = old.trackedTrainingTime;
    }

    @Override
    public Object clone() {
        return new TrainingDay(this);
    }

    /** Back to an untouched day: not started, not finished, no tracked time. */
    public void resetTimers() {
        this.lastStartDate = null;
        this.finishDate = null;
        this.trackedTrainingTime = 0;
    }

    /** Expected time of the day in seconds: the sum of its exercises' times (Exercise.ggetExTime). */
    public int getDayTime() {
        int sum = 0;
        for (Exercise exercise : this.exerciseList) {
            sum += exercise.ggetExTime();
        }
        return sum;
    }

    public boolean isFinished() {
        return this.finishDate != null;
    }

    /**
     * Estimated kcal of the workout for a basal metabolic rate: MET 5 times bmr / 24 per hour, over
     * the tracked time, or the expected day time while nothing was tracked. bmr 1800 and 3600 s give
     * 375.
     */
    public double ggetEstimatedKcal(float bmr) {
        int seconds = this.trackedTrainingTime > 0 ? this.trackedTrainingTime : getDayTime();
        return WORKOUT_MET * bmr / 24f * seconds / 3600f;
    }

    /** As ggetEstimatedKcal(float) with the user's BMR (User.ggetBMR). */
    public double ggetEstimatedKcal(User user) {
        return ggetEstimatedKcal(user.ggetBMR());
    }

    /** Sets of the day that count for muscle, rounded (Exercise.ggetVolumeMuscleFiltered, all reps). */
    public int ggetDailyVolumeForMuscle(ExerciseCatalogHandler.ExerciseCatalog exerciseCatalog, Muscle muscle) {
        return Math.round(ggetDailyVolumeMuscleFiltered(2, exerciseCatalog, false, muscle));
    }

    /**
     * Sum over the exercises of Exercise.ggetVolumeMuscleFiltered(repRange, catalog, primaryOnly,
     * muscle).
     */
    public float ggetDailyVolumeMuscleFiltered(int repRange, ExerciseCatalogHandler.ExerciseCatalog exerciseCatalog,
            Boolean primaryOnly, Muscle muscle) {
        float sum = 0f;
        for (Exercise exercise : this.exerciseList) {
            sum += exercise.ggetVolumeMuscleFiltered(repRange, exerciseCatalog, primaryOnly, muscle);
        }
        return sum;
    }

    /** ggetDailyVolumeForMuscle for every muscle. */
    public Map<Muscle, Short> ggetDailyVolume(ExerciseCatalogHandler.ExerciseCatalog exerciseCatalog) {
        Map<Muscle, Short> volume = new HashMap<>();
        for (Muscle muscle : Muscle.values()) {
            volume.put(muscle, (short) ggetDailyVolumeForMuscle(exerciseCatalog, muscle));
        }
        return volume;
    }

    public List<Exercise> getExerciseList() {
        return exerciseList;
    }

    public void setExerciseList(List<Exercise> exerciseList) {
        this.exerciseList = exerciseList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getLastStartDate() {
        return lastStartDate;
    }

    public void setLastStartDate(Date lastStartDate) {
        this.lastStartDate = lastStartDate;
    }

    public Date getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(Date finishDate) {
        this.finishDate = finishDate;
    }

    public int getTrackedTrainingTime() {
        return trackedTrainingTime;
    }

    public void setTrackedTrainingTime(int trackedTrainingTime) {
        this.trackedTrainingTime = trackedTrainingTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!super.equals(o))
            return false;
        TrainingDay other = (TrainingDay) o;
        return trackedTrainingTime == other.trackedTrainingTime
                && Objects.equals(exerciseList, other.exerciseList)
                && Objects.equals(name, other.name)
                && Objects.equals(lastStartDate, other.lastStartDate)
                && Objects.equals(finishDate, other.finishDate);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), exerciseList, name, lastStartDate, finishDate, trackedTrainingTime);
    }

    @Override
    public String toString() {
        return "TrainingDay{name=" + name + ", lastStartDate=" + lastStartDate + ", finishDate=" + finishDate
                + ", trackedTrainingTime=" + trackedTrainingTime + ", exerciseList=" + exerciseList + '}';
    }
}
