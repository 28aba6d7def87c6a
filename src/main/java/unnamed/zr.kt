package unnamed

import androidx.compose.ui.graphics.Color

/** The app's own colors, as packed longs: dialog background, accent, danger, muted, secondary. */
object zr {
    @JvmField val a: Long = Color(0xFF1E1E24).value.toLong()
    @JvmField val d: Long = Color(0xFF4CAF50).value.toLong()
    @JvmField val f: Long = Color(0xFFE5484D).value.toLong()
    @JvmField val k: Long = Color(0xFF9E9E9E).value.toLong()
    @JvmField val l: Long = Color(0xFFB0BEC5).value.toLong()
}

/** The same colors under their descriptive names. */
object Palette {
    @JvmField val accent: Long = zr.d
    @JvmField val danger: Long = zr.f
    @JvmField val muted: Long = zr.k
}
