package app.torberen.blockads.service.tailscale

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A Taildrop file as the engine hands it over: name, sender address and size. */
@RunWith(RobolectricTestRunner::class)
class TaildropTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun receivedFileIsSavedAndAnnounced() {
        val context = RuntimeEnvironment.getApplication()
        val manager = GlobalContext.get().get<TailscaleTaildropManager>()
        val incoming = File(manager.incomingDir, "notes.txt").apply { writeText("hello") }

        assertTrue(manager.onFileReceived("notes.txt", "100.64.0.7", 5))

        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val end = System.currentTimeMillis() + 10_000
        while (notifications.allNotifications.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        val shown = notifications.allNotifications.single()
        assertEquals("notes.txt (5 B)", shown.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        // The notification opens the saved copy (not closed: closing a descriptor needs java.io opened
        // to Robolectric); the engine's file is gone.
        val saved = shadowOf(shown.contentIntent).savedIntent.data!!
        assertEquals("hello", context.contentResolver.openInputStream(saved)!!.reader().readText())
        assertFalse(incoming.exists())
    }
}
