/*
 * Holds one dated body-weight value as a user sub-object, with two MiscData references that are
 * set only through their own setters. Only date and weight are marked @Expose for Gson, and only
 * these two fields, together with the superclass state, decide equals, hashCode and toString.
 */
package de.talmeria.common.data.user.miscdate;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.AbstractUserSubObject;
import de.talmeria.common.data.User;
import de.talmeria.common.data.user.MiscData;

import java.util.Date;

public class WeightDate extends AbstractUserSubObject {
    private MiscData miscDataGoalWeight;
    private MiscData miscDataWeight;
    @Expose private Date date = null;
    /**
     * Stays at User.LEER until a weight is set.
     */
    @Expose private float weight = User.LEER;
    public WeightDate() {
        super();
    }

    /**
     * Clones the date, so a later change to either Date does not affect the other. neu must have a
     * non-null date, or getDate().clone() throws NullPointerException. The MiscData references are
     * not copied.
     */
    public WeightDate(WeightDate neu) {
        super();
        this.setDate((Date) neu.getDate().clone());
        this.setWeight(neu.getWeight());
    }
    
    public WeightDate(Date date, float weight) {
        super();
        this.date = date;
        this.weight = weight;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        WeightDate other = (WeightDate) obj;
        if (date == null) {
            if (other.date != null)
                return false;
        } else if (!date.equals(other.date))
            return false;
        // Compares the floats bitwise: NaN equals NaN, while 0.0f and -0.0f differ, which matches
        // the Float.hashCode used in hashCode.
        if (Float.floatToIntBits(weight) != Float.floatToIntBits(other.weight))
            return false;
        return true;
    }

    /**
     * @return the date
     */
    public Date getDate() {
        return date;
    }

    public MiscData getMiscDataGoalWeight() {
        return miscDataGoalWeight;
    }

    public MiscData getMiscDataWeight() {
        return miscDataWeight;
    }

    /**
     * @return the weight
     */
    public float getWeight() {
        return weight;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((date == null) ? 0 : date.hashCode());
        result = prime * result + ((Float)weight).hashCode();
        return result;
    }

    /**
     * @param date the date to set
     */
    public void setDate(Date date) {
        this.date = date;
    }

    public void setMiscDataGoalWeight(MiscData miscDataGoalWeight) {
        this.miscDataGoalWeight = miscDataGoalWeight;
    }

    public void setMiscDataWeight(MiscData miscDataWeight) {
        this.miscDataWeight = miscDataWeight;
    }

    /**
     * @param weight the weight to set
     */
    public void setWeight(float weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        return "WeightDate [date=" + date + ", weight=" + weight + "]";
    }

}
