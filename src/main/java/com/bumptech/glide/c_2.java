// Holder: static helpers under a made-up name (a merged facade). Parts add the members they call.
package com.bumptech.glide;

import de.talmeria.common.data.user.WeightUnit;

public final class c_2 {
    private c_2() {
    }

    /** The unit's label as the app shows it next to a weight ("kg", "lbs"). */
    public static String o(WeightUnit unit) {
        return unit.getNotation();
    }
}
