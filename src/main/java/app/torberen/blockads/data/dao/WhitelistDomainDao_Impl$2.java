package app.torberen.blockads.data.dao;

import app.torberen.blockads.data.entities.WhitelistDomain;

import unnamed.DeleteOrUpdateAdapter;
import unnamed.Statement;

public final class WhitelistDomainDao_Impl$2 extends DeleteOrUpdateAdapter<WhitelistDomain> {
  @Override
  public String createQuery() {
    // Only the id selects the row. Domain and other fields on the entity are ignored.
    return "DELETE FROM `whitelist_domains` WHERE `id` = ?";
  }

  @Override
  public void bind(Statement statement, final WhitelistDomain entity) {
    statement.bindLong(1, (long) entity.getId());
  }
}
