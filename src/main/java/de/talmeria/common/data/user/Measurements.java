/*
 * Holds four float body measurements for a user as a subobject that Gson can serialise through its
 * @Expose fields, with value equality, hashing and a text form. The no-argument constructor sets
 * each field to User.LEER. The four-argument and copy constructors set them instead, and the
 * setters can change them later.
 */
package de.talmeria.common.data.user;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.AbstractUserSubObject;
import de.talmeria.common.data.User;

import app.headers.BackwardCompat;

import app.common.MiscUtils;

public class Measurements extends AbstractUserSubObject {
	@Expose
	private float wrist;
	@Expose
	private float ancle;
	@Expose
	private float abs;
	@Expose
	private float neck;

	/**
	 * Marks every measurement as unset by giving it User.LEER.
	 */
	public Measurements() {
		this.wrist = User.LEER;
		this.ancle = User.LEER;
		this.abs = User.LEER;
		this.neck = User.LEER;
	}

	public Measurements(final float wrist, final float ancle, final float abs, final float neck) {
		this.wrist = wrist;
		this.ancle = ancle;
		this.abs = abs;
		this.neck = neck;
	}

	/**
	 * Takes all four values through the other instance's getters, so other must not be null.
	 */
	public Measurements(final Measurements other) {
		this.wrist = User.LEER;
		this.ancle = User.LEER;
		this.abs = User.LEER;
		this.neck = User.LEER;
		this.wrist = other.getWrist();
		this.ancle = other.getAncle();
		this.abs = other.getAbs();
		this.neck = other.getNeck();
	}

	/**
	 * Runs BackwardCompat.logEqualityCheck before any comparison, then requires the superclass
	 * check and the same runtime class. Floats are compared by bit pattern, so two NaN values
	 * count as equal while 0.0f and -0.0f do not.
	 */
	@Override
	public boolean equals(final Object obj) {
		BackwardCompat.logEqualityCheck(this, obj);
		if (this == obj) { return true; }
		if (!super.equals(obj)) { return false; }
		if (this.getClass() != obj.getClass()) { return false; }
		final Measurements other = (Measurements) obj;
		if (Float.floatToIntBits(this.abs) != Float.floatToIntBits(other.abs)) { return false; }
		if (Float.floatToIntBits(this.ancle) != Float.floatToIntBits(other.ancle)) { return false; }
		if (Float.floatToIntBits(this.neck) != Float.floatToIntBits(other.neck)) { return false; }
		if (Float.floatToIntBits(this.wrist) != Float.floatToIntBits(other.wrist)) { return false; }
		return true;
	}

	/**
	 * @return the abs
	 */
	public float getAbs() {
		return this.abs;
	}

	/**
	 * @return the ancle
	 */
	public float getAncle() {
		return this.ancle;
	}

	/**
	 * @return the neck
	 */
	public float getNeck() {
		return this.neck;
	}

	/**
	 * @return the wrist
	 */
	public float getWrist() {
		return this.wrist;
	}

	/**
	 * Starts from the superclass hash times 31 and folds abs, ancle and neck in through
	 * MiscUtils.hashFloat with factor 31. It then adds wrist's raw bits without a further
	 * multiply, so reordering these steps changes every hash value.
	 */
	@Override
	public int hashCode() {
		int result = super.hashCode() * 31;
		result = MiscUtils.hashFloat(this.abs, result, 31);
		result = MiscUtils.hashFloat(this.ancle, result, 31);
		result = MiscUtils.hashFloat(this.neck, result, 31);
		result = Float.floatToIntBits(this.wrist) + result;
		return result;
	}

	/**
	 * @param abs
	 *          the abs to set
	 */
	public void setAbs(final float abs) {
		this.abs = abs;
	}

	/**
	 * @param ancle
	 *          the ancle to set
	 */
	public void setAncle(final float ancle) {
		this.ancle = ancle;
	}

	/**
	 * @param neck
	 *          the neck to set
	 */
	public void setNeck(final float neck) {
		this.neck = neck;
	}

	/**
	 * @param wrist
	 *          the wrist to set
	 */
	public void setWrist(final float wrist) {
		this.wrist = wrist;
	}

	/**
	 * Lists the fields in declaration order. The last value and the closing bracket are written by
	 * MiscUtils.appendFloatAndString, whose result is returned.
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("Measurements [wrist=");
		builder.append(this.wrist);
		builder.append(", ancle=");
		builder.append(this.ancle);
		builder.append(", abs=");
		builder.append(this.abs);
		builder.append(", neck=");
		return MiscUtils.appendFloatAndString(this.neck, "]", builder);
	}
}
