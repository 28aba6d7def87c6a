package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.dataStore

/** Tailscale settings in the store Koin holds. */
@RunWith(RobolectricTestRunner::class)
class TailscalePreferencesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = GlobalContext.get().get<TailscalePreferences>()

    @Before
    fun clear() {
        runBlocking { app.dataStore.edit { it.clear() } }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun taildropDirectoryAndPinnedPeers(): Unit = runBlocking {
        assertEquals("", prefs.getTaildropDirUriSnapshot())
        assertEquals("Downloads/Taildrop", prefs.getTaildropDirNameSnapshot())
        prefs.setTaildropDirectory("content://tree/1", "Movies")
        assertEquals("content://tree/1", prefs.getTaildropDirUriSnapshot())
        assertEquals("Movies", prefs.getTaildropDirNameSnapshot())

        prefs.togglePinPeer(42L)
        assertEquals(setOf(42L), prefs.pinnedPeers.first())
        prefs.togglePinPeer(42L)
        assertEquals(emptySet<Long>(), prefs.pinnedPeers.first())
    }
}
