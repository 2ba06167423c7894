/*
 * Describes what a chart shows: an exercise ID, a muscle, a value type and a calculation type. All
 * four are nullable and Gson-exposed. Instances are built empty, as a copy of another preference,
 * or from all four values. equals and hashCode cover the same four fields, so preferences compare
 * by value.
 */
package de.talmeria.common.data.user;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.training.Muscle;

import java.io.Serializable;

public class ChartPref implements Serializable{
	/**
	 * A fixed serialVersionUID keeps Java-serialized instances readable as long as the field
	 * layout stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	// values for valueType and calcType
	public final static int TONNAGE = 0;
	/**
	 * The constants share numbers across groups: TONNAGE and SUM are both 0, WDH and MAX both 1,
	 * AVG and NUMBEROFSETS both 2. A stored int is read by its field, valueType or calcType, not
	 * by which constant produced it.
	 */
	public final static int SUM = 0;
	public final static int WDH = 1;
	public final static int MAX = 1;
	public final static int AVG = 2;
	public final static int NUMBEROFSETS = 2;
	public final static int E1RM = 3;
	public final static int E10RM = 4;
	public final static int RPE=5;
	
	@Expose
	private Integer exID;
	@Expose
	private Muscle muscle;
	@Expose
	private Integer valueType; // 0 == TONNAGE && SUM, 1 == wdh && MAX 

	@Expose
	private Integer calcType; // 0 == SUM, 1 == MAX, 2 == AVG, 3 == E1RM, 4 == E10RM, 5 == RPE
	
	public ChartPref(){
	}
	
	/**
	 * Copies through the getters. The muscle reference is shared, not duplicated, and null fields
	 * stay null.
	 */
	public ChartPref(final ChartPref other){
		this.exID=other.getExID();
		this.muscle=other.getMuscle();
		this.valueType = other.getValueType();
		this.calcType = other.getCalcType();
	}
	
	public ChartPref(final Integer exID, final Muscle muscle, final Integer valueType, final Integer calcType){
		this.exID=exID;
		this.muscle=muscle;
		this.valueType = valueType;
		this.calcType = calcType;
	}
	
	public Integer getCalcType() {
		return calcType;
	}
	
	public Integer getExID() {
		return exID;
	}

	public Muscle getMuscle() {
		return muscle;
	}
	
	public Integer getValueType() {
		return valueType;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Field order here differs from equals, which does not matter for correctness as long as
		// the same four fields are used.
		result = prime * result
				+ ((calcType == null) ? 0 : calcType.hashCode());
		result = prime * result + ((exID == null) ? 0 : exID.hashCode());
		result = prime * result + ((muscle == null) ? 0 : muscle.hashCode());
		result = prime * result
				+ ((valueType == null) ? 0 : valueType.hashCode());
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final ChartPref other = (ChartPref) obj;
		if (calcType == null) {
			if (other.calcType != null) {
				return false;
			}
		} else if (!calcType.equals(other.calcType)) {
			return false;
		}
		if (exID == null) {
			if (other.exID != null) {
				return false;
			}
		} else if (!exID.equals(other.exID)) {
			return false;
		}
		// Muscle is compared by reference identity with !=, unlike the other fields, which use
		// equals.
		if (muscle != other.muscle) {
			return false;
		}
		if (valueType == null) {
			if (other.valueType != null) {
				return false;
			}
		} else if (!valueType.equals(other.valueType)) {
			return false;
		}
		return true;
	}

	public void setCalcType(Integer calcType) {
		this.calcType = calcType;
	}
	
	public void setExID(Integer exID) {
		this.exID = exID;
	}

	public void setMuscle(Muscle muscle) {
		this.muscle = muscle;
	}

	public void setValueType(Integer valueType) {
		this.valueType = valueType;
	}

	@Override
	public String toString() {
		return "ChartPref [exID=" + exID + ", muscle=" + muscle
				+ ", valueType=" + valueType + ", calcType=" + calcType + "]";
	}
}
