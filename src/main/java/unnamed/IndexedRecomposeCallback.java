package unnamed;

import androidx.compose.runtime.Composer;

import app.torberen.blockads.data.entities.DnsLogEntry;

/** Restarts QueryLogComposables.DnsLogItem. */
public final class IndexedRecomposeCallback implements ek0 {
    public final int changed;
    public final int kind;
    public final DnsLogEntry entry;
    public final pj0 onClick;

    public IndexedRecomposeCallback(int changed, int kind, DnsLogEntry entry, pj0 onClick) {
        this.changed = changed;
        this.kind = kind;
        this.entry = entry;
        this.onClick = onClick;
    }

    @Override
    public final Object g(Object composer, Object flags) {
        QueryLogComposables.DnsLogItem(entry, onClick, new zk0((Composer) composer), a21.C(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
