package app.torberen.blockads.service

import app.torberen.blockads.data.dao.FirewallRuleDao
import app.torberen.blockads.data.entities.FirewallRule
import unnamed.FirewallState

/**
 * The running per-app firewall: the stored rules, held in the [FirewallState] that the engine's
 * firewall check (TunnelBridge.shouldBlock) reads. A package maps to true while its rule is
 * enabled and blocks Wi-Fi, the TV's network.
 */
class FirewallManager(
    private val firewallRuleDao: FirewallRuleDao,
    private val stateStore: FirewallState,
    private val promptManager: FirewallPromptManager
) {
    /** Loads the stored rules and binds this firewall to the prompt manager. */
    suspend fun initialize() {
        stateStore.blockedDomains.clear()
        firewallRuleDao.getAllSnapshot().forEach { applyRule(it) }
        promptManager.attach(this)
        stateStore.undecided = promptManager
    }

    fun applyRule(rule: FirewallRule) {
        stateStore.blockedDomains[rule.packageName] = rule.isEnabled && rule.blockWifi
    }
}
