/*
 * A response that holds a single backward-compatibility version number. Gson builds it through the
 * no-argument constructor, so a version missing from the JSON stays 0.
 */
package de.talmeria.common.dto;

import com.google.gson.annotations.Expose;

public class BackwardCompatResponse {

	
	public BackwardCompatResponse(int backwardCompatVersionID) {
		this.backwardCompatVersionID = backwardCompatVersionID;
	}

	@Expose
	private int backwardCompatVersionID;
	
	public BackwardCompatResponse() {}

	public int getBackwardCompatVersionID() {
		return backwardCompatVersionID;
	}
	
	public void setBackwardCompatVersionID(int backwardCompatVersionID) {
		this.backwardCompatVersionID = backwardCompatVersionID;
	}

	@Override
	public String toString() {
		return "BackwardCompatResponse{" +
				"backwardCompatVersionID=" + backwardCompatVersionID +
				'}';
	}
}
