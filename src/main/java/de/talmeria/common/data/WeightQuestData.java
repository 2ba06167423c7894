/*
 * Holds an immutable weight in kilograms plus the unit used to show it. format converts through
 * WeightUnit.fromSIUnit and appends the unit's notation.
 */
package de.talmeria.common.data;

import de.talmeria.common.data.user.WeightUnit;

import java.io.Serializable;

public class WeightQuestData implements Serializable {

	private final float weightKg;
	private final WeightUnit weightUnit;

	public WeightQuestData(float weightKg, WeightUnit weightUnit) {
		this.weightKg = weightKg;
		this.weightUnit = weightUnit;
	}

	/**
	 * Rounds to one decimal, so a converted 72.46 shows as "72.5". String.format uses the default
	 * locale, so the separator may be a comma.
	 */
	public String format() {
		return String.format("%.1f " + weightUnit.getNotation(), weightUnit.fromSIUnit(weightKg));
	}

	public float getWeightKg() {
		return weightKg;
	}

	public WeightUnit getWeightUnit() {
		return weightUnit;
	}

	/**
	 * Prints the raw kilogram value, not the converted one.
	 */
	@Override
	public String toString() {
		return "WeightQuestData{" +
				"weight=" + weightKg +
				", weightUnit=" + weightUnit +
				'}';
	}

}
