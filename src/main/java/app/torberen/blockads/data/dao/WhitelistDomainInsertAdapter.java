/*
 * Builds and binds the insert statement for whitelist entities, mapping the four fields in column
 * order and storing isEnabled as 1 or 0.
 */
package app.torberen.blockads.data.dao;

import app.torberen.blockads.data.entities.WhitelistDomain;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class WhitelistDomainInsertAdapter extends EntityInsertAdapter<WhitelistDomain> {
  @Override
  public String createQuery() {
    // nullif turns an id of 0 into NULL, so an entity without an id is not stored under 0.
    return "INSERT OR REPLACE INTO `whitelist_domains` (`id`,`domain`,`isEnabled`,`addedTimestamp`) VALUES (nullif(?, 0),?,?,?)";
  }

  @Override
  public void bind(SQLiteStatement statement, final WhitelistDomain entity) {
    statement.bindLong(1, (long) entity.getId());
    statement.bindText(2, entity.getDomain());
    final int _tmp = entity.isEnabled() ? 1 : 0;
    statement.bindLong(3, (long) _tmp);
    statement.bindLong(4, entity.getAddedTimestamp());
  }
}
