/*
 * Replays DnsLogItem with the entry, click handler and changed flags captured at first
 * composition. The caller supplies only the composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.torberen.blockads.data.entities.DnsLogEntry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restarts QueryLogComposables.DnsLogItem. */
public final class DnsLogItemUpdate implements Function2 {
    public final int changed;
    public final int kind;
    public final DnsLogEntry entry;
    public final Function0 onClick;

    public DnsLogItemUpdate(int changed, int kind, DnsLogEntry entry, Function0 onClick) {
        this.changed = changed;
        this.kind = kind;
        this.entry = entry;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The flags passed to updateChangedFlags come from the stored changed value, not from the
        // caller's second argument. changed | 1 sets bit 0, so a stored 6 is passed on as 7.
        QueryLogComposables.DnsLogItem(entry, onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
