/*
 * Seeds the query log with three entries through the DnsLogDao from Koin, opens MainActivity's
 * Query Log and checks its counts, the Blocked filter, Clear, and the Allow and Block dialog
 * actions. To reach the engine, the test presses Connect and then runs the VPN service by hand
 * from the intent the activity started, because Robolectric records started services without
 * running them. The tunnel engine's ShadowEngine is then taken from that service. Teardown shuts
 * down the activity and the service, closes and drops the TvDatabase instance, and stops Koin, so
 * each test starts on a new database.
 */
package unnamed

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import app.torberen.blockads.data.dao.CustomDnsRuleDao
import app.torberen.blockads.data.dao.DnsLogDao
import app.torberen.blockads.data.dao.WhitelistDomainDao
import app.torberen.blockads.data.entities.DnsLogEntry
import app.torberen.blockads.service.VpnState
import app.torberen.blockadstv.MainActivity
import app.torberen.blockadstv.composeRoots
import app.torberen.blockadstv.invokeAction
import app.torberen.blockadstv.screenTexts
import app.torberen.blockadstv.data.TvDatabase
import app.torberen.blockadstv.service.TvVpnService
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController as ServiceLifecycle
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import tunnel.ShadowEngine

/** The query log screen, opened from the root layout's side panel over the log the DAO keeps. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
class QueryLogScreenTest {
    /**
     * Null until openLog or connect runs, so tearDown and settle work in tests that stop at any
     * stage.
     */
    private var controller: ActivityController<MainActivity>? = null
    private var vpn: ServiceLifecycle<TvVpnService>? = null
    private val lastActivity: MainActivity? get() = controller?.get()
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    @After
    fun tearDown() {
        // The activity and the service go down first, and settle runs their last posted work
        // before the database is closed.
        controller?.pause()?.stop()?.destroy()
        vpn?.destroy()
        settle()
        TvDatabase.instance?.close()
        // Set to null after closing, so the closed instance is not handed to the next test.
        TvDatabase.instance = null
        stopKoin()
    }

    /** Three queries in the log, then MainActivity with the Query Log entry of its side panel chosen. */
    private fun openLog(): MainActivity {
        runBlocking {
            val dao = koin<DnsLogDao>()
            // Timestamps rise with insertion order, two of the three entries are blocked, and only
            // the first names the list that blocked it; the assertions below rest on these rows.
            dao.insert(DnsLogEntry(domain = "ads.example", timestamp = 1_000, blocked = true, queryType = "A", blockedBy = "EasyList"))
            dao.insert(DnsLogEntry(domain = "news.example", timestamp = 2_000, blocked = false, queryType = "AAAA"))
            dao.insert(DnsLogEntry(domain = "tracker.example", timestamp = 3_000, blocked = true, queryType = "A"))
        }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller!!.get()
        settle()
        act(activity.window.decorView, "Query Log", SemanticsActions.OnClick)
        // Each list and count is its own flow: wait until all have come in.
        waitFor { screenTexts(activity.window.decorView).containsAll(listOf("All (3)", "Blocked (2)", "Allowed (1)", "3 queries", "2 blocked", "ads.example")) }
        return activity
    }

    @Test
    fun showsTheLoggedQueriesWithTheirCounts() {
        val texts = screenTexts(openLog().window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("ads.example", "news.example", "tracker.example", "[EasyList]", "AAAA")))
        // Two blocked out of three is 66.67%, shown to one decimal as 66.7%.
        assertTrue(texts.toString(), "66.7% blocked" in texts)
        // Newest first.
        assertTrue(texts.indexOf("tracker.example") < texts.indexOf("ads.example"))
    }

    @Test
    fun blockedChipShowsOnlyBlockedQueries() {
        val activity = openLog()
        press(activity, "Blocked (2)")
        // Polled until the allowed entry drops out; the two blocked entries must remain.
        waitFor { "news.example" !in screenTexts(activity.window.decorView) }
        assertTrue(screenTexts(activity.window.decorView).containsAll(listOf("ads.example", "tracker.example")))
    }

    @Test
    fun clearEmptiesTheLog() {
        val activity = openLog()
        press(activity, "Clear")
        waitFor { screenTexts(activity.window.decorView).containsAll(listOf("No DNS queries found for this filter.", "0 queries", "All (0)")) }
        // With nothing logged, the Clear action is no longer shown.
        assertFalse(screenTexts(activity.window.decorView).contains("Clear"))
    }

    @Test
    fun allowAndBlockReachTheRunningEngine() {
        val activity = openLog()
        var engine = connect(activity)
        // The engine starts with -1 for tracker.example, so the 0 and 1 read later can only come
        // from the Allow and Block actions.
        assertEquals(-1L, engine.domainChecker.checkDomain("tracker.example"))

        press(activity, "tracker.example")
        act(dialogView(), "Allow Domain", SemanticsActions.OnClick)
        waitFor { engine.domainChecker.checkDomain("tracker.example") == 0L }
        // Allow must reach both the running engine and the whitelist table.
        assertEquals(listOf("tracker.example"), runBlocking { koin<WhitelistDomainDao>().getAllDomains() })
        waitFor { ShadowDialog.getLatestDialog()?.isShowing != true }

        press(activity, "news.example")
        act(dialogView(), "Block Domain", SemanticsActions.OnClick)
        waitFor { engine.domainChecker.checkDomain("news.example") == 1L }
        assertEquals(listOf("news.example"), runBlocking { koin<CustomDnsRuleDao>().getBlockDomains() })

        // Disconnect, then Connect: a new service and engine start from the stored rows.
        act(activity.window.decorView, "Disconnect", SemanticsActions.OnClick)
        // Disconnect only requests a service start; the test delivers that intent to the running
        // service with start ID 2, after the 1 used by connect.
        vpn!!.get().onStartCommand(shadowOf(activity.application).nextStartedService, 0, 2)
        // Waits until the service reports STOPPED before destroying it, so the next connect builds
        // a new service and a new engine.
        waitFor { TvVpnService.vpnState.value == VpnState.STOPPED }
        vpn!!.destroy()
        engine = connect(activity)
        // The new engine has the allow and block rules only through the stored rows, since the old
        // engine is gone.
        assertEquals(0L, engine.domainChecker.checkDomain("tracker.example"))
        assertEquals(1L, engine.domainChecker.checkDomain("news.example"))
    }

    /** Presses the side panel's Connect and runs the VPN service it starts, as Android does. */
    private fun connect(activity: MainActivity): ShadowEngine {
        act(activity.window.decorView, "Connect", SemanticsActions.OnClick)
        // buildService creates the service with the intent that Connect started and delivers start
        // command 1 to it.
        vpn = Robolectric.buildService(TvVpnService::class.java, shadowOf(activity.application).nextStartedService).create().startCommand(0, 1)
        // Shadow.extract returns the Robolectric shadow of the adapter's engine, through which the
        // test reads running and the domain checker.
        val engine = Shadow.extract<ShadowEngine>(vpn!!.get().goTunnelAdapter.engine)
        // Both the service's running flag and the engine's own must be set before any rule is
        // checked.
        waitFor { TvVpnService.isRunning() && engine.running }
        return engine
    }

    /** Runs the main looper a little, then lays out the Compose roots (lazy rows compose there). */
    private fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // Only the latest dialog is laid out, together with the activity's window once the
        // activity exists.
        listOfNotNull(lastActivity?.window?.decorView, ShadowDialog.getLatestDialog()?.window?.decorView)
            .flatMap(::composeRoots).forEach { it.measureAndLayoutForTest() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(condition: () -> Boolean) {
        // Up to 100 passes, each sleeping 20 ms of real time after its settle, so at least two
        // seconds pass before the test fails.
        repeat(100) {
            settle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("condition not met: " + screenTexts(lastActivity!!.window.decorView))
    }

    /** Focuses the row that shows the text, then presses and releases the remote's centre key. */
    private fun press(activity: MainActivity, text: String) {
        // Using focus and the D-pad centre key rather than OnClick reaches the row the way a
        // remote does.
        act(activity.window.decorView, text, SemanticsActions.RequestFocus)
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))
        settle()
    }

    private fun dialogView(): View {
        // getLatestDialog can return a dismissed dialog, so this waits until the latest one is
        // showing.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    private fun act(view: View, text: String, key: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>) {
        invokeAction(view, text, key)
        // Settling after each action lets its effects compose before the next lookup by text.
        settle()
    }
}
