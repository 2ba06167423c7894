/*
 * Holds protein, carb and fat amounts, derives kcal from them, and converts between these amounts
 * and three portion values through a fixed linear mapping. setMacrosByPortions maps portions to
 * amounts using the coefficient constants, and updatePortion recomputes the stored portion fields
 * from the amounts. Only the value constructors and updatePortion write the portions, so after
 * addMacros, divMacros, multMacros, the setters or subMacros the portions keep their earlier
 * values until updatePortion is called. equals and hashCode cover the three amounts but not the
 * portions.
 */
package de.talmeria.common.data.user.miscdate;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.User;

import java.io.Serializable;

public class Macros implements Serializable {
	@Expose private float protein = User.LEER;
	@Expose private float carb = User.LEER;
	@Expose private float fat = User.LEER;
	@Expose private float protPortion = User.LEER;
	@Expose private float carbPortion = User.LEER;
	@Expose private float fatPortion = User.LEER;
	/**
	 * These factors are public, static and non-final, so changing one alters getKcal and
	 * getKcalWithoutSafety for every instance.
	 */
	public static float kcalPerProtein = 4.1f;
	public static float kcalPerCarb = 4.1f;
	public static float kcalPerFat = 9.3f;
	public static final float proteinCoefficient1 = 27.4f;
	private static final float carbCoefficient1 = 0.6f;
	private static final float fatCoefficient1 = 1.0f;
	private static final float proteinCoefficient2 = 4.2f;
	private static final float carbCoefficient2 = 21.7f;
	private static final float fatCoefficient2 = 1.4f;
	private static final float proteinCoefficient3 = 0.9f;
	private static final float carbCoefficient3 = 0.4f;
	private static final float fatCoefficient3 = 12.8f;
	public Macros() {
	}
	public Macros(float protein, float carb, float fat) {
		this.protein = protein;
		this.carb = carb;
		this.fat = fat;
		this.updatePortion();
	}
	/**
	 * A null source leaves the amounts at User.LEER, and the portions are still derived from those
	 * default amounts.
	 */
	public Macros(Macros toCopyFrom) {
		if(toCopyFrom != null) {
			this.protein = toCopyFrom.getProtein();
			this.carb = toCopyFrom.getCarb();
			this.fat = toCopyFrom.getFat();
		}
		this.updatePortion();
	}
	

	public void addMacros(Macros addTo) {

		this.setProtein(this.getProtein() + addTo.getProtein());
		this.setCarb(this.getCarb() + addTo.getCarb());
		this.setFat(this.getFat() + addTo.getFat());
		
	}
	/**
	 * Uses float division, so a zero d yields infinities or NaN, and a null d throws
	 * NullPointerException on unboxing.
	 */
	public void divMacros(Float d) {

		this.setProtein(this.getProtein() / d);
		this.setCarb(this.getCarb() / d);
		this.setFat(this.getFat() / d);
		
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Macros other = (Macros) obj;
		if (Float.floatToIntBits(carb) != Float.floatToIntBits(other.carb))
			return false;
		if (Float.floatToIntBits(fat) != Float.floatToIntBits(other.fat))
			return false;
		return Float.floatToIntBits(protein) == Float.floatToIntBits(other.protein);
	}

	/**
	 * @return the carb
	 */
	public float getCarb() {
		return carb;
	}

	public float getCarbPortion() {
		return carbPortion;
	}

	/**
	 * @return the fat
	 */
	public float getFat() {
		return fat;
	}

	public float getFatPortion() {
		return fatPortion;
	}

	/**
	 * Returns -1 only when all three amounts equal -1. Otherwise it sums the kcal of the positive
	 * amounts only; for example, protein 10, carb 20 and fat 5 give 41 + 82 + 46.5 = 169.5.
	 */
	public float getKcal() {

		if (
				protein == -1
				&& carb == -1
				&& fat == -1
				)
		{
			return -1;
		} else {
			float result = 0;
			result = (protein > 0 ?
					this.protein * kcalPerProtein :	0
					)
					+
					(carb > 0 ?
							this.carb * kcalPerCarb : 0
							) +
							(fat > 0 ?
									this.fat * kcalPerFat : 0
									)
									;
			return result;
		}
	}
	
	/**
	 * Returns -1 if any single amount equals -1. Otherwise negative amounts are summed as well, so
	 * protein 10, carb -5 and fat 0 give 41 - 20.5 = 20.5.
	 */
	public float getKcalWithoutSafety() {
		if (
				protein == -1
				|| carb == -1
				|| fat == -1
				)
		{
			return -1;
		} else {
			float result = 0;
			result = 	
					this.protein * kcalPerProtein +
					this.carb * kcalPerCarb +
					this.fat * kcalPerFat
					;
			return result;
		}
	}

	public float getPortionSum() {
		return this.protPortion + this.carbPortion + this.fatPortion;
	}

	/**
	 * @return the protPortion
	 */
	public float getProtPortion() {
		return protPortion;
	}

	/**
	 * @return the protein
	 */
	public float getProtein() {
		return protein;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((Float)carb).hashCode();
		result = prime * result + ((Float)fat).hashCode();
		result = prime * result + ((Float)protein).hashCode();
		return result;
	}

	/**
	 * True when each amount lies between -1 and 1 inclusive, so amounts of -1 also count as empty.
	 */
	public boolean isEmpty() {
		return 
				Math.abs(this.getProtein()) <= 1
				&&
				Math.abs(this.getCarb()) <= 1
				&&
				Math.abs(this.getFat()) <= 1
				;
	}

	public void multMacros(Float m) {
		this.setProtein(this.getProtein() * m);
		this.setCarb(this.getCarb() * m);
		this.setFat(this.getFat() * m);
	}

	/**
	 * @param carb the carb to set
	 */
	public void setCarb(float carb) {
		this.carb = carb;
	}

	/**
	 * @param fat the fat to set
	 */
	public void setFat(float fat) {
		this.fat = fat;
	}

	/**
	 * Fills the amounts only and leaves the portion fields unchanged. For portions (1, 0, 0) this
	 * gives protein 27.4, carb 0.6 and fat 1.0.
	 */
	public void setMacrosByPortions(
			float protPortion,
			float carbPortion,
			float fatPortion)
	{

		this.fat =(fatCoefficient1 * protPortion + fatCoefficient2 * carbPortion+ fatCoefficient3 * fatPortion);
		this.carb =(carbCoefficient1 * protPortion + carbCoefficient2 * carbPortion+ carbCoefficient3 * fatPortion);
		this.protein =(proteinCoefficient1 * protPortion + proteinCoefficient2 * carbPortion+ proteinCoefficient3 * fatPortion)
				;

	}

	/**
	 * @param protein the protein to set
	 */
	public void setProtein(float protein) {
		this.protein = protein;
	}

	/**
	 * Returns a new object and leaves this one unchanged. The result's portions keep their default
	 * User.LEER values because the default constructor does not derive them.
	 */
	public Macros subMacros(Macros subMacros) {
		Macros result = new Macros();
		
		result.setProtein(this.getProtein() - subMacros.getProtein());
		result.setCarb(this.getCarb() - subMacros.getCarb());
		result.setFat(this.getFat() - subMacros.getFat());

		return result;
	}
	@Override
	public String toString() {
		return "Macros [kcal=" + getKcal() + ", protein=" + protein
				+ ", carb=" + carb + ", fat=" + fat + ", protPortion="
				+ protPortion + ", carbPortion=" + carbPortion + ", fatPortion="
				+ fatPortion + "]";
	}
	// Derives the portions back from protein, carb and fat (the reverse of setMacrosByPortions)
	public void updatePortion() {
		// fatPortion is computed first because the carbPortion step reads it, and protPortion
		// needs both; reordering the three assignments would mix old and new portion values.
		this.fatPortion = (this.fat -
				(this.protein - (this.carb - this.protein * 0.021897811f) / 21.60803f * proteinCoefficient2) * 0.036496352f -
				(this.carb - this.protein * 0.021897811f) / 21.60803f * fatCoefficient2
						)
						/
						12.745213f;
		
		this.carbPortion = (this.carb - carbCoefficient3 * fatPortion -
				(this.protein - fatPortion * proteinCoefficient3) * 0.021897811f
				)
				/
				21.60803f
				;
		
		this.protPortion = (this.protein - carbPortion * proteinCoefficient2 -
				fatPortion * proteinCoefficient3
				)/proteinCoefficient1;

	}
}
