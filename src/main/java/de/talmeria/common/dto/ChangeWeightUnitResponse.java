/*
 * A response that carries two training weeks: the current one and a future one. Either may be null
 * when the sender leaves it out. Gson uses the implicit no-argument constructor and fills both
 * fields from JSON. The setters store the given references, and toString prints both weeks through
 * their own toString.
 */
package de.talmeria.common.dto;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.training.TrainingWeek;

public class ChangeWeightUnitResponse {

	@Expose
	private TrainingWeek trainingWeek;
	
	@Expose
	private TrainingWeek futureTrainingWeek;

	/**
	 * @return the futureTrainingWeek
	 */
	public TrainingWeek getFutureTrainingWeek() {
		return futureTrainingWeek;
	}

	/**
	 * @return the trainingWeek
	 */
	public TrainingWeek getTrainingWeek() {
		return trainingWeek;
	}

	/**
	 * @param futureTrainingWeek the futureTrainingWeek to set
	 */
	public void setFutureTrainingWeek(TrainingWeek futureTrainingWeek) {
		this.futureTrainingWeek = futureTrainingWeek;
	}

	/**
	 * @param trainingWeek the trainingWeek to set
	 */
	public void setTrainingWeek(TrainingWeek trainingWeek) {
		this.trainingWeek = trainingWeek;
	}

	@Override
	public String toString() {
		return "ChangeWeightUnitResponse{" +
				"trainingWeek=" + trainingWeek +
				", futureTrainingWeek=" + futureTrainingWeek +
				'}';
	}
}
