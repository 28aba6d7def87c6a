package app.torberen.blockadstv.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.CustomDnsRuleDao;
import unnamed.DaoFactory;
import unnamed.EmptyConverters;
import unnamed.FilterListDao;
import unnamed.FirewallRuleDao;
import unnamed.InvalidationTracker;
import unnamed.OpenHelper;
import unnamed.OpenHelperImpl;
import unnamed.QueryLogViewModel;
import unnamed.Reflection;
import unnamed.SafeLazy;
import unnamed.WhitelistDomainDao;

/**
 * Concrete Room database; each DAO is created on first request and reused afterwards.
 */
public final class TvDatabase_Impl extends TvDatabase {
    public final SafeLazy dnsLogDaoLazy;
    public final SafeLazy filterListDaoLazy;
    public final SafeLazy whitelistDomainDaoLazy;
    public final SafeLazy customDnsRuleDaoLazy;
    public final SafeLazy firewallRuleDaoLazy;

    public TvDatabase_Impl() {
        DaoFactory dnsLogDaoFactory = new DaoFactory(this, 0);
        this.dnsLogDaoLazy = new SafeLazy(dnsLogDaoFactory);
        DaoFactory filterListDaoFactory = new DaoFactory(this, 1);
        this.filterListDaoLazy = new SafeLazy(filterListDaoFactory);
        DaoFactory whitelistDomainDaoFactory = new DaoFactory(this, 2);
        this.whitelistDomainDaoLazy = new SafeLazy(whitelistDomainDaoFactory);
        DaoFactory customDnsRuleDaoFactory = new DaoFactory(this, 3);
        this.customDnsRuleDaoLazy = new SafeLazy(customDnsRuleDaoFactory);
        DaoFactory firewallRuleDaoFactory = new DaoFactory(this, 4);
        this.firewallRuleDaoLazy = new SafeLazy(firewallRuleDaoFactory);
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        // No auto-migrations are declared, so an empty list is returned.
        ArrayList destination = new ArrayList();
        return destination;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        LinkedHashMap map = new LinkedHashMap();
        LinkedHashMap map2 = new LinkedHashMap();
        // Only writes to these tables notify observers. A table left out of this list would not
        // trigger refreshes. Both maps are passed empty.
        return new InvalidationTracker(
                this,
                map,
                map2,
                "dns_logs", "filter_lists", "whitelist_domains", "custom_dns_rules", "firewall_rules");
    }

    @Override
    public final OpenHelper createOpenHelper() {
        // Schema creation and opening are delegated to OpenHelperImpl.
        OpenHelperImpl helper = new OpenHelperImpl(this);
        return helper;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // No auto-migration spec needs to be supplied.
        Set destination = new LinkedHashSet();
        return destination;
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverters() {
        // Each DAO class is mapped to the same EmptyConverters instance.
        LinkedHashMap destination = new LinkedHashMap();
        EmptyConverters emptyConverters = EmptyConverters.INSTANCE;
        destination.put(Reflection.getOrCreateKotlinClass(QueryLogViewModel.class), emptyConverters);
        destination.put(Reflection.getOrCreateKotlinClass(FilterListDao.class), emptyConverters);
        destination.put(Reflection.getOrCreateKotlinClass(WhitelistDomainDao.class), emptyConverters);
        destination.put(Reflection.getOrCreateKotlinClass(CustomDnsRuleDao.class), emptyConverters);
        destination.put(Reflection.getOrCreateKotlinClass(FirewallRuleDao.class), emptyConverters);
        return destination;
    }

    @Override
    public final QueryLogViewModel dnsLogDao() {
        // The first call builds the DAO through its factory; later calls return the cached value.
        return (QueryLogViewModel) this.dnsLogDaoLazy.getValue();
    }

    @Override
    public final FilterListDao filterListDao() {
        return (FilterListDao) this.filterListDaoLazy.getValue();
    }

    @Override
    public final WhitelistDomainDao whitelistDomainDao() {
        return (WhitelistDomainDao) this.whitelistDomainDaoLazy.getValue();
    }

    @Override
    public final CustomDnsRuleDao customDnsRuleDao() {
        return (CustomDnsRuleDao) this.customDnsRuleDaoLazy.getValue();
    }

    @Override
    public final FirewallRuleDao firewallRuleDao() {
        return (FirewallRuleDao) this.firewallRuleDaoLazy.getValue();
    }

}
