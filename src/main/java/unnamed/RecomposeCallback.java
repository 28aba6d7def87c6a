package unnamed;

import androidx.compose.runtime.Composer;

/** Restarts QueryLogComposables.ClearLogsButton. */
public final class RecomposeCallback implements ek0 {
    public final pj0 onClear;
    public final int changed;
    public final int kind;

    public RecomposeCallback(pj0 onClear, int changed, int kind) {
        this.onClear = onClear;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object g(Object composer, Object flags) {
        QueryLogComposables.ClearLogsButton(onClear, new zk0((Composer) composer), a21.C(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
