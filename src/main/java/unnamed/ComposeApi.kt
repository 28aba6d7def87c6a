/*
 * Gives Java screen code plain-typed ways into Compose. Colors travel as Longs holding Color's
 * packed ULong, dp sizes as Floats, text units as packed Longs, and defaulted parameters as a bit
 * mask. Each function turns these back into Compose types and calls the real modifier, shape,
 * ImageVector or material3 function. Color packing round-trips: color() reverses value.toLong(),
 * so any Long taken from black or a scheme color can be passed back in.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import android.graphics.drawable.Drawable

/**
 * The Compose calls that Java cannot write (names with '-', inline-class parameters, defaults),
 * for the compiled screens.
 */
object ComposeApi {
    /**
     * The Long is read bit for bit as a ULong, so negative Longs are valid. For sRGB colors the
     * ARGB sits in the upper 32 bits, so a plain ARGB int widened to Long is not the same color.
     */
    @JvmStatic fun color(packed: Long): Color = Color(packed.toULong())

    /** Color.copy(alpha) as a packed long. */
    @JvmStatic fun withAlpha(alpha: Float, packed: Long): Long = color(packed).copy(alpha = alpha).value.toLong()

    /**
     * For example, withAlpha(0.5f, black) gives half-transparent black as another packed Long.
     */
    @JvmField val black: Long = Color.Black.value.toLong()

    /**
     * Each of these turns the Float into dp before calling the Compose modifier of the same name,
     * so the Float counts dp, not pixels.
     */
    @JvmStatic fun size(m: Modifier, dp: Float): Modifier = m.size(dp.dp)
    @JvmStatic fun width(m: Modifier, dp: Float): Modifier = m.width(dp.dp)
    @JvmStatic fun height(m: Modifier, dp: Float): Modifier = m.height(dp.dp)
    @JvmStatic fun heightIn(m: Modifier, min: Float, max: Float): Modifier = m.heightIn(min.dp, max.dp)
    @JvmStatic fun padding(m: Modifier, horizontal: Float, vertical: Float): Modifier = m.padding(horizontal.dp, vertical.dp)
    @JvmStatic fun padding(m: Modifier, all: Float): Modifier = m.padding(all.dp)

    /** padding(horizontal, vertical); bit 0 of the mask leaves horizontal at its default. */
    @JvmStatic fun padding(m: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        m.padding(horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp, vertical = vertical.dp)
    /**
     * background and border take a packed color and pass the shape through unchanged.
     */
    @JvmStatic fun background(m: Modifier, color: Long, shape: Shape): Modifier = m.background(color(color), shape)
    @JvmStatic fun border(m: Modifier, width: Float, color: Long, shape: Shape): Modifier = m.border(width.dp, color(color), shape)
    @JvmStatic fun rounded(dp: Float): Shape = RoundedCornerShape(dp.dp)
    /**
     * Wraps the packed color as a Brush, the form addPath takes for its fill.
     */
    @JvmStatic fun solid(color: Long) = SolidColor(color(color))

    /** Arrangement.spacedBy(space): fits rows and columns alike. */
    @JvmStatic fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    /** clickable, enabled, with the default label and role. */
    @JvmStatic fun clickable(m: Modifier, onClick: () -> Any?): Modifier = m.clickable { onClick() }

    /* The theme's colors as packed longs. */
    @JvmStatic fun onSurfaceColor(s: ColorScheme): Long = s.onSurface.value.toLong()
    /**
     * These give the same packing that color() expects, so they can be fed back to background,
     * border, icon or withAlpha.
     */
    @JvmStatic fun outlineColor(s: ColorScheme): Long = s.outline.value.toLong()
    @JvmStatic fun primaryColor(s: ColorScheme): Long = s.primary.value.toLong()
    @JvmStatic fun surfaceColor(s: ColorScheme): Long = s.surface.value.toLong()
    @JvmStatic fun surfaceVariantColor(s: ColorScheme): Long = s.surfaceVariant.value.toLong()

    /** Adds a filled path. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun addPath(builder: ImageVector.Builder, nodes: List<Any?>, fill: Brush) {
        // The nodes list is cast without checking its items. Every item must be a PathNode, and a
        // wrong item fails only when the path is used.
        builder.addPath(nodes as List<PathNode>, fill = fill)
    }

    /** Updater.set */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun set(composer: Composer, value: Any?, block: Function2<*, *, Unit>) =
        Updater<Any?>(composer).set(value, block as (Any?, Any?) -> Unit)

    /** ImageVector.Builder; the mask flags a defaulted tint color (32) and blend mode (64). */
    @JvmStatic fun vectorBuilder(
        name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
        tintColor: Long, autoMirror: Boolean, mask: Int,
    ) = ImageVector.Builder(
        name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
        tintColor = if (mask and 32 != 0) Color.Unspecified else color(tintColor), autoMirror = autoMirror,
    )

    /** A packed TextUnit (unspecified, sp or em) as a TextUnit. */
    private fun textUnit(packed: Long): TextUnit {
        // The low 32 bits hold the Float's bits and the next byte holds the unit type. For
        // example, 0x141800000 is 16.sp, since 0x41800000 holds the bits of 16f.
        val value = Float.fromBits(packed.toInt())
        // Any type other than 1 or 2, including 0, gives Unspecified and drops the value.
        return when (packed and 0xFF00000000L) {
            0x100000000L -> value.sp
            0x200000000L -> value.em
            else -> TextUnit.Unspecified
        }
    }

    /**
     * Any code other than 2 to 5 falls back to Clip.
     */
    private fun overflowOf(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        4 -> TextOverflow.StartEllipsis
        5 -> TextOverflow.MiddleEllipsis
        else -> TextOverflow.Clip
    }

    /**
     * material3 Text. The mask flags defaulted parameters at their places in Text's own list
     * (text 0, modifier 1, color 2, fontSize 3, fontWeight 5, letterSpacing 7, textDecoration 8,
     * lineHeight 10, overflow 11, softWrap 12, maxLines 13, minLines 14, onTextLayout 15, style 16).
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @Composable
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long,
        textDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: TextStyle?, mask: Int,
    ) {
        // given(n) is true when bit n is clear, which means the caller supplied that argument. For
        // example, mask 8 defaults only fontSize, so fontSize becomes Unspecified whatever Long
        // was passed.
        fun given(bit: Int) = mask and (1 shl bit) == 0
        // A defaulted or null modifier becomes Modifier, and a defaulted or null style becomes
        // LocalTextStyle.current. Bits 4, 6 and 9 are not read, and those Text parameters are not
        // passed, so they keep Text's own defaults.
        Text(
            text = text,
            modifier = if (given(1) && modifier != null) modifier else Modifier,
            color = if (given(2)) color(color) else Color.Unspecified,
            fontSize = if (given(3)) textUnit(fontSize) else TextUnit.Unspecified,
            fontWeight = if (given(5)) fontWeight as FontWeight? else null,
            letterSpacing = if (given(7)) textUnit(letterSpacing) else TextUnit.Unspecified,
            textDecoration = if (given(8)) textDecoration as TextDecoration? else null,
            lineHeight = if (given(10)) textUnit(lineHeight) else TextUnit.Unspecified,
            overflow = if (given(11)) overflowOf(overflow) else TextOverflow.Clip,
            softWrap = if (given(12)) softWrap else true,
            maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
            minLines = if (given(14)) minLines else 1,
            onTextLayout = if (given(15)) onTextLayout as ((TextLayoutResult) -> Unit)? else null,
            style = if (given(16) && style != null) style else LocalTextStyle.current,
        )
    }

    /** material3 Icon of a painter. */
    @JvmStatic
    @Composable
    fun icon(painter: Painter, description: String?, modifier: Modifier, tint: Long) =
        Icon(painter, description, modifier, color(tint))

    /** material3 Icon of a vector. */
    @JvmStatic
    @Composable
    fun icon(vector: ImageVector, description: String?, modifier: Modifier, tint: Long) =
        Icon(vector, description, modifier, color(tint))

    /** An app icon (or any drawable) as a painter, kept while the drawable stays the same. */
    @JvmStatic
    @Composable
    fun drawablePainter(drawable: Drawable): Painter =
        remember(drawable) { BitmapPainter(drawable.toBitmap().asImageBitmap()) }

    /** A bordered button with an icon and a label, in one color. */
    @JvmStatic
    @Composable
    fun actionButton(label: String, iconRes: Int, color: Long, onClick: () -> Unit, modifier: Modifier) {
        // One 8 dp shape serves both the clip and the border, so the press ripple stays inside the
        // outline.
        val shape = RoundedCornerShape(8.dp)
        // Clip and border come before clickable so the pressed area follows the shape. Padding
        // comes last, which puts the 12 by 10 dp inset inside the clickable area.
        Row(
            modifier.clip(shape).border(1.dp, color(color), shape).clickable(onClick = onClick).padding(12.dp, 10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon and the label take the same color, so one packed Long styles the whole
            // button.
            Icon(painterResource(iconRes), null, Modifier.size(18.dp), tint = color(color))
            Spacer(Modifier.width(6.dp))
            Text(label, color = color(color), style = MaterialTheme.typography.labelLarge)
        }
    }
}
