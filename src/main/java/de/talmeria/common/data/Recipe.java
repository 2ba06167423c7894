/*
 * Holds a recipe whose ingredients sit in parallel lists: entry i of pickedQuantities is the
 * amount chosen for entry i of foodList, and goalRatio holds the intended relative amounts. The
 * sum methods walk pickedQuantities and read the matching food, so foodList must be at least as
 * long. getOverallDevi scores the recipe against a meal's requirements by combining the ratio
 * deviation, the macro deviation and a preference term. equals and hashCode cover all eleven
 * instance fields, and every one of them carries @Expose for Gson.
 */
package de.talmeria.common.data;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.food.QuantifiedFoodNew;
import de.talmeria.common.data.user.miscdate.Macros;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Recipe implements Serializable{

	/**
	 * Java serialization rejects a stream whose stored serialVersionUID differs, so change this
	 * only when older serialized recipes should no longer be readable.
	 */
	private static final long serialVersionUID = 1L;
	
	@Expose
	private long id;
	
	@Expose
	private String name;
	
	@Expose
	private String instructions;
	
	@Expose
	private Integer workingTime;
	
	@Expose
	private Integer cookingTime;
	
	@Expose
	private List<Long> foodIDList;
	
	/**
	 * Only proportions matter here, because getRatioDevi divides each entry by the list's total
	 * before comparing.
	 */
	@Expose
	private List<Float> goalRatio;
	
	@Expose
	private List<QuantifiedFoodNew.DayTime> possibleDayTimes;
	
	@Expose
	private List<Boolean> attributes;

	@Expose
	private List<RecipeFood> foodList;
	
	/**
	 * Index i pairs with foodList index i, and the size of this list sets how many foods the sum
	 * methods visit.
	 */
	@Expose
	private List<Float> pickedQuantities;
	
	/**
	 * Every list is stored by reference without copying, so later changes by the caller show
	 * through this recipe and change its hashCode; the ratioList argument becomes goalRatio.
	 */
	public Recipe(long id, String name, List<Long> foodIDList,
			String instructions, List<Float> ratioList,
			List<QuantifiedFoodNew.DayTime> possibleDayTimes, Integer workingTime, Integer cookingTime, List<Boolean> attributes, List<RecipeFood> foodList, List<Float> pickedQuantities) {
		super();
		this.id = id;
		this.name = name;
		this.instructions = instructions;
		this.workingTime = workingTime;
		this.cookingTime = cookingTime;
		this.foodIDList = foodIDList;
		this.goalRatio = ratioList;
		this.possibleDayTimes = possibleDayTimes;
		this.attributes = attributes;
		this.foodList = foodList;
		this.pickedQuantities = pickedQuantities;
	}
	
	/**
	 * Leaves all fields null and id 0; getRatioDevi then returns 0, and the sum methods return 0
	 * through their caught exception.
	 */
	public Recipe() {
	}

	/**
	 * Two recipes are equal only when every field matches; lists compare element by element in
	 * order, so the same foods in another order make the recipes differ.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Recipe other = (Recipe) obj;
		if (attributes == null) {
			if (other.attributes != null)
				return false;
		} else if (!attributes.equals(other.attributes))
			return false;
		if (cookingTime == null) {
			if (other.cookingTime != null)
				return false;
		} else if (!cookingTime.equals(other.cookingTime))
			return false;
		if (foodIDList == null) {
			if (other.foodIDList != null)
				return false;
		} else if (!foodIDList.equals(other.foodIDList))
			return false;
		if (foodList == null) {
			if (other.foodList != null)
				return false;
		} else if (!foodList.equals(other.foodList))
			return false;
		if (goalRatio == null) {
			if (other.goalRatio != null)
				return false;
		} else if (!goalRatio.equals(other.goalRatio))
			return false;
		if (id != other.id)
			return false;
		if (instructions == null) {
			if (other.instructions != null)
				return false;
		} else if (!instructions.equals(other.instructions))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (pickedQuantities == null) {
			if (other.pickedQuantities != null)
				return false;
		} else if (!pickedQuantities.equals(other.pickedQuantities))
			return false;
		if (possibleDayTimes == null) {
			if (other.possibleDayTimes != null)
				return false;
		} else if (!possibleDayTimes.equals(other.possibleDayTimes))
			return false;
		if (workingTime == null) {
			if (other.workingTime != null)
				return false;
		} else if (!workingTime.equals(other.workingTime))
			return false;
		return true;
	}

	public List<Boolean> getAttributes() {
		return attributes;
	}

	public Integer getCookingTime() {
		return cookingTime;
	}

	public List<Long> getFoodIDList() {
		return foodIDList;
	}

	public List<RecipeFood> getFoodList() {
		return foodList;
	}

	public Float getFruitWeightInG() {
		Float result = 0.f;

		try {

			// Only indexes present in pickedQuantities are visited; e.g. quantities [100, 50]
			// where only the second food has flag index 2 set give 50.
			for (int i = 0; i < pickedQuantities.size(); i++) {

				if (foodList.get(i).getAttributes().get(2)) { // is fruit or not

					result += pickedQuantities.get(i);

				}

			}

		} catch (Exception e) {
			// missing or incomplete data yields the sum collected so far
		}

		return result;
	}

	public Macros getFullMacros() {

		// Each food adds its amount times its own protein, carb and fat; e.g. amount 2 of a food
		// with protein 10 adds 20 protein.
		Macros result = new Macros(0f, 0f, 0f);

		try {

			for (int i = 0; i < pickedQuantities.size(); i++) {

				result.setProtein(result.getProtein() + (pickedQuantities.get(i) * foodList.get(i).getMacros().getProtein()));
				result.setCarb(result.getCarb() + (pickedQuantities.get(i) * foodList.get(i).getMacros().getCarb()));
				result.setFat(result.getFat() + (pickedQuantities.get(i) * foodList.get(i).getMacros().getFat()));

			}

		} catch (Exception e) {
			// missing or incomplete data yields the sums collected so far
		}

		return result;

	}

	public Float getFullPrice() {

		Float result = 0f;

		try {

			for (int i = 0; i < pickedQuantities.size(); i++) {

				// A null price throws on unboxing, so the total stops at the foods before it.
				result += (pickedQuantities.get(i) * foodList.get(i).getPrice());

			}

		} catch (Exception e) {
			// missing or incomplete data yields the sum collected so far
		}

		return result;
	}

	public List<Float> getGoalRatio() {
		return goalRatio;
	}

	public long getId() {
		return id;
	}

	public String getInstructions() {
		return instructions;
	}

	/**
	 * Averages the squared relative deviation of protein, carb, fat and kcal: each component of
	 * goal.subMacros of the full macros is divided by the goal's own value before squaring. E.g. a
	 * relative gap of 0.2 in protein and none elsewhere gives 0.04 / 4 = 0.01. A zero goal
	 * component makes the float division non-finite.
	 */
	public Float getMacroDevi(Macros goal) {

		Macros devi = goal.subMacros(this.getFullMacros());

		double result = 0;

		result += Math.pow((Float) (devi.getProtein() / goal.getProtein()), 2);
		result += Math.pow((Float) (devi.getCarb() / goal.getCarb()), 2);
		result += Math.pow((Float) (devi.getFat() / goal.getFat()), 2);
		result += Math.pow((Float) (devi.getKcal() / goal.getKcal()), 2);

		return (float) result * 0.25f;
	}

	public String getName() {
		return name;
	}

	/**
	 * Adds getRatioDevi, 1.5 times getMacroDevi against the meal's goal macros, and getPrefDevi;
	 * e.g. a ratio deviation of 0.0625 and a macro deviation of 0.01 with no preference term give
	 * 0.0625 + 0.015 = 0.0775.
	 */
	public Float getOverallDevi(MealRequirements mealRequirements) {

		Float result = 0f;

		result += this.getRatioDevi();
		result += this.getMacroDevi(mealRequirements.getAdditionalMealInfos()
				.getGoalMacros()) * 1.5f;

		result += this.getPrefDevi(mealRequirements);

		return result;
	}

	public List<Float> getPickedQuantities() {
		return pickedQuantities;
	}

	public List<QuantifiedFoodNew.DayTime> getPossibleDayTimes() {
		return possibleDayTimes;
	}

	public Float getPrefDevi(MealRequirements mealRequirements) {

		Float result = 0f;

		return result;

	}

	/**
	 * Ratio deviation - how much this recipe deviates from its suggested
	 * ingredient ratios
	 */
	public Float getRatioDevi() {
		// Turns both lists into shares of their own totals and returns the mean squared difference
		// over goalShares. E.g. picked [100, 300] gives shares [0.25, 0.75] and goal [1, 1] gives
		// [0.5, 0.5]; each squared difference is 0.0625, so the result is 0.125 / 2 = 0.0625.
		Float result = 0f;

		// Without picked amounts there is nothing to compare, so the deviation is 0.
		if (pickedQuantities == null)
			return result;

		float totalQuant = 0;
		float totalGoal = 0;

		for (int i = 0; i < pickedQuantities.size(); i++) {
			totalQuant += pickedQuantities.get(i);
		}
		for (int i = 0; i < goalRatio.size(); i++) {
			totalGoal += goalRatio.get(i);
		}

		List<Float> quantShares = new ArrayList<>();
		List<Float> goalShares = new ArrayList<>();

		for (int i = 0; i < pickedQuantities.size(); i++) {
			quantShares.add(pickedQuantities.get(i) / totalQuant);
		}
		for (int i = 0; i < goalRatio.size(); i++) {
			goalShares.add(goalRatio.get(i) / totalGoal);
		}

		// Indexes follow goalRatio, so pickedQuantities needs at least as many entries; extra
		// picked entries still count toward totalQuant and so shrink the shares that are compared.
		for (int i = 0; i < goalShares.size(); i++) {
			result += (float) Math.pow(quantShares.get(i) - goalShares.get(i), 2);
		}

		// With an empty goalRatio this divides 0 by 0 and yields NaN.
		result = result / goalShares.size();

		return result;
	}

	/**
	 * Same walk as getFruitWeightInG, but it tests flag index 3 of each food's attributes.
	 */
	public Float getVeggieWeightInG() {
		Float result = 0.f;

		try {

			for (int i = 0; i < pickedQuantities.size(); i++) {

				if (foodList.get(i).getAttributes().get(3)) { // is veggie or not

					result += pickedQuantities.get(i);

				}

			}

		} catch (Exception e) {
			// missing or incomplete data yields the sum collected so far
		}

		return result;
	}

	public Integer getWorkingTime() {
		return workingTime;
	}

	/**
	 * Mixes the same eleven fields as equals, folding id from 64 to 32 bits as Long.hashCode does;
	 * since the lists are held by reference, mutating them or calling a setter changes the hash of
	 * a recipe already stored in a hash-based collection.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((attributes == null) ? 0 : attributes.hashCode());
		result = prime * result
				+ ((cookingTime == null) ? 0 : cookingTime.hashCode());
		result = prime * result
				+ ((foodIDList == null) ? 0 : foodIDList.hashCode());
		result = prime * result
				+ ((foodList == null) ? 0 : foodList.hashCode());
		result = prime * result
				+ ((goalRatio == null) ? 0 : goalRatio.hashCode());
		result = prime * result + (int) (id ^ (id >>> 32));
		result = prime * result
				+ ((instructions == null) ? 0 : instructions.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result
				+ ((pickedQuantities == null) ? 0 : pickedQuantities.hashCode());
		result = prime * result
				+ ((possibleDayTimes == null) ? 0 : possibleDayTimes.hashCode());
		result = prime * result
				+ ((workingTime == null) ? 0 : workingTime.hashCode());
		return result;
	}

	public void setAttributes(List<Boolean> attributes) {
		this.attributes = attributes;
	}

	public void setCookingTime(Integer cookingTime) {
		this.cookingTime = cookingTime;
	}

	public void setFoodIDList(List<Long> foodIDList) {
		this.foodIDList = foodIDList;
	}

	public void setFoodList(List<RecipeFood> foodList) {
		this.foodList = foodList;
	}

	public void setGoalRatio(List<Float> goalRatio) {
		this.goalRatio = goalRatio;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setInstructions(String instructions) {
		this.instructions = instructions;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPickedQuantities(List<Float> pickedQuantities) {
		this.pickedQuantities = pickedQuantities;
	}

	public void setPossibleDayTimes(List<QuantifiedFoodNew.DayTime> possibleDayTimes) {
		this.possibleDayTimes = possibleDayTimes;
	}

	public void setWorkingTime(Integer workingTime) {
		this.workingTime = workingTime;
	}

	@Override
	public String toString() {
		return "Recipe [id=" + id + ", name=" + name + ", instructions="
				+ instructions + ", workingTime=" + workingTime
				+ ", cookingTime=" + cookingTime + ", foodIDList=" + foodIDList
				+ ", goalRatio=" + goalRatio + ", possibleDayTimes="
				+ possibleDayTimes + ", attributes=" + attributes
				+ ", foodList=" + foodList + ", pickedQuantities="
				+ pickedQuantities + "]";
	}

}
