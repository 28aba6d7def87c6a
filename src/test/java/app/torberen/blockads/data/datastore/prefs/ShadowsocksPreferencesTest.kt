package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.edit
import app.torberen.blockads.data.entities.ProxyProfile
import app.torberen.blockads.data.entities.ProxySubscription
import app.torberen.blockads.data.entities.ShadowsocksProfile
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

/** Proxy profiles and subscriptions in the store Koin holds. */
@RunWith(RobolectricTestRunner::class)
class ShadowsocksPreferencesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = GlobalContext.get().get<ShadowsocksPreferences>()

    private fun node(name: String, server: String) =
        ProxyProfile(name = name, server = server, port = 8388, method = "aes-128-gcm", password = "pw")

    @Before
    fun clear() {
        runBlocking { app.dataStore.edit { it.clear() } }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun profilesAreAddedDeduplicatedByNodeAndDeletedWithActiveFallback(): Unit = runBlocking {
        val home = node("Home", "a.example")
        val office = node("Office", "b.example")
        prefs.addProxyProfile(home)
        prefs.addProxyProfile(office)
        // The same node again replaces the saved entry, keeps its id and becomes active.
        prefs.addProxyProfile(node("Home again", "a.example"))

        val saved = prefs.proxyProfiles.first()
        assertEquals(listOf(home.id, office.id), saved.map { it.id })
        assertEquals("Home again", saved.first().name)
        assertEquals(home.id, prefs.activeProxyProfileId.first())

        prefs.deleteProxyProfile(home.id)
        assertEquals(listOf(office.id), prefs.proxyProfiles.first().map { it.id })
        assertEquals(office.id, prefs.getActiveProxyProfileSnapshot()?.id)

        prefs.deleteProxyProfile(office.id)
        assertEquals(null, prefs.activeProxyProfileId.first())
    }

    @Test
    fun legacyProfilesStayDeletedOnceEveryProfileIsGone(): Unit = runBlocking {
        val legacy = ShadowsocksProfile(name = "Old", method = "aes-128-gcm", password = "pw", server = "a.example", port = 8388)
        app.dataStore.edit { it[ShadowsocksPreferences.KEY_SS_LEGACY_PROFILE_JSON] = legacy.toJson() }
        assertEquals(listOf(legacy.id), prefs.proxyProfiles.first().map { it.id })

        prefs.deleteProxyProfile(legacy.id)
        assertEquals(emptyList<ProxyProfile>(), prefs.proxyProfiles.first())
        assertEquals(null, prefs.getActiveProxyProfileSnapshot())
    }

    @Test
    fun subscriptionSyncReplacesItsProfiles(): Unit = runBlocking {
        val subscription = ProxySubscription(id = "sub", url = "http://localhost/sub", nodeCount = 2)
        prefs.syncSubscriptionProfiles(subscription, listOf(node("One", "a.example"), node("Two", "b.example")))
        assertEquals(listOf("sub", "sub"), prefs.proxyProfiles.first().map { it.subscriptionId })
        assertEquals(listOf(subscription), prefs.subscriptions.first())

        val updated = subscription.copy(nodeCount = 1)
        prefs.syncSubscriptionProfiles(updated, listOf(node("Two", "b.example")))
        assertEquals(listOf("Two"), prefs.proxyProfiles.first().map { it.name })
        assertEquals(listOf(updated), prefs.subscriptions.first())

        // A fetched node that matches a saved manual profile brings its fresh settings.
        val manual = node("Home", "c.example")
        prefs.addProxyProfile(manual)
        prefs.syncSubscriptionProfiles(updated, listOf(manual.copy(id = "fetched", method = "chacha20-ietf-poly1305")))
        val synced = prefs.proxyProfiles.first().single { it.server == "c.example" }
        assertEquals(listOf("fetched", "chacha20-ietf-poly1305", "sub"), listOf(synced.id, synced.method, synced.subscriptionId))
    }
}
