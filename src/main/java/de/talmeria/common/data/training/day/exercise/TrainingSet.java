/*
 * Describes one set of an exercise with three layers of values: goal values from the plan, actual
 * values tracked during training, and adjusted values kept for the next progression. Actual
 * weight, reps and RPE count as not recorded when they are not above -1, while the adjusted values
 * use null for that. The getRelevant methods pick the actual value first, then the adjusted one,
 * then the goal. The RIR methods convert to and from RPE as 10 minus the value. Of the instance
 * fields, only the Exercise back reference stays out of equals, hashCode and toString.
 */
package de.talmeria.common.data.training.day.exercise;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.AbstractUserSubObject;
import de.talmeria.common.data.User;
import de.talmeria.common.data.training.day.Exercise;

import app.common.MiscUtils;

import java.util.Objects;

@SuppressWarnings("serial")
public class TrainingSet extends AbstractUserSubObject implements Cloneable {
    /**
     * Sets every numeric goal and actual field, the rest and the rep range to User.LEER, and the
     * RPE strings and adjusted values to null. isCheckboxChecked and exercise keep their default
     * of null.
     */
    public TrainingSet() {
        this.actualWeight = User.LEER;
        this.actualReps = User.LEER;
        this.actualRpe = User.LEER;
        this.rest = User.LEER;
        this.repRangeLower = User.LEER;
        this.repRangeUpper = User.LEER;
        this.goalWeight = User.LEER;
        this.goalReps = User.LEER;
        this.goalRpe = null;
        this.adjustedReps = null;
        this.adjustedWeight = null;
        this.adjustedRpe = null;
        this.standardRpe = null;
    }

    /**
     * With all adjusted values null, the getRelevant methods go straight from the actual value to
     * the goal.
     */
    public void clearAdjustedValues() {
        this.setAdjustedReps(null);
        this.setAdjustedWeight(null);
        this.setAdjustedRpe(null);
    }

    /**
     * Sets the actual values to -1 so the getRelevant methods fall back past them. Because the
     * adjusted values are cleared first, the goal values are what they return. Rest, rep range,
     * goal values and the checkbox are left as they are.
     */
    public void clearAllTrackedValues() {
        this.clearAdjustedValues();
        this.setActualReps((byte) -1);
        this.setActualRpe(-1f);
        this.setActualWeight(-1f);
    }

    @Override
    public Object clone() {
        return new TrainingSet(this);
    }

    /**
     * Copies without any check: an actual reps of -1 becomes an adjusted reps of -1 rather than
     * null, and getRelevantReps then returns -1 while the actual value stays unset.
     */
    public void copyActualToAdjusted() {
        this.setAdjustedReps((int) this.getActualReps());
        this.setAdjustedWeight(this.getActualWeight());
        this.setAdjustedRpe(this.getActualRpe());
    }

    /**
     * Floats are compared by bit pattern, and a nullable field equals null only when the other
     * side is null too; exercise is not compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        TrainingSet other = (TrainingSet) obj;
        if (this.actualReps != other.actualReps) {
            return false;
        }
        if (Float.floatToIntBits(this.actualRpe) != Float.floatToIntBits(other.actualRpe)) {
            return false;
        }
        if (Float.floatToIntBits(this.actualWeight) != Float.floatToIntBits(other.actualWeight)) {
            return false;
        }
        if (this.goalReps != other.goalReps) {
            return false;
        }
        if (this.goalRpe == null) {
            if (other.goalRpe != null) {
                return false;
            }
        } else if (!this.goalRpe.equals(other.goalRpe)) {
            return false;
        }
        if (Float.floatToIntBits(this.goalWeight) != Float.floatToIntBits(other.goalWeight)) {
            return false;
        }
        if (this.isCheckboxChecked == null) {
            if (other.isCheckboxChecked != null) {
                return false;
            }
        } else if (!this.isCheckboxChecked.equals(other.isCheckboxChecked)) {
            return false;
        }
        if (this.repRangeLower != other.repRangeLower) {
            return false;
        }
        if (this.repRangeUpper != other.repRangeUpper) {
            return false;
        }
        if (this.rest != other.rest) {
            return false;
        }
        if (this.standardRpe == null) {
            if (other.standardRpe != null) {
                return false;
            }
        } else if (!this.standardRpe.equals(other.standardRpe)) {
            return false;
        }
        if (!Objects.equals(this.adjustedReps, other.adjustedReps)) {
            return false;
        }
        if (!Objects.equals(this.adjustedWeight, other.adjustedWeight)) {
            return false;
        }
        if (!Objects.equals(this.adjustedRpe, other.adjustedRpe)) {
            return false;
        }

        return true;
    }

    /**
     * 
     * @return -1 if not model
     */
    public byte getActualReps() {
        return this.actualReps;
    }

    /**
     * RPE 8 gives RIR 2, while an unrecorded RPE of -1 gives 11, so check getActualRpe first.
     */
    public float getActualRir() {
        return 10f - this.getActualRpe();
    }

    public float getActualRpe() {
        return this.actualRpe;
    }

    /**
     * Treats an RPE of 0 or below as missing and falls back to the parsed goal RPE. getRelevantRir
     * differs here: it accepts an actual RPE of 0.
     */
    public float getActualRpeSavely() {
        if (this.actualRpe > 0) {
            return this.actualRpe;
        } else {
            return this.getGoalRpeInFloat();
        }
    }

    public float getActualWeight() {
        return this.actualWeight;
    }

    /**
     * 
     * @return null if undefined (-1)
     */
    public Integer getAdjustedReps() {
        return this.adjustedReps;
    }

    /**
     * Stays null when no adjusted RPE is stored; an adjusted RPE of 7.5 gives 2.5.
     */
    public Float getAdjustedRir() {
        Float rpe = this.getAdjustedRpe();
        if (rpe != null) {
            return 10f - rpe;
        }
        return null;
    }

    /**
     * 
     * @return null if undefined (-1)
     */
    public Float getAdjustedRpe() {
        return this.adjustedRpe;
    }

    /**
     * 
     * @return null if undefined (-1)
     */
    public Float getAdjustedWeight() {
        return this.adjustedWeight;
    }

    public Exercise getExercise() {
        return this.exercise;
    }

    public byte getGoalReps() {
        return (byte) this.goalReps;
    }

    public float getGoalRir() {
        return 10f - this.getGoalRpeInFloat();
    }

    public String getGoalRpe() {
        return this.goalRpe;
    }

    /**
     * A null goalRpe makes parseFloat throw NullPointerException, and text that cannot be parsed
     * throws NumberFormatException. Both are caught and give 8, so "8.5" yields 8.5 and null
     * yields 8.
     */
    public float getGoalRpeInFloat() {
        try {
            return Float.parseFloat(this.goalRpe);
        } catch (Exception e) {
            return 8F;
        }
    }

    public float getGoalWeight() {
        return this.goalWeight;
    }

    public Boolean getIsCheckboxChecked() {
        return this.isCheckboxChecked;
    }

    /**
     * Get relevant reps for calculation purposes either actual reps of this
     * training, stored adjusted actuals to be used for next progression or the
     * planned goal reps.
     *
     * @return the relevant reps for calculations
     */
    public int getRelevantReps() {
        // Any actual reps of 0 or more wins, so a recorded 0 beats the adjusted and goal values.
        // Example: actual -1, adjusted null and goal 8 return 8.
        if (this.getActualReps() > -1) {
            return this.getActualReps();
        } else if (this.getAdjustedReps() != null) {
            return this.getAdjustedReps();
        } else {
            return this.getGoalReps();
        }
    }

    /**
     * Uses the same order as getRelevantReps, applied to RPE: an actual RPE of 0 counts and gives
     * RIR 10. With no actual or adjusted RPE the goal RIR is used, which is 2 when goalRpe does
     * not parse.
     */
    public float getRelevantRir() {
      if (this.getActualRpe() > -1) {
        return this.getActualRir();
      } else if (this.getAdjustedRir() != null) {
          return this.getAdjustedRir();
      } else {
          return this.getGoalRir();
      }
    }


    /**
     * An actual weight of 0 counts as recorded and is returned ahead of the adjusted and goal
     * weights.
     */
    public float getRelevantWeight() {
      if (this.getActualWeight() > -1) {
        return this.getActualWeight();
      } else if (this.getAdjustedWeight() != null) {
        return this.getAdjustedWeight();
      } else {
        return this.getGoalWeight();
      }
    }

    public byte getRepRangeLower() {
        return this.repRangeLower;
    }

    public byte getRepRangeUpper() {
        return this.repRangeUpper;
    }

    public int getRest() {
        return this.rest;
    }

    public String getStandardRpe() {
        return this.standardRpe;
    }

    /**
     * get the time for this trainingSet in seconds
     * 
     * @return the time for this trainingSet in seconds
     */
    public int getTime() {
        // Uses goal reps, not actual reps. Example: rest 90 and goal reps 8 give 90 + 8 * 4 = 122
        // seconds with the default timePerRepInSecs. A rest or goal reps still at User.LEER goes
        // into the sum unchanged.
        return this.rest + (this.goalReps * timePerRepInSecs);
    }

    /**
     * Hashes the same fields that equals compares, so equal sets share a hash; exercise is left
     * out of both.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + this.actualReps;
        // the helper adds the float bits to the already multiplied accumulator and multiplies again
        result = MiscUtils.hashFloat(this.actualRpe, prime * result, prime);
        result = MiscUtils.hashFloat(this.actualWeight, result, prime);
        // goalReps is added without another multiply because the previous helper call already
        // multiplied the accumulator.
        result = result + this.goalReps;
        result = prime * result + ((this.goalRpe == null) ? 0 : this.goalRpe.hashCode());
        result = prime * result + Float.floatToIntBits(this.goalWeight);
        result = prime * result + ((this.isCheckboxChecked == null) ? 0 : this.isCheckboxChecked.hashCode());
        result = prime * result + this.repRangeLower;
        result = prime * result + this.repRangeUpper;
        result = prime * result + this.rest;
        result = prime * result + ((this.standardRpe == null) ? 0 : this.standardRpe.hashCode());
        result = prime * result + ((this.adjustedReps == null) ? 0 : this.adjustedReps.hashCode());
        result = prime * result + ((this.adjustedWeight == null) ? 0 : this.adjustedWeight.hashCode());
        result = prime * result + ((this.adjustedRpe == null) ? 0 : this.adjustedRpe.hashCode());
        return result;
    }

    /**
     * Gives a short debug form with only the actual and goal weight and reps.
     */
    public String niceToString() {
        return "aw=" + this.actualWeight + ", ar=" + this.actualReps + ", gw=" + this.goalWeight + ", gr=" + this.goalReps;
    }

    public void setActualReps(byte actualReps) {
        this.actualReps = actualReps;
    }

    /**
     * The value is stored as RPE, so RIR 2 is saved as an actual RPE of 8.
     */
    public void setActualRir(float actualRir) {
        this.setActualRpe(10f - actualRir);
    }

    public void setActualRpe(float actualRpe) {
        this.actualRpe = actualRpe;
    }

    public void setActualWeight(float actualWeight) {
        this.actualWeight = actualWeight;
    }

    public void setAdjustedReps(Integer reps) {
        this.adjustedReps = reps;
    }

    /**
     * Takes a primitive, so the adjusted RPE set here is never null; use setAdjustedRpe(null) or
     * clearAdjustedValues to unset it.
     */
    public void setAdjustedRir(float rir) {
        this.setAdjustedRpe(10f - rir);
    }

    public void setAdjustedRpe(Float rpe) {
        this.adjustedRpe = rpe;
    }

    public void setAdjustedWeight(Float weight) {
        this.adjustedWeight = weight;
    }

    public void setExercise(Exercise exercise) {
        this.exercise = exercise;
    }

    public void setGoalReps(byte goalReps) {
        this.goalReps = goalReps;
    }

    public void setGoalRpe(String goalRpe) {
        this.goalRpe = goalRpe;
    }

    public void setGoalWeight(float goalWeight) {
        this.goalWeight = goalWeight;
    }

    public void setIsCheckboxChecked(Boolean isCheckboxChecked) {
        this.isCheckboxChecked = isCheckboxChecked;
    }

    public void setRepRangeLower(byte repRangeLower) {
        this.repRangeLower = repRangeLower;
    }

    public void setRepRangeUpper(byte repRangeUpper) {
        this.repRangeUpper = repRangeUpper;
    }

    public void setRest(int rest) {
        this.rest = rest;
    }

    public void setStandardRpe(String standardRpe) {
        this.standardRpe = standardRpe;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TrainingSet [actualWeight=");
        builder.append(this.actualWeight);
        builder.append(", actualReps=");
        builder.append(this.actualReps);
        builder.append(", actualRpe=");
        builder.append(this.actualRpe);
        builder.append(", rest=");
        builder.append(this.rest);
        builder.append(", repRangeLower=");
        builder.append(this.repRangeLower);
        builder.append(", repRangeUpper=");
        builder.append(this.repRangeUpper);
        builder.append(", goalWeight=");
        builder.append(this.goalWeight);
        builder.append(", goalReps=");
        builder.append(this.goalReps);
        builder.append(", goalRpe=");
        builder.append(this.goalRpe);
        builder.append(", isCheckboxChecked=");
        builder.append(this.isCheckboxChecked);
        builder.append(", standardRpe=");
        builder.append(this.standardRpe);
        builder.append(", adjustedReps=");
        builder.append(this.adjustedReps);
        builder.append(", adjustedWeight=");
        builder.append(this.adjustedWeight);
        builder.append(", adjustedRpe=");
        builder.append(this.adjustedRpe);
        builder.append("]");
        return builder.toString();
    }

    @Expose
    private float actualWeight;

    @Expose
    private byte actualReps;

    @Expose
    private float actualRpe;

    @Expose
    private int rest;

    @Expose
    private byte repRangeLower;

    @Expose
    private byte repRangeUpper;

    @Expose
    private float goalWeight;

    @Expose
    private byte goalReps;

    /**
     * Kept as text and parsed only when needed by getGoalRpeInFloat, which falls back to 8.
     */
    @Expose
    private String goalRpe;

    @Expose
    private Boolean isCheckboxChecked;

    @Expose
    private String standardRpe;

    /**
     * Null means there is no adjusted value, and the getRelevant methods then fall through to the
     * goal.
     */
    @Expose
    private Integer adjustedReps;

    @Expose
    private Float adjustedWeight;

    @Expose
    private Float adjustedRpe;

    /**
     * This field is not exposed, not compared, not hashed and not copied by the copy constructor.
     */
    private Exercise exercise;

    /**
     * This field is mutable and shared by every TrainingSet, so changing it changes getTime for
     * all sets at once.
     */
    public static int timePerRepInSecs = 4;

    /**
     * rp becomes the rest, rpl and rpu the rep range, and gw and gr the goal weight and reps.
     * isCheckboxChecked and exercise are not parameters and stay null.
     */
    public TrainingSet(float aw, byte ar, float actualRpe, byte rp, byte rpl, byte rpu, float gw, byte gr,
			String goalRpe, String standardRpe, Integer adjustedReps, Float adjustedWeight,
        Float adjustedRpe) {
        super();
        this.actualWeight = aw;
        this.actualReps = ar;
        this.actualRpe = actualRpe;
        this.rest = rp;
        this.repRangeLower = rpl;
        this.repRangeUpper = rpu;
        this.goalWeight = gw;
        this.goalReps = gr;
        this.goalRpe = goalRpe;
        this.standardRpe = standardRpe;
        this.adjustedReps = adjustedReps;
        this.adjustedWeight = adjustedWeight;
        this.adjustedRpe = adjustedRpe;
    }

    /**
     * Copies every exposed field except isCheckboxChecked, which stays null, so a clone of a set
     * with the checkbox set does not equal the original. exercise is also left null. The goal and
     * standard RPE get new String instances, while the boxed adjusted values are shared because
     * they are immutable.
     */
    public TrainingSet(TrainingSet orig) {
        this.setActualWeight(orig.getActualWeight());
        this.setActualReps(orig.getActualReps());
        this.setActualRpe(orig.getActualRpe());
        this.setRest(orig.getRest());
        this.setRepRangeLower(orig.getRepRangeLower());
        this.setRepRangeUpper(orig.getRepRangeUpper());

        this.setGoalWeight(orig.getGoalWeight());
        this.setGoalReps(orig.getGoalReps());
        this.setGoalRpe(orig.getGoalRpe() == null ? null : new String(orig.getGoalRpe()));

        this.setStandardRpe(orig.getStandardRpe() == null ? null : new String(orig.getStandardRpe()));

        this.adjustedReps = orig.getAdjustedReps();
        this.adjustedWeight = orig.getAdjustedWeight();
        this.adjustedRpe = orig.getAdjustedRpe();
    }

    

}
