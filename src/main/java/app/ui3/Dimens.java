/*
 * Exposes p_2.b as the shared float defaultSize, read once when the class initializes.
 */
package app.ui3;

import e1.p_2;

public abstract class Dimens {
    public static final float defaultSize = p_2.b;
}
