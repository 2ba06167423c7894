/*
 * Keeps recommended limit ranges for a cut and for a gain, plus an offset derived from body fat
 * and BMI. All five values start at User.LEER. update refreshes the user's calculated data, then
 * recomputes in a fixed order. The offset comes first, because both cut limits read it back
 * through user.getGoalRecommendations() and see the new value only when that object is this
 * instance. The lower gain limit comes before the upper one, which is clamped against this
 * object's lowerGainLimit field.
 */
package de.talmeria.common.data.user;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.AbstractUserSubObject;
import de.talmeria.common.data.User;

import app.headers.BackwardCompat;

import app.common.MiscUtils;

import app.food.Clamp;

public class GoalRecommendations
		extends AbstractUserSubObject {
	
	@Expose
	private float offset;
	@Expose
	private float upperCutLimit;
	@Expose
	private float lowerCutLimit;
	@Expose
	private float upperGainLimit;
	@Expose
	private float lowerGainLimit;
	
	public GoalRecommendations() {
		offset = upperCutLimit = lowerCutLimit = upperGainLimit = lowerGainLimit = User.LEER;
	}
	
	public GoalRecommendations(float offset, float upperCutLimit, float lowerCutLimit, float upperGainLimit,
			float lowerGainLimit) {
		super();
		this.offset = offset;
		this.upperCutLimit = upperCutLimit;
		this.lowerCutLimit = lowerCutLimit;
		this.upperGainLimit = upperGainLimit;
		this.lowerGainLimit = lowerGainLimit;
	}
	
	@Override
	public boolean equals(final Object obj) {
		BackwardCompat.logEqualityCheck(this, obj);
		if (this == obj) return true;
		// A null argument has to be rejected by super.equals, because there is no null check of
		// its own before obj.getClass() is called.
		if (!super.equals(obj)) return false;
		if (getClass() != obj.getClass()) return false;
		final GoalRecommendations other = (GoalRecommendations) obj;
		if (Float.floatToIntBits(lowerCutLimit) != Float.floatToIntBits(other.lowerCutLimit)) return false;
		if (Float.floatToIntBits(lowerGainLimit) != Float.floatToIntBits(other.lowerGainLimit)) return false;
		if (Float.floatToIntBits(offset) != Float.floatToIntBits(other.offset)) return false;
		if (Float.floatToIntBits(upperCutLimit) != Float.floatToIntBits(other.upperCutLimit)) return false;
		if (Float.floatToIntBits(upperGainLimit) != Float.floatToIntBits(other.upperGainLimit)) return false;
		return true;
	}
	
	public float getLowerCutLimit() {
		return lowerCutLimit;
	}
	
	public float getLowerGainLimit() {
		return lowerGainLimit;
	}
	
	public float getOffset() {
		return offset;
	}
	
	public float getUpperCutLimit() {
		return upperCutLimit;
	}
	
	public float getUpperGainLimit() {
		return upperGainLimit;
	}
	
	/**
	 * Midpoint of the chosen mode's two limits. For example, gain limits of 0.3 and 0.1 give 0.2.
	 */
	public float ggetRecommendedGWG(boolean forGain) {
		
		float upperLimit = forGain ? getUpperGainLimit() : getUpperCutLimit();
		float lowerLimit = forGain ? getLowerGainLimit() : getLowerCutLimit();
		
		return (upperLimit + lowerLimit) / 2f;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		// The parent hash is folded in first, matching the super.equals check in equals.
		int result = super.hashCode() * prime;
		result = MiscUtils.hashFloat(lowerCutLimit, result, prime);
		result = MiscUtils.hashFloat(lowerGainLimit, result, prime);
		result = MiscUtils.hashFloat(offset, result, prime);
		result = MiscUtils.hashFloat(upperCutLimit, result, prime);
		return Float.floatToIntBits(upperGainLimit) + result;
	}
	
	public void setLowerCutLimit(float lowerCutLimit) {
		this.lowerCutLimit = lowerCutLimit;
	}
	
	public void setLowerGainLimit(float lowerGainLimit) {
		this.lowerGainLimit = lowerGainLimit;
	}
	
	public void setOffset(float offset) {
		this.offset = offset;
	}
	
	public void setUpperCutLimit(float upperCutLimit) {
		this.upperCutLimit = upperCutLimit;
	}
	
	public void setUpperGainLimit(float upperGainLimit) {
		this.upperGainLimit = upperGainLimit;
	}
	
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("GoalRecommendations [offset=");
		builder.append(offset);
		builder.append(", upperCutLimit=");
		builder.append(upperCutLimit);
		builder.append(", lowerCutLimit=");
		builder.append(lowerCutLimit);
		builder.append(", upperGainLimit=");
		builder.append(upperGainLimit);
		builder.append(", lowerGainLimit=");
		return MiscUtils.appendFloatAndString(lowerGainLimit, "]", builder);
	}
	
	/**
	 * The order of these assignments matters, as explained in the class summary. Reordering them
	 * would make the later limits read stale values.
	 */
	public void update(final User user) {
		user.getCalculatedData().update(user);
		offset = updateOffSet(user);
		upperCutLimit = updateUpperCutLimit(user);
		lowerCutLimit = updateLowerCutLimit(user);
		lowerGainLimit = updateLowerGainLimit(user);
		upperGainLimit = updateUpperGainLimit(user);
		
	}
	
	/**
	 * Example with offset 0 and current weight 80: 0.5 * -4 * 80 / 100 = -1.6, times 0.2302631...
	 * gives about -0.368. The result is then clamped between -1.4 and 0.01.
	 */
	public float updateLowerCutLimit(final User user) {
		
		float lowerCutLimit = (float)((user.getGoalRecommendations()
				.getOffset()
				+ 0.5) * -4 * user.getCalculatedData().getCurrentWeight() / 100 * 0.23026315789473686);
		return Clamp.clamp(0.01f, lowerCutLimit, -1.4f);
	}
	
	/**
	 * A higher training level lowers the base, with a floor of 0.05 before the factor. Example
	 * with level 1 and weight 80: max(0.8, 0.05) * 0.2302631... is about 0.184, then clamped
	 * between 0.1 and 1.4.
	 */
	public float updateLowerGainLimit(final User user) {
		float lowerGainLimit = (float)(Math.max((1 - 0.5 * (user.getCalculatedData()
				.getTrainingLevel() - 1)) * user.getCalculatedData()
						.getCurrentWeight() / 100,
				0.05)
				* 0.23026315789473686);
		return Clamp.clamp(1.4f, lowerGainLimit, 0.1f);
	}
	
	/**
	 * The body fat deviation is scaled and limited to -0.45..0.25. The BMI deviation times 0.04 is
	 * limited to ±0.03, added on, and the sum is limited again. Example: body fat 5 points above
	 * standard gives 0.0964, BMI 2 above gives 0.08 capped to 0.03, for a total of about 0.126.
	 */
	public float updateOffSet(final User user) {
		
		double bodyFatOffset = (user.getCalculatedData().getBodyFat() - user.getCalculatedData()
				.getStandartBodyFat()) * 0.019285714285714288;
		
		double bodyMassIndexOffSet = (user.getCalculatedData().getBodyMassIndex()
				- user.getCalculatedData().getStandartBodyMassIndex()) * 0.04;
		
		bodyFatOffset = Math.min(0.25, Math.max(-0.45, bodyFatOffset));
		
		bodyMassIndexOffSet = Math.max((Math.min(0.03, bodyMassIndexOffSet)),
				-0.03)
				+ bodyFatOffset;
		
		bodyMassIndexOffSet = Math.min(0.25, Math.max(-0.45, bodyMassIndexOffSet));
		
		return (float)bodyMassIndexOffSet;
	}
	
	/**
	 * Example with offset 0 and weight 80: 1 * -4 * 0.8 = -3.2, times the factor gives about
	 * -0.737. The result is then clamped between -1.5 and -0.1.
	 */
	public float updateUpperCutLimit(final User user) {
		float upperCutLimit = (float)((user.getGoalRecommendations().getOffset() + 1) * -4
				* user.getCalculatedData().getCurrentWeight() / 100 * 0.23026315789473686);
		return Clamp.clamp(-0.1f, upperCutLimit, -1.5f);
	}
	
	/**
	 * Example with level 1 and weight 80: min(1.4, 1.56) * 0.2302631... is about 0.322. The 1.95
	 * cap only wins when the training level is below 0.6. The lower bound uses the lowerGainLimit
	 * field plus 0.1, so that field must already be up to date.
	 */
	public float updateUpperGainLimit(final User user) {
		float upperGainLimit = (float)(Math.min(
				(1.75 - 0.5 * (user.getCalculatedData().getTrainingLevel() - 1))
						* user.getCalculatedData().getCurrentWeight() / 100,
				(user.getCalculatedData().getCurrentWeight() * 1.95 / 100))
				* 0.23026315789473686);
		return Clamp.clamp(1.6f, upperGainLimit, lowerGainLimit + 0.1f);
	}
	
}
