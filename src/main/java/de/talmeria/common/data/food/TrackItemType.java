/*
 * The four tags a TrackItem can carry in its type field.
 */
package de.talmeria.common.data.food;

public enum TrackItemType {
	QuantifiedFood, Recipe, Meal, AddButton;
}
