package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;

/** Column measure policy. */
public final class ks {
    private ks() {
    }

    public static ms a(Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, zk0 composer, int changed) {
        return new ms(ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer.c, changed));
    }
}
