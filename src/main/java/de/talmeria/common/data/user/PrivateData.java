/*
 * Keeps a user's personal details (first and last name, birth date, body height and gender) as a
 * user subobject with Gson-exposed fields. Names, birth date and gender start as null and height
 * as User.LEER. The copying constructor combines another instance's details with a separately
 * supplied birth date. equals and hashCode cover all five fields on top of the superclass state.
 */
package de.talmeria.common.data.user;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.AbstractUserSubObject;
import de.talmeria.common.data.User;
import de.talmeria.common.data.user.privatedata.Gender;

import app.headers.BackwardCompat;

import app.common.MiscUtils;

import java.util.Date;

public class PrivateData extends AbstractUserSubObject {

	@Expose
	private String	firstname	= null;
	@Expose
	private String	lastname	= null;
	@Expose
	private Date		birthdate	= null;
	@Expose
	private float		height;
	@Expose
	private Gender	gender;

	/**
	 * Names and birth date are already null from their initialisers, so only height and gender are
	 * set here.
	 */
	public PrivateData() {
		this.height = User.LEER;
		this.gender = null;
	}

	/**
	 * Takes names, height and gender from other but the birth date from the parameter, ignoring
	 * other's birth date. Both names in other must be non-null, because each is passed to the
	 * String constructor, while the birthdate argument may be null.
	 */
	public PrivateData(final PrivateData other, final Date birthdate) {
		this.height = User.LEER;
		this.gender = null;
		this.firstname = new String(other.getFirstname());
		this.lastname = new String(other.getLastname());
		this.birthdate = birthdate;
		this.height = other.getHeight();
		this.gender = other.getGender();
	}

	public PrivateData(final String firstname, final String lastname, final Date birthdate, final float height, final Gender gender) {
		this.firstname = firstname;
		this.lastname = lastname;
		this.birthdate = birthdate;
		this.height = height;
		this.gender = gender;
	}

	/**
	 * Checks run in order: BackwardCompat.logEqualityCheck, the superclass check, and a same-class
	 * test. Dates and names are then compared with equals, null matching only null; gender is
	 * compared by reference and height by float bit pattern.
	 */
	@Override
	public boolean equals(final Object obj) {
		BackwardCompat.logEqualityCheck(this, obj);
		if (this == obj) { return true; }
		if (!super.equals(obj)) { return false; }
		if (this.getClass() != obj.getClass()) { return false; }
		final PrivateData other = (PrivateData) obj;
		if (this.birthdate == null) {
			if (other.birthdate != null) { return false; }
		} else if (!this.birthdate.equals(other.birthdate)) { return false; }
		if (this.firstname == null) {
			if (other.firstname != null) { return false; }
		} else if (!this.firstname.equals(other.firstname)) { return false; }
		if (this.gender != other.gender) { return false; }
		if (Float.floatToIntBits(this.height) != Float.floatToIntBits(other.height)) { return false; }
		if (this.lastname == null) {
			if (other.lastname != null) { return false; }
		} else if (!this.lastname.equals(other.lastname)) { return false; }
		return true;
	}

	/**
	 * @return the birthdate
	 */
	public Date getBirthdate() {
		return this.birthdate;
	}

	/**
	 * @return the firstname
	 */
	public String getFirstname() {
		return this.firstname;
	}

	/**
	 * @return the gender
	 */
	public Gender getGender() {
		return this.gender;
	}

	/**
	 * @return the height
	 */
	public float getHeight() {
		return this.height;
	}

	/**
	 * @return the lastname
	 */
	public String getLastname() {
		return this.lastname;
	}

	/**
	 * Folds birth date, first name and gender in with factor 31, a null field adding 0. It then
	 * passes height, with the running result already multiplied by 31, to MiscUtils.hashFloat, and
	 * adds the last-name hash to that result without a further multiply.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + (this.birthdate == null ? 0 : this.birthdate.hashCode());
		result = prime * result + (this.firstname == null ? 0 : this.firstname.hashCode());
		result = prime * result + (this.gender == null ? 0 : this.gender.hashCode());
		result = MiscUtils.hashFloat(this.height, prime * result, prime);
		result = result + (this.lastname == null ? 0 : this.lastname.hashCode());
		return result;
	}

	/**
	 * @param birthdate
	 *          the birthdate to set
	 */
	public void setBirthdate(final Date birthdate) {
		this.birthdate = birthdate;
	}

	/**
	 * @param firstname
	 *          the firstname to set
	 */
	public void setFirstname(final String firstname) {
		this.firstname = firstname;
	}

	/**
	 * @param gender
	 *          the gender to set
	 */
	public void setGender(final Gender gender) {
		this.gender = gender;
	}

	/**
	 * @param height
	 *          the height to set
	 */
	public void setHeight(final float height) {
		this.height = height;
	}

	/**
	 * @param lastname
	 *          the lastname to set
	 */
	public void setLastname(final String lastname) {
		this.lastname = lastname;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("PrivateData [firstname=");
		builder.append(this.firstname);
		builder.append(", lastname=");
		builder.append(this.lastname);
		builder.append(", birthdate=");
		builder.append(this.birthdate);
		builder.append(", height=");
		builder.append(this.height);
		builder.append(", gender=");
		builder.append(this.gender);
		builder.append("]");
		return builder.toString();
	}

}
