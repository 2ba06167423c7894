/*
 * Holds one static d3_2, built once at class load from a d.j_2 given 8.
 */
package app.training.ui;

import f1.d3_2;

public abstract class SharedConfig {
    public static final d3_2 config;

    static {
        d.j_2 factory = new d.j_2(8);
        config = new d3_2(factory);
    }
}
