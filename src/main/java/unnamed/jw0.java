package unnamed;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;

/** The rectangle shape and Room's observed queries. */
public final class jw0 {
    private jw0() {
    }

    public static final bp0 l = new bp0(RectangleShapeKt.getRectangleShape());

    /** A flow of the query's result, run again whenever one of the tables changes. */
    public static sq j(RoomDatabase database, String[] tables, ak0 query) {
        return new sq(FlowUtil.createFlow(database, false, tables, connection -> query.j(new z02(connection))));
    }
}
