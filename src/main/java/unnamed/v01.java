package unnamed;

import androidx.room.util.SQLiteStatementUtil;

/** Room's statement helpers. */
public final class v01 {
    private v01() {
    }

    /** getColumnIndexOrThrow */
    public static int s(b12 statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement.v, name);
    }
}
