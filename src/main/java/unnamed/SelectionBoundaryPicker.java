/*
 * When invoked, narrows the range around an offset to the target row and returns the source's
 * result for one boundary. That boundary is the one not equal to the previous offset, or else one
 * chosen from the info flags and the offset.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SelectionBoundaryPicker implements Function0 {
    public final nr f;
    public final int g;
    public final int h;
    public final t82 i;
    public final d21 j;

    public SelectionBoundaryPicker(nr source, int offset, int previousOffset, t82 info, d21 targetRow) {
        this.f = source;
        this.g = offset;
        this.h = previousOffset;
        this.i = info;
        this.j = targetRow;
    }

    @Override
    public final Object invoke() {
        nr source = this.f;
        ck2 layoutResult = (ck2) source.e;
        int targetRow = ((Number) this.j.getValue()).intValue();
        t82 info = this.i;
        boolean handleFlag = info.b;
        boolean crossed = info.a() == xz.CROSSED;
        int offset = this.g;
        long range = layoutResult.i(offset);
        ld1 rows = layoutResult.b;
        int unusedValue = jk2.c;
        // The range packs start in the high 32 bits and end in the low 32 bits, so
        // 0x0000000500000009 gives start 5 and end 9.
        int start = (int) (range >> 32);
        int startRow = rows.d(start);
        int rowCount = rows.f;
        // Clamps the range start to the target row.
        if (startRow != targetRow) {
            // A target row at or past the row count falls back to the last row.
            start = targetRow >= rowCount ? layoutResult.f(rowCount - 1) : layoutResult.f(targetRow);
        }
        int end = (int) (range & 0xffffffffL);
        // Clamps the range end to the target row.
        if (rows.d(end) != targetRow) {
            end = targetRow >= rowCount ? rows.c(rowCount - 1, false) : rows.c(targetRow, false);
        }
        int previousOffset = this.h;
        if (start == previousOffset) {
            return source.a(end);
        }
        if (end == previousOffset) {
            return source.a(start);
        }
        // When exactly one of the two flags is set, end wins only if offset is past end; otherwise
        // end wins once offset reaches start.
        return source.a((handleFlag ^ crossed ? offset > end : offset >= start) ? end : start);
    }
}
