/*
 * Carries the inputs of an add-exercise request as four Gson-exposed fields: training weeks,
 * identifiers for the insert, the user mail and custom exercises. Nothing is checked or copied:
 * callers fill it through the full constructor or the setters and read it back through the
 * getters. equals and hashCode both use all four fields, so instances can serve as set members or
 * map keys.
 */
package de.talmeria.common.data.containers;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.training.TrainingWeek;
import de.talmeria.common.data.user.CustomExercise;

import java.util.ArrayList;

/**
 * Data container for adding an exercise.
 * <br>
 * Contains the {@link TrainingWeek}s, the {@link ExerciseIdentifier2}s for the insert operation,
 * the users email and the {@link CustomExercise}s.
 *
 */
public class AddExerciseContainer {
	
	@Expose
	private ArrayList<TrainingWeek> tWs;
	@Expose
	private ArrayList<ExerciseIdentifier2> exid2;
	@Expose
	private String userMail;
	@Expose
	private ArrayList<CustomExercise> customExercises;
	
	
	/**
	 * Leaves every field null, which Gson can then fill during deserialization.
	 */
	public AddExerciseContainer() {
		
	}
	
	
	/**
	 * Fields count as equal when both are null or when they match by their own equals. List
	 * equality compares elements in order, so the same exercises in a different order are not
	 * equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AddExerciseContainer other = (AddExerciseContainer) obj;
		if (customExercises == null) {
			if (other.customExercises != null)
				return false;
		} else if (!customExercises.equals(other.customExercises))
			return false;
		if (exid2 == null) {
			if (other.exid2 != null)
				return false;
		} else if (!exid2.equals(other.exid2))
			return false;
		if (tWs == null) {
			if (other.tWs != null)
				return false;
		} else if (!tWs.equals(other.tWs))
			return false;
		if (userMail == null) {
			if (other.userMail != null)
				return false;
		} else if (!userMail.equals(other.userMail))
			return false;
		return true;
	}

	public ArrayList<CustomExercise> getCustomExercises() {
		return customExercises;
	}
	
	public ArrayList<ExerciseIdentifier2> getExid2() {
		return exid2;
	}

	
	public String getUserMail() {
		return userMail;
	}

	public ArrayList<TrainingWeek> gettWs() {
		return tWs;
	}
	
	/**
	 * Uses the same four fields as equals, with null counted as 0. When all four are null the
	 * result is 31^4 = 923521.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((customExercises == null) ? 0 : customExercises.hashCode());
		result = prime * result + ((exid2 == null) ? 0 : exid2.hashCode());
		result = prime * result + ((tWs == null) ? 0 : tWs.hashCode());
		result = prime * result + ((userMail == null) ? 0 : userMail.hashCode());
		return result;
	}
	
	public void setCustomExercises(ArrayList<CustomExercise> customExercises) {
		this.customExercises = customExercises;
	}
	

	public void setExid2(ArrayList<ExerciseIdentifier2> exid2) {
		this.exid2 = exid2;
	}

	public void setUserMail(String userMail) {
		this.userMail = userMail;
	}


	public void settWs(ArrayList<TrainingWeek> tWs) {
		this.tWs = tWs;
	}
	
	@Override
	public String toString() {
		return "AddExerciseContainer [tWs=" + tWs + ", exid2=" + exid2 + ", userMail=" + userMail + ", customExercises="
				+ customExercises + "]";
	}


	/**
	 * Stores the given list references, so later changes to those lists show through this
	 * container.
	 */
	public AddExerciseContainer(ArrayList<TrainingWeek> tWs, ArrayList<ExerciseIdentifier2> exid2,
			String userMail,
			ArrayList<CustomExercise> customExercises) {
		this.tWs = tWs;
		this.exid2 = exid2;
		this.userMail = userMail;
		this.customExercises = customExercises;
	}


}
