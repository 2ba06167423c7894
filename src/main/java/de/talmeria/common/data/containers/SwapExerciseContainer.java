/*
 * Carries a swap-exercise request: the current exercise, a progression percentage, the catalogue
 * id of the chosen replacement, the training weeks, the user mail, the day and exercise positions,
 * and custom exercises. All are exposed to Gson. It is filled through the full constructor or the
 * setters and has no equals or hashCode, so instances are compared by identity.
 */
package de.talmeria.common.data.containers;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.training.TrainingWeek;
import de.talmeria.common.data.training.day.Exercise;
import de.talmeria.common.data.user.CustomExercise;

import java.util.ArrayList;

/**
 * Data container for swapping an exercise.
 * <br>
 * Contains the exercise, the progression percentage, the cataID for the new selected exercise,
 * the {@link TrainingWeek}s, the users email, the dayPositionID and exPositionID of the exercise
 * and the {@link CustomExercise}s.
 *
 */
public class SwapExerciseContainer {
	
	/**
	 * Every field except customExercises is package-private, so classes in this package can read
	 * and write them directly without the accessors.
	 */
	@Expose
	Exercise ex;
	@Expose
	Float progPercentage;
	/**
	 * exCataID is boxed and can be null, while the two position ids are primitives that read as 0
	 * when absent.
	 */
	@Expose
	Integer exCataID;
	@Expose
	ArrayList<TrainingWeek> tWs;
	@Expose
	String  userMail;
	@Expose
	int dayPositionID;
	@Expose
	int exPositionID;
	@Expose
	private ArrayList<CustomExercise> customExercises;
	
	/**
	 * Leaves object fields null and the position ids at 0, for Gson to fill.
	 */
	public SwapExerciseContainer() {
		
	}
	
	public ArrayList<CustomExercise> getCustomExercises() {
		return customExercises;
	}
	public int getDayPositionID() {
		return dayPositionID;
	}
	
	public Exercise getEx() {
		return ex;
	}
	public Integer getExCataID() {
		return exCataID;
	}
	public int getExPositionID() {
		return exPositionID;
	}
	public Float getProgPercentage() {
		return progPercentage;
	}
	public String getUserMail() {
		return userMail;
	}
	public ArrayList<TrainingWeek> gettWs() {
		return tWs;
	}
	
	public void setCustomExercises(ArrayList<CustomExercise> customExercises) {
		this.customExercises = customExercises;
	}
	
	public void setDayPositionID(int dayPositionID) {
		this.dayPositionID = dayPositionID;
	}
	public void setEx(Exercise ex) {
		this.ex = ex;
	}
	public void setExCataID(Integer exCataID) {
		this.exCataID = exCataID;
	}
	
	public void setExPositionID(int exPositionID) {
		this.exPositionID = exPositionID;
	}
	
	public void setProgPercentage(Float progPercentage) {
		this.progPercentage = progPercentage;
	}
	public void setUserMail(String userMail) {
		this.userMail = userMail;
	}
	public void settWs(ArrayList<TrainingWeek> tWs) {
		this.tWs = tWs;
	}
	
	/**
	 * Logs only the number of training weeks rather than their contents, and prints null when the
	 * list itself is null.
	 */
	@Override
	public String toString() {
		return "SwapExerciseContainer [ex=" + ex + ", progPercentage=" + progPercentage + ", exCataID=" + exCataID
				+ ", tWs size=" + (tWs == null ? null : tWs.size()) + ", userMail=" + userMail + ", dayPositionID=" + dayPositionID
				+ ", exPositionID=" + exPositionID + ", customExercises=" + customExercises + "]";
	}

	/**
	 * Stores each argument reference as given; the lists are not copied.
	 */
	public SwapExerciseContainer(Exercise ex, Float progPercentage, Integer exCataID, ArrayList<TrainingWeek> tWs,
			String userMail, int dayPositionID, int exPositionID, ArrayList<CustomExercise> customExercises) {
		this.ex = ex;
		this.progPercentage = progPercentage;
		this.exCataID = exCataID;
		this.tWs = tWs;
		this.userMail = userMail;
		this.dayPositionID = dayPositionID;
		this.exPositionID = exPositionID;
		this.customExercises = customExercises;
	}
	
}
