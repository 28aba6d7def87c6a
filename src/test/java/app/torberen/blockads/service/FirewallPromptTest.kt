/*
 * Checks the firewall prompt flow: an installed app with no rule gets a notification whose Allow
 * and Block buttons save a rule, while this app and uninstalled packages get none. The test fakes
 * installs with the shadow package manager and presses buttons by sending their pending intents.
 * It then waits on the main looper for the rules and for the notifications to clear.
 */
package app.torberen.blockads.service

import android.app.NotificationManager
import android.content.pm.PackageInfo
import android.os.Looper
import app.torberen.blockads.data.dao.FirewallRuleDao
import kotlinx.coroutines.runBlocking
import app.torberen.blockadstv.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An app without a firewall rule is prompted; the notification's Allow and Block save its rule. */
@RunWith(RobolectricTestRunner::class)
class FirewallPromptTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * These are read from Koin's global context when the test instance is built, so Koin must
     * already be running by then; tearDown stops it after each test.
     */
    private val prompts = GlobalContext.get().get<FirewallPromptManager>()
    private val rules = GlobalContext.get().get<FirewallRuleDao>()
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    @After
    fun tearDown() = stopKoin()

    private fun install(packageName: String) =
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { this.packageName = packageName })

    /** Taps the notification button of [packageName] whose intent carries [action]. */
    private fun press(packageName: String, action: String) {
        // single throws on zero or several matches, so each package needs exactly one button with
        // this action.
        val button = notifications.allNotifications.flatMap { it.actions.toList() }.single {
            // The Intent the PendingIntent wraps, read through its shadow, carries the action and
            // the package extra.
            val intent = shadowOf(it.actionIntent).savedIntent
            intent.action == action && intent.getStringExtra(FirewallPromptReceiver.EXTRA_PACKAGE_NAME) == packageName
        }
        button.actionIntent.send()
    }

    @Test
    fun allowAndBlockEachSaveTheirRule() {
        install("com.example.allowed")
        install("com.example.blocked")
        // True for an installed package other than this app; the second test shows the false
        // cases.
        assertTrue(prompts.onUndecidedRequest("com.example.allowed"))
        assertTrue(prompts.onUndecidedRequest("com.example.blocked"))
        // The notifications are checked only after the looper has run, since they are not yet
        // there when the calls return.
        waitFor("two prompts") { notifications.allNotifications.size == 2 }

        press("com.example.allowed", FirewallPromptReceiver.ACTION_ALLOW)
        press("com.example.blocked", FirewallPromptReceiver.ACTION_BLOCK)

        // The rules are saved off the pressing thread, so the suspend DAO is polled under
        // runBlocking until both exist.
        waitFor("both rules") {
            runBlocking { rules.getByPackageName("com.example.allowed") != null && rules.getByPackageName("com.example.blocked") != null }
        }
        // Allow saves blockWifi false and Block saves it true.
        assertFalse(runBlocking { rules.getByPackageName("com.example.allowed") }!!.blockWifi)
        assertTrue(runBlocking { rules.getByPackageName("com.example.blocked") }!!.blockWifi)
        waitFor("the prompts to go") { notifications.allNotifications.isEmpty() }
        assertEquals(0, prompts.pendingPrompts.value.size)
    }

    @Test
    fun ownAndUnknownAppsAreNotPrompted() {
        assertFalse(prompts.onUndecidedRequest(app.packageName))
        assertFalse(prompts.onUndecidedRequest("com.example.missing"))
    }
}
