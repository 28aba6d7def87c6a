/*
 * Exercises the DAOs of the Room database the Koin module builds, one test per DAO, using small
 * hand-made rows through inserts, queries, updates and deletes. Each DAO is fetched from Koin
 * through the reified koin() helper. After every test, the database instance is closed and its
 * static reference cleared before Koin stops, so no test reuses the one before.
 */
package app.torberen.blockadstv.data

import app.torberen.blockads.data.dao.CustomDnsRuleDao
import app.torberen.blockads.data.dao.DnsLogDao
import app.torberen.blockads.data.dao.FilterListDao
import app.torberen.blockads.data.dao.FirewallRuleDao
import app.torberen.blockads.data.dao.WhitelistDomainDao
import app.torberen.blockads.data.entities.CustomDnsRule
import app.torberen.blockads.data.entities.DnsLogEntry
import app.torberen.blockads.data.entities.FilterList
import app.torberen.blockads.data.entities.FirewallRule
import app.torberen.blockads.data.entities.RuleType
import app.torberen.blockads.data.entities.TopBlockedDomain
import app.torberen.blockads.data.entities.WhitelistDomain
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The DAOs of the database the Koin module builds. */
@RunWith(RobolectricTestRunner::class)
class TvDatabaseTest {
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    @After
    fun tearDown() {
        TvDatabase.instance?.close()
        TvDatabase.instance = null
        stopKoin()
    }

    private fun log(domain: String, timestamp: Long, blocked: Boolean) =
        DnsLogEntry(domain = domain, timestamp = timestamp, blocked = blocked)

    @Test
    fun queryLogKeepsSplitsCountsAndPrunes() = runBlocking {
        val dao = koin<DnsLogDao>()
        // Koin must hand out the very DAO object the database returns, not a second instance.
        assertSame(koin<TvDatabase>().dnsLogDao(), dao)
        dao.insert(log("ads.example", 1_000, true))
        dao.insert(log("news.example", 2_000, false))
        dao.insert(log("ads.example", 3_000, true))
        dao.insert(log("track.example", 4_000, true))

        // Logs come newest first, and the optional argument caps how many are returned.
        assertEquals(listOf(4_000L, 3_000L, 2_000L, 1_000L), dao.getRecentLogs().first().map { it.timestamp })
        assertEquals(listOf(4_000L, 3_000L), dao.getRecentLogs(2).first().map { it.timestamp })
        assertEquals(listOf("track.example", "ads.example", "ads.example"), dao.getBlockedLogs().first().map { it.domain })
        assertEquals(listOf("news.example"), dao.getAllowedLogs().first().map { it.domain })
        // Blocked domains are counted per domain and ranked by count, so ads.example has 2 and
        // track.example has 1; the argument caps the list.
        assertEquals(
            listOf(TopBlockedDomain("ads.example", 2), TopBlockedDomain("track.example", 1)),
            dao.getTopBlockedDomains().first()
        )
        assertEquals(listOf(TopBlockedDomain("ads.example", 2)), dao.getTopBlockedDomains(1).first())
        assertEquals(4, dao.getTotalCount().first())
        assertEquals(3, dao.getBlockedCount().first())

        // The entry stamped exactly at the cutoff stays.
        assertEquals(2, dao.deleteLogsOlderThan(3_000))
        // The returned count is the number of rows deleted, here the entries at 1 000 and 2 000.
        assertEquals(listOf(4_000L, 3_000L), dao.getRecentLogs().first().map { it.timestamp })

        dao.clearAll()
        assertEquals(0, dao.getTotalCount().first())
    }

    @Test
    fun whitelistAddsUpdatesListsAndDeletes() = runBlocking {
        val dao = koin<WhitelistDomainDao>()
        dao.insert(WhitelistDomain(domain = "a.example", addedTimestamp = 1))
        dao.insertAll(listOf(WhitelistDomain(domain = "b.example", addedTimestamp = 2), WhitelistDomain(domain = "c.example", addedTimestamp = 3)))
        val rows = dao.getAll().first()
        // getAll returns c, b, a, the latest added first, so rows[1] is b.example and rows[0] is
        // c.example.
        assertEquals(listOf("c.example", "b.example", "a.example"), rows.map { it.domain })

        dao.update(rows[1].copy(isEnabled = false))
        // Disabling b drops it from the enabled domains but not from getAllDomains.
        assertEquals(setOf("c.example", "a.example"), dao.getEnabledDomains().toSet())
        assertEquals(setOf("a.example", "b.example", "c.example"), dao.getAllDomains().toSet())
        // exists answers with an Int, 1 or 0, rather than a Boolean.
        assertEquals(1, dao.exists("b.example"))
        assertEquals(0, dao.exists("d.example"))

        dao.delete(rows[0])
        dao.deleteByDomain("a.example")
        // Deleting by entity removed c and deleting by name removed a, so only b remains.
        assertEquals(listOf("b.example"), dao.getAllDomains())
    }

    @Test
    fun customRulesFilterByTypeAppAndState() = runBlocking {
        val dao = koin<CustomDnsRuleDao>()
        val id = dao.insert(CustomDnsRule(rule = "||ads.example^", ruleType = RuleType.BLOCK, domain = "ads.example", addedTimestamp = 1))
        dao.insertAll(
            listOf(
                CustomDnsRule(rule = "@@||ok.example^", ruleType = RuleType.ALLOW, domain = "ok.example", addedTimestamp = 2),
                CustomDnsRule(rule = "||app.example^", ruleType = RuleType.BLOCK, domain = "app.example", packageName = "com.tv", addedTimestamp = 3),
                CustomDnsRule(rule = "! note", ruleType = RuleType.COMMENT, domain = "", addedTimestamp = 4),
                CustomDnsRule(rule = "||off.example^", ruleType = RuleType.BLOCK, domain = "off.example", isEnabled = false, addedTimestamp = 5)
            )
        )
        assertEquals(5, dao.getAll().size)
        // Enabled rules leave out the disabled off.example and the comment row, and come latest
        // first: app at 3, ok at 2, ads at 1.
        assertEquals(listOf("app.example", "ok.example", "ads.example"), dao.getEnabledRules().map { it.domain })
        // The global block list holds only ads.example, because app.example belongs to a package
        // and off.example is disabled.
        assertEquals(listOf("ads.example"), dao.getBlockDomains())
        assertEquals(listOf("ok.example"), dao.getAllowDomains())
        assertEquals(listOf("com.tv"), dao.getPerAppRules().map { it.packageName })
        assertEquals(4, dao.getRuleCount())
        assertEquals(1, dao.exists("||ads.example^"))
        assertEquals(1, dao.existsBlockDomain("ads.example"))
        // existsBlockDomain does not see the per-app rule for app.example, while existsForApp
        // finds it by domain, type name and package.
        assertEquals(0, dao.existsBlockDomain("app.example"))
        assertEquals(1, dao.existsForApp("app.example", "BLOCK", "com.tv"))
        assertEquals(0, dao.existsForApp("app.example", "ALLOW", "com.tv"))

        // The row's id is converted to Long to match the value insert returned.
        val first = dao.getAllFlow().first().single { it.id.toLong() == id }
        dao.update(first.copy(isEnabled = false))
        assertEquals(emptyList<String>(), dao.getBlockDomains())
        dao.deleteBlockRuleByDomain("app.example")
        dao.delete(dao.getAll().single { it.ruleType == RuleType.ALLOW })
        // The per-app block rule and the ALLOW rule are gone, while the comment and the disabled
        // rule remain.
        assertEquals(setOf("ads.example", "", "off.example"), dao.getAll().map { it.domain }.toSet())
        dao.deleteAll()
        assertEquals(0, dao.getAll().size)
    }

    @Test
    fun firewallRulesReplaceIgnoreAndDeleteByPackage() = runBlocking {
        val dao = koin<FirewallRuleDao>()
        // The three shapes the callers build: the prompt's blockAllowed, the state sync's
        // (0, package, true) and the full rule.
        dao.insert(FirewallRule(packageName = "com.b", blockAllowed = true))
        dao.insert(FirewallRule(0, "com.a", true))
        dao.insert(FirewallRule(packageName = "com.c", blockWifi = true, isEnabled = false))
        // Rows come back sorted by package name, not in the b, a, c order they were inserted.
        assertEquals(listOf("com.a", "com.b", "com.c"), dao.getAll().first().map { it.packageName })
        assertEquals(2, dao.getEnabledCount().first())

        val b = dao.getByPackageName("com.b")!!
        // Setting only blockAllowed reads back with both Wi-Fi and mobile data blocked.
        assertEquals(true, b.blockWifi && b.blockMobileData)
        // insert replaces the row with the same id; insertAll leaves it.
        dao.insert(b.copy(blockAllowed = false))
        dao.insertAll(listOf(b.copy(scheduleEnabled = true), FirewallRule(packageName = "com.d")))
        val replaced = dao.getByPackageName("com.b")!!
        // Re-inserting with blockAllowed false cleared both flags, and scheduleEnabled stays false
        // because insertAll skipped the conflicting row.
        assertEquals(listOf(false, false, false), listOf(replaced.blockWifi, replaced.blockMobileData, replaced.scheduleEnabled))
        // insertAll still added com.d, giving four rows, three of them enabled.
        assertEquals(4, dao.getAllSnapshot().size)
        assertEquals(3, dao.getEnabledRules().size)

        dao.update(replaced.copy(scheduleStartHour = 22))
        assertEquals(22, dao.getByPackageName("com.b")!!.scheduleStartHour)
        dao.delete(replaced)
        dao.deleteByPackageName("com.a")
        // com.x has no row; naming it deletes nothing and raises no error.
        dao.deleteByPackageNames(listOf("com.c", "com.x"))
        assertNull(dao.getByPackageName("com.a"))
        assertEquals(listOf("com.d"), dao.getAll().first().map { it.packageName })
    }

    @Test
    fun filterListInsertReturnsIdAndUpdates() = runBlocking {
        val dao = koin<FilterListDao>()
        val filter = FilterList(name = "Custom", url = "https://lists.example/a.txt", isRemote = false)
        val id = dao.insert(filter)
        // The copy keeps the id filter was built with, which was left unset, so the database
        // assigns the next id.
        assertEquals(id + 1, dao.insert(filter.copy(name = "Second")))
        // update matches the row by the id set here, so the first row gains the bloom URL and the
        // rule count.
        dao.update(filter.copy(id = id, bloomUrl = "local://$id.bloom", ruleCount = 7))
        val stored = dao.getAll().first()
        assertEquals(listOf("Custom", "Second"), stored.map { it.name })
        assertEquals(listOf("local://$id.bloom", ""), stored.map { it.bloomUrl })
        assertEquals(7, stored[0].ruleCount)
    }
}
