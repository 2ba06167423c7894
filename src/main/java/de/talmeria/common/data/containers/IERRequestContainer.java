/*
 * Carries the arguments of an IER request: an exercise, a training set id, the training body
 * weight, a body weight percentage and an optional re-entry percentage, all exposed to Gson. Its
 * fields are package-private and it has no equals or hashCode.
 */
package de.talmeria.common.data.containers;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.training.day.Exercise;

/**
 * Container for the arguments of an IER request.
 */
public class IERRequestContainer {
	/**
	 * This is a primitive float, so a value missing from the JSON reads as 0.0, and it cannot be
	 * told apart from an explicit zero.
	 */
	@Expose
	float bodyWeightPercentage;
	@Expose
	Exercise ex;
	/**
	 * reEntryPercentage is a boxed Float and can be null, unlike the two primitive float fields
	 * beside it.
	 */
	@Expose
	Float reEntryPercentage;
	@Expose
	float trainingBodyWeight;
	@Expose
	int trainingSetID;
	public float getBodyWeightPercentage() {
		return bodyWeightPercentage;
	}
	public Exercise getEx() {
		return ex;
	}
	public Float getReEntryPercentage() {
		return reEntryPercentage;
	}
	public float getTrainingBodyWeight() {
		return trainingBodyWeight;
	}
	public int getTrainingSetID() {
		return trainingSetID;
	}
	public void setBodyWeightPercentage(float bodyWeightPercentage) {
		this.bodyWeightPercentage = bodyWeightPercentage;
	}
	public void setEx(Exercise ex) {
		this.ex = ex;
	}
	public void setReEntryPercentage(Float reEntryPercentage) {
		this.reEntryPercentage = reEntryPercentage;
	}
	public void setTrainingBodyWeight(float trainingBodyWeight) {
		this.trainingBodyWeight = trainingBodyWeight;
	}
	public void setTrainingSetID(int trainingSetID) {
		this.trainingSetID = trainingSetID;
	}
	/**
	 * Prints all five fields, in an order that differs from their declaration order.
	 */
	@Override
	public String toString() {
		return "IERRequestContainer{" +
				"ex=" + ex +
				", trainingSetID=" + trainingSetID +
				", trainingBodyWeight=" + trainingBodyWeight +
				", bodyWeightPercentage=" + bodyWeightPercentage +
				", reEntryPercentage=" + reEntryPercentage +
				'}';
	}

	
	
}
