package qp;

/** The raw failure value of a Kotlin Result, as a resumed suspend lambda body receives it (qp.i_2). */
final class Results {
    private Results() {
    }

    static Object failure(Throwable error) {
        return kotlin.ResultKt.createFailure(error);
    }
}
