/*
 * Drives MainActivity's DNS Setup and Settings screens under Robolectric through Compose semantics
 * actions. It then checks both the values written to the DataStore, read back through the two
 * preference classes in Koin, and the texts the screens show afterwards. Each test clears the
 * store, builds the activity and clicks a side-panel entry. After that it alternates act, which
 * invokes an action and settles, with waitFor, which polls until a condition holds. Dialogs are
 * reached through ShadowDialog's latest dialog, and settle lays out their Compose roots together
 * with the activity's.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.edit
import app.torberen.blockadstv.MainActivity
import app.torberen.blockadstv.composeRoots
import app.torberen.blockadstv.invokeAction
import app.torberen.blockadstv.screenTexts
import app.torberen.blockadstv.semanticsNodes
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import app.torberen.blockads.data.datastore.AppPreferences as EnginePreferences

/** The DNS setup and settings screens, opened from the root layout's side panel over the app's settings file. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class DnsSettingsScreenTest {
    /**
     * Both are looked up in the global Koin context on each access rather than held, so no
     * reference outlives the context that stopKoin ends after each test.
     */
    private val prefs get() = GlobalContext.get().get<AppPreferences>()
    private val engine get() = GlobalContext.get().get<EnginePreferences>()

    @Before
    fun clearSettings() = runBlocking<Unit> { RuntimeEnvironment.getApplication().dataStore.edit { it.clear() } }

    @After
    fun tearDown() = stopKoin()

    /**
     * Set only by open; settle and waitFor read it, so they must run after open.
     */
    private lateinit var activity: MainActivity

    private fun open(entry: String): MainActivity {
        // setup() takes the activity through create, start and resume until it is visible; the
        // settle after it composes the first frame so the entry text can be found.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        act(activity.window.decorView, entry, SemanticsActions.OnClick)
        return activity
    }

    @Test
    fun choosingAPresetWritesItAndMovesTheHighlight() {
        val root = open("DNS Setup").window.decorView
        waitFor { highlighted(root) == listOf("Quad9") }
        act(root, "AdGuard DNS", SemanticsActions.OnClick)
        // Polled because the settings file is written on another thread; the fallback is read only
        // after the upstream value has arrived.
        waitFor { runBlocking { engine.upstreamDns.first() } == "94.140.14.14" }
        assertEquals("94.140.15.15", runBlocking { engine.fallbackDns.first() })
        waitFor { highlighted(root) == listOf("AdGuard DNS") }
        assertTrue(screenTexts(root).contains("Plain: 94.140.14.14 / 94.140.15.15"))
    }

    @Test
    fun customDialogRefusesAnEmptyOrMalformedServerAndSavesAGoodOne() {
        val root = open("DNS Setup").window.decorView
        act(root, "Custom DNS Server", SemanticsActions.OnClick)
        val dialog = dialogView()
        assertTrue(screenTexts(dialog).containsAll(listOf("Custom DNS", "Protocol", "Server IP Address (IPv4/IPv6)", "Quick templates")))

        setServer(dialog, "")
        act(dialog, "Save & Apply", SemanticsActions.OnClick)
        waitFor { "Enter a server address" in screenTexts(dialog) }

        // A malformed address shows its message while typing, before any Save, and Save then
        // leaves the dialog open and custom DNS off.
        setServer(dialog, "not-an-ip")
        waitFor { "Enter an IPv4 or IPv6 address" in screenTexts(dialog) }
        act(dialog, "Save & Apply", SemanticsActions.OnClick)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(runBlocking { prefs.customEnabled.first() })

        setServer(dialog, "192.168.1.53")
        assertFalse(screenTexts(dialog).any { it.startsWith("Enter ") })
        act(dialog, "Save & Apply", SemanticsActions.OnClick)
        waitFor { runBlocking { prefs.customEnabled.first() } }
        assertEquals("192.168.1.53", runBlocking { engine.upstreamDns.first() })
        // Saving closes the dialog, and the setup row then names the custom protocol and the
        // server.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing != true }
        waitFor { "Custom (PLAIN): 192.168.1.53" in screenTexts(root) }
        // After a custom save, no preset row keeps the Active check; only the Custom DNS Server
        // row may carry it.
        assertEquals(emptyList<String>(), highlighted(root).filter { it != "Custom DNS Server" })
    }

    @Test
    fun eachSettingsPickerWritesItsValueAndTheRowShowsIt() {
        val root = open("Settings").window.decorView
        assertTrue(screenTexts(root).containsAll(listOf("Proxy Mode", "Direct", "Theme", "Dark", "Language", "System language")))

        // Stored values differ from the labels shown: Root is stored as root, Light as light and
        // Deutsch as de, while NXDOMAIN is stored as shown.
        pick(root, "Proxy Mode", "Root")
        waitFor { runBlocking { prefs.routingMode.first() } == "root" }
        waitFor { "Root" in screenTexts(root) }

        pick(root, "Block Response Type", "NXDOMAIN")
        waitFor { runBlocking { engine.dnsResponseType.first() } == "NXDOMAIN" }
        waitFor { "NXDOMAIN \u00b7 Domain does not exist" in screenTexts(root) }

        pick(root, "Theme", "Light")
        waitFor { runBlocking { prefs.themeStyle.first() } == "light" }
        waitFor { "Light" in screenTexts(root) }

        pick(root, "Language", "Deutsch")
        waitFor { runBlocking { prefs.language.first() } == "de" }
        waitFor { "Deutsch (\ud83c\udde9\ud83c\uddea)" in screenTexts(root) }
    }

    /** Opens the row's picker, picks the choice and waits for the picker to close. */
    private fun pick(root: View, row: String, choice: String) {
        act(root, row, SemanticsActions.OnClick)
        act(dialogView(), choice, SemanticsActions.OnClick)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing != true }
    }

    private fun setServer(dialog: View, text: String) {
        // Takes the first node that offers SetText, so this relies on the server field being the
        // dialog's first editable field.
        val field = semanticsNodes(dialog).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        // Calls the field's SetText handler as typing would, then settles so the validation
        // messages are composed.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }

    /** The titles of the rows marked with the "Active" check. */
    private fun highlighted(view: View): List<String> = semanticsNodes(view)
        .filter { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Active") == true }
        .map { check ->
            var row = check
            // Climbs from the check to its nearest clickable ancestor, which is the row; parent!!
            // throws if no ancestor is clickable.
            while (row.config.getOrNull(SemanticsActions.OnClick) == null) row = row.parent!!
            // texts walks depth-first with a node's own text before its children's, so the first
            // entry is the row's title.
            texts(row).first()
        }

    /**
     * Sends the state writes to the compositions (Compose's own sender stops for good once a test
     * ends with its message queued), runs the main looper, then lays out the window and any shown
     * dialog (Robolectric draws no frames of its own).
     */
    private fun settle() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // Each shown dialog has its own window and decor view with separate Compose roots, so they
        // are laid out alongside the activity's.
        val windows = listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().map { it.window!!.decorView }
        windows.flatMap { composeRoots(it) }.forEach { it.measureAndLayoutForTest() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits up to ten seconds (the settings file is written on another thread). */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // Each pass settles before testing, so main-thread work and layout are current; the 20 ms
        // sleep gives the writing thread time.
        while (System.currentTimeMillis() < deadline) {
            settle()
            if (condition()) return
            Thread.sleep(20)
        }
        // The message lists the screen's texts, each shown dialog's showing flag and texts, and
        // the stored language, to show where the state stopped.
        fail("condition not met: " + screenTexts(activity.window.decorView) + " dialogs " + ShadowDialog.getShownDialogs().map { it.isShowing to screenTexts(it.window!!.decorView) } + " lang " + runBlocking { prefs.language.first() })
    }

    private fun dialogView(): View {
        // getLatestDialog can still return a dismissed dialog, so this waits until the latest one
        // is showing.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    private fun act(view: View, text: String, key: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>) {
        invokeAction(view, text, key)
        // Settling after each action makes its effects visible before the next lookup by text.
        settle()
    }

    /** The texts of the node and all below it. */
    private fun texts(node: SemanticsNode): List<String> = own(node) + node.children.flatMap { texts(it) }

    private fun own(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
}
