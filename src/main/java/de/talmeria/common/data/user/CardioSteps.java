/*
 * Converts between a step count and burned kcal for a user on a given date. Both directions
 * estimate body weight from the weight history around that day and compute a BMR with Util3.getBMR
 * from gender, weight, height and age. They then scale it by the same height-dependent
 * denominator, so getStepsByKcal is the algebraic inverse of getBurnedKcal. Both refresh the
 * user's calculated data before reading age, which changes that object as a side effect.
 */
package de.talmeria.common.data.user;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.User;
import de.talmeria.common.data.Util3;
import de.talmeria.common.data.user.miscdate.WeightDate;
import de.talmeria.common.data.user.privatedata.Gender;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class CardioSteps implements CardioAct, Serializable {

	/**
	 * Averages the positive weights at list indices dayID-3 to dayID, treating the index as the
	 * day ID, capped at the end of the list. Example: dayID 5 with weights 80, 0, 81, 82 at
	 * indices 2..5 skips the 0 and gives 81. An empty list or no positive entries falls back to
	 * the refreshed current weight.
	 */
	private static Float getBWByDate(final User user, final Date date) {
		final int dayID = user.getAccountdata().getDayIDFromDate(date);
		final List<WeightDate> WAList = user.getMiscData().getWeightDateList();
		final int endWA = Math.min(dayID, WAList.size() - 1);
		final int startWA = Math.max(0, dayID - 3);
		float bw = 0;
		float num = 0;
		for (int i = startWA; i <= endWA; i++) {
			final float tmpBW = WAList.get(i).getWeight();
			if (tmpBW > 0) {
				num++;
				bw += tmpBW;
			}
		}
		if (num > 0) {
			bw = bw / num;
		} else {
			user.getCalculatedData().update(user);
			bw = user.getCalculatedData().getCurrentWeight();
		}
		return bw;
	}

	/**
	 * Rearranges getBurnedKcal to solve for steps: kcal / bmr / 2.5 * 24 * denominator * 3,
	 * rounded to the nearest int. A bmr of 0 makes the division yield infinity or NaN before
	 * rounding.
	 */
	public static int getStepsByKcal(final float kcal, final User user,
			final Date date) {
		// Grundumsatz
		final float heigth = user.getPrivateData().getHeight();
		final float bw = getBWByDate(user, date);
		final Gender sex = user.getPrivateData().getGender();
		user.getCalculatedData().update(user);
		final float age = user.getCalculatedData().getAge();
		final float bmr = Util3.getBMR(sex, bw, heigth, age);
		// 0.3937 converts the height from cm to inches
		return (int) Math.round((double) (kcal / bmr / 2.5f * 24)
				* (1268f - heigth * 0.3937f * 14.1f + 1916f) * 3f);
	}

	/**
	 * Boxed, so it is null after the no-arg constructor. equals and hashCode handle that null.
	 */
	@Expose
	private Integer stepCount;

	public CardioSteps() {
	}

	public CardioSteps(final int stepCount) {
		setStepCount(stepCount);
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
		final CardioSteps other = (CardioSteps) obj;
		if (stepCount == null) {
			if (other.stepCount != null) {
				return false;
			}
		} else if (!stepCount.equals(other.stepCount)) {
			return false;
		}
		return true;
	}

	/**
	 * stepCount is unboxed in the arithmetic, so it must be set before this is called. The height
	 * term is shared with getStepsByKcal, and both must change together to stay inverse.
	 */
	@Override
	public float getBurnedKcal(final User user, final Date date) {
		// Grundumsatz
		final float bw = getBWByDate(user, date);
		final float height = user.getPrivateData().getHeight();
		final Gender sex = user.getPrivateData().getGender();
		user.getCalculatedData().update(user);
		final float age = user.getCalculatedData().getAge();
		final float bmr = Util3.getBMR(sex, bw, height, age);
		// 0.3937 converts the height from cm to inches
		return 1f / (1268f - height * 0.3937f * 14.1f + 1916f) * stepCount
				* 0.33333334f * bmr * 2.5f / 24f;
	}

	public Integer getStepCount() {
		return stepCount;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((stepCount == null) ? 0 : stepCount.hashCode());
		return result;
	}

	public void setStepCount(final Integer stepCount) {
		this.stepCount = stepCount;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("CardioSteps [stepCount=");
		builder.append(stepCount);
		builder.append("]");
		return builder.toString();
	}

}
