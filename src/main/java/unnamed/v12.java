package unnamed;

public final class v12 extends dy {
    public sp0 i;
    public Object j;
    public int k;

    public v12(cy completion) {
        super(completion);
    }

    @Override
    public final Object u(Object result) {
        this.j = result;
        // Marks the call as resumed before re-entering it.
        this.k |= Integer.MIN_VALUE;
        // Re-enters d11.z with this frame, which holds the result in j.
        return d11.z(null, this);
    }
}
