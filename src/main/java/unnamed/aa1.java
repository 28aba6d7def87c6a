package unnamed;

/** padding */
public final class aa1 {
    private aa1() {
    }

    public static mc1 K(mc1 modifier, float horizontal, float vertical) {
        return new mc1(ComposeApi.padding(modifier.v, horizontal, vertical));
    }

    public static mc1 J(mc1 modifier, float all) {
        return new mc1(ComposeApi.padding(modifier.v, all));
    }
}
