package unnamed

import app.torberen.blockads.data.dao.CustomDnsRuleDao
import app.torberen.blockads.data.dao.WhitelistDomainDao
import app.torberen.blockads.data.entities.CustomDnsRule
import app.torberen.blockads.data.entities.RuleType
import app.torberen.blockads.data.entities.WhitelistDomain

/**
 * The whitelist: domains the filter always lets through. An added domain is compiled into [filters]
 * at once, so a running engine applies it.
 */
class WhitelistRepository(private val dao: WhitelistDomainDao, private val filters: FilterRepository) {
    suspend fun addDomain(domain: String) {
        dao.insert(WhitelistDomain(domain = domain))
        filters.buildBlocklist(rebuild = true)
    }
}

/** The user's block rules: a domain added here is blocked with its subdomains, at once as above. */
class FilterListRepository(private val dao: CustomDnsRuleDao, private val filters: FilterRepository) {
    suspend fun blockDomain(domain: String) {
        dao.insert(CustomDnsRule(rule = domain, ruleType = RuleType.BLOCK, domain = domain))
        filters.buildBlocklist(rebuild = true)
    }
}
