/*
 * Room database with five DAOs, shared as one instance per process that is built lazily with
 * double-checked locking.
 */
package app.torberen.blockadstv.data;

import app.torberen.blockads.data.dao.CustomDnsRuleDao;
import app.torberen.blockads.data.dao.DnsLogDao;
import app.torberen.blockads.data.dao.FilterListDao;
import app.torberen.blockads.data.dao.FirewallRuleDao;
import android.content.Context;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import app.torberen.blockads.data.dao.WhitelistDomainDao;

public abstract class TvDatabase extends RoomDatabase {
    public abstract DnsLogDao dnsLogDao();

    public abstract FilterListDao filterListDao();

    public abstract WhitelistDomainDao whitelistDomainDao();

    public abstract CustomDnsRuleDao customDnsRuleDao();

    public abstract FirewallRuleDao firewallRuleDao();

    /**
     * Volatile, so a thread that sees a non-null value also sees the fully built database.
     */
    public static volatile TvDatabase instance;

    /**
     * The one database of the process, built on first use.
     */
    public static TvDatabase getInstance(Context context) {
        TvDatabase db = instance;
        if (db == null) {
            synchronized (TvDatabase.class) {
                // Read again under the lock, because another thread may have built it between the
                // first check and here.
                db = instance;
                if (db == null) {
                    // Room finds TvDatabase_Impl by its name.
                    db = Room.databaseBuilder(context.getApplicationContext(), TvDatabase.class, "blockads_tv.db")
                            .build();
                    instance = db;
                }
            }
        }
        return db;
    }
}
