/*
 * Two weight units, each with the factor that the UnitInterface defaults multiply by to convert
 * from kilograms and divide by to convert back. For example, 10 kg becomes 22.04622 lbs.
 */
package de.talmeria.common.data.user;

public enum WeightUnit implements UnitInterface {
	KILO("kg", 1d),
	POUND("lbs", 2.204622d);

    private final double factorSI;
	private final String notation;

	public static final float POUNDS_IN_1_KILO = (float) 2.2046225d;

	WeightUnit(final String notation, final double factorSI) {
		this.notation = notation;
		this.factorSI = factorSI;
	}

	@Override
	public double getFactorSI() {
		return this.factorSI;
	}

	@Override
	public String getNotation() {
		return this.notation;
	}
}
