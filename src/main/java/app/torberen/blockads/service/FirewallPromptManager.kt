package app.torberen.blockads.service

import android.content.Context
import android.content.pm.PackageManager
import app.torberen.blockads.data.dao.FirewallRuleDao
import app.torberen.blockads.data.entities.FirewallRule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap

/**
 * Gates traffic from a package that has no `FirewallRule`.
 *
 * This manager decides whether to surface a "who asked for this?" prompt
 * (notification + pending prompt queue) so the user can allow or block with a
 * tap. A decision persists a rule through [FirewallRuleDao] and applies it to
 * the running firewall.
 *
 * Threading: [onUndecidedRequest] must stay non-blocking; all DAO/rule work
 * runs on [scope].
 */
class FirewallPromptManager(
    private val context: Context,
    private val firewallRuleDao: FirewallRuleDao
) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later prompts and
     * decisions still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    internal val notifier = FirewallPromptNotifier(context)

    /** FIFO of prompts awaiting a decision. */
    private val _pendingPrompts = MutableStateFlow<List<PendingFirewallPrompt>>(emptyList())
    val pendingPrompts: StateFlow<List<PendingFirewallPrompt>> = _pendingPrompts.asStateFlow()

    /** Packages snoozed until resolved or cleared. */
    private val _snoozedPackages = MutableStateFlow<Set<String>>(emptySet())
    val snoozedPackages: StateFlow<Set<String>> = _snoozedPackages.asStateFlow()

    /** Packages with a live prompt or snooze; dedupes the notification burst. */
    private val pendingKeys: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** Packages allowed for this session only — no rule persisted. */
    internal val sessionAllowed: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** Cache: packageName -> isPromptable. */
    private val promptableCache = ConcurrentHashMap<String, Boolean>()

    /**
     * Volatile so a firewall bound by attach is seen by coroutines running on IO threads.
     */
    @Volatile
    private var activeFirewall: FirewallManager? = null

    /**
     * Bind the live [FirewallManager] so a persisted rule can be applied to the
     * running firewall immediately.
     */
    fun attach(firewall: FirewallManager) {
        activeFirewall = firewall
    }

    /**
     * Evaluate a packet whose owning package has no rule. Surfaces exactly one
     * prompt per package. Never persists a deny.
     *
     * @return true if the packet should be dropped, false to let it through.
     */
    fun onUndecidedRequest(packageName: String): Boolean {
        // A session allow is checked before anything else, so it lets traffic through with no
        // prompt and no rule.
        if (packageName in sessionAllowed) return false
        // Results are cached, including false, and this class never evicts them.
        val promptable = promptableCache.getOrPut(packageName) { isPromptable(packageName) }
        if (!promptable) return false
        // Only the first request for a package queues a prompt; later ones are still dropped until
        // resolve or clearAll removes the key.
        if (pendingKeys.add(packageName)) enqueue(packageName)
        return true
    }

    private fun isPromptable(packageName: String): Boolean {
        // This app's own package is never prompted, so its traffic always passes.
        if (packageName == context.packageName) return false
        return try {
            context.packageManager.getApplicationInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            // Unknown packages are not prompted and their traffic passes.
            false
        }
    }

    private fun enqueue(packageName: String) {
        // Label lookup and notification run off the packet path, keeping onUndecidedRequest
        // non-blocking.
        scope.launch {
            val prompt = PendingFirewallPrompt(
                packageName = packageName,
                appLabel = resolveLabel(packageName),
                requestedAt = System.currentTimeMillis()
            )
            // The prompt joins the queue before its notification is shown.
            _pendingPrompts.update { it + prompt }
            notifier.show(prompt)
        }
    }

    private fun resolveLabel(packageName: String): String {
        return try {
            val pm = context.packageManager
            pm.getApplicationInfo(packageName, 0).loadLabel(pm).toString()
        } catch (e: Exception) {
            packageName
        }
    }

    /**
     * Apply the user's decision. Runs on the manager [scope].
     */
    fun decide(packageName: String, decision: FirewallPromptDecision) {
        scope.launch {
            try {
                when (decision) {
                    FirewallPromptDecision.BLOCK -> persist(packageName, blockAllowed = true)
                    FirewallPromptDecision.ALLOW_ONCE -> sessionAllowed.add(packageName)
                    FirewallPromptDecision.ALWAYS_ALLOW -> persist(packageName, blockAllowed = false)
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to apply firewall decision for $packageName")
            }
            // The prompt is resolved even if persisting failed, so a failed decision still clears
            // it.
            resolve(packageName)
            // Force vpn reload, to apply new firewall rules
            ServiceController.requestRestart(context)
        }
    }

    /** Persists a rule for the package and applies it to the running firewall. */
    private suspend fun persist(packageName: String, blockAllowed: Boolean) {
        // copy to keep existing flags intact
        val existing = firewallRuleDao.getByPackageName(packageName)
        val rule = (existing?.copy(blockAllowed = blockAllowed)
            ?: FirewallRule(packageName = packageName, blockAllowed = blockAllowed))
        firewallRuleDao.insert(rule)
        // With no attached firewall, the rule is only stored.
        activeFirewall?.applyRule(rule)
    }

    /**
     * Mark the packages as snoozed without deciding; they stay pending.
     */
    fun snooze(packages: Collection<String>) {
        if (packages.isEmpty()) return
        // Snoozing leaves pendingKeys alone, so a snoozed package is still dropped and not
        // prompted again.
        _snoozedPackages.update { it + packages }
    }

    /** Drop all snoozed packages. */
    fun clearSnoozed() {
        _snoozedPackages.value = emptySet()
    }

    /** Drop all in-memory prompt state. */
    fun clearAll() {
        // Notifications are cancelled from the queue before it is emptied.
        _pendingPrompts.value.forEach { notifier.cancel(it.packageName) }
        pendingKeys.clear()
        sessionAllowed.clear()
        _snoozedPackages.value = emptySet()
        _pendingPrompts.value = emptyList()
    }

    private fun resolve(packageName: String) {
        pendingKeys.remove(packageName)
        _snoozedPackages.update { it - packageName }
        _pendingPrompts.update { queue -> queue.filter { it.packageName != packageName } }
        notifier.cancel(packageName)
    }
}
