/*
 * Pairs a QuantifiedFoodNew with a Mealname and a TrackItemType tag, and exposes all three fields
 * to Gson. The only constructor takes all three values.
 */
package de.talmeria.common.data.food;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class TrackItem implements Serializable {

	@Expose
	private TrackItemType type;

	@Expose
	private QuantifiedFoodNew food;

	/**
	 * Separate from the food's own DayTime, so the two can name different meals.
	 */
	@Expose
	private Mealname mealname;

	public TrackItem(final TrackItemType type, final QuantifiedFoodNew food,
			final Mealname mealname) {
		super();
		this.type = type;
		this.food = food;
		this.mealname = mealname;
	}

	public QuantifiedFoodNew getFood() {
		return food;
	}

	public Mealname getMealname() {
		return mealname;
	}

	public TrackItemType getType() {
		return type;
	}

	public void setFood(final QuantifiedFoodNew food) {
		this.food = food;
	}

	public void setMealname(final Mealname mealname) {
		this.mealname = mealname;
	}

	public void setType(final TrackItemType type) {
		this.type = type;
	}

}
