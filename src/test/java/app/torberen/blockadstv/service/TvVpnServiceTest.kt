package app.torberen.blockadstv.service

import android.content.pm.PackageInfo
import android.os.Looper
import android.provider.Settings
import app.torberen.blockads.data.dao.DnsLogDao
import app.torberen.blockads.data.dao.FilterListDao
import app.torberen.blockads.data.entities.FilterList
import java.io.File
import app.torberen.blockads.data.dao.CustomDnsRuleDao
import app.torberen.blockads.data.entities.CustomDnsRule
import app.torberen.blockads.data.entities.DnsProtocol
import app.torberen.blockads.data.entities.RuleType
import app.torberen.blockads.service.ServiceController
import app.torberen.blockads.service.VpnState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.torberen.blockadstv.waitFor
import androidx.datastore.preferences.core.edit
import org.junit.After
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.android.controller.ServiceController as ServiceLifecycle
import org.robolectric.shadow.api.Shadow
import tunnel.ShadowEngine
import unnamed.SettingsEdits
import unnamed.dataStore
import unnamed.AppPreferences as TvSettings
import app.torberen.blockads.data.datastore.AppPreferences as EngineSettings

/** The VPN as the app starts it (ServiceController), with the engine stand-in behind it. */
@RunWith(RobolectricTestRunner::class)
class TvVpnServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val koin get() = GlobalContext.get()

    private var controller: ServiceLifecycle<TvVpnService>? = null

    @Before
    fun clear() {
        runBlocking { app.dataStore.edit { it.clear() } }
    }

    @After
    fun tearDown() {
        controller?.destroy()
        stopKoin()
    }

    /** Starts the VPN through ServiceController, as the root layout, its consent result and boot do. */
    private fun startVpn(): Pair<TvVpnService, ShadowEngine> {
        ServiceController.start(app)
        controller = Robolectric.buildService(TvVpnService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1)
        val service = controller!!.get()
        val engine = Shadow.extract<ShadowEngine>(service.goTunnelAdapter.engine)
        waitFor("RUNNING") { TvVpnService.isRunning() && engine.running }
        return service to engine
    }

    private fun installApp(packageName: String, uid: Int) {
        val info = PackageInfo().apply { this.packageName = packageName }
        shadowOf(app.packageManager).installPackage(info)
        // Mapping the uid to the package lets a uid the engine reports be resolved to this app.
        shadowOf(app.packageManager).setPackagesForUid(uid, packageName)
    }

    @Test
    fun startsWithTheSettingsHandedToTheEngineAndStops() {
        val settings = koin.get<EngineSettings>()
        runBlocking {
            settings.dns.setUpstreamDns("dns.primary.example")
            settings.dns.setFallbackDns("dns.fallback.example")
            settings.dns.setDnsProtocol(DnsProtocol.DOH)
            settings.dns.setDohUrl("https://doh.example/dns-query")
            settings.dns.setDnsResponseType("nxdomain")
            settings.vpnSecurity.setSniProxyRulesJson(
                """[{"targetIp":"proxy.example","packageNames":[],"domains":["video.example"]}]"""
            )
        }
        val (service, engine) = startVpn()

        assertTrue(engine.running)
        assertTrue(service.vpnInterface != null)
        // The engine takes its DNS settings as one array in this order: protocol, primary server,
        // fallback server, DoH URL.
        assertArrayEquals(
            arrayOf("DOH", "dns.primary.example", "dns.fallback.example", "https://doh.example/dns-query"),
            engine.dns
        )
        assertEquals("nxdomain", engine.blockResponseType)
        // The rule's targetIp reaches the engine with port 443 appended.
        assertTrue(engine.sniProxyRules, engine.sniProxyRules.contains("proxy.example:443"))
        // A SNI rule needs the VPN layer, so the engine runs in full mode.
        assertTrue(engine.fullMode)
        // Starting also stores the VPN as enabled in the shared settings.
        assertTrue(runBlocking { settings.vpnSecurity.vpnEnabled.first() })

        ServiceController.stop(app)
        service.onStartCommand(shadowOf(app).nextStartedService, 0, 2)
        // STOPPED is published just before the service stops itself.
        waitFor("STOPPED") { TvVpnService.vpnState.value == VpnState.STOPPED && shadowOf(service).isStoppedBySelf }
        assertFalse(engine.running)
        // The TUN interface is released on stop.
        assertTrue(service.vpnInterface == null)
    }

    @Test
    fun startsInProxyModeWithNoProfileStored() {
        // proxy_vpn is stored with no proxy profile beside it, and the start must still reach
        // RUNNING, in full mode.
        runBlocking { SettingsEdits.setRoutingMode(koin.get<TvSettings>(), "proxy_vpn") }
        val (_, engine) = startVpn()
        assertTrue(engine.fullMode)
    }

    @Test
    fun logsAQueryTheEngineReportsWithItsApp() {
        installApp("com.example.tvapp", 10123)
        val (_, engine) = startVpn()

        // The report names uid 10123, which installApp mapped to com.example.tvapp, a response
        // time of 12 ms and the blocker filter, and the call must return true.
        assertTrue(engine.reportDnsQuery("ads.example", true, 10123, 12, "", "", "filter"))

        val log = koin.get<DnsLogDao>()
        // The log entry is written in the background, so the test polls until it appears.
        waitFor("the log entry") { runBlocking { log.getRecentLogs(200).first() }.isNotEmpty() }
        val entry = runBlocking { log.getRecentLogs(200).first() }.single()
        assertEquals("ads.example", entry.domain)
        assertTrue(entry.blocked)
        assertEquals("com.example.tvapp", entry.packageName)
        assertEquals("com.example.tvapp", entry.appName)
        assertEquals(12L, entry.responseTimeMs)
        assertEquals("filter", entry.blockedBy)
    }

    @Test
    fun customRulesDecideDomainsGloballyAndPerApp() {
        runBlocking {
            val rules = koin.get<CustomDnsRuleDao>()
            rules.insert(CustomDnsRule(rule = "DOMAIN-SUFFIX,ads.example,REJECT", ruleType = RuleType.BLOCK, domain = "ads.example"))
            rules.insert(CustomDnsRule(rule = "", ruleType = RuleType.ALLOW, domain = "tracker.example", packageName = "com.example.tvapp"))
        }
        val (_, engine) = startVpn()

        // The suffix rule blocks the subdomain cdn.ads.example with 1, and a domain no rule
        // matches gets -1.
        assertEquals(1L, engine.domainChecker.checkDomain("cdn.ads.example"))
        assertEquals(-1L, engine.domainChecker.checkDomain("news.example"))
        // A per-app rule decides only for its app.
        assertEquals(0L, engine.appDomainChecker.checkAppRule("com.example.tvapp", "tracker.example"))
        // The allow rule answers 0 for its own app but -1, no decision, for any other app.
        assertEquals(-1L, engine.appDomainChecker.checkAppRule("com.example.other", "tracker.example"))
        // The per-app allow rule does not reach the global checker either.
        assertEquals(-1L, engine.domainChecker.checkDomain("tracker.example"))
    }

    @Test
    fun firewallCheckPromptsForAnAppWithoutARule() {
        val (_, engine) = startVpn()
        // The app is installed after the start, so no firewall rule exists for it.
        installApp("com.example.undecided", 10077)
        val notifications = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
        // Dropped while the prompt waits for the user's decision.
        assertTrue(engine.firewallChecker.shouldBlock("com.example.undecided"))
        // The decision prompt appears as exactly one notification.
        waitFor("the prompt") { notifications.allNotifications.size == 1 }
    }

    @Test
    fun reloadsTheFilterDataWhenTheFilterCountChanges() {
        val (_, engine) = startVpn()
        val trie = File(app.filesDir, "remote_filters/7.trie").apply { parentFile!!.mkdirs(); writeText("trie") }

        // Inserting the list must make the running engine take the new tries with no restart from
        // the test.
        runBlocking { koin.get<FilterListDao>().insert(FilterList(id = 7, name = "Ads", url = "", trieUrl = "local://7.trie")) }

        waitFor("the new tries") { engine.tries?.get(0) == trie.absolutePath }
    }

    @Test
    fun restartsWhenPrivateDnsIsSwitchedOff() {
        val (service, _) = startVpn()
        // Private DNS is set first to a hostname and then to off, with the looper idled after each
        // write so they are handled one at a time.
        Settings.Global.putString(app.contentResolver, "private_dns_mode", "hostname")
        shadowOf(Looper.getMainLooper()).idle()
        Settings.Global.putString(app.contentResolver, "private_dns_mode", "off")
        shadowOf(Looper.getMainLooper()).idle()

        val restart = shadowOf(app).nextStartedService
        // Switching Private DNS off queues a restart intent instead of restarting in place.
        assertEquals(TvVpnService.ACTION_RESTART, restart.action)
        // Collected inline, so RESTARTING is seen even when the restart is already RUNNING again.
        val states = mutableListOf<VpnState>()
        val watcher = kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.Unconfined) {
            TvVpnService.vpnState.collect { states += it }
        }
        // The restart intent goes to the same service while the watcher records every state.
        service.onStartCommand(restart, 0, 2)
        waitFor("RUNNING again") { TvVpnService.isRunning() }
        watcher.cancel()
        assertTrue(states.toString(), VpnState.RESTARTING in states)
    }
}
