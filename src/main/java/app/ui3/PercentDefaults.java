/*
 * Republishes eight text style tokens and one shape token from StyleTokens as static fields, which
 * are copied when the class loads. The static blocks run in textual order. The range check on the
 * constant percent therefore runs after shapeToken is assigned.
 */
package app.ui3;

import checks.Preconditions;
import styles.ShapeToken;
import styles.StyleToken;
import tokens.StyleTokens;

public abstract class PercentDefaults {

    public static final StyleToken titleSmall;
    public static final StyleToken titleLarge;
    public static final StyleToken bodyLarge;
    public static final StyleToken bodySmall;
    public static final StyleToken labelSmall;
    public static final StyleToken labelLarge;
    public static final StyleToken labelMedium;
    public static final StyleToken bodyMedium;

    static {
        titleSmall = StyleTokens.titleSmall;
        titleLarge = StyleTokens.titleLarge;
        bodyLarge = StyleTokens.bodyLarge;
        bodySmall = StyleTokens.bodySmall;
        labelSmall = StyleTokens.labelSmall;
        labelLarge = StyleTokens.labelLarge;
        labelMedium = StyleTokens.labelMedium;
        bodyMedium = StyleTokens.bodyMedium;
    }

    public static final ShapeToken shapeToken = StyleTokens.shapeToken;

    static {
        // The value sits exactly at the upper bound, and the bounds are inclusive, so the check
        // passes and fail is not reached.
        float f = 100;
        if (f < 0.0f || f > 100.0f) {
            Preconditions.fail("The percent should be in the range of [0, 100]");
        }
    }
}
