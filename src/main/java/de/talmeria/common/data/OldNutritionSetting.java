/*
 * Immutable record of a previously used nutrition setting: whether nutrition was tracked, the
 * protein, carbs and fat figures, and a weight-gain value, all public and final. equals, hashCode
 * and toString each cover all five fields.
 */
package de.talmeria.common.data;

import java.io.Serializable;

/**
 * A previously used nutrition setting.
 */
public class OldNutritionSetting implements Serializable{
	public final boolean hasTrackedNutrition;
	public final int protein;
	public final int carbs;
	public final int fat;
	public final float weightGain;

	public OldNutritionSetting(boolean hasTrackedNutrition, int protein,
			int carbs, int fat, float weightGain) {
		this.hasTrackedNutrition = hasTrackedNutrition;
		this.protein = protein;
		this.carbs = carbs;
		this.fat = fat;
		this.weightGain = weightGain;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// getClass rather than instanceof means a subclass instance never equals a plain
		// OldNutritionSetting.
		if (getClass() != obj.getClass())
			return false;
		OldNutritionSetting other = (OldNutritionSetting) obj;
		if (carbs != other.carbs)
			return false;
		if (fat != other.fat)
			return false;
		if (hasTrackedNutrition != other.hasTrackedNutrition)
			return false;
		if (protein != other.protein)
			return false;
		// Comparing floatToIntBits makes NaN equal NaN and tells 0.0f apart from -0.0f, which
		// matches Float.equals and the hash below.
		if (Float.floatToIntBits(weightGain) != Float
				.floatToIntBits(other.weightGain))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + carbs;
		result = prime * result + fat;
		// 1231 and 1237 are the values Boolean.hashCode returns for true and false.
		result = prime * result + (hasTrackedNutrition ? 1231 : 1237);
		result = prime * result + protein;
		result = prime * result + Float.floatToIntBits(weightGain);
		return result;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("OldNutritionSetting [hasTrackedNutrition=")
				.append(hasTrackedNutrition).append(", protein=")
				.append(protein).append(", carbs=").append(carbs)
				.append(", fat=").append(fat).append(", weightGain=")
				.append(weightGain).append("]");
		return builder.toString();
	}
}
