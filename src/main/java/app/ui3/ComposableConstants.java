/*
 * Builds two e_2 instances at class initialization, one from SpecLambdas.DEFAULT and one from
 * ALTERNATE, and stores the DEFAULT one in defaultSpec.
 */
package app.ui3;

import n1.e_2;

public abstract class ComposableConstants {

    public static final e_2 defaultSpec;

    static {
        SpecLambdas spec = SpecLambdas.DEFAULT;
        defaultSpec = new e_2(spec, false, 1121996006);
        SpecLambdas spec2 = SpecLambdas.ALTERNATE;
        new e_2(spec2, false, 1716959002);
    }
}
