package app.compose;

public interface ItemKeyProvider {
    kotlin.jvm.functions.Function1 getKey();

    /**
     * Default type function yields null for every index.
     */
    default kotlin.jvm.functions.Function1 getType() {
        return DefaultKeyType.INSTANCE;
    }
}
