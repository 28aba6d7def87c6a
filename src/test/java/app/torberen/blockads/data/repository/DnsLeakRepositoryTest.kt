/*
 * Checks that the leak test resolved from Koin sends its probes through the DoH setting while the
 * VPN runs. The leak URL property and the DoH URL both point at a local DnsLeakServer, and the VPN
 * is started and polled until it reports running. The test then runs the leak test and checks its
 * progress steps, the queries the server saw and the verdict. tearDown destroys the service and
 * stops Koin.
 */
package app.torberen.blockads.data.repository

import android.os.Looper
import app.torberen.blockads.data.datastore.AppPreferences
import app.torberen.blockads.data.entities.DnsProtocol
import app.torberen.blockads.service.ServiceController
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController as ServiceLifecycle

/** The DNS-leak test from the Koin module, against the local leak-test server, with the VPN running. */
@RunWith(RobolectricTestRunner::class)
class DnsLeakRepositoryTest {
    private val app = RuntimeEnvironment.getApplication()
    private var vpn: ServiceLifecycle<TvVpnService>? = null

    @After
    fun tearDown() {
        vpn?.destroy()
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
            // The probes go through the DNS settings while the VPN runs.
            ServiceController.start(app)
            // Robolectric does not run a started service itself, so the intent queued by
            // ServiceController.start is taken and the service is driven through create and
            // onStartCommand (flags 0, startId 1).
            vpn = Robolectric.buildService(TvVpnService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
            // Waits up to ten seconds, running the main looper; check throws "VPN not running"
            // once time is up.
            val end = System.currentTimeMillis() + 10_000
            while (!TvVpnService.isRunning()) {
                shadowOf(Looper.getMainLooper()).idle()
                check(System.currentTimeMillis() < end) { "VPN not running" }
                Thread.sleep(20)
            }

            val progress = mutableListOf<String>()
            // getOrThrow rethrows a failed Result, so the test fails with the repository's own
            // exception.
            val result = runBlocking { koin.get<DnsLeakRepository>().runLeakTest { progress += it } }.getOrThrow()

            assertEquals(listOf("init", "probing", "analyzing"), progress)
            // With DoH set to the server's /dns-query URL, three queries reaching it means the
            // probes took that path.
            assertEquals(3, server.queriesSeen.size)
            // One resolver detected gives the "secure" verdict and no leak.
            assertEquals(1, result.detectedResolverCount)
            assertEquals("secure", result.verdict)
            assertFalse(result.isLeak)
            assertTrue(result.resolvers.single().ip.isNotEmpty())
        }
    }
}
