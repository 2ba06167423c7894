package de.talmeria.common.data.training;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Stored per training week and serialized through Gson: the share (0 to 1) of the week's exercises
 * that the user wants swapped for variations. Null or 0 keeps the exercises.
 */
public class ExerciseVariationPref implements Serializable {

    @Expose
    private Float swapPercentage;

    public ExerciseVariationPref() {
        this.swapPercentage = null;
    }

    public ExerciseVariationPref(Float swapPercentage) {
        this.swapPercentage = swapPercentage;
    }

    public float getSwapPercentage() {
        return swapPercentage == null ? 0f : swapPercentage;
    }

    public void setSwapPercentage(Float swapPercentage) {
        this.swapPercentage = swapPercentage;
    }

    @Override
    public String toString() {
        return "ExerciseVariationPref{" +
                "swapPercentage=" + swapPercentage +
                '}';
    }
}
