package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;

/** Row measure policy. */
public final class t02 {
    private t02() {
    }

    public static RowPolicy a(ff horizontalArrangement, uh verticalAlignment, zk0 composer, int changed) {
        return new RowPolicy(RowKt.rowMeasurePolicy((Arrangement.Horizontal) horizontalArrangement.v, verticalAlignment.v, composer.c, changed));
    }
}
