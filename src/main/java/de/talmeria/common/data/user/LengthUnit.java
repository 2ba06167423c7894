/*
 * Length units, each with a display notation and a factor. CENTIMETER has 1, and INCH has
 * 0.393701, the number of inches in one centimetre.
 */
package de.talmeria.common.data.user;

public enum LengthUnit implements UnitInterface{
	CENTIMETER("cm",1),INCH("in", 0.393701);

	private final String notation;
	private final double factorSI;

	private LengthUnit(String notation, double factorSI) {
		this.notation = notation;
		this.factorSI=factorSI;
	}

	@Override
	public double getFactorSI() {
		return factorSI;
	}
	
	@Override
	public String getNotation() {
		return notation;
	}
}
