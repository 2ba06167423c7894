/*
 * Holds search criteria for exercise lists: movement types, muscles, equipment IDs and an on/off
 * flag. getIDList reads these when it decides which exercise IDs to return.
 */
package de.talmeria.common.data;

import de.talmeria.common.data.exercisecatalog.MainMovements;
import de.talmeria.common.data.training.Muscle;

import java.util.ArrayList;

public class ExerciseListFilter {
    ArrayList<MainMovements> mainMovements;
    ArrayList<Muscle> muscles;
    ArrayList<Integer> equipment;
    /**
     * When false, getIDList skips every list check. When true, each non-empty list must contain
     * the exercise's matching value, and an empty list lets every exercise through.
     */
    Boolean active;

    public Boolean getActive() {
        return active;
    }

    public ArrayList<Integer> getEquipment() {
        return equipment;
    }

    public ArrayList<MainMovements> getMainMovements() {
        return mainMovements;
    }

    public ArrayList<Muscle> getMuscles() {
        return muscles;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setEquipment(ArrayList<Integer> equipment) {
        this.equipment = equipment;
    }

    public void setMuscles(ArrayList<Muscle> muscles) {
        this.muscles = muscles;
    }

    public ExerciseListFilter() {
        mainMovements = new ArrayList<>();
        muscles = new ArrayList<>();
        equipment = new ArrayList<>();
        active = false;
    }

    /**
     * Copies the references, not the contents, so both filters share the same three lists.
     */
    public ExerciseListFilter (ExerciseListFilter exerciseListFilter) {
        this.mainMovements = exerciseListFilter.getMainMovements();
        this.muscles = exerciseListFilter.getMuscles();
        this.equipment = exerciseListFilter.getEquipment();
        this.active = exerciseListFilter.getActive();
    }
}
