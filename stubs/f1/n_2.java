package f1;

/** Stand-in holder: f1.n_2.a is Composer.Empty, the marker rememberedValue() gives for an empty slot. */
public final class n_2 {
    public static final Object a = androidx.compose.runtime.Composer.Companion.getEmpty();

    private n_2() {
    }
}
