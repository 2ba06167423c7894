/*
 * An array sized to Environment.values() maps each ordinal to a switch case number: AWSTEST gets
 * 1, AWSPROD gets 2, and all others keep 0. A NoSuchFieldError for a missing constant is ignored.
 */
package app.network2;

import app.headers.Environment;

public abstract class EnvironmentSwitchMap {
    // Case number per environment ordinal
    public static final int[] ENVIRONMENT_CASES = new int[Environment.values().length];

    static {
        try {
            ENVIRONMENT_CASES[Environment.AWSTEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ENVIRONMENT_CASES[Environment.AWSPROD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
