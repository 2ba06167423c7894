/*
 * A shared function whose argument must be a Number; it always returns null.
 */
package app.compose;

public final class DefaultKeyType implements kotlin.jvm.functions.Function1 {
    public static final DefaultKeyType INSTANCE = new DefaultKeyType();

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        return null;
    }
}
