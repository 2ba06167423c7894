// Stand-in: an outlined string helper under its made-up name (two strings joined), used by the
// event-bus registration inlined in QuestSummaryDialog.
package s1;

public final class b_2 {
    private b_2() {
    }

    public static String g(String first, String second) {
        return first.concat(second);
    }
}
