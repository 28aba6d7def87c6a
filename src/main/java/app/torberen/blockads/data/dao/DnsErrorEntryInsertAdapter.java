/*
 * Supplies the insert SQL for the dns_errors table and binds a DnsErrorEntry's fields to its seven
 * placeholders in column order.
 */
package app.torberen.blockads.data.dao;

import app.torberen.blockads.data.entities.DnsErrorEntry;

import unnamed.DbStatement;
import unnamed.InsertAdapter;

public final class DnsErrorEntryInsertAdapter extends InsertAdapter<DnsErrorEntry> {
    @Override
    public String createQuery() {

        // nullif(?, 0) turns an id of 0 into NULL so the database assigns the id; OR ABORT makes a
        // conflicting row fail the insert.
        return "INSERT OR ABORT INTO `dns_errors` (`id`,`domain`,`timestamp`,`error_type`,`error_message`,`upstream_dns`,`attempted_fallback`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public void bind(DbStatement statement, DnsErrorEntry entity) {
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getDomain());
        statement.bindLong(3, entity.getTimestamp());
        statement.bindText(4, entity.getErrorType());
        statement.bindText(5, entity.getErrorMessage());
        statement.bindText(6, entity.getDnsServer());
        // Stored as 1 or 0, which the read side's nonzero check maps back to true or false.
        int _tmp = entity.getAttemptedFallback()?1:0;
        statement.bindLong(7, ((long) _tmp));
    }
}
