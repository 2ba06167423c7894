/*
 * A response that answers the cycle analysis with a single Boolean. The Boolean can be true,
 * false, or null when the value is missing from the JSON.
 */
package de.talmeria.common.dto;

import com.google.gson.annotations.Expose;

public class CycleAnalysisResponse {
	
	@Expose
	private Boolean shouldRebuildTP;

	public CycleAnalysisResponse() { }

	public CycleAnalysisResponse(Boolean shouldRebuildTP) {
		this.shouldRebuildTP = shouldRebuildTP;
	}

	/**
	 * @return the shouldRebuildTP
	 */
	public Boolean getShouldRebuildTP() {
		return shouldRebuildTP;
	}

	/**
	 * @param shouldRebuildTP the shouldRebuildTP to set
	 */
	public void setShouldRebuildTP(Boolean shouldRebuildTP) {
		this.shouldRebuildTP = shouldRebuildTP;
	}
}
