package app.torberen.blockads.data.dao;

import androidx.annotation.NonNull;

import app.torberen.blockads.data.entities.WhitelistDomain;

import java.util.List;

import unnamed.if1;
import unnamed.nj0;

/**
 * Data Access Object for accessing the [WhitelistDomain] table.
 *
 * This interface provides methods to perform CRUD (Create, Read, Update, Delete) operations
 * on whitelist domains.
 */
public interface WhitelistDomainDao {
  /**
   * Every method taking nj0 returns Object: either its result or the coroutine suspension marker.
   */
  @NonNull
  Object insert(@NonNull WhitelistDomain whitelistDomain,
      @NonNull nj0 continuation);

  @NonNull
  Object insertAll(@NonNull List<WhitelistDomain> whitelistDomains,
      @NonNull nj0 continuation);

  @NonNull
  Object update(@NonNull WhitelistDomain whitelistDomain, @NonNull nj0 continuation);

  @NonNull
  Object delete(@NonNull WhitelistDomain whitelistDomain, @NonNull nj0 continuation);

  /**
   * getAll is the only method taking no continuation; it returns an if1 directly.
   */
  @NonNull
  if1 getAll();

  @NonNull
  Object getAllDomains(@NonNull nj0 continuation);

  @NonNull
  Object getEnabledDomains(@NonNull nj0 continuation);

  @NonNull
  Object exists(@NonNull String domain, @NonNull nj0 continuation);

  @NonNull
  Object deleteByDomain(@NonNull String domain, @NonNull nj0 continuation);
}
