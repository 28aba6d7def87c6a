package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Counts the query log's rows: kind 0 all of them, kind 1 the blocked ones. The second argument
 * is ignored.
 */
public final class LogCountMapper implements Function1 {
    public final int kind;

    public LogCountMapper(int kind, byte ignored) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        SQLiteStatement statement = connection.prepare(kind == 1 ? "SELECT COUNT(*) FROM dns_logs WHERE isBlocked = 1" : "SELECT COUNT(*) FROM dns_logs");
        try {
            return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }
}
