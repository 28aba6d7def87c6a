/*
 * Runs one fixed SQLite operation on the dns_logs table, chosen by the opcode given at
 * construction. Opcode 25 lists unblocked rows, 27 lists blocked rows, 26 returns the most-blocked
 * domains with their counts, 28 deletes every row, and any other opcode lists the latest rows of
 * either kind. The three list queries map rows into DnsLogEntry the same way, newest first, capped
 * at 200. invoke receives the SQLiteConnection, prepares the statement, binds any limit, steps
 * through the rows, and closes the statement in finally whether it returns or throws.
 */
package unnamed;

import app.torberen.blockads.data.entities.DnsLogEntry;
import app.torberen.blockads.data.entities.TopBlockedDomain;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Behaviour is fixed by the opcode given at construction. Each opcode casts the argument to its
 * own type, so a caller passing the wrong type for its opcode gets a ClassCastException.
 */
public final class LogQueryMapper implements Function1 {
    /**
     * Set once by either constructor and read on every invoke call, so one instance always runs
     * the same query.
     */
    public final int opcode;

    public LogQueryMapper(int opcode) {
        this.opcode = opcode;
    }

    /**
     * Returns a List of DnsLogEntry, a List of TopBlockedDomain, or Unit, depending on the opcode.
     */
    @Override
    public final Object invoke(Object obj) {
        // Every throwable, checked ones included, leaves through sneakyThrow unchanged, so callers
        // see the original exception type.
        try {
            // Read up front so the delete branch has a value to return.
            Unit unit = Unit.INSTANCE;
            int i = this.opcode;
            // Opcodes outside 0 to 28, negatives included, fall to the default branch and run the
            // recent-logs query.
            switch (i) {
                case 25: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    // Dereferences the argument so that a null connection fails with
                    // NullPointerException before any SQL is prepared. The other branches do the
                    // same.
                    connection.getClass();
                    // Only unblocked rows, newest first, and at most as many as the bound limit.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM dns_logs WHERE isBlocked = 0 ORDER BY timestamp DESC LIMIT ?");
                    try {
                        // Parameter indexes start at 1, so index 1 fills the single LIMIT
                        // placeholder with 200.
                        statement.bindLong(1, 200L);
                        // Each column index is looked up by name once, before the loop. A missing
                        // column makes getColumnIndexOrThrow throw, which aborts the query, and
                        // the finally block still closes the statement.
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int domainColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "domain");
                        int timestampColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timestamp");
                        int blockedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isBlocked");
                        int queryTypeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "queryType");
                        // The responseTimeMs column feeds the responseTime argument of each entry.
                        int responseTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "responseTimeMs");
                        int appNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "appName");
                        int packageNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "packageName");
                        int resolvedIpColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "resolvedIp");
                        int blockedByColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "blockedBy");
                        // An empty table or no matching rows yields an empty list, never null.
                        ArrayList logs = new ArrayList();
                        // step() returns true once per available row and false after the last one,
                        // which ends the loop.
                        while (statement.step()) {
                            long id = statement.getLong(idColumn);
                            String domain = statement.getText(domainColumn);
                            long timestamp = statement.getLong(timestampColumn);
                            // The stored value is narrowed to int before the zero test, so only
                            // its low 32 bits decide the flag.
                            boolean blocked = ((int) statement.getLong(blockedColumn)) != 0;
                            String queryType = statement.getText(queryTypeColumn);
                            long responseTime = statement.getLong(responseTimeColumn);
                            String appName = statement.getText(appNameColumn);
                            String packageName = statement.getText(packageNameColumn);
                            String resolvedIp = statement.getText(resolvedIpColumn);
                            String blockedBy = statement.getText(blockedByColumn);
                            // The ten values go in the constructor's parameter order. Several of
                            // them are Strings, so swapping two would still compile.
                            logs.add(new DnsLogEntry(id, domain, timestamp, blocked, queryType, responseTime, appName, packageName, resolvedIp, blockedBy));
                        }
                        return logs;
                    } finally {
                        // Runs after both the return and any exception, so the prepared statement
                        // is released either way.
                        statement.close();
                    }
                }
                case 26: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Returns the five most-blocked domains by hit count. Fewer rows come back
                    // when fewer distinct domains were blocked.
                    SQLiteStatement statement = connection.prepare("\n        SELECT domain, COUNT(*) AS count\n        FROM dns_logs\n        WHERE isBlocked = 1\n        GROUP BY domain\n        ORDER BY count DESC\n        LIMIT ?\n    ");
                    try {
                        // Binds 5 to the single placeholder. For example, if one domain was
                        // blocked 7 times and another 3 times, the result is those two pairs in
                        // that order.
                        statement.bindLong(1, 5L);
                        ArrayList counts = new ArrayList();
                        while (statement.step()) {
                            // Reads by position: column 0 is domain and column 1 is the count
                            // alias, matching the SELECT list order.
                            String domain = statement.getText(0);
                            // COUNT(*) comes back as a long and is narrowed to int.
                            int count = (int) statement.getLong(1);
                            counts.add(new TopBlockedDomain(domain, count));
                        }
                        // Returns the list of pairs, ordered by descending count as the SQL
                        // requires.
                        return counts;
                    } finally {
                        statement.close();
                    }
                }
                case 27: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Same row mapping as the unblocked query, but only for rows with isBlocked =
                    // 1, capped at 200.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM dns_logs WHERE isBlocked = 1 ORDER BY timestamp DESC LIMIT ?");
                    try {
                        // The same 200-row cap as the other list queries.
                        statement.bindLong(1, 200L);
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int domainColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "domain");
                        int timestampColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timestamp");
                        int blockedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isBlocked");
                        int queryTypeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "queryType");
                        int responseTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "responseTimeMs");
                        int appNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "appName");
                        int packageNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "packageName");
                        int resolvedIpColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "resolvedIp");
                        int blockedByColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "blockedBy");
                        ArrayList logs = new ArrayList();
                        while (statement.step()) {
                            long id = statement.getLong(idColumn);
                            String domain = statement.getText(domainColumn);
                            long timestamp = statement.getLong(timestampColumn);
                            // Every row here matched isBlocked = 1, so this flag is always true.
                            boolean blocked = ((int) statement.getLong(blockedColumn)) != 0;
                            String queryType = statement.getText(queryTypeColumn);
                            long responseTime = statement.getLong(responseTimeColumn);
                            String appName = statement.getText(appNameColumn);
                            String packageName = statement.getText(packageNameColumn);
                            String resolvedIp = statement.getText(resolvedIpColumn);
                            String blockedBy = statement.getText(blockedByColumn);
                            logs.add(new DnsLogEntry(id, domain, timestamp, blocked, queryType, responseTime, appName, packageName, resolvedIp, blockedBy));
                        }
                        return logs;
                    } finally {
                        statement.close();
                    }
                }
                // Clears the log table rather than reading from it.
                case 28: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // No WHERE clause, so every log row is removed.
                    SQLiteStatement statement = connection.prepare("DELETE FROM dns_logs");
                    try {
                        // A single step runs the delete; its return value is not used.
                        statement.step();
                        // Returns Unit, not a count, so callers cannot learn how many rows were
                        // removed.
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                // Reached by every opcode other than 25 to 28.
                default: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Latest 200 rows whatever their blocked state.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM dns_logs ORDER BY timestamp DESC LIMIT ?");
                    try {
                        // Caps the mixed list at the newest 200 rows.
                        statement.bindLong(1, 200L);
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int domainColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "domain");
                        int timestampColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timestamp");
                        int blockedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isBlocked");
                        int queryTypeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "queryType");
                        int responseTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "responseTimeMs");
                        int appNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "appName");
                        int packageNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "packageName");
                        int resolvedIpColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "resolvedIp");
                        int blockedByColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "blockedBy");
                        ArrayList logs = new ArrayList();
                        while (statement.step()) {
                            long id = statement.getLong(idColumn);
                            String domain = statement.getText(domainColumn);
                            long timestamp = statement.getLong(timestampColumn);
                            // For example, a stored 1 reads as true and 0 reads as false.
                            boolean blocked = ((int) statement.getLong(blockedColumn)) != 0;
                            String queryType = statement.getText(queryTypeColumn);
                            long responseTime = statement.getLong(responseTimeColumn);
                            String appName = statement.getText(appNameColumn);
                            String packageName = statement.getText(packageNameColumn);
                            String resolvedIp = statement.getText(resolvedIpColumn);
                            String blockedBy = statement.getText(blockedByColumn);
                            logs.add(new DnsLogEntry(id, domain, timestamp, blocked, queryType, responseTime, appName, packageName, resolvedIp, blockedBy));
                        }
                        // Up to 200 entries, blocked and unblocked mixed and ordered by timestamp.
                        return logs;
                    } finally {
                        statement.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws; the throw keyword only satisfies the compiler's flow
            // analysis.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The second argument is ignored; this behaves like the one-argument constructor.
     */
    public LogQueryMapper(int opcode, Object ignored) {
        // Stores only the opcode, just like the one-argument constructor.
        this.opcode = opcode;
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no check happens at runtime and the original
        // object is thrown as is. The RuntimeException return type exists only so callers can
        // write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
