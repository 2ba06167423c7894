package jp;

/** Stand-in holder: the decompiled code reads kotlin.Unit's instance as jp.c0_2.a; it hands on the real one. */
public final class c0_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private c0_2() {
    }
}
