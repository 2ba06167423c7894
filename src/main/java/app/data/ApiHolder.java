/*
 * Exposes one shared Json instance, built once at class initialization.
 */
package app.data;

import factories.RetrofitFactory;

import kp.e0_2;

public abstract class ApiHolder {
    public static final kotlinx.serialization.json.Json instance = e0_2.c(new RetrofitFactory(4));
}
