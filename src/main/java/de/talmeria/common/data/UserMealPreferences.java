/*
 * Holds one user's meal preferences: diet flags, allergen allowances, per-meal time and price
 * caps, calorie distributions, and fiber, vegetable and fruit goals. Every field carries @Expose,
 * so a Gson instance that skips unannotated fields still writes all of them but not
 * serialVersionUID. equals and hashCode both cover the same thirteen fields, which keeps them
 * consistent for hash-based collections. The copy constructor gives the copy its own lists, while
 * getters and setters hand out and store list references as they are.
 */
package de.talmeria.common.data;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserMealPreferences implements Serializable {
	/**
	 * Fixed at 1; changing it makes previously serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	@Expose
	private boolean omnivorous;
	@Expose
	private boolean vegetarian;
	@Expose
	private boolean vegan;
	@Expose
	private boolean nutsAllowed;
	@Expose
	private boolean milkAllowed;
	@Expose
	private boolean glutenAllowed;
	/**
	 * Boxed, so it may be null; equals and hashCode handle null on either side.
	 */
	@Expose
	private Integer maxTimePerMeal;
	@Expose
	private Integer maxPricePerMeal;
	@Expose
	private java.util.List<Integer> kcalDistributionPerWeek; // Note: null possible
	@Expose
	private java.util.List<Integer> kcalDistributionPerDay; // Note: null possible
	@Expose
	private Float fiberGoal; // Note: null possible
	@Expose
	private Float veggieGoal; // Note: null possible
	@Expose
	private Float fruitGoal; // Note: null possible


	/**
	 * The parameter order puts glutenAllowed before milkAllowed, unlike the field order, so
	 * swapping these two booleans at a call site still compiles. Both lists are stored by
	 * reference, not copied.
	 */
	public UserMealPreferences(boolean omnivorous, boolean vegetarian, boolean vegan, boolean nutsAllowed, boolean glutenAllowed, boolean milkAllowed, Integer maxTimePerMeal, Integer maxPricePerMeal,
	                           java.util.List<Integer> kcalDistributionPerWeek,
	                           java.util.List<Integer> kcalDistributionPerDay,
	                           Float fiberGoal, Float veggieGoal, Float fruitGoal)
	{
		this.omnivorous = omnivorous;
		this.vegetarian = vegetarian;
		this.vegan = vegan;
		this.nutsAllowed = nutsAllowed;
		this.milkAllowed = milkAllowed;
		this.glutenAllowed = glutenAllowed;
		this.maxTimePerMeal = maxTimePerMeal;
		this.maxPricePerMeal = maxPricePerMeal;
		this.kcalDistributionPerWeek = kcalDistributionPerWeek;
		this.kcalDistributionPerDay = kcalDistributionPerDay;
		this.fiberGoal = fiberGoal;
		this.veggieGoal = veggieGoal;
		this.fruitGoal = fruitGoal;
	}

	/**
	 * Requires the same runtime class, so a subclass instance never equals a base instance.
	 * Float.equals treats NaN as equal to NaN and 0.0f as different from -0.0f, and List.equals
	 * needs the same elements in the same order.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		UserMealPreferences other = (UserMealPreferences) obj;
		if (fiberGoal == null) {
			if (other.fiberGoal != null)
				return false;
		} else if (!fiberGoal.equals(other.fiberGoal))
			return false;
		if (fruitGoal == null) {
			if (other.fruitGoal != null)
				return false;
		} else if (!fruitGoal.equals(other.fruitGoal))
			return false;
		if (glutenAllowed != other.glutenAllowed)
			return false;
		// Order matters here: [500, 700] and [700, 500] are unequal.
		if (kcalDistributionPerDay == null) {
			if (other.kcalDistributionPerDay != null)
				return false;
		} else if (!kcalDistributionPerDay.equals(other.kcalDistributionPerDay))
			return false;
		if (kcalDistributionPerWeek == null) {
			if (other.kcalDistributionPerWeek != null)
				return false;
		} else if (!kcalDistributionPerWeek.equals(other.kcalDistributionPerWeek))
			return false;
		if (maxPricePerMeal == null) {
			if (other.maxPricePerMeal != null)
				return false;
		} else if (!maxPricePerMeal.equals(other.maxPricePerMeal))
			return false;
		if (maxTimePerMeal == null) {
			if (other.maxTimePerMeal != null)
				return false;
		} else if (!maxTimePerMeal.equals(other.maxTimePerMeal))
			return false;
		if (milkAllowed != other.milkAllowed)
			return false;
		if (nutsAllowed != other.nutsAllowed)
			return false;
		if (omnivorous != other.omnivorous)
			return false;
		if (vegan != other.vegan)
			return false;
		if (vegetarian != other.vegetarian)
			return false;
		if (veggieGoal == null) {
			if (other.veggieGoal != null)
				return false;
		} else if (!veggieGoal.equals(other.veggieGoal))
			return false;
		return true;
	}

	public Float getFiberGoal() {
		return fiberGoal;
	}


	public Float getFruitGoal() {
		return fruitGoal;
	}

	/**
	 * Returns the stored list itself, so a caller's changes alter this object and its hashCode.
	 */
	public java.util.List<Integer> getKcalDistributionPerDay() {
		return kcalDistributionPerDay;
	}


	public java.util.List<Integer> getKcalDistributionPerWeek() {
		return kcalDistributionPerWeek;
	}


	public Integer getMaxPricePerMeal() {
		return maxPricePerMeal;
	}

	public Integer getMaxTimePerMeal() {
		return maxTimePerMeal;
	}

	public Float getVeggieGoal() {
		return veggieGoal;
	}

	/**
	 * Mixes the same fields as equals with multiplier 31; null counts as 0 and booleans add 1231
	 * or 1237, as Boolean.hashCode does. A new field must be added here and in equals together.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((fiberGoal == null) ? 0 : fiberGoal.hashCode());
		result = prime * result + ((fruitGoal == null) ? 0 : fruitGoal.hashCode());
		result = prime * result + (glutenAllowed ? 1231 : 1237);
		result = prime * result + ((kcalDistributionPerDay == null) ? 0 : kcalDistributionPerDay.hashCode());
		result = prime * result + ((kcalDistributionPerWeek == null) ? 0 : kcalDistributionPerWeek.hashCode());
		result = prime * result + ((maxPricePerMeal == null) ? 0 : maxPricePerMeal.hashCode());
		result = prime * result + ((maxTimePerMeal == null) ? 0 : maxTimePerMeal.hashCode());
		result = prime * result + (milkAllowed ? 1231 : 1237);
		result = prime * result + (nutsAllowed ? 1231 : 1237);
		result = prime * result + (omnivorous ? 1231 : 1237);
		result = prime * result + (vegan ? 1231 : 1237);
		result = prime * result + (vegetarian ? 1231 : 1237);
		result = prime * result + ((veggieGoal == null) ? 0 : veggieGoal.hashCode());
		return result;
	}

	public boolean isGlutenAllowed() {
		return glutenAllowed;
	}


	public boolean isMilkAllowed() {
		return milkAllowed;
	}


	public boolean isNutsAllowed() {
		return nutsAllowed;
	}


	public boolean isOmnivorous() {
		return omnivorous;
	}


	public boolean isVegan() {
		return vegan;
	}


	public boolean isVegetarian() {
		return vegetarian;
	}


	public void setFiberGoal(Float fiberGoal) {
		this.fiberGoal = fiberGoal;
	}

	public void setFruitGoal(Float fruitGoal) {
		this.fruitGoal = fruitGoal;
	}

	public void setGlutenAllowed(boolean glutenAllowed) {
		this.glutenAllowed = glutenAllowed;
	}

	/**
	 * Stores the given reference; later changes to that list show through this object.
	 */
	public void setKcalDistributionPerDay(java.util.List<Integer> kcalDistributionPerDay) {
		this.kcalDistributionPerDay = kcalDistributionPerDay;
	}


	public void setKcalDistributionPerWeek(java.util.List<Integer> kcalDistributionPerWeek) {
		this.kcalDistributionPerWeek = kcalDistributionPerWeek;
	}

	public void setMaxPricePerMeal(Integer maxPricePerMeal) {
		this.maxPricePerMeal = maxPricePerMeal;
	}

	public void setMaxTimePerMeal(Integer maxTimePerMeal) {
		this.maxTimePerMeal = maxTimePerMeal;
	}

	public void setMilkAllowed(boolean milkAllowed) {
		this.milkAllowed = milkAllowed;
	}

	public void setNutsAllowed(boolean nutsAllowed) {
		this.nutsAllowed = nutsAllowed;
	}

	public void setOmnivorous(boolean omnivorous) {
		this.omnivorous = omnivorous;
	}

	public void setVegan(boolean vegan) {
		this.vegan = vegan;
	}

	public void setVegetarian(boolean vegetarian) {
		this.vegetarian = vegetarian;
	}

	public void setVeggieGoal(Float veggieGoal) {
		this.veggieGoal = veggieGoal;
	}

	/**
	 * Prints fields in declaration order, with lists shown through their own toString and nulls as
	 * "null".
	 */
	@Override
	public String toString() {
		return "UserMealPreferences [omnivorous=" + omnivorous + ", vegetarian=" + vegetarian + ", vegan=" + vegan + ", nutsAllowed=" + nutsAllowed + ", milkAllowed=" + milkAllowed + ", glutenAllowed=" + glutenAllowed + ", maxTimePerMeal=" + maxTimePerMeal + ", maxPricePerMeal=" + maxPricePerMeal + ", kcalDistributionPerWeek="
				+ kcalDistributionPerWeek + ", kcalDistributionPerDay=" + kcalDistributionPerDay + ", fiberGoal=" + fiberGoal + ", veggieGoal=" + veggieGoal + ", fruitGoal=" + fruitGoal + "]";
	}

	/**
	 * Leaves every flag false and every boxed or list field null.
	 */
	public UserMealPreferences() {
	}

	/**
	 * Booleans and the immutable Integer and Float values are shared. Each non-null list is copied
	 * into a new ArrayList, so adding to the copy's list leaves o's list untouched, and null lists
	 * stay null. o must not be null.
	 */
	public UserMealPreferences(UserMealPreferences o) {
		this.omnivorous = o.omnivorous;
		this.vegetarian = o.vegetarian;
		this.vegan = o.vegan;
		this.nutsAllowed = o.nutsAllowed;
		this.milkAllowed = o.milkAllowed;
		this.glutenAllowed = o.glutenAllowed;
		this.maxTimePerMeal = o.maxTimePerMeal;
		this.maxPricePerMeal = o.maxPricePerMeal;
		if (o.kcalDistributionPerWeek != null) {
			this.kcalDistributionPerWeek = new ArrayList<>(o.kcalDistributionPerWeek);
		}
		if (o.kcalDistributionPerDay != null) {
			this.kcalDistributionPerDay = new ArrayList<>(o.kcalDistributionPerDay);
		}
		this.fiberGoal = o.fiberGoal;
		this.veggieGoal = o.veggieGoal;
		this.fruitGoal = o.fruitGoal;
	}

}
