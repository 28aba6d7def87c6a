/*
 * Checks that BootReceiver starts TvVpnService only for BOOT_COMPLETED with the auto-connect
 * preference set to true. receive writes the preference, hands the intent straight to a new
 * receiver and returns the service start Robolectric recorded, if any. Each read consumes the
 * recorded intent, so the four cases stay apart.
 */
package app.torberen.blockadstv

import android.content.Intent
import androidx.datastore.preferences.core.edit
import app.torberen.blockadstv.receiver.BootReceiver
import app.torberen.blockadstv.service.TvVpnService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.PreferenceKeys
import unnamed.dataStore

/** BootReceiver hands on to the VPN start only after BOOT_COMPLETED with auto-connect set. */
@RunWith(RobolectricTestRunner::class)
class BootReceiverTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    private fun receive(action: String, autoConnect: Boolean?): Intent? {
        // A null autoConnect clears the whole store, which covers a key that was never set.
        runBlocking { app.dataStore.edit { if (autoConnect == null) it.clear() else it[PreferenceKeys.AUTO_CONNECT] = autoConnect } }
        BootReceiver().onReceive(app, Intent(action))
        // The start runs on a background scope; the receiver decides before it returns.
        val end = System.currentTimeMillis() + 5_000
        var started = shadowOf(app).nextStartedService
        // Only the true case polls, for up to five seconds; the other cases read the queue once
        // and expect nothing there.
        while (autoConnect == true && started == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            started = shadowOf(app).nextStartedService
        }
        return started
    }

    @Test
    fun startsTheVpnOnlyAfterBootWithAutoConnect() {
        assertEquals(TvVpnService::class.java.name, receive(Intent.ACTION_BOOT_COMPLETED, true)?.component?.className)
        assertNull(receive(Intent.ACTION_BOOT_COMPLETED, false))
        assertNull(receive(Intent.ACTION_BOOT_COMPLETED, null))
        assertNull(receive(Intent.ACTION_TIME_CHANGED, true))
    }
}
