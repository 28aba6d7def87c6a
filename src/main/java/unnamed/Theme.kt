package unnamed

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The app's theme: the stored theme style ("dark", "light", "oled" or "system") picks the colors. */
object AppTheme {
    @JvmStatic
    @Composable
    fun render(theme: String, content: @Composable () -> Unit) {
        val colors = when (theme) {
            "light" -> lightColorScheme()
            "oled" -> darkColorScheme(background = Color.Black, surface = Color.Black)
            "system" -> if (isSystemInDarkTheme()) darkColorScheme() else lightColorScheme()
            else -> darkColorScheme()
        }
        MaterialTheme(colorScheme = colors, content = content)
    }
}

/** A full-screen surface in the theme's surface colors, its content in a box. */
@Composable
fun rootSurface(content: @Composable BoxScope.() -> Unit) {
    Surface(modifier = Modifier.fillMaxSize()) { Box(content = content) }
}
