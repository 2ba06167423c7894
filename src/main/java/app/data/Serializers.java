/*
 * Hands out the shared Serializer singleton through an instance method.
 */
package app.data;

public final class Serializers {

    public final wq.a_2 serializer() {
        return Serializer.INSTANCE;
    }
}
