package l5;

/** Stand-in: see ed.f_2. The unknown library's registration call; nothing to register here. */
public final class h_2 {
    private h_2() {}

    public static void d(k5.a_2 wrapper) {
    }
}
