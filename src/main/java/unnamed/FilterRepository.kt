package unnamed

import android.content.Context
import app.torberen.blockads.data.dao.CustomDnsRuleDao
import app.torberen.blockads.data.dao.FilterListDao
import app.torberen.blockads.data.dao.WhitelistDomainDao
import app.torberen.blockads.data.entities.FilterList
import app.torberen.blockads.data.repository.CustomRuleMatcher
import app.torberen.blockads.data.repository.CustomRuleMatcher.Companion as RuleMatchers
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The filter data the engine blocks with: the compiled files of the enabled filter lists (the
 * engine's tries, under filesDir/remote_filters, named by the lists' "local://" urls), the custom
 * DNS rules compiled for the engine's domain checks with the enabled whitelisted domains beside
 * them, and their counts.
 */
class FilterRepository(
    private val context: Context,
    private val filterListDao: FilterListDao,
    private val customDnsRuleDao: CustomDnsRuleDao,
    private val whitelistDomainDao: WhitelistDomainDao
) {
    val enabledFilters: Flow<List<FilterList>> = filterListDao.getAll().map { lists -> lists.filter { it.isEnabled } }

    /** The number of enabled filter lists; the running VPN reloads the engine's data when it changes. */
    val filterCount: Flow<Int> = enabledFilters.map { it.size }.distinctUntilChanged()

    @Volatile var customRules: CustomRuleMatcher = RuleMatchers.getEMPTY()
    @Volatile var whitelistedDomains: Set<String> = emptySet()

    @Volatile var filterListCount = 0
    @Volatile var customRuleCount = 0
    @Volatile var blockedDomainCount = 0
    @Volatile var allowedDomainCount = 0

    /** Comma-separated files of the enabled lists, one kind each, as Engine.setTries takes them. */
    @Volatile var triePaths = ""
    @Volatile var bloomPaths = ""
    @Volatile var cssPaths = ""
    @Volatile var scriptletPaths = ""

    /** Reads the counts and builds the blocklist, as the process start does. */
    suspend fun load() {
        loadStats()
        buildBlocklist(rebuild = false)
    }

    suspend fun loadStats() {
        val lists = enabledFilters.first()
        val rules = customDnsRuleDao.getEnabledRules()
        val matcher = RuleMatchers.compile(rules)
        filterListCount = lists.size
        customRuleCount = rules.size
        blockedDomainCount = lists.sumOf { it.ruleCount } + matcher.globalBlockCount
        allowedDomainCount = whitelistDomainDao.getEnabledDomains().size + matcher.globalAllowCount
    }

    /**
     * Refreshes the counts from the stored lists. The lists' files are the ones on the device:
     * fetching lists is not part of this repository.
     */
    suspend fun updateFilters() = loadStats()

    /**
     * Compiles the custom rules and collects the enabled lists' files; the result is the number of
     * blocked domains. The data is read afresh each time, whatever [rebuild] says.
     */
    suspend fun buildBlocklist(rebuild: Boolean): Result<Int> = runCatching {
        val lists = enabledFilters.first()
        customRules = RuleMatchers.compile(customDnsRuleDao.getEnabledRules())
        whitelistedDomains = whitelistDomainDao.getEnabledDomains().map { it.lowercase() }.toSet()
        triePaths = localFiles(lists) { it.trieUrl }
        bloomPaths = localFiles(lists) { it.bloomUrl }
        cssPaths = localFiles(lists) { it.cssUrl }
        scriptletPaths = localFiles(lists) { it.scriptletsUrl }
        blockedDomainCount = lists.sumOf { it.ruleCount } + customRules.globalBlockCount
        blockedDomainCount
    }

    suspend fun countRules(rebuild: Boolean): Result<Int> = buildBlocklist(rebuild)

    private fun localFiles(lists: List<FilterList>, url: (FilterList) -> String): String =
        lists.map(url)
            .filter { it.startsWith(LOCAL_SCHEME) }
            .map { File(File(context.filesDir, FILTERS_DIR), it.removePrefix(LOCAL_SCHEME)) }
            .filter { it.exists() }
            .joinToString(",") { it.absolutePath }

    private companion object {
        const val LOCAL_SCHEME = "local://"
        const val FILTERS_DIR = "remote_filters"
    }
}
