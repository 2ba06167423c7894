/*
 * A request that asks for one training week of a user, chosen by index. The email serves as the
 * user id. The index is a primitive int, so when the JSON lacks it, it stays 0.
 */
package de.talmeria.common.dto;

import com.google.gson.annotations.Expose;

public class FetchCurrentTWRequest implements RequestWithUserID {
	
	@Expose
	private String email;
	
	@Expose
	private int trainingWeekIndex;
	
	public FetchCurrentTWRequest() {}

	public FetchCurrentTWRequest(String email, int trainingWeekIndex) {
		this.email = email;
		this.trainingWeekIndex = trainingWeekIndex;
	}

	/**
	 * @return the email
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * @return the trainingWeekIndex
	 */
	public int getTrainingWeekIndex() {
		return trainingWeekIndex;
	}

	@Override
	public String getUserID() {
		return email;
	}

	/**
	 * @param email the email to set
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * @param trainingWeekIndex the trainingWeekIndex to set
	 */
	public void setTrainingWeekIndex(int trainingWeekIndex) {
		this.trainingWeekIndex = trainingWeekIndex;
	}

	@Override
	public String toString() {
		return "FetchCurrentTWRequest{" +
				"email='" + email + '\'' +
				", trainingWeekIndex=" + trainingWeekIndex +
				'}';
	}
}
