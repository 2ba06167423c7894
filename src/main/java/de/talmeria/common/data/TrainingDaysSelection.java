/*
 * Records how many training days are available and an optional list of positions; a null or empty
 * list is stored as null, and isFlexible reports exactly that null as a flexible selection.
 */
package de.talmeria.common.data;

import java.io.Serializable;
import java.util.List;

public class TrainingDaysSelection implements Serializable {


    private final int availableTrainingDays;

    private final List<Integer> position;

    public TrainingDaysSelection(int availableTrainingDays, List<Integer> position) {
        this.availableTrainingDays = availableTrainingDays;
        if(position == null || position.isEmpty()) {
            this.position = null;
        }else {
            this.position =position;
        }

    }


    public int getAvailableTrainingDays() {
        return availableTrainingDays;
    }

    public List<Integer> getPosition() {
        return position;
    }

    public boolean isFlexible(){
        return position == null;
    }

}
