/*
 * Holds a user's weight goal (dates, goal and current weight, direction, body-fat target and extra
 * goal strings), with Gson @Expose on every field except user. The static
 * calculateExpectedGoalReachDate reads the user's current weight and goal weight, divides the gap
 * by the value from d_2.p to get a count of whole weeks, and adds those weeks to the date from the
 * user's test values. Equality and hashing cover the superclass state plus every field, user
 * included. The copy constructor carries over every field except user.
 */
package de.talmeria.common.data;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.google.gson.annotations.Expose;

import app.headers.BackwardCompat;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

public class GoalDetail extends AbstractUserSubObject {
	private User user;
	
	@Expose
    private Date commitmentDate;
	

    @Expose
	private Date reachGoalUntilDate;
	
	@Expose
	private Float goalWeight, currentWeight;
	
	@Expose
	private Boolean wantsToGain;
	
	@Expose
	private Boolean goalIsReasonable;
	
	@Expose
	private Float goalBodyFatPercentage;
	
	@Expose
	private ArrayList<String> addGoals;
	
	/**
	 * A primitive, so the no-argument and eight-argument constructors leave it at 0; only the
	 * setter and the copy constructor assign it.
	 */
	@Expose
	private int mockGoalChoice;
	
	public static final String wantsMoreLowRepsText = "Stärker werden";
	
	public GoalDetail(Date commitmentDate, Date reachGoalUntilDate,
			Float goalWeight, Float currentWeight, Boolean wantsToGain,
			Boolean goalIsReasonable, Float goalBodyFatPercentage,
			ArrayList<String> addGoals) {
		super();
		this.commitmentDate = commitmentDate;
		this.reachGoalUntilDate = reachGoalUntilDate;
		this.goalWeight = goalWeight;
		this.currentWeight = currentWeight;
		this.wantsToGain = wantsToGain;
		this.goalIsReasonable = goalIsReasonable;
		this.goalBodyFatPercentage = goalBodyFatPercentage;
		this.addGoals = addGoals;
	}
	
	public GoalDetail(){	}

	/**
	 * The result is the date from u.getTestValues() moved forward by weeksToReach whole weeks of
	 * seven days each.
	 */
	public static Date calculateExpectedGoalReachDate(User u) {
		// Update the Calculated data before using it
		u.getCalculatedData().update(u);
		
		// Precondition: u needs a current goal detail with a non-null goal weight, because the
		// Float from getGoalWeight is unboxed into a double here.
		double currentWeight = u.getCalculatedData().getCurrentWeight(), goalWeight = u.getCurrentGoalDetail().getGoalWeight();
		
		double weightGain = d_2.p(u);
		e_2.z(Level.INFO,"[calculateExpectedGoalReachDate] predicted gwg: "+weightGain);
		
		int weeksToReach;
		// A fixed 16 weeks is used when there is no gap or when the rate's magnitude is below
		// 1E-4, which keeps the division below away from zero or near-zero divisors. For example,
		// a rate of 0.00005 gives 16 weeks.
		if(goalWeight == currentWeight || Math.abs(weightGain) < 1E-4){
			weeksToReach = 16;
		}else{
			// The absolute value makes the direction of change irrelevant, and floor plus one
			// always gives at least one week. Example: current 80, goal 75 and rate -0.5 give
			// 10.0, which floors to 10, plus one is 11 weeks; current 70, goal 72 and rate 0.3
			// give 6.67, so 7 weeks.
			weeksToReach = (int) Math.floor(Math.abs((goalWeight-currentWeight) / weightGain)) + 1;
		}
		e_2.z(Level.INFO,"[calculateExpectedGoalReachDate] predicted weeks: "+weeksToReach);
		Date now = u.getTestValues().getDate();
		// toMillis(7L) is a long (604800000), so the product is computed as a long; 16 weeks is
		// 9676800000 ms, which is beyond int range.
		long durationMs = TimeUnit.DAYS.toMillis(7L) * weeksToReach;
		Date ret = new Date(now.getTime() + durationMs);
		e_2.z(Level.INFO,"[calculateExpectedGoalReachDate] expected reach date: "+ret);
		return ret;
	}
	
	public Date getCommitmentDate() {
		return commitmentDate;
	}

	public Date getReachGoalUntilDate() {
		return reachGoalUntilDate;
	}


	public Float getGoalWeight() {
		return goalWeight;
	}

	public Float getCurrentWeight() {
		return currentWeight;
	}

	public Boolean getWantsToGain() {
		return wantsToGain;
	}

	public Boolean getGoalIsReasonable() {
		return goalIsReasonable;
	}

	public Float getGoalBodyFatPercentage() {
		return goalBodyFatPercentage;
	}

	public ArrayList<String> getAddGoals() {
		return addGoals;
	}

	public void setCommitmentDate(Date commitmentDate) {
		this.commitmentDate = commitmentDate;
	}

	public void setReachGoalUntilDate(Date reachGoalUntilDate) {
		this.reachGoalUntilDate = reachGoalUntilDate;
	}
	

	public void setGoalWeight(Float goalWeight) {
		this.goalWeight = goalWeight;
	}


	public void setCurrentWeight(Float currentWeight) {
		this.currentWeight = currentWeight;
	}

	public void setWantsToGain(Boolean wantsToGain) {
		this.wantsToGain = wantsToGain;
	}

	public void setGoalIsReasonable(Boolean goalIsReasonable) {
		this.goalIsReasonable = goalIsReasonable;
	}

	public void setGoalBodyFatPercentage(Float goalBodyFatPercentage) {
		this.goalBodyFatPercentage = goalBodyFatPercentage;
	}

	public void setAddGoals(ArrayList<String> addGoals) {
		this.addGoals = addGoals;
	}
	
	public int getMockGoalChoice() {
		return mockGoalChoice;
	}

	public void setMockGoalChoice(int mockGoalChoice) {
		this.mockGoalChoice = mockGoalChoice;
	}

	/**
	 * detail must be non-null. The copy shares the source's Date objects and its addGoals list
	 * instead of cloning them, because the getters return the fields themselves, so changing one
	 * list changes the other. user is not copied and stays null.
	 */
	public GoalDetail(GoalDetail detail){
		super();
		this.commitmentDate = detail.getCommitmentDate();
		this.reachGoalUntilDate = detail.getReachGoalUntilDate();
		this.goalWeight = detail.getGoalWeight();
		this.currentWeight = detail.getCurrentWeight();
		this.wantsToGain = detail.getWantsToGain();
		this.goalIsReasonable = detail.getGoalIsReasonable();
		this.goalBodyFatPercentage = detail.getGoalBodyFatPercentage();
		this.addGoals = detail.getAddGoals();
		this.mockGoalChoice = detail.getMockGoalChoice();
	}
	

	@Override
	public int hashCode() {
		final int prime = 31;
		// Starts from super.hashCode and folds in, with factor 31, every field that equals
		// compares, with each null counting as 0. This keeps equal objects at equal hashes.
		int result = super.hashCode();
		result = prime * result
				+ ((addGoals == null) ? 0 : addGoals.hashCode());
		result = prime * result
				+ ((commitmentDate == null) ? 0 : commitmentDate.hashCode());
		result = prime * result
				+ ((currentWeight == null) ? 0 : currentWeight.hashCode());
		result = prime
				* result
				+ ((goalBodyFatPercentage == null) ? 0
						: goalBodyFatPercentage.hashCode());
		result = prime * result
				+ ((goalIsReasonable == null) ? 0 : goalIsReasonable.hashCode());
		result = prime * result
				+ ((goalWeight == null) ? 0 : goalWeight.hashCode());
		result = prime * result + mockGoalChoice;
		result = prime * result
				+ ((reachGoalUntilDate == null) ? 0 : reachGoalUntilDate.hashCode());
		result = prime * result + ((user == null) ? 0 : user.hashCode());
		result = prime * result
				+ ((wantsToGain == null) ? 0 : wantsToGain.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		BackwardCompat.checkEqualsArguments(this, obj);
		if (this == obj){
			return true;
		}
		// The superclass comparison comes before the class check. Using getClass rather than
		// instanceof means a subclass instance never equals a plain GoalDetail.
		if (!super.equals(obj)){
			return false;
		}
		if (getClass() != obj.getClass()){
			return false;
		}
		GoalDetail other = (GoalDetail) obj;
		// Each reference field matches when both sides are null or when equals on this side holds.
		// Float and Boolean equals compare values, so a NaN goal weight matches NaN.
		if (addGoals == null) {
			if (other.addGoals != null){
				return false;
			}
		} else if (!addGoals.equals(other.addGoals)){
			return false;
		}
		if (commitmentDate == null) {
			if (other.commitmentDate != null){
				return false;
			}
		} else if (!commitmentDate.equals(other.commitmentDate)){
			return false;
		}
		if (currentWeight == null) {
			if (other.currentWeight != null){
				return false;
			}
		} else if (!currentWeight.equals(other.currentWeight)){
			return false;
		}
		if (goalBodyFatPercentage == null) {
			if (other.goalBodyFatPercentage != null){
				return false;
			}
		} else if (!goalBodyFatPercentage.equals(other.goalBodyFatPercentage)){
			return false;
		}
		if (goalIsReasonable == null) {
			if (other.goalIsReasonable != null){
				return false;
			}
		} else if (!goalIsReasonable.equals(other.goalIsReasonable)){
			return false;
		}
		if (goalWeight == null) {
			if (other.goalWeight != null){
				return false;
			}
		} else if (!goalWeight.equals(other.goalWeight)){
			return false;
		}
		if (mockGoalChoice != other.mockGoalChoice){
			return false;
		}
		if (reachGoalUntilDate == null) {
			if (other.reachGoalUntilDate != null){
				return false;
			}
		} else if (!reachGoalUntilDate.equals(other.reachGoalUntilDate)){
			return false;
		}
		if (user == null) {
			if (other.user != null){
				return false;
			}
		} else if (!user.equals(other.user)){
			return false;
		}
		if (wantsToGain == null) {
			if (other.wantsToGain != null){
				return false;
			}
		} else if (!wantsToGain.equals(other.wantsToGain)){
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		// Includes user, which carries no @Expose, so this text shows more than the Gson-exposed
		// fields.
		return "GoalDetail [commitmentDate=" + commitmentDate
				+ ", reachGoalUntilDate=" + reachGoalUntilDate
				+ ", mockGoalChoice=" + mockGoalChoice + ", goalWeight="
				+ goalWeight + ", goalBodyFatPercentage="
				+ goalBodyFatPercentage + ", currentWeight=" + currentWeight
				+ ", wantsToGain=" + wantsToGain + ", goalIsReasonable="
				+ goalIsReasonable + ", addGoals=" + addGoals + ", user="
				+ user + "]";
	}

}
