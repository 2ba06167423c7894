/*
 * Four food categories for BtFood; CarbsFat is a value of its own, not a combination of Carbs and
 * Fat.
 */
package de.talmeria.common.data.food;

public enum BtFoodType {
	Protein, Carbs, Fat, CarbsFat
}
