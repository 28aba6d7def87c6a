/*
 * Holds one measured grid item: its placeables, a main-axis size taken from the tallest of them,
 * the spacing after it, and a position packed into a long. A caller first positions the item
 * through k() or a(), which sets p, n, q and r. Then j() places every placeable at p shifted by f.
 * Sizes and positions are packed the same way, with the cross-axis value in the high 32 bits and
 * the main-axis value in the low 32.
 */
package unnamed;

import java.util.List;

public final class LazyGridMeasuredItem implements w31 {
    public boolean s;
    public final int a;
    public final Object b;
    public final int c;
    public final w01 d;
    public final List e;
    public final long f;
    public final Object g;
    public final q31 h;
    public final int i;
    public final int j;
    public int n;
    public final int k;
    public final int m;
    public final int l;
    /**
     * Packed once in the constructor and never changed, unlike p, which k() rewrites on each call.
     */
    public final long o;
    /**
     * Zero until k() runs. After that it holds the cross-axis offset (mirrored for Rtl) in the
     * high half and the main-axis offset in the low half.
     */
    public long p;
    /**
     * Row and column stay -1 until k() stores them, and a() always passes -1 for both.
     */
    public int q;
    public int r;

    public LazyGridMeasuredItem(int index, Object key, int crossAxisSize, int spacing, w01 layoutDirection, int ignoredStart,
            int ignoredEnd, List placeables, long visualOffset, Object contentType, q31 animator,
            long ignoredConstraints, int lane, int span) {
        this.a = index;
        this.b = key;
        this.c = crossAxisSize;
        this.d = layoutDirection;
        this.e = placeables;
        this.f = visualOffset;
        this.g = contentType;
        this.h = animator;
        this.i = lane;
        this.j = span;
        // Integer.MIN_VALUE means no position yet; j() checks it before placing.
        this.n = Integer.MIN_VALUE;
        // With two placeables whose g values are 40 and 25, the loop leaves maxSize at 40.
        int size = placeables.size();
        int maxSize = 0;
        for (int index2 = 0; index2 < size; index2++) {
            // The main-axis size is the largest g among the placeables; an empty list gives 0.
            maxSize = Math.max(maxSize, ((kp1) placeables.get(index2)).g);
        }
        this.k = maxSize;
        this.m = spacing;
        this.l = this.k;
        // Cross-axis size in the high half, main-axis size in the low half.
        this.o = (long) this.c << 32 | this.l & 0xffffffffL;
        this.p = 0L;
        this.q = -1;
        this.r = -1;
    }

    @Override
    public final void a(int mainAxisOffset, int layoutWidth, int mainAxisLimit) {
        // Positions with cross-axis offset 0, and row and column both -1.
        k(mainAxisOffset, 0, layoutWidth, mainAxisLimit, -1, -1);
    }

    @Override
    public final long b(int placeableIndex) {
        // The index is not used, so every placeable reports the same packed position p.
        return p;
    }

    @Override
    public final int c() {
        return j;
    }

    @Override
    public final int d() {
        return i;
    }

    @Override
    public final int e() {
        return l;
    }

    @Override
    public final void f() {
        s = true;
    }

    @Override
    public final List g() {
        return e;
    }

    @Override
    public final int getIndex() {
        return a;
    }

    @Override
    public final Object getKey() {
        return b;
    }

    @Override
    public final int h() {
        return m;
    }

    public final int i() {
        // Extent including spacing, for example 40 + 8 = 48.
        return l + m;
    }

    /**
     * Needs k() or a() to have run first, since it reads p as the position.
     */
    public final void j(jp1 scope) {
        if (n == Integer.MIN_VALUE) {
            du0.a("position() should be called first");
        }
        List placeables = this.e;
        int size = placeables.size();
        for (int index = 0; index < size; index++) {
            kp1 placeable = (kp1) placeables.get(index);
            int height = placeable.g;
            long position = this.p;
            // Called once per placeable, with that placeable's index and the item's key, before it
            // is placed.
            h.a(index, b);
            // p and f do not change inside the loop, so each placeable gets the same combined
            // offset from iv0.c.
            jp1.m(scope, placeable, iv0.c(position, f));
        }
    }

    /**
     * For example, with c = 30 under Rtl, k(10, 5, 100, 60, 2, 1) computes the cross-axis offset
     * 100 - 5 - 30 = 65, sets p to 65 << 32 | 10, and sets n to 60.
     */
    public final void k(int mainAxisOffset, int crossAxisOffset, int layoutWidth, int mainAxisLimit, int row,
            int column) {
        // Setting n also marks the item as positioned for j().
        this.n = mainAxisLimit;
        // Mirrors the cross-axis offset for right-to-left layouts.
        p = (long) (d == w01.Rtl ? layoutWidth - crossAxisOffset - c : crossAxisOffset) << 32
                | mainAxisOffset & 0xffffffffL;
        this.q = row;
        this.r = column;
    }
}
