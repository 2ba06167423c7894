// Holder (made-up name, a merged facade): C = Room's blocking database call (DBUtil.performBlocking:
// the block runs on a connection, read-only or not, in a transaction or not).
package fs;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import kotlin.jvm.functions.Function1;

public final class d_2 {
    private d_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object C(RoomDatabase db, boolean isReadOnly, boolean inTransaction, Function1 block) {
        return DBUtil.performBlocking(db, isReadOnly, inTransaction, block);
    }
}
