/*
 * Carries the inputs for a training-plan calculation as a Gson request in which every field is
 * marked @Expose, for a user who may be known only by preUserUUID. Data moves both ways between
 * this object and a User. The User constructor reads the user's TrainData, PrivateData and
 * MiscData into the fields, and writeValuesInUser writes them back. Most fields pair one to one
 * with a getter and setter on those objects, while strengthFocus goes through Util3 in both
 * directions. getUserID supplies the key that RequestWithUserID requires.
 */
package de.talmeria.common.dto;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.User;
import de.talmeria.common.data.Util3;
import de.talmeria.common.data.training.Muscle;
import de.talmeria.common.data.user.PrivateData;
import de.talmeria.common.data.user.TrainData;
import de.talmeria.common.data.user.privatedata.Gender;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PreUserTPCalcRequest implements RequestWithUserID {

	
	/**
	 * One of the two user identifiers; getUserID returns this whenever it is non-null, even if it
	 * is an empty string.
	 */
	@Expose
	private String email;
		
	@Expose
	private String preUserUUID;

	@Expose
	private int trainingExperienceID;
	
	/**
	 * Stored as a byte, range -128 to 127, and the time below as a short, range -32768 to 32767.
	 * Both pass to TrainData unchanged.
	 */
	@Expose
	private byte availableTrainingDays;

	@Expose
	private short availableTrainingTime;

	@Expose
	private ArrayList<Integer> positionOfTrainingDays;

	@Expose
	private boolean flexibleTrainingDays;

	@Expose
	private int splitPreference;

	/**
	 * Starts as null, so a JSON body without this key leaves it null, and writeValuesInUser then
	 * sets the user's value to null.
	 */
	@Expose
	private Muscle prioritizedMuscle1 = null;

	@Expose
	private Muscle prioritizedMuscle2 = null;
	
	@Expose
	private ArrayList<Muscle> dePrioritizedMuscles;

	@Expose
	private ArrayList<Muscle> excludedMuscles;

	@Expose
	private int gymCategoryID;

	@Expose
	private ArrayList<Integer> excludedExIDs;

	@Expose
	private List<Integer> includedSpecificEquipmentIDs;

	/**
	 * Has no TrainData counterpart. writeValuesInUser hands it to Util3.setStrengthFocusForUser,
	 * and the User constructor derives it from the user's current goal detail, so the value read
	 * back depends on those two helpers.
	 */
	@Expose
	private boolean strengthFocus;

	@Expose
	private boolean forceDeload;

	/**
	 * Written through TrainData.setIdOfNextPreferedDeload and read back through
	 * getIdOfNextPreferedDeload.
	 */
	@Expose
	private int indexOfNextPreferredDeload;

	// Private user data

	@Expose
	private String name;          // Firstname

	@Expose
	private Gender gender;

	@Expose
	private float height;

	/**
	 * startWeight and bodyFatSelfEstimation are kept in the user's MiscData, not in PrivateData
	 * with the other personal fields.
	 */
	@Expose
	private float startWeight;

	@Expose
	private Date birthDate;

	@Expose
	private float bodyFatSelfEstimation;

	/**
	 * No-argument constructor for Gson, which then sets only the fields present in the JSON;
	 * absent fields keep null, zero or false.
	 */
	public PreUserTPCalcRequest() {
	}

	public byte getAvailableTrainingDays() {
		return availableTrainingDays;
	}

	public short getAvailableTrainingTime() {
		return availableTrainingTime;
	}

	public Date getBirthDate() {
		return birthDate;
	}

	public float getBodyFatSelfEstimation() {
		return bodyFatSelfEstimation;
	}

	public ArrayList<Muscle> getDePrioritizedMuscles() {
		return dePrioritizedMuscles;
	}

	public String getEmail() {
		return email;
	}

	public ArrayList<Integer> getExcludedExIDs() {
		return excludedExIDs;
	}

	public ArrayList<Muscle> getExcludedMuscles() {
		return excludedMuscles;
	}

	public Gender getGender() {
		return gender;
	}

	public int getGymCategoryID() {
		return gymCategoryID;
	}

	public float getHeight() {
		return height;
	}

	public List<Integer> getIncludedSpecificEquipmentIDs() {
		return includedSpecificEquipmentIDs;
	}

	public int getIndexOfNextPreferredDeload() {
		return indexOfNextPreferredDeload;
	}

	public String getName() {
		return name;
	}

	public ArrayList<Integer> getPositionOfTrainingDays() {
		return positionOfTrainingDays;
	}

	public String getPreUserUUID() {
		return preUserUUID;
	}

	public Muscle getPrioritizedMuscle1() {
		return prioritizedMuscle1;
	}

	public Muscle getPrioritizedMuscle2() {
		return prioritizedMuscle2;
	}

	public int getSplitPreference() {
		return splitPreference;
	}

	public float getStartWeight() {
		return startWeight;
	}

	public int getTrainingExperienceID() {
		return trainingExperienceID;
	}

	@Override
	public String getUserID() {
		// Falls back to preUserUUID only when email is null; if both are null the result is null.
		return email != null ? email : preUserUUID;
	}

	public boolean isFlexibleTrainingDays() {
		return flexibleTrainingDays;
	}

	public boolean isForceDeload() {
		return forceDeload;
	}

	public boolean isStrengthFocus() {
		return strengthFocus;
	}

	public void setAvailableTrainingDays(byte availableTrainingDays) {
		this.availableTrainingDays = availableTrainingDays;
	}

	public void setAvailableTrainingTime(short availableTrainingTime) {
		this.availableTrainingTime = availableTrainingTime;
	}

	public void setBirthDate(Date birthDate) {
		this.birthDate = birthDate;
	}

	public void setBodyFatSelfEstimation(float bodyFatSelfEstimation) {
		this.bodyFatSelfEstimation = bodyFatSelfEstimation;
	}

	public void setDePrioritizedMuscles(ArrayList<Muscle> dePrioritizedMuscles) {
		this.dePrioritizedMuscles = dePrioritizedMuscles;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setExcludedExIDs(ArrayList<Integer> excludedExIDs) {
		this.excludedExIDs = excludedExIDs;
	}

	public void setExcludedMuscles(ArrayList<Muscle> excludedMuscles) {
		this.excludedMuscles = excludedMuscles;
	}

	public void setFlexibleTrainingDays(boolean flexibleTrainingDays) {
		this.flexibleTrainingDays = flexibleTrainingDays;
	}

	public void setForceDeload(boolean forceDeload) {
		this.forceDeload = forceDeload;
	}

	public void setGender(Gender gender) {
		this.gender = gender;
	}

	public void setGymCategoryID(int gymCategoryID) {
		this.gymCategoryID = gymCategoryID;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public void setIncludedSpecificEquipmentIDs(List<Integer> includedSpecificEquipmentIDs) {
		this.includedSpecificEquipmentIDs = includedSpecificEquipmentIDs;
	}

	public void setIndexOfNextPreferredDeload(int indexOfNextPreferredDeload) {
		this.indexOfNextPreferredDeload = indexOfNextPreferredDeload;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPositionOfTrainingDays(ArrayList<Integer> positionOfTrainingDays) {
		this.positionOfTrainingDays = positionOfTrainingDays;
	}

	public void setPreUserUUID(String preUserUUID) {
		this.preUserUUID = preUserUUID;
	}

	public void setPrioritizedMuscle1(Muscle prioritizedMuscle1) {
		this.prioritizedMuscle1 = prioritizedMuscle1;
	}

	public void setPrioritizedMuscle2(Muscle prioritizedMuscle2) {
		this.prioritizedMuscle2 = prioritizedMuscle2;
	}

	public void setSplitPreference(int splitPreference) {
		this.splitPreference = splitPreference;
	}

	public void setStartWeight(float startWeight) {
		this.startWeight = startWeight;
	}

	public void setStrengthFocus(boolean strengthFocus) {
		this.strengthFocus = strengthFocus;
	}

	public void setTrainingExperienceID(int trainingExperienceID) {
		this.trainingExperienceID = trainingExperienceID;
	}

	@Override
	public String toString() {
		// Prints every field, including email, first name and birth date, so the whole request
		// appears wherever this string is logged.
		return "PreUserTPCalcRequest{" +
				"email='" + email + '\'' +
				", preUserUUID='" + preUserUUID + '\'' +
				", trainingExperienceID=" + trainingExperienceID +
				", availableTrainingTime=" + availableTrainingTime +
				", availableTrainingDays=" + availableTrainingDays +
				", positionOfTrainingDays=" + positionOfTrainingDays +
				", flexibleTrainingDays=" + flexibleTrainingDays +
				", splitPreference=" + splitPreference +
				", prioritizedMuscle1=" + prioritizedMuscle1 +
				", prioritizedMuscle2=" + prioritizedMuscle2 +
				", dePrioritizedMuscles=" + dePrioritizedMuscles +
				", excludedMuscles=" + excludedMuscles +
				", gymCategoryID=" + gymCategoryID +
				", excludedExIDs=" + excludedExIDs +
				", includedSpecificEquipmentIDs=" + includedSpecificEquipmentIDs +
				", strengthFocus=" + strengthFocus +
				", forceDeload=" + forceDeload +
				", indexOfNextPreferredDeload=" + indexOfNextPreferredDeload +
				", name='" + name + '\'' +
				", gender=" + gender +
				", height=" + height +
				", startWeight=" + startWeight +
				", birthDate=" + birthDate +
				", bodyFatSelfEstimation=" + bodyFatSelfEstimation +
				'}';
	}

	/**
	 * Copies every field onto the user with no null or default checks, so a request built from
	 * partial JSON replaces existing values with null, zero or false. The results of getTrainData,
	 * getPrivateData and getMiscData are dereferenced directly, so a null from any of them throws
	 * a NullPointerException after the earlier setters have already run.
	 */
	public void writeValuesInUser(User user) {
		user.setPreUserUUID(preUserUUID);

		user.setEmail(email);

		TrainData trainData = user.getTrainData();

		trainData.setTrainingExperienceID(trainingExperienceID);

		trainData.setAvailableTrainingdays(availableTrainingDays);
		trainData.setAvailableTrianingtime(availableTrainingTime);

		trainData.setPositionOfTrainingDays(positionOfTrainingDays);
		trainData.setFlexibleTrainingDays(flexibleTrainingDays);

		trainData.setSplitPreference(splitPreference);

		trainData.setPrioritizedMuscle1(prioritizedMuscle1);
		trainData.setPrioritizedMuscle2(prioritizedMuscle2);

		trainData.setDePrioritizedMuscles(dePrioritizedMuscles);
		trainData.setExcludedMuscles(excludedMuscles);

		trainData.setGymCategoryID(gymCategoryID);
		trainData.setExcludedExIDs(excludedExIDs);
		trainData.setIncludedSpecificEquipmentIDs(includedSpecificEquipmentIDs);

		// Applied to the user as a whole through Util3, not stored on trainData like its
		// neighbours.
		Util3.setStrengthFocusForUser(user, strengthFocus);

		trainData.setForceDeload(forceDeload);
		trainData.setIdOfNextPreferedDeload(indexOfNextPreferredDeload);

		PrivateData privateData = user.getPrivateData();

		// The request's name becomes the user's first name.
		privateData.setFirstname(name);

		privateData.setGender(gender);

		privateData.setHeight(height);

		// getMiscData is called again for each MiscData value and is not kept in a local variable.
		user.getMiscData().setStartWeight(startWeight);

		privateData.setBirthdate(birthDate);

		user.getMiscData().setBodyFatSelfEstimation(bodyFatSelfEstimation);

	}

	/**
	 * Builds a request from a stored user and is the reverse of writeValuesInUser: each field
	 * reads the getter paired with the setter used there. The list fields hold whatever objects
	 * the user's getters return. The same null rules apply, because trainData and privateData are
	 * dereferenced without checks.
	 */
	public PreUserTPCalcRequest(User user) {
		email = user.getEmail();
		preUserUUID = user.getPreUserUUID();

		TrainData trainData = user.getTrainData();

		trainingExperienceID = trainData.getTrainingExperienceID();

		availableTrainingDays = trainData.getAvailableTrainingdays();
		availableTrainingTime = trainData.getAvailableTrianingtime();

		positionOfTrainingDays = trainData.getPositionOfTrainingDays();
		flexibleTrainingDays = trainData.isFlexibleTrainingDays();

		splitPreference = trainData.getSplitPreference();

		prioritizedMuscle1 = trainData.getPrioritizedMuscle1();
		prioritizedMuscle2 = trainData.getPrioritizedMuscle2();

		dePrioritizedMuscles = trainData.getDePrioritizedMuscles();
		excludedMuscles = trainData.getExcludedMuscles();

		gymCategoryID = trainData.getGymCategoryID();
		excludedExIDs = trainData.getExcludedExIDs();
		includedSpecificEquipmentIDs = trainData.getIncludedSpecificEquipmentIDs();

		// Derived from the user's current goal detail, not read back from a stored flag.
		strengthFocus = Util3.userWantsMoreLowReps(user.getCurrentGoalDetail());

		forceDeload = trainData.getForceDeload();
		indexOfNextPreferredDeload = trainData.getIdOfNextPreferedDeload();

		PrivateData privateData = user.getPrivateData();

		name = privateData.getFirstname();

		gender = privateData.getGender();

		height = privateData.getHeight();

		startWeight = user.getMiscData().getStartWeight();

		birthDate = privateData.getBirthdate();

		bodyFatSelfEstimation = user.getMiscData().getBodyFatSelfEstimation();
	}
}
