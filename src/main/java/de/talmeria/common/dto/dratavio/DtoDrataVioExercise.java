/*
 * Links one catalog exercise id to an exercise duration and an array of pause durations, with
 * equality and hashing by value. The array is compared and hashed by content through Arrays, not
 * by reference.
 */
package de.talmeria.common.dto.dratavio;

import com.google.gson.annotations.Expose;

import java.util.Arrays;

public class DtoDrataVioExercise {

    @Expose
    private int catalogId;
    @Expose
    private int durationExercise;
    /**
     * Stored and returned as the same array reference, so a caller changing its elements changes
     * this object's equals and hashCode results.
     */
    @Expose
    private int[] pauseDurations;

    public DtoDrataVioExercise() {
    }

    public DtoDrataVioExercise(int catalogId, int durationExercise, int[] pauseDurations) {
        this.catalogId = catalogId;
        this.durationExercise = durationExercise;
        this.pauseDurations = pauseDurations;
    }
    @Override
    public boolean equals(Object o) {
        if (o != null && this.getClass() == o.getClass()) {
            DtoDrataVioExercise that = (DtoDrataVioExercise)o;
            return this.catalogId == that.catalogId && this.durationExercise == that.durationExercise && Arrays.equals(this.pauseDurations, that.pauseDurations);
        } else {
            return false;
        }
    }

    public int getCatalogId() {
        return this.catalogId;
    }

    public int getDurationExercise() {
        return this.durationExercise;
    }

    public int[] getPauseDurations() {
        return this.pauseDurations;
    }

    @Override
    public int hashCode() {
        // With catalogId 3, durationExercise 30 and a null array: 3, then 31 * 3 + 30 = 123, then
        // 31 * 123 + 0 = 3813, since Arrays.hashCode returns 0 for null.
        int result = this.catalogId;
        result = 31 * result + this.durationExercise;
        result = 31 * result + Arrays.hashCode(this.pauseDurations);
        return result;
    }

    public void setCatalogId(int catalogId) {
        this.catalogId = catalogId;
    }

    public void setDurationExercise(int durationExercise) {
        this.durationExercise = durationExercise;
    }

    public void setPauseDurations(int[] pauseDurations) {
        this.pauseDurations = pauseDurations;
    }

    @Override
    public String toString() {
        return "DtoVideoExercise{catalogId=" + this.catalogId + ", durationExercise=" + this.durationExercise + ", pauseDurations=" + Arrays.toString(this.pauseDurations) + '}';
    }

}
