package unnamed

import androidx.compose.ui.graphics.Color

/** The app's own colors, as packed longs: dialog background, accent, danger, muted, secondary. */
object Palette {
    @JvmField val dialogBackground: Long = Color(0xFF1E1E24).value.toLong()
    @JvmField val accent: Long = Color(0xFF4CAF50).value.toLong()
    @JvmField val danger: Long = Color(0xFFE5484D).value.toLong()
    @JvmField val muted: Long = Color(0xFF9E9E9E).value.toLong()
    @JvmField val secondary: Long = Color(0xFFB0BEC5).value.toLong()
}
