package unnamed;

import kotlin.jvm.functions.Function1;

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
        z02 connection = (z02) obj;
        b12 statement = connection.P(kind == 1 ? "SELECT COUNT(*) FROM dns_logs WHERE isBlocked = 1" : "SELECT COUNT(*) FROM dns_logs");
        try {
            return statement.L() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }
}
