package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/*
 * The types compiled Compose Java names by short names. The runtime hands out its own objects, so
 * each name here holds the real one (real) and the holders give it back to the real API.
 */

/** A value that stands for a real Compose object. */
interface Wrapped {
    val real: Any?
}

/** Modifier. */
open class mc1(@JvmField val v: Modifier) : Wrapped {
    override val real: Any? get() = v

    /** then */
    fun c(other: mc1): mc1 = mc1(v.then(other.v))
}

/** Modifier.Companion, the empty modifier. */
class jc1 private constructor() : mc1(Modifier) {
    companion object {
        @JvmField val a = jc1()
    }
}

/** Modifier, as the descriptive files name it. */
open class LayoutState(v: Modifier) : mc1(v)

class BaseModifier private constructor() : LayoutState(Modifier) {
    companion object {
        @JvmField val INSTANCE = BaseModifier()
    }
}

/** Shape. */
open class bp0(@JvmField val v: Shape) : Wrapped {
    override val real: Any? get() = v
}

/** RoundedCornerShape. */
class p02(v: Shape) : bp0(v)

/** Alignment.Vertical. */
open class uh(@JvmField val v: Alignment.Vertical) : Wrapped {
    override val real: Any? get() = v
}

class VerticalAlignment(v: Alignment.Vertical) : uh(v)

/** Arrangement.Horizontal (or Vertical). */
open class ff(@JvmField val v: Any) : Wrapped {
    override val real: Any? get() = v
}

class HorizontalArrangement(v: Any) : ff(v)

/** The alignment lambda of a spaced arrangement; ef.i() is the exhausted when. */
open class ef(@JvmField val kind: Int) {
    companion object {
        @JvmStatic fun i(): Nothing = throw NoWhenBranchMatchedException()
    }
}

class SharedHelpers(kind: Int) : ef(kind)

/** Arrangement.spacedBy(space): fits rows and columns alike. */
open class jf(space: Float, alignment: ef) : ff(Arrangement.spacedBy(space.dp))

class SpacedArrangement(space: Float, alignment: ef) : jf(space, alignment)

/** A measure policy (row, column or box). */
open class u02(@JvmField val v: MeasurePolicy) : Wrapped {
    override val real: Any? get() = v
}

class ms(v: MeasurePolicy) : u02(v)
class RowPolicy(v: MeasurePolicy) : u02(v)
class ColumnPolicy(v: MeasurePolicy) : u02(v)
class BoxPolicy(v: MeasurePolicy) : wa1(v)

/** CompositionLocalMap. */
open class jo1(@JvmField val v: CompositionLocalMap) : Wrapped {
    override val real: Any? get() = v
}

class LocalsMap(v: CompositionLocalMap) : jo1(v)

/** A node setter of ComposeUiNode (measure policy, locals, key hash, modifier). */
open class zf(@JvmField val v: Function2<*, *, Unit>)

class NodeSetter(v: Function2<*, *, Unit>) : zf(v)

/** Painter. */
class zl1(@JvmField val v: Painter)

/** ImageVector. */
class ss0(@JvmField val v: ImageVector)

/** TextStyle. */
class qk2(@JvmField val v: TextStyle)

/** Typography, its styles in declaration order. */
class pq2(t: androidx.compose.material3.Typography) {
    @JvmField val a = qk2(t.displayLarge)
    @JvmField val b = qk2(t.displayMedium)
    @JvmField val c = qk2(t.displaySmall)
    @JvmField val d = qk2(t.headlineLarge)
    @JvmField val e = qk2(t.headlineMedium)
    @JvmField val f = qk2(t.headlineSmall)
    @JvmField val g = qk2(t.titleLarge)
    @JvmField val h = qk2(t.titleMedium)
    @JvmField val i = qk2(t.titleSmall)
    @JvmField val j = qk2(t.bodyLarge)
    @JvmField val k = qk2(t.bodyMedium)
    @JvmField val l = qk2(t.bodySmall)
    @JvmField val m = qk2(t.labelLarge)
    @JvmField val n = qk2(t.labelMedium)
    @JvmField val o = qk2(t.labelSmall)
}

/** Typography, as the descriptive files name it. */
class Typography(t: androidx.compose.material3.Typography) {
    @JvmField val headline: TextStyle = t.headlineSmall
    @JvmField val body: TextStyle = t.bodyLarge
    @JvmField val caption: TextStyle = t.labelMedium
    @JvmField val titleStyle: TextStyle = t.headlineSmall
    @JvmField val bodyStyle: TextStyle = t.bodyMedium
    @JvmField val itemTitleStyle: TextStyle = t.titleMedium
    @JvmField val captionStyle: TextStyle = t.labelSmall
}

/** ColorScheme: its colors as packed longs. */
open class cs(@JvmField val s: androidx.compose.material3.ColorScheme) {
    fun a(): Long = s.background.value.toLong()
    fun c(): Long = s.inverseOnSurface.value.toLong()
    fun d(): Long = s.onSurface.value.toLong()
    fun e(): Long = s.onSurfaceVariant.value.toLong()
    fun f(): Long = s.primary.value.toLong()
    fun g(): Long = s.surface.value.toLong()
    fun h(): Long = s.surfaceVariant.value.toLong()
}

class ColorScheme(s: androidx.compose.material3.ColorScheme) : cs(s) {
    fun surface(): Long = g()
    fun surfaceVariant(): Long = h()
    fun onSurface(): Long = d()
    fun outline(): Long = s.outline.value.toLong()
}

/** A composition local whose value is handed out in the shape the caller names. */
open class ub2(@JvmField val local: CompositionLocal<*>, private val wrap: (Any?) -> Any?) {
    @OptIn(InternalComposeApi::class)
    fun read(composer: androidx.compose.runtime.Composer): Any? = wrap(composer.consume(local))
}

class TypographyLocal(local: CompositionLocal<*>, wrap: (Any?) -> Any?) : ub2(local, wrap)

/** Compose's empty-slot marker, as K() and rememberedValue() hand it out. */
open class u7

class wu {
    companion object {
        @JvmField val a = u7()
    }
}

class EmptyMarker : u7()

class CompositionConstants {
    companion object {
        @JvmField val EMPTY = EmptyMarker()
    }
}

/** The restart scope: the block written to d is what recomposition runs. */
class zw1(scope: ScopeUpdateScope) {
    @JvmField var d: Function2<Any?, Any?, Any?>? = null

    init {
        scope.updateScope { composer, changed -> d?.invoke(composer, changed) }
    }
}

/** State. */
interface lb2 : State<Any?>

/** MutableState. */
interface cf1 : MutableState<Any?>, lb2

/** A flow's latest value as Compose state (collectAsState); only the flow sets it. */
internal class StateOf(private val s: State<Any?>) : cf1 {
    override var value: Any?
        get() = s.value
        set(value) = throw UnsupportedOperationException("a collected flow's state is read-only")

    override fun component1(): Any? = value
    override fun component2(): (Any?) -> Unit = { value = it }
}

internal class MutableStateOf(private val s: MutableState<Any?>) : cf1, MutableState<Any?> by s

/** FocusState. */
class xg0(v: FocusState) : FocusState by v

/** A Koin scope. */
class x22(@JvmField val v: Scope) {
    fun d(clazz: KClass<*>, qualifier: Qualifier?): Any = v.get(clazz, qualifier, null)

    override fun equals(other: Any?) = other is x22 && other.v == v
    override fun hashCode() = v.hashCode()
}

/** A coroutine scope remembered in the composition; it ends when the composition forgets it. */
class mz(private val s: CoroutineScope) : CoroutineScope by s, RememberObserver {
    override fun onRemembered() { (s as? RememberObserver)?.onRemembered() }
    override fun onForgotten() { (s as? RememberObserver)?.onForgotten() }
    override fun onAbandoned() { (s as? RememberObserver)?.onAbandoned() }
}

/** The empty list. */
class lb0 private constructor() : AbstractList<Any?>(), RandomAccess {
    override val size: Int get() = 0
    override fun get(index: Int): Any? = throw IndexOutOfBoundsException("Empty list doesn't contain element at index $index.")

    companion object {
        @JvmField val f = lb0()
    }
}
