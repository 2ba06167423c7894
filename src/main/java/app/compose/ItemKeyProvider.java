package app.compose;

public interface ItemKeyProvider {
    yp.c_2 getKey();

    /**
     * Default type function yields null for every index.
     */
    default yp.c_2 getType() {
        return DefaultKeyType.INSTANCE;
    }
}
