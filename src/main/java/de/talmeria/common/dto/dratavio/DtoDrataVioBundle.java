/*
 * Groups a list of workouts and a list of catalog exercises into one value object whose equality
 * and hash cover both lists. Equality uses List.equals, so two bundles match only when both lists
 * hold equal elements in the same order.
 */
package de.talmeria.common.dto.dratavio;

import com.google.gson.annotations.Expose;

import java.util.List;
import java.util.Objects;

public class DtoDrataVioBundle {

    @Expose
    private List<DtoDrataVioWorkout> workouts;
    @Expose
    private List<DtoDrataVioCatalogExercise> exercises;

    public DtoDrataVioBundle() {
    }

    public DtoDrataVioBundle(List<DtoDrataVioWorkout> workouts, List<DtoDrataVioCatalogExercise> exercises) {
        this.workouts = workouts;
        this.exercises = exercises;
    }
    @Override
    public boolean equals(Object o) {
        // The exact-class check means a subclass instance never equals a bundle.
        if (o != null && this.getClass() == o.getClass()) {
            DtoDrataVioBundle that = (DtoDrataVioBundle)o;
            return Objects.equals(this.workouts, that.workouts) && Objects.equals(this.exercises, that.exercises);
        } else {
            return false;
        }
    }

    public List<DtoDrataVioCatalogExercise> getExercises() {
        return this.exercises;
    }

    public List<DtoDrataVioWorkout> getWorkouts() {
        return this.workouts;
    }

    @Override
    public int hashCode() {
        // With both lists null this yields 31 * (31 * 1 + 0) + 0 = 961.
        return Objects.hash(new Object[]{this.workouts, this.exercises});
    }

    @Override
    public String toString() {
        return "DtoDrataVioBundle{trainings=" + this.workouts + ", exercises=" + this.exercises + '}';
    }
}
