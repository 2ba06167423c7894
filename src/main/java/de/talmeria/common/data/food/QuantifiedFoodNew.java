/*
 * Records one eaten entry: a Food or a Recipe, an amount, and the DayTime it belongs to. It can
 * also point back to the EatenFoodsOfDay that holds it. EatenFoodsOfDay groups entries by reading
 * dayTime, so an entry with a null dayTime is never returned by its meal getters. equals and
 * hashCode compare the superclass fields and all five fields here, including the day link.
 */
package de.talmeria.common.data.food;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.AbstractUserSubObject;
import de.talmeria.common.data.Food;
import de.talmeria.common.data.Recipe;

import java.io.Serializable;

public class QuantifiedFoodNew extends AbstractUserSubObject implements Serializable {

	private EatenFoodsOfDay eatenFoodsOfDay;

	@Expose
	private Food food;

	/**
	 * Set only by the four-argument constructor or setRecipe, so it is null otherwise.
	 */
	@Expose
	private Recipe recipe;


	/**
	 * Boxed and may be null; equals compares it with Float.equals, where NaN equals NaN and 0.0f
	 * differs from -0.0f.
	 */
	@Expose
	private Float amount;

	@Expose
	private DayTime dayTime;

	public QuantifiedFoodNew() {
		super();
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (!super.equals(obj)) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final QuantifiedFoodNew other = (QuantifiedFoodNew) obj;
		if (amount == null) {
			if (other.amount != null) {
				return false;
			}
		} else if (!amount.equals(other.amount)) {
			return false;
		}
		// Enum constants are singletons, so comparing references is enough here and also handles
		// null.
		if (dayTime != other.dayTime) {
			return false;
		}
		if (eatenFoodsOfDay == null) {
			if (other.eatenFoodsOfDay != null) {
				return false;
			}
		} else if (!eatenFoodsOfDay.equals(other.eatenFoodsOfDay)) {
			return false;
		}
		if (food == null) {
			if (other.food != null) {
				return false;
			}
		} else if (!food.equals(other.food)) {
			return false;
		}
		if (recipe == null) {
			if (other.recipe != null) {
				return false;
			}
		} else if (!recipe.equals(other.recipe)) {
			return false;
		}
		return true;
	}

	public Float getAmount() {
		return amount;
	}

	public DayTime getDayTime() {
		return dayTime;
	}

	public EatenFoodsOfDay getEatenFoodsOfDay() {
		return eatenFoodsOfDay;
	}

	public Food getFood() {
		return food;
	}

	public Recipe getRecipe() {
		return recipe;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + (amount == null ? 0 : amount.hashCode());
		result = prime * result + (dayTime == null ? 0 : dayTime.hashCode());
		result = prime * result + (eatenFoodsOfDay == null ? 0 : eatenFoodsOfDay.hashCode());
		result = prime * result + (food == null ? 0 : food.hashCode());
		result = prime * result + (recipe == null ? 0 : recipe.hashCode());
		return result;
	}

	public void setAmount(final Float amount) {
		this.amount = amount;
	}

	public void setDayTime(final DayTime dayTime) {
		this.dayTime = dayTime;
	}

	public void setEatenFoodsOfDay(final EatenFoodsOfDay eatenFoodsOfDay) {
		this.eatenFoodsOfDay = eatenFoodsOfDay;
	}

	public void setFood(final Food food) {
		this.food = food;
	}

	public void setRecipe(final Recipe recipe) {
		this.recipe = recipe;
	}

	@Override
	public String toString() {
		return "QuantifiedFoodNew [eatenFoodsOfDay=" + eatenFoodsOfDay
				+ ", food=" + food + ", recipe=" + recipe + ", amount="
				+ amount + ", dayTime=" + dayTime + "]";
	}

	/**
	 * Leaves recipe and eatenFoodsOfDay null.
	 */
	public QuantifiedFoodNew(final Food food, final Float amount,
			final DayTime daytime) {
		super();
		this.food = food;
		this.amount = amount;
		this.dayTime = daytime;
	}

	public QuantifiedFoodNew(final Food food, final Float amount,
			final DayTime daytime, final Recipe recipe) {
		super();
		this.food = food;
		this.amount = amount;
		this.dayTime = daytime;
		this.recipe = recipe;
	}

	/**
	 * The meal key that EatenFoodsOfDay filters on.
	 */
	public enum DayTime {
		Breakfast, Lunch, Dinner, Snack;
	}


}
