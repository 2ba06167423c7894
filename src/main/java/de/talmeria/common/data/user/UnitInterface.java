package de.talmeria.common.data.user;

public interface UnitInterface {
    /**
     * @return the factor to convert from the SI unit to the specific unit
     */
    double getFactorSI();

    /**
     * @return the described unit
     */
    String getNotation();

    /**
     * Converts a SI unit value to this unit
     *
     * @param unit the base unit
     * @return the converted unit
     */
    default double fromSIUnit(final double unit) {
        // Multiplies by the factor. For example, 10 kg in POUND gives 10 × 2.204622 = 22.04622.
        return unit * this.getFactorSI();
    }

    /**
     * Converts value to SI unit from it's specific unit
     *
     * @param unit the specific unit
     * @return the converted unit
     */
    /** The same conversions for a float value. */
    default double fromSIUnit(final float unit) {
        return fromSIUnit((double) unit);
    }

    default double toSIUnit(final float unit) {
        return toSIUnit((double) unit);
    }

    default double toSIUnit(final double unit) {
        // Divides by the factor, so a factor of 0 would give infinity or NaN.
        return unit / this.getFactorSI();
    }
}
