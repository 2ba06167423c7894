/*
 * Maps each SessionCategory ordinal to a switch label, GENERAL to 1 and MUSIC to 2. If a constant
 * is missing at runtime, its NoSuchFieldError catch skips it and its slot stays 0.
 */
package dratavio.ui;

public abstract class CategoryOrdinalMap {
    public static final int[] $SwitchMap$hn$SessionCategory;

    static {
        int[] iArr = new int[SessionCategory.values().length];
        try {
            iArr[SessionCategory.GENERAL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SessionCategory.MUSIC.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$hn$SessionCategory = iArr;
    }
}
