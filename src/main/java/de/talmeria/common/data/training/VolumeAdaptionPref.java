/*
 * Holds one Gson-exposed, serializable Boolean flag that stays null until set, so callers must
 * handle three states: true, false and unset.
 */
package de.talmeria.common.data.training;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class VolumeAdaptionPref implements Serializable {

    @Expose
    private Boolean wantsTpRecalc;

    public VolumeAdaptionPref() {
        this.wantsTpRecalc = null;
    }

    public Boolean getWantsTpRecalc() {
        return this.wantsTpRecalc;
    }

    public void setWantsTpRecalc(Boolean wantsTpRecalc) {
        this.wantsTpRecalc = wantsTpRecalc;
    }

    @Override
    public String toString() {
        return "VolumeAdaptionPref{" +
                "wantsTpRecalc=" + wantsTpRecalc +
                '}';
    }

    /**
     * Sets the flag directly; passing null gives the same state as the no-argument constructor.
     */
    public VolumeAdaptionPref(Boolean wantsTpRecalc) {
        this.wantsTpRecalc = wantsTpRecalc;
    }
}
