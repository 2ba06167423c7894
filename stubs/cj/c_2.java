package cj;

/**
 * Stand-in for FirebaseCrashlytics under its made-up name (c_2.a() is getInstance()): custom keys
 * and the user id go to the core below, recorded exceptions to reporting.ErrorReporter.
 */
public final class c_2 {
    private static final c_2 INSTANCE = new c_2();

    /** The Crashlytics core the decompiled callers reach into. */
    public final CrashCore a = new CrashCore();

    public static c_2 a() {
        return INSTANCE;
    }

    /** setCustomKey(key, value). */
    public void d(int value, String key) {
        a.o.a_3.a(new androidx.fragment.app.e_2(4, a, key, String.valueOf(value)));
    }

    /** recordException(throwable). */
    public void c(Throwable throwable) {
        reporting.ErrorReporter.getInstance().recordException(throwable);
    }
}
