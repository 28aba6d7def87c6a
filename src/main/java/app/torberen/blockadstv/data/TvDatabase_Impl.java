/*
 * Room implementation of TvDatabase: it builds each DAO lazily, lists the five tables for change
 * tracking and clearing, and supplies an open delegate that creates, drops and checks the schema.
 * When a connection opens, Room runs the delegate, and onOpen then starts invalidation tracking on
 * that connection so observed queries learn of writes. The five table names appear in the tracker,
 * in clearAllTables, in the CREATE and DROP statements and in the validation checks, and must stay
 * the same in each place. No auto-migrations, migration specs or type converters are declared.
 */
package app.torberen.blockadstv.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.torberen.blockads.data.dao.CustomDnsRuleDao;
import unnamed.DaoFactory;
import kotlin.collections.EmptyList;
import app.torberen.blockads.data.dao.DnsLogDao;
import app.torberen.blockads.data.dao.FilterListDao;
import app.torberen.blockads.data.dao.FirewallRuleDao;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegateMarker;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.torberen.blockads.data.dao.WhitelistDomainDao;

public final class TvDatabase_Impl extends TvDatabase {
    /**
     * Each holder builds its DAO on first access and keeps it. Kotlin's lazy with no mode given
     * uses a lock, so each DAO is built at most once.
     */
    public final Lazy dnsLogDaoLazy;
    public final Lazy filterListDaoLazy;
    public final Lazy whitelistDomainDaoLazy;
    public final Lazy customDnsRuleDaoLazy;
    public final Lazy firewallRuleDaoLazy;

    public TvDatabase_Impl() {
        // The second argument tells DaoFactory which DAO to build. Each field gets its own index,
        // from 0 to 4.
        DaoFactory dnsLogDaoFactory = new DaoFactory(this, 0);
        this.dnsLogDaoLazy = LazyKt.lazy(dnsLogDaoFactory);
        DaoFactory filterListDaoFactory = new DaoFactory(this, 1);
        this.filterListDaoLazy = LazyKt.lazy(filterListDaoFactory);
        DaoFactory whitelistDomainDaoFactory = new DaoFactory(this, 2);
        this.whitelistDomainDaoLazy = LazyKt.lazy(whitelistDomainDaoFactory);
        DaoFactory customDnsRuleDaoFactory = new DaoFactory(this, 3);
        this.customDnsRuleDaoLazy = LazyKt.lazy(customDnsRuleDaoFactory);
        DaoFactory firewallRuleDaoFactory = new DaoFactory(this, 4);
        this.firewallRuleDaoLazy = LazyKt.lazy(firewallRuleDaoFactory);
    }

    @Override
    public final List createAutoMigrations(Map autoMigrationSpecs) {
        // Empty, so no schema change is applied automatically.
        ArrayList destination = new ArrayList();
        return destination;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        LinkedHashMap map = new LinkedHashMap();
        LinkedHashMap map2 = new LinkedHashMap();
        // The two empty maps mean there are no shadow tables and no views. Only these five table
        // names are tracked, so a new table left out here would not notify observers.
        return new InvalidationTracker(
                this,
                map,
                map2,
                "dns_logs", "filter_lists", "whitelist_domains", "custom_dns_rules", "firewall_rules");
    }

    @Override
    public final RoomOpenDelegateMarker createOpenDelegate() {
        OpenHelperImpl helper = new OpenHelperImpl(this);
        return helper;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // An empty set means no auto-migration spec has to be passed to the builder.
        Set destination = new LinkedHashSet();
        return destination;
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverterClasses() {
        // Each DAO class is mapped to the same empty list.
        LinkedHashMap destination = new LinkedHashMap();
        // An empty list means the DAO needs no type converter. Flag and time columns are stored as
        // INTEGER.
        EmptyList emptyConverters = EmptyList.INSTANCE;
        destination.put(Reflection.getOrCreateKotlinClass(DnsLogDao.class), emptyConverters);
        destination.put(Reflection.getOrCreateKotlinClass(FilterListDao.class), emptyConverters);
        destination.put(Reflection.getOrCreateKotlinClass(WhitelistDomainDao.class), emptyConverters);
        destination.put(Reflection.getOrCreateKotlinClass(CustomDnsRuleDao.class), emptyConverters);
        destination.put(Reflection.getOrCreateKotlinClass(FirewallRuleDao.class), emptyConverters);
        return destination;
    }

    @Override
    public final DnsLogDao dnsLogDao() {
        return (DnsLogDao) this.dnsLogDaoLazy.getValue();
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

    @Override
    public void clearAllTables() {
        // false tells Room there are no foreign keys to switch off. Rows of all five tables are
        // deleted.
        performClear(false, "dns_logs", "filter_lists", "whitelist_domains", "custom_dns_rules", "firewall_rules");
    }

    /**
     * Creates and checks the schema the DAOs' SQL uses: one table per entity, every column NOT NULL.
     */
    static final class OpenHelperImpl extends RoomOpenDelegate {
        private final TvDatabase_Impl db;

        OpenHelperImpl(TvDatabase_Impl db) {
            // These are schema version 1 and the identity hash that Room stores in the file. If
            // the stored hash differs at the same version, Room refuses to open the file, so a
            // schema change needs a new version plus a migration or a destructive fallback.
            super(1, "66ad4556cae447a4fc84b27729396a59", "66ad4556cae447a4fc84b27729396a59");
            this.db = db;
        }

        @Override
        public void createAllTables(SQLiteConnection connection) {
            // IF NOT EXISTS lets this run on a file that already has the table. AUTOINCREMENT
            // keeps SQLite from reusing the id of a deleted row, and NOT NULL on every column
            // means no entity field may be null.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `dns_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `domain` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `isBlocked` INTEGER NOT NULL, `queryType` TEXT NOT NULL, `responseTimeMs` INTEGER NOT NULL, `appName` TEXT NOT NULL, `packageName` TEXT NOT NULL, `resolvedIp` TEXT NOT NULL, `blockedBy` TEXT NOT NULL)");
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `filter_lists` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `description` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `isRemote` INTEGER NOT NULL, `ruleCount` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, `category` TEXT NOT NULL, `bloomUrl` TEXT NOT NULL, `trieUrl` TEXT NOT NULL, `cssUrl` TEXT NOT NULL, `scriptletsUrl` TEXT NOT NULL, `lastCompiledAt` INTEGER NOT NULL, `originalUrl` TEXT NOT NULL)");
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `whitelist_domains` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `domain` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `addedTimestamp` INTEGER NOT NULL)");
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `custom_dns_rules` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rule` TEXT NOT NULL, `ruleType` TEXT NOT NULL, `domain` TEXT NOT NULL, `packageName` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `addedTimestamp` INTEGER NOT NULL)");
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `firewall_rules` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT NOT NULL, `blockWifi` INTEGER NOT NULL, `blockMobileData` INTEGER NOT NULL, `scheduleEnabled` INTEGER NOT NULL, `scheduleStartHour` INTEGER NOT NULL, `scheduleStartMinute` INTEGER NOT NULL, `scheduleEndHour` INTEGER NOT NULL, `scheduleEndMinute` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL)");
        }

        @Override
        public void dropAllTables(SQLiteConnection connection) {
            // Drops all five tables when Room rebuilds the database from scratch. Create and drop
            // must list the same tables.
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `dns_logs`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `filter_lists`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `whitelist_domains`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `custom_dns_rules`");
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `firewall_rules`");
        }

        /**
         * Nothing is seeded after the tables are first created.
         */
        @Override
        public void onCreate(SQLiteConnection connection) {
        }

        @Override
        public void onOpen(SQLiteConnection connection) {
            // Starts change tracking on this connection. Without it, observed queries would not
            // re-run after writes.
            db.internalInitInvalidationTracker(connection);
        }

        @Override
        public void onPreMigrate(SQLiteConnection connection) {
            // Room's own step before migrations run. It removes triggers for full-text tables,
            // which the schema here does not define.
            DBUtil.dropFtsSyncTriggers(connection);
        }

        @Override
        public void onPostMigrate(SQLiteConnection connection) {
        }

        @Override
        public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
            // Tables are checked in this order, and the first mismatch ends the check, so the
            // message names only one table. Each column list must follow its CREATE statement,
            // with id first.
            if (!table(connection, "dns_logs", "id", "INTEGER", "domain", "TEXT", "timestamp", "INTEGER", "isBlocked", "INTEGER", "queryType", "TEXT", "responseTimeMs", "INTEGER", "appName", "TEXT", "packageName", "TEXT", "resolvedIp", "TEXT", "blockedBy", "TEXT")) {
                return new RoomOpenDelegate.ValidationResult(false, "dns_logs: the table does not match the entity");
            }
            if (!table(connection, "filter_lists", "id", "INTEGER", "name", "TEXT", "url", "TEXT", "description", "TEXT", "isEnabled", "INTEGER", "isRemote", "INTEGER", "ruleCount", "INTEGER", "lastUpdated", "INTEGER", "category", "TEXT", "bloomUrl", "TEXT", "trieUrl", "TEXT", "cssUrl", "TEXT", "scriptletsUrl", "TEXT", "lastCompiledAt", "INTEGER", "originalUrl", "TEXT")) {
                return new RoomOpenDelegate.ValidationResult(false, "filter_lists: the table does not match the entity");
            }
            if (!table(connection, "whitelist_domains", "id", "INTEGER", "domain", "TEXT", "isEnabled", "INTEGER", "addedTimestamp", "INTEGER")) {
                return new RoomOpenDelegate.ValidationResult(false, "whitelist_domains: the table does not match the entity");
            }
            if (!table(connection, "custom_dns_rules", "id", "INTEGER", "rule", "TEXT", "ruleType", "TEXT", "domain", "TEXT", "packageName", "TEXT", "isEnabled", "INTEGER", "addedTimestamp", "INTEGER")) {
                return new RoomOpenDelegate.ValidationResult(false, "custom_dns_rules: the table does not match the entity");
            }
            if (!table(connection, "firewall_rules", "id", "INTEGER", "packageName", "TEXT", "blockWifi", "INTEGER", "blockMobileData", "INTEGER", "scheduleEnabled", "INTEGER", "scheduleStartHour", "INTEGER", "scheduleStartMinute", "INTEGER", "scheduleEndHour", "INTEGER", "scheduleEndMinute", "INTEGER", "isEnabled", "INTEGER")) {
                return new RoomOpenDelegate.ValidationResult(false, "firewall_rules: the table does not match the entity");
            }
            // All five tables matched. A valid result carries a null message.
            return new RoomOpenDelegate.ValidationResult(true, null);
        }

        // Compares the stored table with the expected columns, given as name, type pairs; the
        // first is the primary key "id".
        private static boolean table(SQLiteConnection connection, String name, String... columns) {
            // Order does not matter here, because the columns are compared as maps keyed by name.
            Map<String, TableInfo.Column> expected = new HashMap<>();
            for (int i = 0; i < columns.length; i += 2) {
                // Example: for id, INTEGER, domain, TEXT the loop runs at i = 0 and i = 2. That
                // makes id the first primary-key column and domain no key, both NOT NULL with no
                // default. An odd count of strings would index past the array and throw.
                expected.put(columns[i], new TableInfo.Column(columns[i], columns[i + 1], true, i == 0 ? 1 : 0,
                        null, TableInfo.CREATED_FROM_ENTITY));
            }
            // No foreign keys or indices are expected, matching the CREATE statements.
            TableInfo info = new TableInfo(name, expected, new HashSet<TableInfo.ForeignKey>(),
                    new HashSet<TableInfo.Index>());
            // Reads the live table's columns, keys and indices from the connection and compares
            // them with the expected description.
            return info.equals(TableInfo.read(connection, name));
        }
    }
}
