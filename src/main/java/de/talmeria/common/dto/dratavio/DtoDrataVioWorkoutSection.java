/*
 * Groups an ordered list of exercises under a type label and a repetition count, with equality and
 * hashing over all three fields.
 */
package de.talmeria.common.dto.dratavio;

import com.google.gson.annotations.Expose;

import java.util.List;
import java.util.Objects;

public class DtoDrataVioWorkoutSection {

    @Expose
    private String type;
    @Expose
    private int repetitions;
    @Expose
    private List<DtoDrataVioExercise> exercises;

    public DtoDrataVioWorkoutSection() {
    }

    public DtoDrataVioWorkoutSection(String type, int repetitions, List<DtoDrataVioExercise> exercises) {
        this.type = type;
        this.repetitions = repetitions;
        this.exercises = exercises;
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && this.getClass() == o.getClass()) {
            DtoDrataVioWorkoutSection that = (DtoDrataVioWorkoutSection)o;
            // The int repetitions is checked first; exercises are then compared element by
            // element, in order, through DtoDrataVioExercise.equals.
            return this.repetitions == that.repetitions && Objects.equals(this.type, that.type) && Objects.equals(this.exercises, that.exercises);
        } else {
            return false;
        }
    }

    public List<DtoDrataVioExercise> getExercises() {
        return this.exercises;
    }

    public int getRepetitions() {
        return this.repetitions;
    }

    public String getType() {
        return this.type;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes repetitions and combines the values as ((31 + h(type)) * 31 +
        // repetitions) * 31 + h(exercises), with null hashing to 0: type and exercises null with
        // repetitions 2 give 31, then 963, then 29853.
        return Objects.hash(this.type, this.repetitions, this.exercises);
    }

    public void setExercises(List<DtoDrataVioExercise> exercises) {
        this.exercises = exercises;
    }

    public void setRepetitions(int repetitions) {
        this.repetitions = repetitions;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Relies on List.toString, so each exercise appears as its own toString inside brackets.
        return (new StringBuilder("DtoDrataVioWorkoutSection{type='")).append(this.type).append('\'').append(", repetitions=").append(this.repetitions).append(", exercises=").append(this.exercises).append('}').toString();
    }

}
