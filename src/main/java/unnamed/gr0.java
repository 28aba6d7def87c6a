package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;

/** Layout node setters and alignments. */
public final class gr0 {
    private gr0() {
    }

    public static final NodeSetter A = new NodeSetter(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final NodeSetter z = new NodeSetter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final NodeSetter B = new NodeSetter(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final NodeSetter y = new NodeSetter(ComposeUiNode.Companion.getSetModifier());

    public static final Alignment h = Alignment.Companion.getTopStart();
    public static final VerticalAlignment q = new VerticalAlignment(Alignment.Companion.getTop());
    public static final VerticalAlignment r = new VerticalAlignment(Alignment.Companion.getCenterVertically());
    public static final Alignment.Horizontal s = Alignment.Companion.getStart();
}
