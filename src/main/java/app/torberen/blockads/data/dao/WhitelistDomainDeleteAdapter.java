/*
 * Deletes a whitelist row by its id, binding only the entity's id to the single placeholder, so
 * the entity's other fields play no part.
 */
package app.torberen.blockads.data.dao;

import app.torberen.blockads.data.entities.WhitelistDomain;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class WhitelistDomainDeleteAdapter extends EntityDeleteOrUpdateAdapter<WhitelistDomain> {
  @Override
  public String createQuery() {
    return "DELETE FROM `whitelist_domains` WHERE `id` = ?";
  }

  @Override
  public void bind(SQLiteStatement statement, final WhitelistDomain entity) {
    statement.bindLong(1, (long) entity.getId());
  }
}
