package de.talmeria.common.dto;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.training.TrainingWeek;
import de.talmeria.common.data.user.CustomExercise;
import de.talmeria.common.data.user.WeightUnit;

import java.util.ArrayList;

/**
 * Holds an email, but unlike the other requests it does not implement RequestWithUserID. It has no
 * constructor besides the implicit no-arg one.
 */
public class ChangeWeightUnitRequest {
	
	@Expose
	private ArrayList<CustomExercise> customExercises;
	
	@Expose
	private String email;
	
	/**
	 * The unit the weeks should be converted to. The two training weeks travel with it, so both
	 * can be changed in a single request.
	 */
	@Expose
	private WeightUnit goalWeightUnit;
	
	@Expose
	private TrainingWeek trainingWeek;
	
	@Expose
	private TrainingWeek futureTrainingWeek;
	

	/**
	 * @return the customExercises
	 */
	public ArrayList<CustomExercise> getCustomExercises() {
		return customExercises;
	}

	/**
	 * @return the email
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * @return the futureTrainingWeek
	 */
	public TrainingWeek getFutureTrainingWeek() {
		return futureTrainingWeek;
	}

	/**
	 * @return the goalWeightUnit
	 */
	public WeightUnit getGoalWeightUnit() {
		return goalWeightUnit;
	}

	/**
	 * @return the trainingWeek
	 */
	public TrainingWeek getTrainingWeek() {
		return trainingWeek;
	}

	/**
	 * @param customExercises the customExercises to set
	 */
	public void setCustomExercises(ArrayList<CustomExercise> customExercises) {
		this.customExercises = customExercises;
	}

	/**
	 * @param email the email to set
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * @param futureTrainingWeek the futureTrainingWeek to set
	 */
	public void setFutureTrainingWeek(TrainingWeek futureTrainingWeek) {
		this.futureTrainingWeek = futureTrainingWeek;
	}

	/**
	 * @param goalWeightUnit the goalWeightUnit to set
	 */
	public void setGoalWeightUnit(WeightUnit goalWeightUnit) {
		this.goalWeightUnit = goalWeightUnit;
	}

	/**
	 * @param trainingWeek the trainingWeek to set
	 */
	public void setTrainingWeek(TrainingWeek trainingWeek) {
		this.trainingWeek = trainingWeek;
	}

	@Override
	public String toString() {
		return "ChangeWeightUnitRequest{" +
				"email='" + email + '\'' +
				", customExercises=" + customExercises +
				", goalWeightUnit=" + goalWeightUnit +
				", trainingWeek=" + trainingWeek +
				", futureTrainingWeek=" + futureTrainingWeek +
				'}';
	}
}
