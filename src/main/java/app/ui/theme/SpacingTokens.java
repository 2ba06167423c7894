/*
 * Holds two shared Result27 constants created from 16 and 17.
 */
package app.ui.theme;

import app.result.Result27;

public final class SpacingTokens {
    public static final Result27 smallSpacing = new Result27(16);
    public static final Result27 largeSpacing = new Result27(17);
}
