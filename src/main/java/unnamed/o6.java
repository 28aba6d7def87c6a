package unnamed;

/** clip */
public final class o6 {
    private o6() {
    }

    public static mc1 p(mc1 modifier, bp0 shape) {
        return new mc1(ComposeApi.clip(modifier.v, shape.v));
    }
}
