package unnamed;

import androidx.sqlite.SQLiteConnection;

/** A database connection, as the compiled query lambdas use it. */
public final class z02 {
    public final SQLiteConnection v;

    public z02(SQLiteConnection connection) {
        this.v = connection;
    }

    /** prepare */
    public b12 P(String sql) {
        return new b12(v.prepare(sql));
    }
}
