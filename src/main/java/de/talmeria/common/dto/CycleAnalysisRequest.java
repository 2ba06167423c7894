/*
 * A request that carries a user's email and a whole training plan as a list of training weeks. A
 * caller sends it to find out whether the plan should be rebuilt. Unlike the other requests with
 * an email, it does not implement RequestWithUserID. The list is stored and returned as the same
 * reference, without a copy.
 */
package de.talmeria.common.dto;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.training.TrainingWeek;

import java.util.List;

public class CycleAnalysisRequest {
	
	@Expose
	private String email;

	@Expose
	private List<TrainingWeek> trainingPlan;
	
	public CycleAnalysisRequest() {}

	public CycleAnalysisRequest(String email, List<TrainingWeek> trainingPlan) {
		this.email = email;
		this.trainingPlan = trainingPlan;
	}

	/**
	 * @return the email
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * @return the trainingPlan
	 */
	public List<TrainingWeek> getTrainingPlan() {
		return trainingPlan;
	}

	/**
	 * @param email the email to set
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * @param trainingPlan the trainingPlan to set
	 */
	public void setTrainingPlan(List<TrainingWeek> trainingPlan) {
		this.trainingPlan = trainingPlan;
	}

	@Override
	public String toString() {
		return "CycleAnalysisRequest{" +
				"email='" + email + '\'' +
				", trainingPlan=" + trainingPlan +
				'}';
	}
}
