/*
 * Supplies a Room DAO on demand. Each invoke builds a new implementation over the same database,
 * chosen by kind. Nothing is cached, so a caller that wants one shared DAO must keep the first
 * result.
 */
package unnamed;

import androidx.room.RoomDatabase;

import app.torberen.blockads.data.dao.CustomDnsRuleDao_Impl;
import app.torberen.blockads.data.dao.DnsLogDao_Impl;
import app.torberen.blockads.data.dao.FilterListDao_Impl;
import app.torberen.blockads.data.dao.FirewallRuleDao_Impl;
import app.torberen.blockads.data.dao.WhitelistDomainDao_Impl;

import kotlin.jvm.functions.Function0;

/**
 * Builds one DAO of the database: 0 DNS log, 1 filter lists, 2 whitelist, 3 custom DNS rules,
 * 4 firewall rules.
 */
public final class DaoFactory implements Function0<Object> {
    public final RoomDatabase db;
    public final int kind;

    public DaoFactory(RoomDatabase db, int kind) {
        this.db = db;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Only 0 to 3 are matched. Kind 4 and every other value, negative ones included, fall to
        // default and get the firewall rule DAO.
        switch (kind) {
            case 0:
                return new DnsLogDao_Impl(db);
            case 1:
                return new FilterListDao_Impl(db);
            case 2:
                return new WhitelistDomainDao_Impl(db);
            case 3:
                return new CustomDnsRuleDao_Impl(db);
            default:
                return new FirewallRuleDao_Impl(db);
        }
    }
}
