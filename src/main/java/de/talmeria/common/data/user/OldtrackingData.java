/*
 * Stores a user's starting protein, carbs and fat as whole numbers and a starting weight gain as a
 * float, with value equality, hashing, a text form and a check that all four are set. User.LEER
 * marks a value as unset: the no-argument constructor puts it in every field, and isFilled tests
 * for it.
 */
package de.talmeria.common.data.user;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.AbstractUserSubObject;
import de.talmeria.common.data.User;

import app.headers.BackwardCompat;

import app.common.MiscUtils;

import java.io.Serializable;

public class OldtrackingData extends AbstractUserSubObject implements Serializable {
	@Expose
	private int		startProtein;
	@Expose
	private int		startCarbs;
	@Expose
	private int		startFat;
	@Expose
	private float	startWeightGain;

	/**
	 * Every field starts unset, so isFilled returns false until all four have been given other
	 * values.
	 */
	public OldtrackingData() {
		this.startProtein = User.LEER;
		this.startCarbs = User.LEER;
		this.startFat = User.LEER;
		this.startWeightGain = User.LEER;
	}

	public OldtrackingData(final int protein, final int carbs, final int fat, final float wg) {
		this.startProtein = protein;
		this.startCarbs = carbs;
		this.startFat = fat;
		this.startWeightGain = wg;
	}

	/**
	 * Takes all four values through the other instance's getters, so other must not be null.
	 */
	public OldtrackingData(final OldtrackingData other) {
		this.startProtein = User.LEER;
		this.startCarbs = User.LEER;
		this.startFat = User.LEER;
		this.startWeightGain = User.LEER;
		this.startProtein = other.getStartProtein();
		this.startCarbs = other.getStartCarbs();
		this.startFat = other.getStartFat();
		this.startWeightGain = other.getStartWeightGain();
	}

	/**
	 * Checks run in order: BackwardCompat.logEqualityCheck, the superclass check, and a same-class
	 * test. The three ints are then compared directly and the weight gain by float bit pattern, so
	 * NaN equals NaN but 0.0f differs from -0.0f.
	 */
	@Override
	public boolean equals(final Object obj) {
		BackwardCompat.logEqualityCheck(this, obj);
		if (this == obj) { return true; }
		if (!super.equals(obj)) { return false; }
		if (this.getClass() != obj.getClass()) { return false; }
		final OldtrackingData other = (OldtrackingData) obj;
		if (this.startCarbs != other.startCarbs) { return false; }
		if (this.startFat != other.startFat) { return false; }
		if (this.startProtein != other.startProtein) { return false; }
		if (Float.floatToIntBits(this.startWeightGain) != Float.floatToIntBits(other.startWeightGain)) { return false; }
		return true;
	}

	/**
	 * @return the startCarbs
	 */
	public int getStartCarbs() {
		return this.startCarbs;
	}

	/**
	 * @return the startFat
	 */
	public int getStartFat() {
		return this.startFat;
	}

	/**
	 * @return the startProtein
	 */
	public int getStartProtein() {
		return this.startProtein;
	}

	/**
	 * @return the startWeightGain
	 */
	public float getStartWeightGain() {
		return this.startWeightGain;
	}

	/**
	 * Combines the superclass hash with carbs, fat, protein and the weight-gain bits in that
	 * order, multiplying by 31 before each addition.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + this.startCarbs;
		result = prime * result + this.startFat;
		result = prime * result + this.startProtein;
		result = prime * result + Float.floatToIntBits(this.startWeightGain);
		return result;
	}

	/**
	 * Returns true only when none of the four values equals User.LEER, so a single unset field,
	 * for instance only fat left at LEER, gives false. The result is a boxed Boolean that is never
	 * null.
	 */
	public Boolean isFilled() {
		if ((this.startProtein != User.LEER) && (this.startCarbs != User.LEER) && (this.startFat != User.LEER) && (this.startWeightGain != User.LEER)) { return true; }
		return false;
	}

	/**
	 * @param startCarbs
	 *          the startCarbs to set
	 */
	public void setStartCarbs(final int startCarbs) {
		this.startCarbs = startCarbs;
	}

	/**
	 * @param startFat
	 *          the startFat to set
	 */
	public void setStartFat(final int startFat) {
		this.startFat = startFat;
	}

	/**
	 * @param startProtein
	 *          the startProtein to set
	 */
	public void setStartProtein(final int startProtein) {
		this.startProtein = startProtein;
	}

	/**
	 * @param startWeightGain
	 *          the startWeightGain to set
	 */
	public void setStartWeightGain(final float startWeightGain) {
		this.startWeightGain = startWeightGain;
	}

	/**
	 * The last value and the closing bracket are appended by MiscUtils.appendFloatAndString, whose
	 * result is returned.
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("OldtrackingData [startProtein=");
		builder.append(this.startProtein);
		builder.append(", startCarbs=");
		builder.append(this.startCarbs);
		builder.append(", startFat=");
		builder.append(this.startFat);
		builder.append(", startWeightGain=");
		return MiscUtils.appendFloatAndString(this.startWeightGain, "]", builder);
	}

}
