package de.talmeria.common.data;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One ingredient line of a SimpleRecipe: an amount (negative when the recipe gives no amount), its
 * unit (empty for a count) and the name. position orders the lines as the recipe lists them.
 */
public class Ingredient implements Serializable {
	@Expose
	private Integer position;
	@Expose
	private Float amount;
	@Expose
	private String unit;
	@Expose
	private String name;

	public Ingredient(Integer position, Float amount, String unit, String name) {
		this.position = position;
		this.amount = amount;
		this.unit = unit;
		this.name = name;
	}

	public Integer getPosition() {
		return position == null ? 0 : position;
	}

	public Float getAmount() {
		return amount == null ? -1f : amount;
	}

	public String getUnit() {
		return unit == null ? "" : unit;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return "Ingredient [position=" + position + ", amount=" + amount + ", unit=" + unit + ", name=" + name + "]";
	}
}
