/*
 * A response that returns a training week together with its index and a future training week. A
 * caller can match the index against the trainingWeekIndex it sent in FetchCurrentTWRequest.
 * Either week may be null. Gson fills the fields through the no-argument constructor, and an index
 * missing from the JSON becomes 0.
 */
package de.talmeria.common.dto;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.training.TrainingWeek;

public class FetchCurrentTWResponse {
	
	@Expose
	private TrainingWeek trainingWeek;
	
	@Expose
	private int trainingWeekIndex;
	
	@Expose
	private TrainingWeek futureTrainingWeek;
	
	public FetchCurrentTWResponse() { }

	/**
	 * The arguments go in the order current week, index, future week. The two weeks share a type,
	 * so swapping them would still compile and silently exchange current and future.
	 */
	public FetchCurrentTWResponse(TrainingWeek trainingWeek, int trainingWeekIndex, TrainingWeek futureTrainingWeek) {
		this.trainingWeek = trainingWeek;
		this.trainingWeekIndex = trainingWeekIndex;
		this.futureTrainingWeek = futureTrainingWeek;
	}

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
	 * @return the trainingWeekIndex
	 */
	public int getTrainingWeekIndex() {
		return trainingWeekIndex;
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

	/**
	 * @param trainingWeekIndex the trainingWeekIndex to set
	 */
	public void setTrainingWeekIndex(int trainingWeekIndex) {
		this.trainingWeekIndex = trainingWeekIndex;
	}

	/**
	 * Prints both weeks through their own toString, with the index between them.
	 */
	@Override
	public String toString() {
		return "FetchCurrentTWResponse{" +
				"trainingWeek=" + trainingWeek +
				", trainingWeekIndex=" + trainingWeekIndex +
				", futureTrainingWeek=" + futureTrainingWeek +
				'}';
	}
}
