/*
 * A request to replace one exercise in a user's plan. It names the current exercise, the new
 * exercise id and two integer positions, with the user's custom exercises and an optional
 * temporary flag. The email serves as the user id. Gson fills it through the no-argument
 * constructor, and the public constructor sets every field directly.
 */
package de.talmeria.common.dto;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.training.day.Exercise;
import de.talmeria.common.data.user.CustomExercise;

import java.util.ArrayList;

public class ChangeExerciseRequest implements RequestWithUserID {
	
	public ChangeExerciseRequest(String email, Exercise currentExercise, Integer newExID, int dayPositionID,
			int exPositionID, ArrayList<CustomExercise> customExercises, Boolean temporary) {
		this.email = email;
		this.currentExercise = currentExercise;
		this.newExID = newExID;
		this.dayPositionID = dayPositionID;
		this.exPositionID = exPositionID;
		this.customExercises = customExercises;
		this.temporary = temporary;
	}
	
	@Expose
	private String email;
	
	@Expose
	private Exercise currentExercise;
	
	/**
	 * An Integer rather than an int, so the new exercise id can be absent (null) and is not
	 * confused with an id of 0.
	 */
	@Expose
	private Integer newExID;
	
	/**
	 * A primitive int: when the JSON lacks this value, it stays 0 and cannot be told apart from
	 * position 0.
	 */
	@Expose
	private int dayPositionID;
	
	@Expose
	private int exPositionID;
	
	/**
	 * Three states: true, false, or null when the sender did not set the flag.
	 */
	@Expose
	private Boolean temporary;
	
	@Expose
	private ArrayList<CustomExercise> customExercises;

	/**
	 * Setting temporary to null here only repeats the field default. A JSON body without the flag
	 * therefore leaves getTemporary returning null.
	 */
	public ChangeExerciseRequest() {
		temporary = null;
	}

	public Exercise getCurrentExercise() {
		return currentExercise;
	}

	public ArrayList<CustomExercise> getCustomExercises() {
		return customExercises;
	}

	/**
	 * @return the dayPositionID
	 */
	public int getDayPositionID() {
		return dayPositionID;
	}

	public String getEmail() {
		return email;
	}

	/**
	 * @return the exPositionID
	 */
	public int getExPositionID() {
		return exPositionID;
	}

	
	/**
	 * @return the newExID
	 */
	public Integer getNewExID() {
		return newExID;
	}

	/**
	 * @return the temporary flag, or null if it is not specified
	 */
	public Boolean getTemporary() {
		return temporary;
	}

	/**
	 * Returns the email as it was received, with no check for null.
	 */
	@Override
	public String getUserID() {
		return email;
	}

	public void setCurrentExercise(Exercise currentExercise) {
		this.currentExercise = currentExercise;
	}

	public void setCustomExercises(ArrayList<CustomExercise> customExercises) {
		this.customExercises = customExercises;
	}

	/**
	 * @param dayPositionID the dayPositionID to set
	 */
	public void setDayPositionID(int dayPositionID) {
		this.dayPositionID = dayPositionID;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * @param exPositionID the exPositionID to set
	 */
	public void setExPositionID(int exPositionID) {
		this.exPositionID = exPositionID;
	}

	/**
	 * @param newExID the newExID to set
	 */
	public void setNewExID(Integer newExID) {
		this.newExID = newExID;
	}

	public void setTemporary(Boolean temporary) {
		this.temporary = temporary;
	}

	@Override
	public String toString() {
		return "ChangeExerciseRequest{" +
				"email='" + email + '\'' +
				", currentExercise=" + currentExercise +
				", newExID=" + newExID +
				", dayPositionID=" + dayPositionID +
				", exPositionID=" + exPositionID +
				", temporary=" + temporary +
				", customExercises=" + customExercises +
				'}';
	}
}
