/*
 * Identifies one exercise slot by three int ids, and is used in lists such as those of the
 * add-exercise container. equals and hashCode are based on value, so identifiers with the same
 * three ids are interchangeable in sets and lists.
 */
package de.talmeria.common.data.containers;

import com.google.gson.annotations.Expose;

/**
 * Identifies an exercise by its day id, its position id and its exercise catalogue id.
 *
 */
public class ExerciseIdentifier2 {
	
	/**
	 * These are primitives, so an id missing from the JSON, or not set after the no-arg
	 * constructor, reads as 0 rather than null.
	 */
	@Expose
	private int dayID;
	@Expose
	private int exPosID;
	@Expose
	private int exCataID;
	
	public ExerciseIdentifier2() {
		
	}

	/**
	 * Compares all three ids; the order of the checks has no effect on the result.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ExerciseIdentifier2 other = (ExerciseIdentifier2) obj;
		if (exPosID != other.exPosID)
			return false;
		if (exCataID != other.exCataID)
			return false;
		if (dayID != other.dayID)
			return false;
		return true;
	}

	public int getDayID() {
		return dayID;
	}

	public int getExCataID() {
		return exCataID;
	}

	public int getExPosID() {
		return exPosID;
	}

	/**
	 * Folds the ids in the order exPosID, exCataID, dayID. For dayID 2, exPosID 3 and exCataID 5:
	 * 31+3=34, 34*31+5=1059, 1059*31+2=32831. Large ids wrap around through int overflow.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + exPosID;
		result = prime * result + exCataID;
		result = prime * result + dayID;
		return result;
	}

	public void setDayID(int dayID) {
		this.dayID = dayID;
	}

	public void setExCataID(int exCataID) {
		this.exCataID = exCataID;
	}

	public void setExPosID(int exPosID) {
		this.exPosID = exPosID;
	}
	
	@Override
	public String toString() {
		return "ExerciseIdentifier2 [dayID=" + dayID + ", exPosID=" + exPosID + ", exCataID=" + exCataID + "]";
	}

	/**
	 * Takes its arguments in the order day, position, catalogue.
	 */
	public ExerciseIdentifier2(int dayID, int exPosID, int exCataID) {
		this.dayID = dayID;
		this.exPosID = exPosID;
		this.exCataID = exCataID;
	}
	
}
