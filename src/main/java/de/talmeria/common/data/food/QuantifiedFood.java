package de.talmeria.common.data.food;

import de.talmeria.common.data.Food;
import de.talmeria.common.data.user.miscdate.Macros;

/**
 * a quantified food is a combination of a food data object and a value
 * indicating the amount / quantity of the food
 *
 */
public class QuantifiedFood {
	/**
	 * the food of the quantityfood item
	 */
	private Food food;
	/**
	 * the amount of the quantityfood item
	 */
	private Float amount;

	/**
	 * ctor for creating a quantityfood
	 *
	 * @param food
	 *            data object of the fod item
	 * @param amount
	 *            the amount of the food item
	 */
	public QuantifiedFood(final Food food, final Float amount) {
		// The amount is a Float object and may be null, so unboxing it needs a check.
		this.food = food;
		this.amount = amount;
	}

	public Float getAmount() {
		return amount;
	}

	public Food getFood() {
		return food;
	}

	public void setAmount(final Float amount) {
		this.amount = amount;
	}

	public void setFood(final Food food) {
		this.food = food;
	}

	/**
	 * Leaves both the food and the amount null.
	 */
	public QuantifiedFood() {
		super();
	}

	/**
	 * the food takes the id, name and macros; Food has no energy or date, so
	 * those two are not kept
	 */
	public QuantifiedFood(final int foodId, final String name, final float energy,
			final float fat, final float protein, final float carbs, final long date,
			final Float amount) {
		super();
		// Creates a new Food on each call, so two instances never share one.
		this.food = new Food(foodId, name, new Macros(protein, carbs, fat), 0, 0);
		this.amount = amount;
	}

}
