/*
 * Declares the operations on custom DNS rules: one Flow of all rules, suspending snapshot reads
 * that return whole rules or bare domain strings, and suspending inserts, updates and deletes.
 */
package app.torberen.blockads.data.dao

import app.torberen.blockads.data.entities.CustomDnsRule
import kotlinx.coroutines.flow.Flow

/** Data Access Object for the custom_dns_rules table. The exists* queries return a count. */
interface CustomDnsRuleDao {
    fun getAllFlow(): Flow<List<CustomDnsRule>>

    suspend fun getEnabledRules(): List<CustomDnsRule>

    suspend fun getAll(): List<CustomDnsRule>

    suspend fun getBlockDomains(): List<String>

    suspend fun getAllowDomains(): List<String>

    suspend fun getPerAppRules(): List<CustomDnsRule>

    suspend fun getRuleCount(): Int

    suspend fun exists(rule: String): Int

    /**
     * insert returns a Long while insertAll returns nothing, so bulk inserts report no ids.
     */
    suspend fun insert(customDnsRule: CustomDnsRule): Long

    suspend fun insertAll(list: List<CustomDnsRule>)

    suspend fun deleteAll()

    suspend fun delete(customDnsRule: CustomDnsRule)

    suspend fun deleteBlockRuleByDomain(domain: String)

    suspend fun update(customDnsRule: CustomDnsRule)

    suspend fun existsBlockDomain(domain: String): Int

    suspend fun existsForApp(domain: String, ruleType: String, packageName: String): Int
}
