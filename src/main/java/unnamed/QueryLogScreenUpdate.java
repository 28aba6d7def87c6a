/*
 * Holds the arguments of one QueryLogComposables.QueryLogScreen call so that Compose can run that
 * call again. invoke casts its first argument to the Composer and ignores the second. It passes
 * the stored changed bits, with bit 1 forced on, through updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import app.torberen.blockads.data.dao.DnsLogDao;

/** Restarts QueryLogComposables.QueryLogScreen with the arguments it resolved. */
public final class QueryLogScreenUpdate implements Function2 {
    public final Modifier modifier;
    public final DnsLogDao logDao;
    public final WhitelistRepository whitelist;
    public final FilterListRepository filterList;
    /**
     * These are the caller's changed flags. invoke ORs in 1 before updateChangedFlags, so 6
     * becomes 7 and 7 stays 7.
     */
    public final int changed;
    public final int kind;

    public QueryLogScreenUpdate(Modifier modifier, DnsLogDao logDao, WhitelistRepository whitelist, FilterListRepository filterList,
            int changed, int kind) {
        this.modifier = modifier;
        this.logDao = logDao;
        this.whitelist = whitelist;
        this.filterList = filterList;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        QueryLogComposables.QueryLogScreen(modifier, logDao, whitelist, filterList, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
