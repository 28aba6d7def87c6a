package app.torberen.blockads.data.datastore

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

/** The engine settings facade from Koin, one test per store under it. */
@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = GlobalContext.get().get<AppPreferences>()

    @Before
    fun clear() {
        runBlocking { app.dataStore.edit { it.clear() } }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun vpnSecurityLogRetentionAndWhitelist(): Unit = runBlocking {
        assertEquals(0, prefs.logRetentionDays.first())
        prefs.vpnSecurity.setLogRetentionDays(7)
        assertEquals(7, prefs.logRetentionDays.first())

        assertEquals(emptySet<String>(), prefs.getWhitelistedAppsSnapshot())
        prefs.vpnSecurity.toggleWhitelistedApp("com.example.tv")
        assertEquals(setOf("com.example.tv"), prefs.getWhitelistedAppsSnapshot())
        prefs.vpnSecurity.toggleWhitelistedApp("com.example.tv")
        assertEquals(emptySet<String>(), prefs.getWhitelistedAppsSnapshot())
    }

    @Test
    fun filtersGeoIpAndBuildMode(): Unit = runBlocking {
        assertEquals(true, prefs.geoIpAutoUpdate.first())
        assertEquals("", prefs.geoIpCustomUrl.first())
        assertEquals("online", prefs.filters.filterBuildMode.first())
        prefs.filters.setGeoIpAutoUpdate(false)
        prefs.filters.setGeoIpCustomUrl("http://localhost/geoip.bin")
        prefs.filters.setFilterBuildMode("local")
        assertEquals(false, prefs.geoIpAutoUpdate.first())
        assertEquals("http://localhost/geoip.bin", prefs.geoIpCustomUrl.first())
        assertEquals("local", prefs.filters.filterBuildMode.first())
    }

    @Test
    fun dnsUpstreamAndProviderId(): Unit = runBlocking {
        assertEquals("9.9.9.9", prefs.upstreamDns.first())
        prefs.dns.setUpstreamDns("8.8.8.8")
        prefs.dns.setDnsProviderId("quad9")
        assertEquals("8.8.8.8", prefs.upstreamDns.first())
        assertEquals("quad9", prefs.dnsProviderId.first())
        // null removes the stored provider.
        prefs.dns.setDnsProviderId(null)
        assertEquals("", prefs.dnsProviderId.first())
    }
}
