package unnamed

import tunnel.AppDomainChecker
import tunnel.DomainChecker

/**
 * The engine's domain checks (kind 28): the whitelisted domains and the user's custom DNS rules,
 * as the tunnel's filter repository compiled them. Each returns 0 allow, 1 block or -1 no rule.
 */
class EventSinkBase(kind: Int, private val tunnel: TunnelManager) : DomainChecker, AppDomainChecker {
    override fun checkDomain(domain: String): Long =
        if (domain.trim().lowercase() in tunnel.settings.whitelistedDomains) 0L
        else tunnel.settings.customRules.matchGlobal(domain).toLong()

    override fun checkAppRule(appPackage: String, domain: String): Long =
        tunnel.settings.customRules.matchApp(domain, appPackage).toLong()
}
