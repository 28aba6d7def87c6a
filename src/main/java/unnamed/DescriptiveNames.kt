package unnamed

import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle

/*
 * The holders under the descriptive names some compiled Compose files use; each hands on to the
 * short-name holder of the same call.
 */

object Arrangements {
    @JvmField val horizontalStart: HorizontalArrangement = vp2.a
    @JvmField val verticalTop: Arrangement.Vertical = vp2.c
    @JvmField val COLUMN_TOP: Arrangement.Vertical = vp2.c
    @JvmField val ROW_START: HorizontalArrangement = vp2.a

    /** onFocusChanged: the callback gets each new focus state. */
    @JvmStatic fun onHoverChanged(m: Modifier, onFocus: (Any?) -> Any?): Modifier = vp2.D(mc1(m), onFocus).v
}

object Backgrounds {
    @JvmStatic fun background(m: LayoutState, color: Long, shape: bp0) = LayoutState(eo.p(m, color, shape).v)
    @JvmStatic fun background(m: Modifier, color: Long, shape: Shape): Modifier = eo.p(mc1(m), color, bp0(shape)).v
}

object FlowUtils {
    @JvmStatic fun clip(m: LayoutState, shape: bp0) = LayoutState(o6.p(m, shape).v)
    @JvmStatic fun clip(m: Modifier, shape: bp0): Modifier = o6.p(mc1(m), shape).v
}

object Paddings {
    @JvmStatic fun padding(m: LayoutState, all: Float) = LayoutState(aa1.J(m, all).v)
}

object Modifiers {
    @JvmStatic fun materialize(composer: Composer, m: LayoutState) = LayoutState(d02.O(composer, m).v)
}

object WeightFactory {
    @JvmStatic fun weight(weight: Float) = LayoutState(b21(weight, true).v)
}

object Shapes {
    @JvmStatic fun rounded(radius: Float): bp0 = q02.a(radius)
}

object LocalToScreenFunction {
    @JvmField val defaultShape: bp0 = jw0.l
}

object Nodes {
    @JvmStatic fun set(setter: zf, composer: Composer, value: Any?) = f21.D(setter, composer, value)
}

object KeyHashes {
    @JvmStatic fun apply(keyHash: Int, composer: Composer, setter: zf, same: Composer) = ws1.r(keyHash, composer, setter, same)
}

object Rows {
    @JvmStatic fun measurePolicy(arrangement: ff, alignment: uh, composer: Composer, changed: Int): RowPolicy =
        t02.a(arrangement, alignment, composer, changed)
    @JvmStatic fun rowPolicy(arrangement: ff, alignment: uh, composer: Composer, changed: Int): RowPolicy =
        t02.a(arrangement, alignment, composer, changed)
}

object Columns {
    @JvmStatic fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): ColumnPolicy =
        ColumnPolicy(ks.a(arrangement, alignment, composer, changed).v)
    @JvmStatic fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): ColumnPolicy =
        ColumnPolicy(ks.a(arrangement, alignment, composer, changed).v)
    @JvmStatic fun columnPolicy(arrangement: ff, alignment: Alignment.Horizontal, composer: Composer, changed: Int): ColumnPolicy =
        ColumnPolicy(ks.a(arrangement.v as Arrangement.Vertical, alignment, composer, changed).v)
}

object TextFormatter {
    @JvmStatic fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): BoxPolicy = wi.d(alignment, propagateMinConstraints)
}

object Painters {
    @JvmStatic fun painterResource(id: Int, composer: Composer, changed: Int): Painter = d11.w(id, composer, changed).v
    @JvmStatic fun painter(id: Int, composer: Composer, changed: Int): Painter = d11.w(id, composer, changed).v
}

object DrawablePainters {
    @JvmStatic fun remember(drawable: Drawable, composer: Composer): Painter = i90.b(drawable, composer).v
}

object IconViews {
    @JvmStatic fun icon(painter: Painter, description: String?, m: LayoutState, tint: Long, composer: Composer, changed: Int) =
        ms0.b(zl1(painter), description, m, tint, composer, changed)
}

object TextViews {
    @JvmStatic fun text(
        text: String, m: LayoutState?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, textDecoration: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = zj2.b(
        text, m, color, fontSize, fontWeight, letterSpacing, textDecoration, lineHeight, overflow, softWrap, maxLines, minLines,
        onTextLayout, style?.let { qk2(it) }, composer, changed, changed1, defaults,
    )
}

object LayoutHelpers {
    @JvmStatic fun closeWithSpacer(composer: Composer, node: Boolean, m: LayoutState, height: Float, same: Composer) =
        gi1.f(composer, node, m, height, same)
}
