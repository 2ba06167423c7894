// Stand-in: the Intercom SDK's internal service locator (not served). It hands out the workspace
// configuration, here one local AppConfig for the process.
package io.intercom.android.sdk;

import java.util.function.Supplier;

public final class Injector {
    private static final Injector INSTANCE = new Injector();
    private final AppConfig appConfig = new AppConfig();

    private Injector() {
    }

    public static Injector get() {
        return INSTANCE;
    }

    public Supplier<AppConfig> getAppConfigProvider() {
        return () -> appConfig;
    }
}
