/*
 * Describes one entry of a JSON recipe catalog as loaded by RecipeCatalogLoader: name, directions,
 * ingredients, stored macros, cooking time and the two integer codes mealType and type. Unlike
 * Recipe it computes nothing; macros are read as given, and the getters return the stored objects
 * themselves.
 */
package de.talmeria.common.data;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.user.miscdate.Macros;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Without equals or hashCode, two entries with identical data count as distinct map keys and list
 * elements.
 */
public class SimpleRecipe implements Serializable {
	@Expose
	private Integer id;
	@Expose
	private String name;
	@Expose
	private String directions;
	@Expose
	private ArrayList<Ingredient> ingredients;
	@Expose
	private Macros macros;
	@Expose
	private Integer cookingTime;
	@Expose
	private Integer mealType;
	@Expose
	private Integer type;

	/**
	 * Stores ingredients and macros by reference, so later changes by the caller show up in this
	 * object.
	 */
	public SimpleRecipe(Integer id, String name, String directions, ArrayList<Ingredient> ingredients, Macros macros,
			Integer cookingTime, Integer mealType, Integer type) {
		super();
		this.id = id;
		this.name = name;
		this.directions = directions;
		this.ingredients = ingredients;
		this.macros = macros;
		this.cookingTime = cookingTime;
		this.mealType = mealType;
		this.type = type;
	}

	public Integer getCookingTime() {
		return cookingTime;
	}

	public String getDirections() {
		return directions;
	}

	public Integer getId() {
		return id;
	}

	public ArrayList<Ingredient> getIngredients() {
		return ingredients;
	}

	public Macros getMacros() {
		return macros;
	}

	public Integer getMealType() {
		return mealType;
	}

	public String getName() {
		return name;
	}

	public Integer getType() {
		return type;
	}

	public void setCookingTime(Integer cookingTime) {
		this.cookingTime = cookingTime;
	}

	public void setDirections(String directions) {
		this.directions = directions;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setIngredients(ArrayList<Ingredient> ingredients) {
		this.ingredients = ingredients;
	}

	public void setMacros(Macros macros) {
		this.macros = macros;
	}

	public void setMealType(Integer mealType) {
		this.mealType = mealType;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	/**
	 * Lists ingredients before directions, which differs from the field order, and labels id as
	 * ID.
	 */
	@Override
	public String toString() {
		return "SimpleRecipe [ID=" + id + ", name=" + name + ", ingredients=" + ingredients
				+ ", directions=" + directions + ", type=" + type + ", macros=" + macros + ", cookingTime="
				+ cookingTime + ", mealType=" + mealType + "]";
	}
}
