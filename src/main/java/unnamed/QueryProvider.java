/*
 * Defers compiling sql against the database until call runs, and returns a new statement on each
 * call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class QueryProvider implements Function0 {
    public final Database database;
    public final String sql;
    public final int kind;

    @Override
    public Object call() {
        Database receiver = database;
        String sql = this.sql;
        switch (kind) {
            case 0: {
                // kind 0 yields a read-only statement
                SupportStatement stmt = receiver.compileStatement(sql);
                SqlUtils.applyPragma(stmt, "PRAGMA query_only = 1");
                return stmt;
            }
            default:
                return receiver.compileStatement(sql);
        }
    }

    public QueryProvider(Database db, String sql, int kind) {
        this.database = db;
        this.sql = sql;
        this.kind = kind;
    }
}
