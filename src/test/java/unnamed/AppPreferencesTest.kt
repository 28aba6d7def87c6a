/*
 * Checks the TV app's preference holder against the shared DataStore: the theme's default and a
 * stored override, and that DNS values written through the engine's DnsPreferences read back the
 * same through it. Each test starts from an emptied store and stops Koin when it ends.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import app.torberen.blockads.data.datastore.prefs.DnsPreferences
import app.torberen.blockads.data.entities.DnsProtocol
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The TV settings holder as MainActivity gets it from Koin. */
@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each access builds a new holder over the same store, and every read goes to the
     * stored data rather than to an earlier object.
     */
    private val prefs get() = ProviderLambda(app, 3).invoke() as AppPreferences

    @Before
    fun clear() {
        runBlocking { app.dataStore.edit { it.clear() } }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun themeStyleDefaultsToDarkAndFollowsTheStoredValue(): Unit = runBlocking {
        assertEquals("dark", prefs.themeStyle.first())
        app.dataStore.edit { it[PreferenceKeys.THEME_STYLE] = "light" }
        assertEquals("light", prefs.themeStyle.first())
    }

    @Test
    fun dnsScreenAndEngineShareOneStoredValue(): Unit = runBlocking {
        // Built over the same dataStore as the holder, so its writes are exactly what prefs reads
        // back.
        val dns = DnsPreferences(app.dataStore)
        dns.setUpstreamDns("1.1.1.1")
        dns.setDnsProtocol(DnsProtocol.DOH)
        assertEquals("1.1.1.1", prefs.standardDns.first())
        assertEquals(DnsProtocol.DOH, prefs.protocol.first())
        // A stored mode that names no protocol reads as PLAIN on both sides.
        app.dataStore.edit { it[PreferenceKeys.DNS_MODE] = "doh" }
        assertEquals(DnsProtocol.PLAIN, prefs.protocol.first())
        assertEquals(DnsProtocol.PLAIN, dns.dnsProtocol.first())
    }
}
