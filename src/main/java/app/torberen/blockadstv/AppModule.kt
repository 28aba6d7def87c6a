/*
 * Declares the app's Koin singletons: the Room database and its DAOs, the preference stores, the
 * filtering and firewall objects, the HTTP client and the network-facing managers. Each single is
 * built lazily on its first request and then shared, and each get() inside a definition resolves a
 * constructor argument by its type from this same module. Because resolution is lazy, the order of
 * the definitions does not matter, but every type asked for by get() must be declared here.
 */
package app.torberen.blockadstv

import app.torberen.blockads.data.dao.DnsLogDao
import app.torberen.blockadstv.data.TvDatabase
import app.torberen.blockads.data.datastore.prefs.ShadowsocksPreferences
import app.torberen.blockads.data.datastore.prefs.TailscalePreferences
import app.torberen.blockads.service.FirewallManager
import app.torberen.blockads.service.FirewallPromptManager
import app.torberen.blockads.service.vpn.VpnStatusStore
import app.torberen.blockads.data.geoip.GeoIpManager
import app.torberen.blockads.data.repository.DnsLeakRepository
import app.torberen.blockads.data.repository.DnsLeakRepositoryImpl
import app.torberen.blockads.service.tailscale.TailscaleTaildropManager
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.websocket.WebSockets
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import unnamed.AppPreferences
import unnamed.FilterListRepository
import unnamed.FilterRepository
import unnamed.WhitelistRepository
import unnamed.FirewallState
import unnamed.dataStore

/** The app's Koin definitions; BlockAdsTvApplication starts Koin with them. */
val appModule = module {
    // Database (TvDatabase and its DAOs).
    single { TvDatabase.getInstance(androidContext()) }
    // The explicit DnsLogDao type makes this entry resolvable as get<DnsLogDao>(). All of the DAOs
    // come from the one shared TvDatabase instance.
    single<DnsLogDao> { get<TvDatabase>().dnsLogDao() }
    single { get<TvDatabase>().filterListDao() }
    single { get<TvDatabase>().whitelistDomainDao() }
    single { get<TvDatabase>().customDnsRuleDao() }
    single { get<TvDatabase>().firewallRuleDao() }

    // Settings stores
    single { AppPreferences(androidContext()) }
    // This is a different class with the same simple name from another package. Koin keys
    // definitions by class, so both AppPreferences entries resolve separately.
    single { app.torberen.blockads.data.datastore.AppPreferences(androidContext()) }
    // Both of these preference stores are handed the same dataStore from the application context.
    single { ShadowsocksPreferences(androidContext().dataStore) }
    single { TailscalePreferences(androidContext().dataStore) }

    // Services, repositories and workers
    single { FilterRepository(androidContext(), get(), get(), get()) }
    // Because this is a single, the instance FirewallManager fills is the same one that every
    // other get<FirewallState>() receives.
    single { FirewallState() }
    single { FirewallPromptManager(androidContext(), get()) }
    // The three get() calls resolve by parameter type to the firewall rule DAO, FirewallState and
    // FirewallPromptManager, all declared above.
    single { FirewallManager(get(), get(), get()) }
    single { VpnStatusStore() }
    single { WhitelistRepository(get(), get()) }
    single { FilterListRepository(get(), get()) }

    // Background work and the servers: the HTTP client, GeoIP, the DNS-leak test, Taildrop. The
    // Koin property "dns_leak_url" points the leak test at another server.
    single { HttpClient(OkHttp) { install(WebSockets) } }
    single { GeoIpManager(androidContext(), get()) }
    // The binding is to the interface type, so callers ask for DnsLeakRepository. getProperty
    // falls back to BASE_URL when no "dns_leak_url" property is set.
    single<DnsLeakRepository> {
        DnsLeakRepositoryImpl(get(), get(), getProperty("dns_leak_url", DnsLeakRepositoryImpl.BASE_URL))
    }
    // The manager is given the application object's appScope, so its coroutines are not tied to
    // any service's lifetime.
    single { TailscaleTaildropManager(androidContext(), get(), (androidContext() as BlockAdsTvApplication).appScope) }
}
