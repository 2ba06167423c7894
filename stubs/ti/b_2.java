// ti.b_2: a merged Kotlin facade under a made-up name (static holder); each member hands on to the
// real Kotlin function. Parts add the members they call.
package ti;

public final class b_2 {
    private b_2() {
    }

    /** Result.throwOnFailure: rethrows the exception of a failed result. */
    public static void u(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** Rethrows an error on the running coroutine (the caller's failure path). */
    public static void h(Throwable error) {
        throw error instanceof RuntimeException ? (RuntimeException) error : new RuntimeException(error);
    }
}
