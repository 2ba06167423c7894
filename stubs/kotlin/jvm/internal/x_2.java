package kotlin.jvm.internal;

/**
 * Stands in for the decompiled code's name of Kotlin's Ref.ObjectRef (a captured, reassignable
 * local); Ref.ObjectRef itself is final, so this is its own class with the one field.
 */
public final class x_2 {
    public Object element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
