package unnamed;

/** background */
public final class eo {
    private eo() {
    }

    public static mc1 p(mc1 modifier, long color, bp0 shape) {
        return new mc1(ComposeApi.background(modifier.v, color, shape.v));
    }
}
