package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;

/**
 * The composer as compiled Compose Java calls it: each short name hands on to the real Composer.
 * The fields S (inserting) and T (composite key hash) are refreshed after every group change.
 */
public class zk0 {
    public final Composer c;
    public boolean S;
    public long T;

    public zk0(Composer composer) {
        this.c = composer;
        sync();
    }

    void sync() {
        S = c.getInserting();
        T = c.getCompositeKeyHashCode();
    }

    /** startRestartGroup */
    public void W(int key) {
        c.startRestartGroup(key);
        sync();
    }

    /** endRestartGroup; null when nothing can restart the group. */
    public zw1 r() {
        ScopeUpdateScope scope = c.endRestartGroup();
        sync();
        return scope == null ? null : new zw1(scope);
    }

    /** startReplaceGroup */
    public void V(int key) {
        c.startReplaceGroup(key);
        sync();
    }

    /** endNode (true) or endReplaceGroup (false). */
    public void p(boolean node) {
        if (node) {
            c.endNode();
        } else {
            c.endReplaceGroup();
        }
        sync();
    }

    /** rememberedValue; an empty slot reads as wu.a. */
    public Object K() {
        Object value = c.rememberedValue();
        return value == Composer.Companion.getEmpty() ? wu.a : value;
    }

    /** updateRememberedValue */
    public void f0(Object value) {
        c.updateRememberedValue(value);
    }

    /** consume: a ub2 local hands its value out in the shape the caller names. */
    public Object j(Object local) {
        return local instanceof ub2 ? ((ub2) local).read(c) : c.consume((CompositionLocal<?>) local);
    }

    public boolean f(Object value) {
        return c.changed(value);
    }

    public boolean g(boolean value) {
        return c.changed(value);
    }

    public boolean d(int value) {
        return c.changed(value);
    }

    /** changedInstance */
    public boolean h(Object value) {
        return c.changedInstance(value);
    }

    /** getCurrentCompositionLocalMap */
    public jo1 l() {
        return new jo1(c.getCurrentCompositionLocalMap());
    }

    /** startReusableNode */
    public void Y() {
        c.startReusableNode();
        sync();
    }

    /** createNode of a layout node. */
    public void k() {
        c.createNode(ComposeUiNode.Companion.getConstructor());
    }

    /** useNode */
    public void i0() {
        c.useNode();
    }

    /** skipToGroupEnd */
    public void Q() {
        c.skipToGroupEnd();
        sync();
    }

    /** shouldExecute, its arguments in the compiled order. */
    public boolean N(int force, boolean parametersChanged) {
        return c.shouldExecute(parametersChanged, force);
    }

    /** startDefaults */
    public void S() {
        c.startDefaults();
        sync();
    }

    /** getDefaultsInvalid */
    public boolean x() {
        return c.getDefaultsInvalid();
    }

    /** endDefaults */
    public void q() {
        c.endDefaults();
        sync();
    }
}
