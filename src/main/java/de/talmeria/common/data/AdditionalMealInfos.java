/*
 * Holds the options for generating meals: a time of day, goal macros, food and recipe IDs to
 * include or exclude, extra variable strings and a day count, with @Expose on every instance field
 * for Gson. Instances come from one of three field constructors, or from the no-arg constructor
 * plus setters, or from the copy constructor, which duplicates the lists so the copy can be edited
 * on its own. equals and hashCode cover the same eight fields, so equal objects give equal hashes.
 */
package de.talmeria.common.data;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.food.QuantifiedFoodNew.DayTime;
import de.talmeria.common.data.user.miscdate.Macros;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdditionalMealInfos implements Serializable {

	/**
	 * Fixed so serialized forms stay readable after compatible class changes.
	 */
	private static final long serialVersionUID = 1L;
	
		@Expose
		private DayTime dayTime;
		@Expose
		private Macros goalMacros;
		@Expose
		private List<Long> includedFoodIDs;
		@Expose
		private List<Long> excludedFoodIDs;
		@Expose
		private List<Long> excludedRecipeIDs;
		@Expose
		private List<Long> includedRecipeIDs;
		/**
		 * Set only by the eight-argument constructor, the setter or the copy constructor; the
		 * six-argument constructor leaves it null.
		 */
		@Expose
		private List<String> extraVariables;
		/**
		 * No range check anywhere; it stays 0 unless set by the eight-argument constructor, the
		 * setter or a copy.
		 */
		@Expose
		private int numberOfDays;
		
		/**
		 * Takes includedRecipeIDs before excludedRecipeIDs, the reverse of the eight-argument
		 * constructor, so switching constructors needs those arguments reordered. The lists are
		 * stored as given, not copied, so the caller's later edits show here.
		 */
		public AdditionalMealInfos(DayTime dayTime, Macros goalMacros, List<Long> includedFoodIDs,
				List<Long> excludedFoodIDs,List<Long> includedRecipeIDs, List<Long> excludedRecipeIDs) {
			super();
			this.dayTime = dayTime;
			this.goalMacros = goalMacros;
			this.includedFoodIDs = includedFoodIDs;
			this.excludedFoodIDs = excludedFoodIDs;
			this.excludedRecipeIDs = excludedRecipeIDs;
			this.includedRecipeIDs = includedRecipeIDs;
		}
		@Override
		public boolean equals(final Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			AdditionalMealInfos other = (AdditionalMealInfos) obj;
			// dayTime is compared with !=, so only the identical instance matches, unlike the
			// other object fields.
			if (dayTime != other.dayTime)
				return false;
			// Each list matches only if both are null or List.equals holds, which needs the same
			// elements in the same order, so [1, 2] and [2, 1] differ.
			if (excludedFoodIDs == null) {
				if (other.excludedFoodIDs != null)
					return false;
			} else if (!excludedFoodIDs.equals(other.excludedFoodIDs))
				return false;
			if (excludedRecipeIDs == null) {
				if (other.excludedRecipeIDs != null)
					return false;
			} else if (!excludedRecipeIDs.equals(other.excludedRecipeIDs))
				return false;
			if (extraVariables == null) {
				if (other.extraVariables != null)
					return false;
			} else if (!extraVariables.equals(other.extraVariables))
				return false;
			if (goalMacros == null) {
				if (other.goalMacros != null)
					return false;
			} else if (!goalMacros.equals(other.goalMacros))
				return false;
			if (includedFoodIDs == null) {
				if (other.includedFoodIDs != null)
					return false;
			} else if (!includedFoodIDs.equals(other.includedFoodIDs))
				return false;
			if (includedRecipeIDs == null) {
				if (other.includedRecipeIDs != null)
					return false;
			} else if (!includedRecipeIDs.equals(other.includedRecipeIDs))
				return false;
			if (numberOfDays != other.numberOfDays)
				return false;
			return true;
		}
		public DayTime getDayTime() {
			return dayTime;
		}
		/**
		 * Returns the stored list itself, so changes made through it alter this object and its
		 * hash code.
		 */
		public List<Long> getExcludedFoodIDs() {
			return excludedFoodIDs;
		}
		public List<Long> getExcludedRecipeIDs() {
			return excludedRecipeIDs;
		}
		public List<String> getExtraVariables() {
			return extraVariables;
		}
		public Macros getGoalMacros() {
			return goalMacros;
		}
		public List<Long> getIncludedFoodIDs() {
			return includedFoodIDs;
		}
		public List<Long> getIncludedRecipeIDs() {
			return includedRecipeIDs;
		}
		public int getNumberOfDays() {
			return numberOfDays;
		}
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			// Starts at 1, and for each field multiplies by 31 and adds that field's hash, 0 for
			// null; int overflow wraps silently.
			result = prime * result + ((dayTime == null) ? 0 : dayTime.hashCode());
			result = prime * result + ((excludedFoodIDs == null) ? 0 : excludedFoodIDs.hashCode());
			result = prime * result + ((excludedRecipeIDs == null) ? 0 : excludedRecipeIDs.hashCode());
			result = prime * result + ((extraVariables == null) ? 0 : extraVariables.hashCode());
			result = prime * result + ((goalMacros == null) ? 0 : goalMacros.hashCode());
			result = prime * result + ((includedFoodIDs == null) ? 0 : includedFoodIDs.hashCode());
			result = prime * result + ((includedRecipeIDs == null) ? 0 : includedRecipeIDs.hashCode());
			result = prime * result + numberOfDays;
			return result;
		}
		public void setDayTime(final DayTime dayTime) {
			this.dayTime = dayTime;
		}
		/**
		 * Stores the reference as given; pass a copy if the caller keeps editing its own list.
		 */
		public void setExcludedFoodIDs(final List<Long> excludedFoodIDs) {
			this.excludedFoodIDs = excludedFoodIDs;
		}
		public void setExcludedRecipeIDs(final List<Long> excludedRecipeIDs) {
			this.excludedRecipeIDs = excludedRecipeIDs;
		}
		public void setExtraVariables(final List<String> extraVariables) {
			this.extraVariables = extraVariables;
		}
		public void setGoalMacros(final Macros goalMacros) {
			this.goalMacros = goalMacros;
		}
		public void setIncludedFoodIDs(final List<Long> includedFoodIDs) {
			this.includedFoodIDs = includedFoodIDs;
		}
		public void setIncludedRecipeIDs(final List<Long> includedRecipeIDs) {
			this.includedRecipeIDs = includedRecipeIDs;
		}
		public void setNumberOfDays(final int numberOfDays) {
			this.numberOfDays = numberOfDays;
		}
		@Override
		public String toString() {
			return "AdditionalMealInfos [dayTime=" + dayTime + ", goalMacros=" + goalMacros + ", includedFoodIDs="
					+ includedFoodIDs + ", excludedFoodIDs=" + excludedFoodIDs + ", excludedRecipeIDs="
					+ excludedRecipeIDs + ", includedRecipeIDs=" + includedRecipeIDs + ", extraVariables="
					+ extraVariables + ", numberOfDays=" + numberOfDays + "]";
		}
		/**
		 * Leaves every reference field null and numberOfDays 0.
		 */
		public AdditionalMealInfos() {
		}
		public AdditionalMealInfos(AdditionalMealInfos other) {
			super();
			// dayTime is shared, not copied.
			this.dayTime = other.dayTime;
			// Macros is copied through its own copy constructor, which is called even when
			// other.goalMacros is null.
			this.goalMacros = new Macros(other.goalMacros);
			// Null lists stay null in the copy; non-null ones get fresh ArrayLists, so adding or
			// removing IDs in either object leaves the other untouched.
			if(other.includedFoodIDs != null) this.includedFoodIDs = new ArrayList<Long>(other.includedFoodIDs);
			if(other.excludedFoodIDs != null) this.excludedFoodIDs = new ArrayList<Long>(other.excludedFoodIDs);
			if(other.excludedRecipeIDs != null) this.excludedRecipeIDs = new ArrayList<Long>(other.excludedRecipeIDs);
			if(other.includedRecipeIDs != null) this.includedRecipeIDs = new ArrayList<Long>(other.includedRecipeIDs);
			if(other.extraVariables != null) this.extraVariables = new ArrayList<String>(other.extraVariables);
			this.numberOfDays = other.numberOfDays;
		}
		/**
		 * Sets every field; its lists are stored as given, not copied.
		 */
		public AdditionalMealInfos(DayTime dayTime, Macros goalMacros, List<Long> includedFoodIDs,
				List<Long> excludedFoodIDs, List<Long> excludedRecipeIDs, List<Long> includedRecipeIDs,
				List<String> extraVariables, int numberOfDays) {
			super();
			this.dayTime = dayTime;
			this.goalMacros = goalMacros;
			this.includedFoodIDs = includedFoodIDs;
			this.excludedFoodIDs = excludedFoodIDs;
			this.excludedRecipeIDs = excludedRecipeIDs;
			this.includedRecipeIDs = includedRecipeIDs;
			this.extraVariables = extraVariables;
			this.numberOfDays = numberOfDays;
		}
		

}
