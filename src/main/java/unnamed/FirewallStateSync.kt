/*
 * Records whether a domain is disabled. Outside firewall mode it only writes a settings edit for
 * the domain and returns. In firewall mode it inserts a rule row for a disabled domain or deletes
 * the domain's rule when enabled. It then mirrors that choice in the in-memory domain map.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow

suspend fun syncFirewallState(
    enabled: Boolean,
    request: FirewallRuleDao,
    domainEntry: DomainEntry,
    stateStore: StateStore,
    dataStore: AppPreferences,
    firewallModeFlow: StateFlow<FirewallMode>
) {
    val mode = firewallModeFlow.value
    if (mode != FirewallMode.FIREWALL) {
        StoreEdits.edit(
                SettingsStores.of(dataStore.context),
                DomainEdit(domainEntry.domain, null, 14)
            )
        return
    }
    val domain = domainEntry.domain
    val database = request.database
    if (!enabled) {
        val rule = FirewallRule(0, domainEntry.domain, true)
        val insertRule = DaoCall(11, request, rule)
        DatabaseCalls.runSuspending(insertRule, database, false, true)
    } else {
        val deleteRule = DomainCall(domain, 1)
        DatabaseCalls.runSuspending(deleteRule, database, false, true)
    }
    val map = stateStore.domainStates
    // The map holds only true entries, and a missing key means the domain is enabled, matching the
    // rule table.
    if (!enabled) {
        map[domain] = true
    } else {
        map.remove(domain)
    }
}
