/*
 * Holds two Gson-exposed deload values: the id of the next deload and whether the user qualifies
 * for deloads. It defines no equals or hashCode, so two instances are equal only when they are the
 * same object.
 */
package de.talmeria.common.data.containers;

import com.google.gson.annotations.Expose;

/**
 * Holds whether the user is advanced enough for deloads and the id of the next deload.
 *
 */
public class DeloadSettingsContainer {
	
	/**
	 * Both fields are boxed, so either can be null when the JSON leaves it out.
	 */
	@Expose
	Integer idOfNextDeload;
	@Expose
	Boolean isAdvancedEnoughForDeloads;
	
	public Integer getIdOfNextDeload() {
		return idOfNextDeload;
	}
	public Boolean getIsAdvancedEnoughForDeloads() {
		return isAdvancedEnoughForDeloads;
	}
	public void setIdOfNextDeload(Integer idOfNextDeload) {
		this.idOfNextDeload = idOfNextDeload;
	}
	public void setIsAdvancedEnoughForDeloads(Boolean isAdvancedEnoughForDeloads) {
		this.isAdvancedEnoughForDeloads = isAdvancedEnoughForDeloads;
	}
	@Override
	public String toString() {
		return "DeloadSettingsContainer [isAdvancedEnoughForDeloads=" + isAdvancedEnoughForDeloads
				+ ", idOfNextDeload=" + idOfNextDeload + "]";
	}
	

}
