/*
 * Four meal names used by TrackItem; QuantifiedFoodNew.DayTime has the same constant names but is
 * a separate type.
 */
package de.talmeria.common.data.food;

public enum Mealname {
	Breakfast, Lunch, Dinner, Snack;
}
