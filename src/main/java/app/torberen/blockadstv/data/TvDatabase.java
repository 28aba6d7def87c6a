package app.torberen.blockadstv.data;

import unnamed.CustomDnsRuleDao;
import unnamed.FilterListDao;
import unnamed.FirewallRuleDao;
import unnamed.Logger;
import unnamed.QueryLogViewModel;
import unnamed.RoomDatabase;
import unnamed.WhitelistDomainDao;

/**
 * Room database for the TV app, with one DAO accessor per table.
 */
public abstract class TvDatabase extends RoomDatabase {
    public abstract QueryLogViewModel dnsLogDao();

    public abstract FilterListDao filterListDao();

    public abstract WhitelistDomainDao whitelistDomainDao();

    public abstract CustomDnsRuleDao customDnsRuleDao();

    public abstract FirewallRuleDao firewallRuleDao();

    /**
     * volatile makes an instance written by one thread visible to other threads.
     */
    public static volatile TvDatabase instance;

    public static final Logger Companion = new Logger(19);
}
