/*
 * A request that carries a user's email, a training week and the exercises to add to it, together
 * with the user's custom exercises and a list of flags. The public constructor fills every field.
 * The no-argument constructor leaves them null, for Gson to fill from JSON. Getters and setters
 * hand out and store the same list references, without copying them.
 */
package de.talmeria.common.dto;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.containers.ExerciseIdentifier2;
import de.talmeria.common.data.training.TrainingWeek;
import de.talmeria.common.data.user.CustomExercise;

import java.util.ArrayList;

public class AddExerciseRequest implements RequestWithUserID {
	
	public AddExerciseRequest(String email, TrainingWeek trainingWeek, ArrayList<ExerciseIdentifier2> exercisesToAdd,
			ArrayList<CustomExercise> customExercises, ArrayList<Boolean> temporary) {
		this.email = email;
		this.trainingWeek = trainingWeek;
		this.exercisesToAdd = exercisesToAdd;
		this.customExercises = customExercises;
		this.temporary = temporary;
	}

	@Expose
	private String email;
	
	@Expose
	private TrainingWeek trainingWeek;

	@Expose
	private ArrayList<ExerciseIdentifier2> exercisesToAdd;
	
	/**
	 * The flags are kept as a separate list beside exercisesToAdd; this class does not check that
	 * the two lists have the same length.
	 */
	@Expose
	private ArrayList<Boolean> temporary;

	@Expose
	private ArrayList<CustomExercise> customExercises; 
	
	public AddExerciseRequest() {}


	public ArrayList<CustomExercise> getCustomExercises() {
		return customExercises;
	}


	public String getEmail() {
		return email;
	}


	public ArrayList<ExerciseIdentifier2> getExercisesToAdd() {
		return exercisesToAdd;
	}
	


	public ArrayList<Boolean> getTemporary() {
		return temporary;
	}


	public TrainingWeek getTrainingWeek() {
		return trainingWeek;
	}

	/**
	 * The user id is the email itself, so it returns the same value as getEmail.
	 */
	@Override
	public String getUserID() {
		return email;
	}
	

	public void setCustomExercises(ArrayList<CustomExercise> customExercises) {
		this.customExercises = customExercises;
	}

	public void setExercisesToAdd(ArrayList<ExerciseIdentifier2> exercisesToAdd) {
		this.exercisesToAdd = exercisesToAdd;
	}


	public void setTemporary(ArrayList<Boolean> temporary) {
		this.temporary = temporary;
	}


	public void setTrainingWeek(TrainingWeek trainingWeek) {
		this.trainingWeek = trainingWeek;
	}


	/**
	 * This is the only setter for the email, and it has a different name from the getter.
	 */
	public void setUserMail(String userMail) {
		this.email = userMail;
	}


	@Override
	public String toString() {
		return "AddExerciseRequest{" +
				"email='" + email + '\'' +
				", trainingWeek=" + trainingWeek +
				", exercisesToAdd=" + exercisesToAdd +
				", temporary=" + temporary +
				", customExercises=" + customExercises +
				'}';
	}
}
