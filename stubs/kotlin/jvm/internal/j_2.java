package kotlin.jvm.internal;

/**
 * Stands in for the decompiled code's name of Kotlin's FunctionReferenceImpl (a bound or unbound
 * function reference), with the two constructor orders its callers use.
 */
public class j_2 extends FunctionReferenceImpl {
    /** An unbound reference: (arity, owner, name, signature, flags). */
    public j_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /** A reference bound to [receiver]: (arity, flags, owner, receiver, name, signature). */
    public j_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
