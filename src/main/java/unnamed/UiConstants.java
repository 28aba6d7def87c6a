package unnamed;

import androidx.compose.ui.Alignment;

/** Layout node setters and alignments, under the names the descriptive files use. */
public interface UiConstants {
    NodeSetter setMeasurePolicy = gr0.A;
    NodeSetter setLocals = gr0.z;
    NodeSetter setCompositeKeyHash = gr0.B;
    NodeSetter setModifier = gr0.y;
    Alignment topStart = gr0.h;
    Alignment.Horizontal start = gr0.s;
    VerticalAlignment top = gr0.q;
    VerticalAlignment centerVertically = gr0.r;
}
