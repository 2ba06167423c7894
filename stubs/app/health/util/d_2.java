// Holder (made-up name, a merged facade): Room's DBUtil.performBlocking as the calendar's session
// rows call it (d_2.C). Add the members you call.
package app.health.util;

import androidx.room.RoomDatabase;

import kotlin.jvm.functions.Function1;

public final class d_2 {
    private d_2() {}

    /** Runs the query on a connection of db (read-only / in a transaction as asked) and returns its result. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object C(RoomDatabase db, boolean isReadOnly, boolean inTransaction, Function1 block) {
        return androidx.room.util.DBUtil.performBlocking(db, isReadOnly, inTransaction, block);
    }
}
