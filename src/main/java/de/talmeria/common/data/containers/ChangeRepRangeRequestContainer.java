/*
 * Bundles an exercise, a user mail and a new goal repetition setting into one Gson-exposed
 * request. The fields are set through the constructor or the setters, with no checks. equals and
 * hashCode compare all three fields and treat null as a value of its own.
 */
package de.talmeria.common.data.containers;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.training.day.Exercise;

/**
 * Request for changing the goal repetition setting of an {@link Exercise}.
 *
 */
public class ChangeRepRangeRequestContainer {

	@Expose
	private String mail;
	@Expose
	private Exercise exercise;
	@Expose
	private Integer goalRepSetting;
	
	
	/**
	 * Takes any of the three values as null, and goalRepSetting is not range-checked.
	 */
	public ChangeRepRangeRequestContainer(String mail, Exercise exercise, Integer goalRepSetting) {
		this.mail = mail;
		this.exercise = exercise;
		this.goalRepSetting = goalRepSetting;
	}
	
	/**
	 * Two requests are equal only when mail, exercise and goalRepSetting all match by equals, or
	 * are null on both sides. Because of the getClass check, a V2 request never equals one of
	 * these.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ChangeRepRangeRequestContainer other = (ChangeRepRangeRequestContainer) obj;
		if (exercise == null) {
			if (other.exercise != null)
				return false;
		} else if (!exercise.equals(other.exercise))
			return false;
		if (goalRepSetting == null) {
			if (other.goalRepSetting != null)
				return false;
		} else if (!goalRepSetting.equals(other.goalRepSetting))
			return false;
		if (mail == null) {
			if (other.mail != null)
				return false;
		} else if (!mail.equals(other.mail))
			return false;
		return true;
	}
	
	public Exercise getExercise() {
		return exercise;
	}


	public Integer getGoalRepSetting() {
		return goalRepSetting;
	}


	public String getMail() {
		return mail;
	}


	/**
	 * Agrees with equals: it uses the same three fields and counts null as 0, for example 31^3 =
	 * 29791 when all are null.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((exercise == null) ? 0 : exercise.hashCode());
		result = prime * result + ((goalRepSetting == null) ? 0 : goalRepSetting.hashCode());
		result = prime * result + ((mail == null) ? 0 : mail.hashCode());
		return result;
	}
	
	public void setExercise(Exercise exercise) {
		this.exercise = exercise;
	}


	public void setGoalRepSetting(Integer goalRepSetting) {
		this.goalRepSetting = goalRepSetting;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}
	
	@Override
	public String toString() {
		return "ChangeRepRangeRequestContainer [mail=" + mail + ", exercise=" + exercise + ", goalRepSetting="
				+ goalRepSetting + "]";
	}

	/**
	 * Leaves all fields null for Gson to fill.
	 */
	public ChangeRepRangeRequestContainer() {
		
	}

}
