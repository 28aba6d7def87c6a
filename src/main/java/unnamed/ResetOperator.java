/*
 * Singleton operation: a() calls bv.a when writer.n is nonzero, then calls writer.G(), zeroes
 * writer's t, i, j and o, and sets u to o() minus h.
 */
package unnamed;

public final class ResetOperator extends vk1 {
    public static final ResetOperator instance = new ResetOperator(0, 0, 3);

    @Override
    public final void a(nr applier, bf source, c92 writer, ay1 listener, wk1 context) {
        if (writer.n != 0) {
            bv.a("Cannot reset when inserting");
        }
        writer.G();
        writer.t = 0;
        writer.u = writer.o() - writer.h;
        writer.i = 0;
        writer.j = 0;
        writer.o = 0;
    }

    public ResetOperator(int first, int second, int third) {
        super(first, second, third);
    }
}
