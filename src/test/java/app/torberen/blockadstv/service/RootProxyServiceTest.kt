package app.torberen.blockadstv.service

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.datastore.preferences.core.edit
import app.torberen.blockads.data.entities.DnsProtocol
import app.torberen.blockads.service.ServiceController
import app.torberen.blockads.service.VpnState
import com.topjohnwu.superuser.Shell
import kotlinx.coroutines.runBlocking
import app.torberen.blockadstv.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import tunnel.ShadowEngine
import unnamed.PreferenceKeys
import unnamed.dataStore
import app.torberen.blockads.data.datastore.AppPreferences as EngineSettings

/** Root mode as the app starts it (ServiceController with the proxy mode "root"), over the shell stand-in. */
@RunWith(RobolectricTestRunner::class)
class RootProxyServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Shell.getCachedShell()?.close()
        Shell.commands.clear()
        Shell.outputHooks.clear()
        runBlocking { app.dataStore.edit { it[PreferenceKeys.ROUTING_MODE] = "root" } }
    }

    @After
    fun tearDown() {
        RootProxyService.stateFlow.value = VpnState.STOPPED
        runBlocking { app.dataStore.edit { it.remove(PreferenceKeys.ROUTING_MODE) } }
        stopKoin()
    }

    private fun startRootMode(): RootProxyService {
        ServiceController.start(app)
        val intent = shadowOf(app).nextStartedService
        assertEquals(RootProxyService::class.java.name, intent.component?.className)
        // create, then startCommand with start id 1, runs the service as Android would for the
        // queued intent.
        return Robolectric.buildService(RootProxyService::class.java, intent).create().startCommand(0, 1).get()
    }

    private fun stop(service: RootProxyService) {
        ServiceController.stop(app)
        // The stop intent goes to the same running service with the next start id.
        service.onStartCommand(shadowOf(app).nextStartedService, 0, 2)
        waitFor("STOPPED") { RootProxyService.stateFlow.value == VpnState.STOPPED }
    }

    @Test
    fun rootGrantedRunsWithTheRedirectAndStopRemovesIt() {
        Shell.rooted = true
        val settings = GlobalContext.get().get<EngineSettings>()
        val bypass = PackageInfo().apply {
            packageName = "app.bypassed.example"
            applicationInfo = ApplicationInfo().apply { packageName = "app.bypassed.example"; uid = 10123 }
        }
        shadowOf(app.packageManager).installPackage(bypass)
        runBlocking {
            settings.dns.setDnsProtocol(DnsProtocol.DOH)
            settings.dns.setOdohRelayUrl("https://relay.example/proxy")
            settings.dns.setDnsResponseType("nxdomain")
            settings.vpnSecurity.setWhitelistedApps(setOf("app.bypassed.example"))
        }
        val service = startRootMode()
        waitFor("RUNNING") { RootProxyService.isRunning() }
        val engine = Shadow.extract<ShadowEngine>(service.goTunnelAdapter.engine)

        assertTrue(engine.running)
        // Root mode starts the engine with a tunFd of -1 rather than a TUN descriptor.
        assertEquals(-1L, engine.tunFd)
        assertEquals("DOH", engine.dns[0])
        // The relay gets the relay setting, the block response type its own call.
        assertEquals("https://relay.example/proxy", engine.odohRelay)
        assertEquals("nxdomain", engine.blockResponseType)
        assertTrue(RootProxyService.startedAt > 0)
        val issued = Shell.commands
        // DNS over UDP port 53 is redirected to local port 15353, traffic of uid 10123, the
        // whitelisted app, is returned from the chain, and TCP to port 853, the DNS-over-TLS port,
        // is rejected.
        assertTrue(issued.contains("iptables -t nat -A BLOCKADS_DNS -p udp --dport 53 -j REDIRECT --to-ports 15353"))
        assertTrue(issued.contains("iptables -t nat -A BLOCKADS_DNS -m owner --uid-owner 10123 -j RETURN"))
        assertTrue(issued.contains("iptables -t filter -A BLOCKADS_DOT -p tcp --dport 853 -j REJECT"))
        // An output hook named after the nat chain is registered while the service runs and must
        // be gone after the stop.
        assertTrue(Shell.outputHooks.contains("iptables nat BLOCKADS_DNS"))

        stop(service)
        assertTrue(Shell.outputHooks.isEmpty())
        // Stopping ends by setting Private DNS back to opportunistic, the last command the shell
        // sees.
        assertEquals("settings put global private_dns_mode opportunistic", Shell.commands.last())
        assertFalse(engine.running)
        // startedAt goes back to 0 on stop, matching its value before any start.
        assertEquals(0L, RootProxyService.startedAt)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun rootRefusedStopsWithNothingInstalled() {
        Shell.rooted = false
        val service = startRootMode()
        // A refused root request makes the service stop itself, and the test waits for that rather
        // than for a state.
        waitFor("the failed start to stop") { shadowOf(service).isStoppedBySelf }

        assertEquals(VpnState.STOPPED, RootProxyService.stateFlow.value)
        assertEquals(0L, RootProxyService.startedAt)
        // No chain was created or appended to, since neither -N nor -A appears in any recorded
        // command.
        assertFalse(Shell.commands.any { " -A " in it || " -N " in it })
        assertTrue(Shell.outputHooks.isEmpty())
        assertFalse(Shadow.extract<ShadowEngine>(service.goTunnelAdapter.engine).running)
    }
}
