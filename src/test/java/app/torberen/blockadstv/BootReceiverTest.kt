package app.torberen.blockadstv

import android.content.Intent
import androidx.datastore.preferences.core.edit
import app.torberen.blockadstv.receiver.BootReceiver
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import timber.log.Timber
import unnamed.PreferenceKeys
import unnamed.dataStore
import org.koin.core.context.stopKoin

/** BootReceiver hands on to the VPN start only after BOOT_COMPLETED with auto-connect set. */
@RunWith(RobolectricTestRunner::class)
class BootReceiverTest {
    private val app = RuntimeEnvironment.getApplication()
    private val logged = mutableListOf<String>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += message }
    }

    @After
    fun tearDown() = stopKoin()

    private fun receive(action: String, autoConnect: Boolean?): Int {
        runBlocking { app.dataStore.edit { if (autoConnect == null) it.clear() else it[PreferenceKeys.AUTO_CONNECT] = autoConnect } }
        Timber.plant(tree)
        BootReceiver().onReceive(app, Intent(action))
        Timber.uproot(tree)
        return logged.size.also { logged.clear() }
    }

    @Test
    fun startsOnlyAfterBootWithAutoConnect() {
        assertEquals(1, receive(Intent.ACTION_BOOT_COMPLETED, true))
        assertEquals(0, receive(Intent.ACTION_BOOT_COMPLETED, false))
        assertEquals(0, receive(Intent.ACTION_BOOT_COMPLETED, null))
        assertEquals(0, receive(Intent.ACTION_TIME_CHANGED, true))
    }
}
