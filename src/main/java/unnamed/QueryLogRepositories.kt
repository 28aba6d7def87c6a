package unnamed

import app.torberen.blockads.data.dao.CustomDnsRuleDao
import app.torberen.blockads.data.dao.WhitelistDomainDao
import app.torberen.blockads.data.entities.CustomDnsRule
import app.torberen.blockads.data.entities.RuleType
import app.torberen.blockads.data.entities.WhitelistDomain

/** The whitelist: domains the filter always lets through. */
class WhitelistRepository(private val dao: WhitelistDomainDao) {
    suspend fun addDomain(domain: String) = dao.insert(WhitelistDomain(domain = domain))
}

/** The user's block rules: a domain added here is blocked with its subdomains. */
class FilterListRepository(private val dao: CustomDnsRuleDao) {
    suspend fun blockDomain(domain: String) = dao.insert(CustomDnsRule(rule = domain, ruleType = RuleType.BLOCK, domain = domain))
}
