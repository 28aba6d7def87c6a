package unnamed;

import androidx.sqlite.SQLiteStatement;

/** A prepared statement, as the compiled query lambdas use it. */
public final class b12 {
    public final SQLiteStatement v;

    public b12(SQLiteStatement statement) {
        this.v = statement;
    }

    /** bindLong */
    public void d(int index, long value) {
        v.bindLong(index, value);
    }

    /** step: true while a row is there. */
    public boolean L() {
        return v.step();
    }

    /** getText */
    public String j(int column) {
        return v.getText(column);
    }

    public long getLong(int column) {
        return v.getLong(column);
    }

    public void close() {
        v.close();
    }
}
