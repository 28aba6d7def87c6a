package unnamed;

/** The composite key hash setter and string joins. */
public final class ws1 {
    private ws1() {
    }

    /** Sets the node's composite key hash when it is new or changed. */
    public static void r(int keyHash, zk0 composer, zf setter, zk0 sameComposer) {
        ComposeApi.setInt(composer.c, keyHash, setter.v);
    }

    public static String l(String first, String second, String third) {
        return first + second + third;
    }
}
