package unnamed;

/** The composer under the descriptive names some compiled Compose files use. */
public class Composer extends zk0 {
    public long compoundKeyHash;
    public boolean inserting;

    public Composer(androidx.compose.runtime.Composer composer) {
        super(composer);
    }

    @Override
    void sync() {
        super.sync();
        compoundKeyHash = T;
        inserting = S;
    }

    public boolean shouldExecute(int force, boolean parametersChanged) {
        return N(force, parametersChanged);
    }

    public void skipToGroupEnd() {
        Q();
    }

    public void startReplaceGroup(int key) {
        V(key);
    }

    /** endNode (true) or endReplaceGroup (false). */
    public void end(boolean node) {
        p(node);
    }

    /** An empty slot reads as CompositionConstants.EMPTY. */
    public Object rememberedValue() {
        Object value = c.rememberedValue();
        return value == androidx.compose.runtime.Composer.Companion.getEmpty() ? CompositionConstants.EMPTY : value;
    }

    public void updateRememberedValue(Object value) {
        f0(value);
    }

    public boolean changed(Object value) {
        return f(value);
    }

    public Object consume(Object local) {
        return j(local);
    }

    public LocalsMap currentLocals() {
        return new LocalsMap(c.getCurrentCompositionLocalMap());
    }

    public void startReusableNode() {
        Y();
    }

    public void createNode() {
        k();
    }

    public void useNode() {
        i0();
    }
}
