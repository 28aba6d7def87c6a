package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/*
 * The holders under the descriptive names the settings rows and the mode pickers use
 * (SettingsOptionContent, ProxyModeSelector). Their modifiers, shapes, measure policies, painters
 * and text styles are the real Compose types; each call hands on to the short-name holder of the
 * same call.
 */

/** The app's colors under the names the DNS screen and the pickers use. */
object ThemeColors {
    @JvmField val PRIMARY: Long = zr.d
    @JvmField val ON_SURFACE_VARIANT: Long = zr.k
}

object Colors {
    @JvmField val ACCENT: Long = zr.d
    @JvmField val GRAY: Long = zr.k
}

object ColorUtils {
    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = xr.b(alpha, color)
}

/** Compose's empty-slot marker, as rememberedValue() hands it out. */
object CompositionDefaults {
    @JvmField val EMPTY: EmptyMarker = CompositionConstants.EMPTY
}

object ComposerEmpty {
    @JvmField val EMPTY: EmptyMarker = CompositionConstants.EMPTY
}

/** State<String> of a settings row's value. */
interface SettingsValueState : lb2

/** MutableState, as the settings rows and pickers name it (a dialog flag, a focus flag). */
interface NavigationHandler : cf1

internal class NavigationState(private val s: MutableState<Any?>) : NavigationHandler, MutableState<Any?> by s

/** Compose calls Java cannot write. */
object SettingsApi {
    /** clickable, enabled, with the default label and role. */
    @JvmStatic fun clickable(m: Modifier, onClick: () -> Any?): Modifier = m.clickable { onClick() }
}

/** A state's value for a settings row. */
class SettingsValue(private val s: State<Any?>) : SettingsValueState {
    override val value: Any? get() = s.value
}

/** A composition local handed out in the shape the caller names (ColorScheme, Typography). */
open class CompositionLocal(local: androidx.compose.runtime.CompositionLocal<*>, wrap: (Any?) -> Any?) : ub2(local, wrap)

object ColorSchemes {
    @JvmField val LOCAL_COLOR_SCHEME = CompositionLocal(ds.a.local) {
        ColorScheme(it as androidx.compose.material3.ColorScheme)
    }
}

object Typographies {
    @JvmField val LOCAL_TYPOGRAPHY = CompositionLocal(qq2.a.local) {
        Typography(it as androidx.compose.material3.Typography)
    }
}

object FontWeights {
    @JvmField val BOLD: FontWeight = FontWeight.Bold
}

/** Modifier.Companion, the empty modifier to chain on. */
class EmptyModifier private constructor() : Modifier by Modifier {
    companion object {
        @JvmField val INSTANCE = EmptyModifier()
    }
}

object SettingsItemCard {
    @JvmStatic fun padding(m: Modifier, all: Float): Modifier = aa1.J(mc1(m), all).v

    @JvmStatic fun paddingSymmetric(m: Modifier, horizontal: Float, vertical: Float): Modifier = aa1.K(mc1(m), horizontal, vertical).v

    /** padding(horizontal, vertical); bit 0 of the mask leaves horizontal at its default. */
    @JvmStatic fun paddingWithDefaults(m: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        m.padding(horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp, vertical = vertical.dp)
}

object ModifierHelpers {
    @JvmField val RECTANGLE: Shape = RectangleShape

    /** clickable, enabled, with the default label and role. */
    @JvmStatic fun clickable(mask: Int, onClick: () -> Any?, m: Modifier, role: Any?, b: Boolean): Modifier =
        jw0.g(mask, onClick, mc1(m), role, b).v
}

object ModifierMaterializer {
    @JvmStatic fun materialize(composer: Composer, m: Modifier): Modifier = d02.O(composer, mc1(m)).v
    @JvmStatic fun materialize(composer: Composer, m: mc1): Modifier = d02.O(composer, m).v
}

object BoxLayouts {
    @JvmStatic fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        wi.d(alignment, propagateMinConstraints).v
}

object LayoutConstants {
    @JvmField val TOP_START: Alignment = gr0.h
    @JvmField val CENTER_VERTICALLY: VerticalAlignment = gr0.r
    @JvmField val START: Alignment.Horizontal = gr0.s
    @JvmField val SET_MEASURE_POLICY: NodeSetter = gr0.A
    @JvmField val SET_LOCAL_MAP: NodeSetter = gr0.z
    @JvmField val SET_KEY_HASH: NodeSetter = gr0.B
    @JvmField val SET_MODIFIER: NodeSetter = gr0.y
}

object NodeUpdates {
    @JvmStatic fun setKeyHash(keyHash: Int, composer: Composer, setter: zf, same: Composer) = ws1.r(keyHash, composer, setter, same)
}

object LayoutSteps {
    @JvmStatic fun endNodeWithSpacer(composer: Composer, node: Boolean, m: Modifier, height: Float, same: Composer) =
        gi1.f(composer, node, mc1(m), height, same)
}

object Spacers {
    @JvmStatic fun spacer(composer: Composer, m: Modifier) = a21.d(composer, mc1(m))
}

object Icons {
    @JvmStatic fun icon(painter: Painter, description: String?, m: Modifier, tint: Long, composer: Composer, changed: Int) =
        ms0.b(zl1(painter), description, mc1(m), tint, composer, changed)
}

object Texts {
    @JvmStatic fun text(
        text: String, m: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, textDecoration: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = zj2.b(
        text, m?.let { mc1(it) }, color, fontSize, fontWeight, letterSpacing, textDecoration, lineHeight, overflow, softWrap, maxLines,
        minLines, onTextLayout, style?.let { qk2(it) }, composer, changed, changed1, defaults,
    )
}

object ResourceStrings {
    @JvmStatic fun load(id: Int, composer: Composer): String = ja2.L(id, composer)
}

object StringResources {
    @JvmStatic fun stringResource(id: Int, composer: Composer): String = ja2.L(id, composer)
}

/** A string resource read in its own replace group, which the last argument closes. */
object GroupedResources {
    @JvmStatic fun stringInGroup(composer: Composer, key: Int, id: Int, same: Composer, node: Boolean): String =
        ws1.i(composer, key, id, same, node)
}

/** Joins two strings, then closes the replace group the caller opened. */
object ComposeStrings {
    @JvmStatic fun concatInGroup(first: String, second: String, composer: Composer, node: Boolean): String {
        val joined = first + second
        composer.p(node)
        return joined
    }
}

/** The alignment rule of a spaced arrangement. */
class AlignmentRule(kind: Int) : ef(kind)

/** Triple, its parts as fields. */
class Trio(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?)

object Lists {
    @JvmStatic fun listOf(elements: Array<Any?>): List<*> = elements.toList()
}

/** A picker row's click: kind 0 passes the proxy mode of its row (0 direct, 1 proxy_vpn, 2 root). */
class ModeSelectAction(@JvmField val index: Int, private val onSelect: (Any?) -> Any?) : () -> Any? {
    override fun invoke(): Any? = onSelect(listOf("direct", "proxy_vpn", "root")[index])
}

/** A picker row's click: passes the row's value (kind 1: the block response type). */
class SelectCallback(@JvmField val kind: Int, private val onSelect: (Any?) -> Any?, private val value: String) : () -> Any? {
    override fun invoke(): Any? = onSelect(value)
}
