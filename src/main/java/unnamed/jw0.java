package unnamed;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The rectangle shape and Room's observed queries. */
public final class jw0 {
    private jw0() {
    }

    public static final bp0 l = new bp0(RectangleShapeKt.getRectangleShape());

    /** A flow of the query's result, run again whenever one of the tables changes. */
    public static sq j(RoomDatabase database, String[] tables, Function1 query) {
        return new sq(FlowUtil.createFlow(database, false, tables, connection -> query.invoke(new z02(connection))));
    }

    /** clickable, enabled, with the default label and role (the mask flags them). */
    public static mc1 g(int defaults, Function0 onClick, mc1 modifier, Object role, boolean b) {
        return new mc1(SettingsApi.clickable(modifier.v, onClick));
    }
}
