/*
 * Binds an entity into an update that rewrites all four columns of the row whose id matches, so
 * the id is bound both first and last.
 */
package app.torberen.blockads.data.dao;

import app.torberen.blockads.data.entities.WhitelistDomain;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class WhitelistDomainUpdateAdapter extends EntityDeleteOrUpdateAdapter<WhitelistDomain> {
  @Override
  public String createQuery() {
    // OR ABORT makes a constraint clash fail the statement and undo its changes.
    return "UPDATE OR ABORT `whitelist_domains` SET `id` = ?,`domain` = ?,`isEnabled` = ?,`addedTimestamp` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(SQLiteStatement statement, final WhitelistDomain entity) {
    statement.bindLong(1, (long) entity.getId());
    statement.bindText(2, entity.getDomain());
    final int _tmp = entity.isEnabled() ? 1 : 0;
    statement.bindLong(3, (long) _tmp);
    statement.bindLong(4, entity.getAddedTimestamp());
    // Index 5 fills WHERE id = ?; an entity whose id matches no row changes nothing.
    statement.bindLong(5, (long) entity.getId());
  }
}
