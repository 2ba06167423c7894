// Stand-in: an outlined string helper under its made-up name (two strings joined), used by the
// event-bus registration inlined in QuestSummaryDialog.
package s1;

public final class b_2 {
    private b_2() {
    }

    public static String g(String first, String second) {
        return first.concat(second);
    }

    /**
     * The node's key hash and init block, as f1.u_2.x then f1.u_2.B (an outlined part of a layout
     * node's setup; the composer comes twice).
     */
    public static void q(int keyHash, androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 setKeyHash,
                         androidx.compose.runtime.Composer sameComposer, kotlin.jvm.functions.Function1 applyToNode) {
        f1.u_2.x(composer, keyHash, setKeyHash);
        f1.u_2.B(sameComposer, applyToNode);
    }
}
