package app.util4;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

/**
 * Stand-in holder: Room's statement helpers under the made-up name that the follow-along session
 * queries call. Each member hands on to the real function.
 */
public final class f_2 {
    private f_2() {
    }

    /** getColumnIndexOrThrow(statement, name). */
    public static int L(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }
}
