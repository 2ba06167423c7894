/*
 * Holds a cardio calorie target made of four Gson-exposed floats: a preference value, a base kcal
 * and an upper and a lower kcal bound. addAct adds up kcal from other goals. getEndKcalByPref
 * turns the preference into a final kcal figure between the bounds. equals and hashCode both cover
 * all four fields, so goals compare by value.
 */
package de.talmeria.common.data.user;

import com.google.gson.annotations.Expose;

import app.common.MiscUtils;

import java.io.Serializable;

public class CardioGoal implements Serializable {

	/**
	 * Acts as a slider centred on 50. At 50 the result is kcal. At 100 it reaches maxKcal, and at
	 * 0 it reaches minKcal.
	 */
	@Expose
	float pref;

	@Expose
	float kcal;
	@Expose
	float maxKcal;
	@Expose
	float minKcal;

	public CardioGoal() {
	}

	public CardioGoal(final CardioGoal cardioGoal) {
		pref = cardioGoal.pref;
		kcal = cardioGoal.kcal;
		maxKcal = cardioGoal.maxKcal;
		minKcal = cardioGoal.minKcal;
	}

	/**
	 * Only kcal is added. The other goal's pref and bounds are ignored, and this goal's own stay
	 * as they were.
	 */
	public void addAct(final CardioGoal act) {
		kcal += act.kcal;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final CardioGoal other = (CardioGoal) obj;
		// floatToIntBits makes NaN equal to NaN and 0.0f unequal to -0.0f, which keeps equals in
		// line with the bit-based hashCode.
		if (Float.floatToIntBits(kcal) != Float.floatToIntBits(other.kcal)) {
			return false;
		}
		if (Float.floatToIntBits(maxKcal) != Float.floatToIntBits(other.maxKcal)) {
			return false;
		}
		if (Float.floatToIntBits(minKcal) != Float.floatToIntBits(other.minKcal)) {
			return false;
		}
		if (Float.floatToIntBits(pref) != Float.floatToIntBits(other.pref)) {
			return false;
		}
		return true;
	}

	/**
	 * Linear blend with no clamping, so pref outside 0..100 goes past the bounds. Example with
	 * kcal 400: pref 75 with maxKcal 600 gives 0.5*600 + 0.5*400 = 500, and pref 25 with minKcal
	 * 200 gives 0.5*400 + 0.5*200 = 300.
	 */
	public float getEndKcalByPref() {
		if (pref >= 50) {
			return (pref - 50) / 50 * maxKcal + (1 - (pref - 50) / 50) * kcal;
		} else {
			return (1 - (50 - pref) / 50) * kcal + (50 - pref) / 50 * minKcal;
		}
	}

	public float getKcal() {
		return kcal;
	}

	public float getMaxKcal() {
		return maxKcal;
	}

	public float getMinKcal() {
		return minKcal;
	}

	public float getPref() {
		return pref;
	}

	@Override
	public int hashCode() {
		int result = MiscUtils.hashFloat(kcal, 31, 31);
		result = MiscUtils.hashFloat(maxKcal, result, 31);
		result = MiscUtils.hashFloat(minKcal, result, 31);
		// The last field is added as raw bits instead of going through another hashFloat step.
		return Float.floatToIntBits(pref) + result;
	}

	public void setKcal(final float kcal) {
		this.kcal = kcal;
	}

	public void setMaxKcal(final float maxKcal) {
		this.maxKcal = maxKcal;
	}

	public void setMinKcal(final float minKcal) {
		this.minKcal = minKcal;
	}

	public void setPref(final float preference) {
		pref = preference;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("CardioGoal [pref=");
		builder.append(pref);
		builder.append(", kcal=");
		builder.append(kcal);
		builder.append(", maxKcal=");
		builder.append(maxKcal);
		builder.append(", minKcal=");
		// The helper receives the closing bracket along with the last value and returns the
		// finished string.
		return MiscUtils.appendFloatAndString(minKcal, "]", builder);
	}

}
