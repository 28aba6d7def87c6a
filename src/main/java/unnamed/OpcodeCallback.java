package unnamed;

import app.torberen.blockads.data.entities.DnsLogEntry;
import app.torberen.blockads.data.entities.TopBlockedDomain;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Behaviour is fixed by the opcode given at construction. Each opcode casts the argument to its
 * own type, so a caller passing the wrong type for its opcode gets a ClassCastException.
 */
public final class OpcodeCallback implements Function1 {
    public final int opcode;

    public OpcodeCallback(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every throwable, checked ones included, leaves through sneakyThrow unchanged, so callers
        // see the original exception type.
        try {
            Unit unit = Unit.INSTANCE;
            int i = this.opcode;
            // Opcodes outside 0 to 28, negatives included, fall to the default branch and run the
            // recent-logs query.
            switch (i) {
                case 25: {
                    z02 connection = (z02) obj;
                    connection.getClass();
                    // Only unblocked rows, newest first, and at most as many as the bound limit.
                    b12 statement = connection.P("SELECT * FROM dns_logs WHERE isBlocked = 0 ORDER BY timestamp DESC LIMIT ?");
                    try {
                        // Parameter indexes start at 1, so index 1 fills the single LIMIT
                        // placeholder with 200.
                        statement.d(1, 200L);
                        int idColumn = v01.s(statement, "id");
                        int domainColumn = v01.s(statement, "domain");
                        int timestampColumn = v01.s(statement, "timestamp");
                        int blockedColumn = v01.s(statement, "isBlocked");
                        int queryTypeColumn = v01.s(statement, "queryType");
                        int responseTimeColumn = v01.s(statement, "responseTimeMs");
                        int appNameColumn = v01.s(statement, "appName");
                        int packageNameColumn = v01.s(statement, "packageName");
                        int resolvedIpColumn = v01.s(statement, "resolvedIp");
                        int blockedByColumn = v01.s(statement, "blockedBy");
                        ArrayList logs = new ArrayList();
                        while (statement.L()) {
                            long id = statement.getLong(idColumn);
                            String domain = statement.j(domainColumn);
                            long timestamp = statement.getLong(timestampColumn);
                            // The stored value is narrowed to int before the zero test, so only
                            // its low 32 bits decide the flag.
                            boolean blocked = ((int) statement.getLong(blockedColumn)) != 0;
                            String queryType = statement.j(queryTypeColumn);
                            long responseTime = statement.getLong(responseTimeColumn);
                            String appName = statement.j(appNameColumn);
                            String packageName = statement.j(packageNameColumn);
                            String resolvedIp = statement.j(resolvedIpColumn);
                            String blockedBy = statement.j(blockedByColumn);
                            logs.add(new DnsLogEntry(id, domain, timestamp, blocked, queryType, responseTime, appName, packageName, resolvedIp, blockedBy));
                        }
                        return logs;
                    } finally {
                        statement.close();
                    }
                }
                case 26: {
                    z02 connection = (z02) obj;
                    connection.getClass();
                    // Returns the five most-blocked domains by hit count. Fewer rows come back
                    // when fewer distinct domains were blocked.
                    b12 statement = connection.P("\n        SELECT domain, COUNT(*) AS count\n        FROM dns_logs\n        WHERE isBlocked = 1\n        GROUP BY domain\n        ORDER BY count DESC\n        LIMIT ?\n    ");
                    try {
                        statement.d(1, 5L);
                        ArrayList counts = new ArrayList();
                        while (statement.L()) {
                            // Reads by position: column 0 is domain and column 1 is the count
                            // alias, matching the SELECT list order.
                            String domain = statement.j(0);
                            int count = (int) statement.getLong(1);
                            counts.add(new TopBlockedDomain(domain, count));
                        }
                        return counts;
                    } finally {
                        statement.close();
                    }
                }
                case 27: {
                    z02 connection = (z02) obj;
                    connection.getClass();
                    // Same row mapping as the unblocked query, but only for rows with isBlocked =
                    // 1, capped at 200.
                    b12 statement = connection.P("SELECT * FROM dns_logs WHERE isBlocked = 1 ORDER BY timestamp DESC LIMIT ?");
                    try {
                        statement.d(1, 200L);
                        int idColumn = v01.s(statement, "id");
                        int domainColumn = v01.s(statement, "domain");
                        int timestampColumn = v01.s(statement, "timestamp");
                        int blockedColumn = v01.s(statement, "isBlocked");
                        int queryTypeColumn = v01.s(statement, "queryType");
                        int responseTimeColumn = v01.s(statement, "responseTimeMs");
                        int appNameColumn = v01.s(statement, "appName");
                        int packageNameColumn = v01.s(statement, "packageName");
                        int resolvedIpColumn = v01.s(statement, "resolvedIp");
                        int blockedByColumn = v01.s(statement, "blockedBy");
                        ArrayList logs = new ArrayList();
                        while (statement.L()) {
                            long id = statement.getLong(idColumn);
                            String domain = statement.j(domainColumn);
                            long timestamp = statement.getLong(timestampColumn);
                            boolean blocked = ((int) statement.getLong(blockedColumn)) != 0;
                            String queryType = statement.j(queryTypeColumn);
                            long responseTime = statement.getLong(responseTimeColumn);
                            String appName = statement.j(appNameColumn);
                            String packageName = statement.j(packageNameColumn);
                            String resolvedIp = statement.j(resolvedIpColumn);
                            String blockedBy = statement.j(blockedByColumn);
                            logs.add(new DnsLogEntry(id, domain, timestamp, blocked, queryType, responseTime, appName, packageName, resolvedIp, blockedBy));
                        }
                        return logs;
                    } finally {
                        statement.close();
                    }
                }
                case 28: {
                    z02 connection = (z02) obj;
                    connection.getClass();
                    // No WHERE clause, so every log row is removed.
                    b12 statement = connection.P("DELETE FROM dns_logs");
                    try {
                        // A single step runs the delete; its return value is not used.
                        statement.L();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                default: {
                    z02 connection = (z02) obj;
                    connection.getClass();
                    // Latest 200 rows whatever their blocked state.
                    b12 statement = connection.P("SELECT * FROM dns_logs ORDER BY timestamp DESC LIMIT ?");
                    try {
                        statement.d(1, 200L);
                        int idColumn = v01.s(statement, "id");
                        int domainColumn = v01.s(statement, "domain");
                        int timestampColumn = v01.s(statement, "timestamp");
                        int blockedColumn = v01.s(statement, "isBlocked");
                        int queryTypeColumn = v01.s(statement, "queryType");
                        int responseTimeColumn = v01.s(statement, "responseTimeMs");
                        int appNameColumn = v01.s(statement, "appName");
                        int packageNameColumn = v01.s(statement, "packageName");
                        int resolvedIpColumn = v01.s(statement, "resolvedIp");
                        int blockedByColumn = v01.s(statement, "blockedBy");
                        ArrayList logs = new ArrayList();
                        while (statement.L()) {
                            long id = statement.getLong(idColumn);
                            String domain = statement.j(domainColumn);
                            long timestamp = statement.getLong(timestampColumn);
                            boolean blocked = ((int) statement.getLong(blockedColumn)) != 0;
                            String queryType = statement.j(queryTypeColumn);
                            long responseTime = statement.getLong(responseTimeColumn);
                            String appName = statement.j(appNameColumn);
                            String packageName = statement.j(packageNameColumn);
                            String resolvedIp = statement.j(resolvedIpColumn);
                            String blockedBy = statement.j(blockedByColumn);
                            logs.add(new DnsLogEntry(id, domain, timestamp, blocked, queryType, responseTime, appName, packageName, resolvedIp, blockedBy));
                        }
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
    public OpcodeCallback(int opcode, Object ignored) {
        this.opcode = opcode;
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
