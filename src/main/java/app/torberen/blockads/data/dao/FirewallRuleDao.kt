/*
 * Declares the operations on firewall rules: Flows for the full list and the enabled count,
 * suspending snapshots, single-rule writes, and deletes by one or many package names.
 */
package app.torberen.blockads.data.dao

import app.torberen.blockads.data.entities.FirewallRule
import kotlinx.coroutines.flow.Flow

/** Data Access Object for the firewall_rules table. insert replaces, insertAll skips conflicts. */
interface FirewallRuleDao {
    suspend fun insert(rule: FirewallRule)

    suspend fun insertAll(rules: List<FirewallRule>)

    suspend fun update(rule: FirewallRule)

    suspend fun delete(rule: FirewallRule)

    fun getAll(): Flow<List<FirewallRule>>

    suspend fun getAllSnapshot(): List<FirewallRule>

    suspend fun getEnabledRules(): List<FirewallRule>

    fun getEnabledCount(): Flow<Int>

    /**
     * The result is nullable, so callers must handle a package that has no rule.
     */
    suspend fun getByPackageName(packageName: String): FirewallRule?

    suspend fun deleteByPackageName(packageName: String)

    suspend fun deleteByPackageNames(packageNames: List<String>)
}
