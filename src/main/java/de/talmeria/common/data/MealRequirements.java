/*
 * Pairs a user's meal preferences with additional meal infos as one serializable value, with both
 * fields marked for Gson. The no-argument constructor fills both fields with fresh objects, and
 * the copy constructor builds new ones from its source. equals and hashCode compare the two fields
 * by value.
 */
package de.talmeria.common.data;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class MealRequirements implements Serializable{
	private static final long serialVersionUID = 1L;

	private @Expose UserMealPreferences userMealPreferences;
	private @Expose AdditionalMealInfos additionalMealInfos;

	public MealRequirements( UserMealPreferences userMealPreferences, AdditionalMealInfos additionalMealInfos) {
		super();
		this.userMealPreferences = userMealPreferences;
		this.additionalMealInfos = additionalMealInfos;
	}
	
	/**
	 * Both fields start non-null here, unlike the two-argument constructor, which stores whatever
	 * it is given, null included.
	 */
	public MealRequirements(){
		userMealPreferences = new UserMealPreferences();
		additionalMealInfos = new AdditionalMealInfos();
	}

	/**
	 * m must be non-null. The inner objects are built through their own copy constructors instead
	 * of taking m's references, so the copy never holds the same instances as m.
	 */
	public MealRequirements(MealRequirements m){
		userMealPreferences = new UserMealPreferences(m.userMealPreferences);
		additionalMealInfos = new AdditionalMealInfos(m.additionalMealInfos);
	}
		
	public AdditionalMealInfos getAdditionalMealInfos() {
		return additionalMealInfos;
	}
	
	
	public UserMealPreferences getUserMealPreferences() {
		return userMealPreferences;
	}
	
	public void setAdditionalMealInfos(AdditionalMealInfos additionalMealInfos) {
		this.additionalMealInfos = additionalMealInfos;
	}
	
	
	public void setUserMealPreferences(UserMealPreferences userMealPreferences) {
		this.userMealPreferences = userMealPreferences;
	}
	
	

	@Override
	public String toString() {
		return "MealRequirements [additionalMealInfos=" + additionalMealInfos
				+ ", userMealPreferences=" + userMealPreferences + "]";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ((additionalMealInfos == null) ? 0 : additionalMealInfos
						.hashCode());
		result = prime
				* result
				+ ((userMealPreferences == null) ? 0 : userMealPreferences
						.hashCode());
		return result;
	}

	/**
	 * Requires an exact class match, then treats each field as equal when both are null or when
	 * equals holds. hashCode folds the same two fields with 31, counting nulls as 0, which keeps
	 * the two methods consistent.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		MealRequirements other = (MealRequirements) obj;
		if (additionalMealInfos == null) {
			if (other.additionalMealInfos != null)
				return false;
		} else if (!additionalMealInfos.equals(other.additionalMealInfos))
			return false;
		if (userMealPreferences == null) {
			if (other.userMealPreferences != null)
				return false;
		} else if (!userMealPreferences.equals(other.userMealPreferences))
			return false;
		return true;
	}
	


}
