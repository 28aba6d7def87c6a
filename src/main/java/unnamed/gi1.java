package unnamed;

/** Small layout steps and string joins. */
public final class gi1 {
    private gi1() {
    }

    /** Ends the current node, then adds a spacer of the given height. */
    public static void f(zk0 composer, boolean node, mc1 modifier, float height, zk0 sameComposer) {
        composer.p(node);
        a21.d(composer, kw0.G(modifier, height));
    }

    /** prefix + number + suffix */
    public static String b(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }

    /** Stores whether the focus state is focused. */
    public static void e(xg0 focusState, cf1 state) {
        state.setValue(focusState.isFocused());
    }
}
