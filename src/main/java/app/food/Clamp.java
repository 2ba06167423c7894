package app.food;

/**
 * Number and string helpers of the data model. The clamps take (max, value, min) in that order.
 */
public final class Clamp {
    private Clamp() {}

    /** value kept between min and max. */
    public static float clamp(float max, float value, float min) {
        return Math.min(max, Math.max(min, value));
    }

    /**
     * value kept between min and max, as double. Mended: a NaN value (e.g. the navy body fat of a
     * waist that does not exceed the neck, the log10 of a negative) gives -1 (LEER), as the
     * app's own clamp BackwardCompat.clamp does; kept as NaN it broke the user's JSON (Gson refuses NaN).
     */
    public static double clampToRange(double max, double value, double min) {
        double clamped = Math.min(max, Math.max(min, value));
        return Double.isNaN(clamped) ? -1 : clamped;
    }

    /**
     * Weighted mean of a and the already weighted b: (weightA * a + weightedB) / (weightA + weightB).
     * With weightA 1 and weightB 0.5, a 20 and weightedB 0.5 * 14 = 7 give 27 / 1.5 = 18.
     */
    public static double blend(float weightA, float weightB, float a, float weightedB) {
        return (weightA * a + weightedB) / (weightA + weightB);
    }

    public static String prefixWithInt(int value, String prefix) {
        return prefix + value;
    }

    /** prefixWithInt under the name the follow-along video resource calls (the prefix, then the number). */
    public static String concatNumber(int value, String prefix) {
        return prefixWithInt(value, prefix);
    }

    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
