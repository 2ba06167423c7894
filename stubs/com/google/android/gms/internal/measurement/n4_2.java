package com.google.android.gms.internal.measurement;

/** Stand-in (made-up name): a named field of an owner, with its value and its kind (0 long, 1 boolean, 3 string). */
public final class n4_2 {
    public final Object owner;
    public final String name;
    public final Object value;
    public final int kind;

    public n4_2(Object owner, String name, Object value, int kind) {
        this.owner = owner;
        this.name = name;
        this.value = value;
        this.kind = kind;
    }
}
