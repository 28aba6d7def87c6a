/*
 * Starts the real Application and MainActivity under Robolectric on a 960 by 540 dp landscape
 * screen, then checks that Koin is up and that the root layout shows its title and both buttons.
 * The texts come from the Compose semantics tree through screenTexts. The drawn window is saved as
 * a PNG through screenshot, which needs the native graphics mode to draw real pixels.
 */
package app.torberen.blockadstv

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.os.Looper

/** The program's start as Android runs it: the Application, Koin, MainActivity and its root layout. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
class AppStartTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun startsAndShowsTheRootLayout() {
        assertTrue(RuntimeEnvironment.getApplication() is BlockAdsTvApplication)
        assertTrue(GlobalContext.getOrNull() != null)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Runs the work posted to the main looper, so the first composition is in place before the
        // tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        val texts = screenTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("BlockAds TV", "Connect", "Disconnect")))
        screenshot(activity.window.decorView)
        // The activity is torn down and the looper idled again before Koin is stopped in tearDown.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    companion object {
        /** Saves the window as a PNG (target/screenshot.png, or -Dscreenshot=path) and prints its path. */
        fun screenshot(view: View) {
            // The bitmap takes the view's laid-out size; at xhdpi, twice the dp size, a
            // full-screen 960 by 540 dp window comes to 1920 by 1080 pixels.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val file = File(System.getProperty("screenshot") ?: "target/screenshot.png").absoluteFile
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: $file")
        }
    }
}
