/*
 * Creates ms2 nodes with t at 58 and u at 40, and resets existing nodes to the same values. All
 * values are constant, so any two instances are equal and hash alike.
 */
package unnamed;

final class FixedSizeSpec extends qc1 {
    @Override
    public final lc1 d() {
        ms2 sizeNode = new ms2();
        sizeNode.t = 58.0f;
        sizeNode.u = 40.0f;
        return sizeNode;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof FixedSizeSpec) && ((n70.b(58.0f, 58.0f)) && (n70.b(40.0f, 40.0f)));
    }

    @Override
    public final void f(lc1 node) {
        ms2 sizeNode = (ms2) node;
        sizeNode.t = 58.0f;
        sizeNode.u = 40.0f;
    }

    @Override
    public final int hashCode() {
        int high = Float.hashCode(58.0f) * 31;
        return Float.hashCode(40.0f) + high;
    }

    public FixedSizeSpec() {}
}
