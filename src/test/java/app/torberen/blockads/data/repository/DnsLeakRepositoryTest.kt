package app.torberen.blockads.data.repository

import app.torberen.blockads.data.datastore.AppPreferences
import app.torberen.blockads.data.entities.DnsProtocol
import app.torberen.blockads.service.VpnState
import app.torberen.blockadstv.service.TvVpnService
import app.torberen.stubs.DnsLeakServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The DNS-leak test from the Koin module, against the local leak-test server, with the VPN running. */
@RunWith(RobolectricTestRunner::class)
class DnsLeakRepositoryTest {
    @After
    fun tearDown() {
        TvVpnService.state.value = VpnState.STOPPED
        stopKoin()
    }

    @Test
    fun leakTestProbesThroughTheDohSettingAndReportsTheResolver() {
        DnsLeakServer().use { server ->
            val koin = GlobalContext.get()
            koin.setProperty("dns_leak_url", server.baseUrl)
            runBlocking {
                koin.get<AppPreferences>().dns.setDnsProtocol(DnsProtocol.DOH)
                koin.get<AppPreferences>().dns.setDohUrl(server.baseUrl + "/dns-query")
            }
            // The probes go through the DNS settings only while the VPN runs; it publishes RUNNING here
            // as it does once started (its own tests start it).
            TvVpnService.state.value = VpnState.RUNNING

            val progress = mutableListOf<String>()
            val result = runBlocking { koin.get<DnsLeakRepository>().runLeakTest { progress += it } }.getOrThrow()

            assertEquals(listOf("init", "probing", "analyzing"), progress)
            assertEquals(3, server.queriesSeen.size)
            assertEquals(1, result.detectedResolverCount)
            assertEquals("secure", result.verdict)
            assertFalse(result.isLeak)
            assertTrue(result.resolvers.single().ip.isNotEmpty())
        }
    }
}
