/*
 * A request built from a User that carries the user's backward-compatibility version, email and
 * pre-user UUID. It identifies the user by email when one is set, and otherwise by that UUID. The
 * no-argument constructor is there for Gson to fill the fields from JSON.
 */
package de.talmeria.common.dto;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.User;

public class BackwardCompatRequest implements RequestWithUserID {
	
	/**
	 * It reads through user.getAccountdata(), so a User without account data throws a
	 * NullPointerException here.
	 */
	public BackwardCompatRequest(User user) {
		this.backwardCompatVersionID = user.getAccountdata()
				.getBackwardCompatibilityVersionID();
		this.email = user.getEmail();
		this.preUserUUID = user.getPreUserUUID();
	}



	@Expose
	private int backwardCompatVersionID;
	
	@Expose
	private String email;
	
	@Expose
	private String preUserUUID;
	
	public BackwardCompatRequest() {}



	public int getBackwardCompatVersionID() {
		return backwardCompatVersionID;
	}



	public String getEmail() {
		return email;
	}
	
	public String getPreUserUUID() {
		return preUserUUID;
	}

	
	/**
	 * Null is the only test: an empty-string email still wins over the UUID. The method returns
	 * null only when both values are null.
	 */
	@Override
	public String getUserID() {
		if (email != null)
		return email;
		else return preUserUUID;
	}



	public void setBackwardCompatVersionID(int backwardCompatVersionID) {
		this.backwardCompatVersionID = backwardCompatVersionID;
	}



	public void setEmail(String email) {
		this.email = email;
	}
	
	public void setPreUserUUID(String preUserUUID) {
		this.preUserUUID = preUserUUID;
	}



	@Override
	public String toString() {
		return "BackwardCompatRequest{" +
				"backwardCompatVersionID=" + backwardCompatVersionID +
				", preUserUUID=" + preUserUUID +
				", email='" + email + '\'' +
				'}';
	}
	
	
	

}
