/*
 * Holds the same training-plan calculation request as PreUserTPCalcRequest, plus the user's weight
 * unit and length unit, with every field marked @Expose for Gson. The User constructor reads a
 * User's TrainData, PrivateData and MiscData into the fields, and writeValuesInUser writes them
 * back. The two form a pair, so a field added to one must be added to the other. strengthFocus is
 * the only value not copied directly: Util3 converts it to and from the user's goal settings.
 * getUserID implements RequestWithUserID by preferring email over preUserUUID.
 */
package de.talmeria.common.dto;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.User;
import de.talmeria.common.data.Util3;
import de.talmeria.common.data.training.Muscle;
import de.talmeria.common.data.user.LengthUnit;
import de.talmeria.common.data.user.MiscData;
import de.talmeria.common.data.user.PrivateData;
import de.talmeria.common.data.user.TrainData;
import de.talmeria.common.data.user.WeightUnit;
import de.talmeria.common.data.user.privatedata.Gender;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PreUserTPCalcRequest2 implements RequestWithUserID {

	/**
	 * Identifies the user when present; when null, getUserID returns preUserUUID instead.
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
	 * Has no TrainData counterpart. It is written through Util3.setStrengthFocusForUser and read
	 * back from Util3.userWantsMoreLowReps, so the value read back depends on those two helpers.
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

	@Expose
	private Date birthDate;

	/**
	 * startWeight, bodyFatSelfEstimation and the two unit fields below are kept in the user's
	 * MiscData, not in PrivateData.
	 */
	@Expose
	private float startWeight;

	@Expose
	private float bodyFatSelfEstimation;

	/**
	 * No code here converts height or startWeight by these units. The units are stored beside the
	 * raw numbers and copied unchanged in both directions.
	 */
	@Expose
	private WeightUnit weightUnit;

	@Expose
	private LengthUnit lengthUnit;

	/**
	 * No-argument constructor for Gson, which then sets only the fields present in the JSON;
	 * absent fields, the units included, keep null, zero or false.
	 */
	public PreUserTPCalcRequest2() {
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

	public LengthUnit getLengthUnit() {
		return lengthUnit;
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

	public WeightUnit getWeightUnit() {
		return weightUnit;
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

	public void setLengthUnit(LengthUnit lengthUnit) {
		this.lengthUnit = lengthUnit;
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

	public void setWeightUnit(WeightUnit weightUnit) {
		this.weightUnit = weightUnit;
	}

	@Override
	public String toString() {
		// Labels the output PreUserTPCalcRequestV2 and prints every field, including email, first
		// name and birth date.
		return "PreUserTPCalcRequestV2{" +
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
				", weightUnit=" + weightUnit +
				", lengthUnit=" + lengthUnit +
				'}';
	}

	/**
	 * Copies every field onto the user with no null or default checks, so missing JSON values
	 * replace the user's data with null, zero or false. TrainData, PrivateData and MiscData are
	 * dereferenced without checks, and a null from any of them throws a NullPointerException after
	 * the earlier writes have taken effect.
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

		privateData.setFirstname(name);

		privateData.setGender(gender);
		privateData.setHeight(height);
		privateData.setBirthdate(birthDate);

		// MiscData is fetched once and reused for all four values it receives.
		MiscData miscData = user.getMiscData();
		miscData.setStartWeight(startWeight);
		miscData.setBodyFatSelfEstimation(bodyFatSelfEstimation);

		// A request that omits the units sets both to null on the user.
		miscData.setLengthUnit(lengthUnit);
		miscData.setWeightUnit(weightUnit);
	}

	/**
	 * Builds a request from a stored user, the reverse of writeValuesInUser: each field reads the
	 * getter paired with the setter used there. The list fields hold whatever objects the user's
	 * getters return.
	 */
	public PreUserTPCalcRequest2(User user) {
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
		birthDate = privateData.getBirthdate();

		MiscData miscData = user.getMiscData();
		startWeight = miscData.getStartWeight();
		bodyFatSelfEstimation = miscData.getBodyFatSelfEstimation();

		// The units are read back from the same MiscData object as the start weight.
		weightUnit = miscData.getWeightUnit();
		lengthUnit = miscData.getLengthUnit();
	}
}
