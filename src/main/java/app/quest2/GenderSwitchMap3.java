/*
 * Builds a table at class load, indexed by Gender ordinal, with Female as 1 and Male as 2. Any
 * other Gender constant, or one missing at run time, stays 0.
 */
package app.quest2;

import de.talmeria.common.data.user.privatedata.Gender;

// Maps Gender ordinals to switch case labels.
public abstract class GenderSwitchMap3 {
    public static final int[] $SwitchMap$de$mfc$common$data$user$privatedata$Gender;

    static {
        int[] iArr = new int[Gender.values().length];
        try {
            iArr[Gender.Female.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Gender.Male.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$de$mfc$common$data$user$privatedata$Gender = iArr;
    }
}
