/*
 * A request that creates a user account. It carries login data, the first name, the pre-user UUID,
 * device and tracking identifiers, the OS, two version numbers and the language. A User can be
 * turned into a request with the User constructor, and a request can be written back onto a User
 * with writeValuesInUser. The two copy the same thirteen values, but only the write-back
 * lowercases the email. The email also serves as the user id.
 */
package de.talmeria.common.dto;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.Language;
import de.talmeria.common.data.User;
import de.talmeria.common.data.user.AccountData;

import java.util.Locale;

public class CreateUserRequest implements RequestWithUserID {

	
	@Expose
	private String email;
	
	@Expose
	private String firstName;
	
	@Expose
	private String password;
	
	/**
	 * The explicit null matches the default; a JSON body without this key leaves it null.
	 */
	@Expose
	private String preUserUUID = null;
	
	@Expose
	private String gaid;
	
	@Expose
	private String idfa;
	
	@Expose
	private String afid;
	
	@Expose
	private String os;
	
	@Expose
	private String att;
	
	@Expose
	private String lastLoginOS;
	
	/**
	 * Both version numbers are primitive ints, so values missing from the JSON become 0.
	 */
	@Expose
	private int backwardCompatibilityVersionID;
	
	@Expose
	private int userObjVersionIDios;
	
	@Expose
	private Language language;

	public CreateUserRequest() {
	}

	/**
	 * The values are assigned in parameter order, and the User constructor below must pass them in
	 * that same order. Because most of them are Strings, swapping two of them would still compile.
	 */
	public CreateUserRequest(String email, String firstName, String password, String preUserUUID, String gaid,
			String idfa, String afid, String os, String att, String lastLoginOS, int backwardCompatibilityVersionID,
			int userObjVersionIDios, Language language) {
		this.email = email;
		this.firstName = firstName;
		this.password = password;
		this.preUserUUID = preUserUUID;
		this.gaid = gaid;
		this.idfa = idfa;
		this.afid = afid;
		this.os = os;
		this.att = att;
		this.lastLoginOS = lastLoginOS;
		this.backwardCompatibilityVersionID = backwardCompatibilityVersionID;
		this.userObjVersionIDios = userObjVersionIDios;
		this.language = language;
	}

	/**
	 * It pulls values from the user's private data, account data and misc data. If any of these
	 * parts is null, a NullPointerException is thrown before the request is built. The email is
	 * copied unchanged here, not lowercased.
	 */
	public CreateUserRequest(User user) {
		this(
				user.getEmail(),
				user.getPrivateData().getFirstname(),
				user.getPassword(),
				user.getPreUserUUID(),
				user.getAccountdata().getGaid(),
				user.getAccountdata().getIdfa(),
				user.getAccountdata().getAfid(),
				user.getAccountdata().getOs(),
				user.getAccountdata().getAtt(),
				user.getAccountdata().getLastLoginOS(),
				user.getAccountdata().getBackwardCompatibilityVersionID(),
				user.getAccountdata().getUserObjVersionIDios(),
				user.getMiscData().getLanguage()
		);
	}

	/**
	 * @return the afid
	 */
	public String getAfid() {
		return afid;
	}

	/**
	 * @return the att
	 */
	public String getAtt() {
		return att;
	}

	/**
	 * @return the backwardCompatibilityVersionID
	 */
	public int getBackwardCompatibilityVersionID() {
		return backwardCompatibilityVersionID;
	}

	/**
	 * @return the email
	 */
	public String getEmail() {
		return email;
	}

	
	/**
	 * @return the firstName
	 */
	public String getFirstName() {
		return firstName;
	}


	/**
	 * @return the gaid
	 */
	public String getGaid() {
		return gaid;
	}

	/**
	 * @return the idfa
	 */
	public String getIdfa() {
		return idfa;
	}

	/**
	 * @return the language
	 */
	public Language getLanguage() {
		return language;
	}

	/**
	 * @return the lastLoginOS
	 */
	public String getLastLoginOS() {
		return lastLoginOS;
	}

	/**
	 * @return the os
	 */
	public String getOs() {
		return os;
	}

	/**
	 * @return the password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * @return the preUserUUID
	 */
	public String getPreUserUUID() {
		return preUserUUID;
	}

	/**
	 * Returns the email as received, so its case can differ from the lowercased email that
	 * writeValuesInUser stores.
	 */
	@Override
	public String getUserID() {
		return email;
	}

	/**
	 * @return the userObjVersionIDios
	 */
	public int getUserObjVersionIDios() {
		return userObjVersionIDios;
	}

	/**
	 * @param afid
	 *            the afid to set
	 */
	public void setAfid(String afid) {
		this.afid = afid;
	}

	/**
	 * @param att
	 *            the att to set
	 */
	public void setAtt(String att) {
		this.att = att;
	}

	/**
	 * @param backwardCompatibilityVersionID
	 *            the backwardCompatibilityVersionID to set
	 */
	public void setBackwardCompatibilityVersionID(
			int backwardCompatibilityVersionID) {
		this.backwardCompatibilityVersionID = backwardCompatibilityVersionID;
	}

	/**
	 * @param email
	 *            the email to set
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * @param firstName the firstName to set
	 */
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}


	/**
	 * @param gaid
	 *            the gaid to set
	 */
	public void setGaid(String gaid) {
		this.gaid = gaid;
	}

	/**
	 * @param idfa
	 *            the idfa to set
	 */
	public void setIdfa(String idfa) {
		this.idfa = idfa;
	}

	/**
	 * @param language the language to set
	 */
	public void setLanguage(Language language) {
		this.language = language;
	}

	/**
	 * @param lastLoginOS
	 *            the lastLoginOS to set
	 */
	public void setLastLoginOS(String lastLoginOS) {
		this.lastLoginOS = lastLoginOS;
	}

	/**
	 * @param os
	 *            the os to set
	 */
	public void setOs(String os) {
		this.os = os;
	}

	/**
	 * @param password
	 *            the password to set
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * @param preUserUUID
	 *            the preUserUUID to set
	 */
	public void setPreUserUUID(String preUserUUID) {
		this.preUserUUID = preUserUUID;
	}

	/**
	 * @param userObjVersionIDios
	 *            the userObjVersionIDios to set
	 */
	public void setUserObjVersionIDios(int userObjVersionIDios) {
		this.userObjVersionIDios = userObjVersionIDios;
	}

	/**
	 * The password is never printed: a non-null password shows as '***', and a null one shows as
	 * 'null'. Every other field is printed as it is.
	 */
	@Override
	public String toString() {
		return "CreateUserRequest{" +
				"email='" + email + '\'' +
				", firstName='" + firstName + '\'' +
				", password='" + (password == null ? null : "***") + '\'' +
				", preUserUUID='" + preUserUUID + '\'' +
				", gaid='" + gaid + '\'' +
				", idfa='" + idfa + '\'' +
				", afid='" + afid + '\'' +
				", os='" + os + '\'' +
				", att='" + att + '\'' +
				", lastLoginOS='" + lastLoginOS + '\'' +
				", backwardCompatibilityVersionID=" + backwardCompatibilityVersionID +
				", userObjVersionIDios=" + userObjVersionIDios +
				", language=" + language +
				'}';
	}

	/**
	 * It writes every field of the request into the given user and its private, misc and account
	 * data parts, overwriting what was there, including with nulls. It needs a non-null email and
	 * non-null private, misc and account data parts, or it throws a NullPointerException.
	 */
	public void writeValuesInUser(User user) {
		// Locale.ROOT makes the lowercasing independent of the server's default locale, so "ABC"
		// always becomes "abc", whatever the locale.
		user.setEmail(this.email.toLowerCase(Locale.ROOT));
		user.setPassword(this.password);
		user.getPrivateData().setFirstname(this.firstName);
		user.setPreUserUUID(this.preUserUUID);
		user.getMiscData().setLanguage(this.language);
		
		AccountData userAccountData = user.getAccountdata();
		userAccountData.setAfid(this.afid);
		userAccountData.setGaid(this.gaid);
		userAccountData.setIdfa(this.idfa);
		userAccountData.setOs(this.os);
		userAccountData.setAtt(this.att);
		userAccountData.setLastLoginOS(this.lastLoginOS);
		userAccountData.setBackwardCompatibilityVersionID(this.backwardCompatibilityVersionID);
		userAccountData.setUserObjVersionIDios(this.userObjVersionIDios);
	}

}
