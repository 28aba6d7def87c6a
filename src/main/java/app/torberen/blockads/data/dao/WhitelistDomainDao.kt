package app.torberen.blockads.data.dao

import app.torberen.blockads.data.entities.WhitelistDomain
import kotlinx.coroutines.flow.Flow

/**
 * Data Access Object for accessing the [WhitelistDomain] table.
 *
 * This interface provides methods to perform CRUD (Create, Read, Update, Delete) operations
 * on whitelist domains.
 */
interface WhitelistDomainDao {
  suspend fun insert(whitelistDomain: WhitelistDomain)

  suspend fun insertAll(whitelistDomains: List<WhitelistDomain>)

  suspend fun update(whitelistDomain: WhitelistDomain)

  suspend fun delete(whitelistDomain: WhitelistDomain)

  /**
   * getAll is the only method that does not suspend; it returns a Flow directly.
   */
  fun getAll(): Flow<List<WhitelistDomain>>

  suspend fun getAllDomains(): List<String>

  suspend fun getEnabledDomains(): List<String>

  suspend fun exists(domain: String): Int

  suspend fun deleteByDomain(domain: String)
}
