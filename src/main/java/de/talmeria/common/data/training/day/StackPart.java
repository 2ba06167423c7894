/*
 * Holds a weight range as minimum, maximum and increment floats, where all three set to -1 mark an
 * empty part. setElement lets a caller choose which field to write through StackPartElements
 * instead of calling a separate setter. equals and hashCode both cover exactly these three fields,
 * compared by their float bit patterns. clone and the copy constructor produce a separate object
 * with the same three values.
 */
package de.talmeria.common.data.training.day;

import com.google.gson.annotations.Expose;

import app.common.MiscUtils;

import java.io.Serializable;

@SuppressWarnings("serial")
public class StackPart implements Serializable {
    /**
     * Leaves all three fields at 0, so a newly built part is not isEmpty; the empty marker has to
     * be set explicitly.
     */
    public StackPart() {}

    @Override
    public Object clone() {
        return new StackPart(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        StackPart other = (StackPart) obj;
        // Comparing bits makes NaN equal to NaN but 0.0f differ from -0.0f, which matches how
        // hashCode treats them.
        if (Float.floatToIntBits(this.increment) != Float
                .floatToIntBits(other.increment))
            return false;
        if (Float.floatToIntBits(this.maxWeight) != Float
                .floatToIntBits(other.maxWeight))
            return false;
        if (Float.floatToIntBits(this.minWeight) != Float
                .floatToIntBits(other.minWeight))
            return false;
        return true;
    }

    public float getIncrement() {
        return this.increment;
    }

    public float getMaxWeight() {
        return this.maxWeight;
    }

    public float getMinWeight() {
        return this.minWeight;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // the helper adds the float bits to the already multiplied accumulator and multiplies again
        result = MiscUtils.hashFloat(this.increment, prime * result, prime);
        result = MiscUtils.hashFloat(this.maxWeight, result, prime);
        // minWeight is added without another multiply because the previous helper call already
        // multiplied the accumulator.
        result = result + Float.floatToIntBits(this.minWeight);
        return result;
    }

    /**
     * A part is empty only when every field is exactly -1; a part with only one or two fields at
     * -1 is not empty.
     */
    public boolean isEmpty() {
        return ((this.getMinWeight() == -1f)
                && (this.getMaxWeight() == -1f)
                && (this.getIncrement() == -1f));
    }

    /**
     * Writes gewicht into the field named by e. A null e throws NullPointerException from the
     * switch itself, and none of the current constants reaches the default branch.
     */
    public void setElement(float gewicht, StackPartElements e) {
        switch (e) {
        case MIN_WEIGHT:
            this.setMinWeight(gewicht);
            break;
        case MAX_WEIGHT:
            this.setMaxWeight(gewicht);
            break;
        case INCREMENT:
            this.setIncrement(gewicht);
            break;
        default:
            throw new IllegalArgumentException("Unknown element " + e);
        }
    }

    public void setIncrement(float increment) {
        this.increment = increment;
    }

    public void setMaxWeight(float maxWeight) {
        this.maxWeight = maxWeight;
    }

    public void setMinWeight(float minWeight) {
        this.minWeight = minWeight;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("StackPart [minWeight=");
        builder.append(this.minWeight);
        builder.append(", maxWeight=");
        builder.append(this.maxWeight);
        builder.append(", increment=");
        return MiscUtils.appendFloatAndString(this.increment, "]", builder);
    }

    public StackPart(StackPart orig) {
        this.minWeight = orig.getMinWeight();
        this.maxWeight = orig.getMaxWeight();
        this.increment = orig.getIncrement();
    }

    @Expose
    private float minWeight;

    @Expose
    private float maxWeight;

    @Expose
    private float increment;

    public StackPart(float minGewicht, float maxGewicht, float increment) {
        super();
        this.minWeight = minGewicht;
        this.maxWeight = maxGewicht;
        this.increment = increment;
    }

}
