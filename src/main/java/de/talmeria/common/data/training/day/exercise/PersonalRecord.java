/*
 * Stores one personal record for an exercise: repetitions as a byte, weight as a float and the
 * date it was set, plus a back reference to its Exercise. Only reps, weight and date are marked
 * with Gson's @Expose. Those three fields, together with the superclass state, are the only ones
 * used by equals and hashCode, and toString prints the same three. clone goes through the copy
 * constructor, which gives the copy its own Date.
 */
package de.talmeria.common.data.training.day.exercise;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.AbstractUserSubObject;
import de.talmeria.common.data.User;
import de.talmeria.common.data.training.day.Exercise;

import java.util.Date;

@SuppressWarnings("serial")
public class PersonalRecord extends AbstractUserSubObject implements Cloneable {

    /**
     * Starts with reps and weight at User.LEER and with date and exercise null, so a default
     * record reads as unfilled to code that compares against User.LEER.
     */
    public PersonalRecord() {
        this.reps = User.LEER;
        this.weight = User.LEER;
    }

    @Override
    public Object clone() {
        return new PersonalRecord(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass must report equality before the record fields are compared, and exercise
        // is never compared.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        PersonalRecord other = (PersonalRecord) obj;
        if (this.date == null) {
            if (other.date != null) {
                return false;
            }
        } else if (!this.date.equals(other.date)) {
            return false;
        }
        if (this.reps != other.reps) {
            return false;
        }
        if (Float.floatToIntBits(this.weight) != Float.floatToIntBits(other.weight)) {
            return false;
        }
        return true;
    }

    public Date getDate() {
        return this.date;
    }

    public Exercise getExercise() {
        return this.exercise;
    }

    public byte getReps() {
        return this.reps;
    }

    public float getWeight() {
        return this.weight;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.date == null) ? 0 : this.date.hashCode());
        result = prime * result + this.reps;
        result = prime * result + Float.floatToIntBits(this.weight);
        return result;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setExercise(Exercise exercise) {
        this.exercise = exercise;
    }

    public void setReps(byte reps) {
        this.reps = reps;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PersonalRecord [reps=");
        builder.append(this.reps);
        builder.append(", weight=");
        builder.append(this.weight);
        builder.append(", date=");
        builder.append(this.date);
        builder.append("]");
        return builder.toString();
    }

    @Expose
    private byte reps;

    @Expose
    private float weight;

    @Expose
    private Date date;

    private Exercise exercise;

    /**
     * Keeps the given Date object itself, so later changes to that Date show up in this record;
     * exercise stays null.
     */
    public PersonalRecord(byte reps, float weight, Date date) {
        super();
        this.reps = reps;
        this.weight = weight;
        this.date = date;
    }

    /**
     * Copies only reps, weight and date. exercise is left null and must be set again on the copy.
     */
    public PersonalRecord(PersonalRecord orig) {
        this.reps = orig.reps;
        this.weight = orig.weight;
        this.date = orig.date == null ? null : new Date(orig.date.getTime()); // neues Date objekt anlegen
    }

}
