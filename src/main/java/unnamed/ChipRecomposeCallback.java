package unnamed;

import androidx.compose.runtime.Composer;

/** Restarts QueryLogComposables.FilterChip. */
public final class ChipRecomposeCallback implements ek0 {
    public final String label;
    public final boolean selected;
    public final pj0 onClick;
    public final int changed;
    public final int kind;

    public ChipRecomposeCallback(String label, boolean selected, pj0 onClick, int changed, int kind) {
        this.label = label;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object g(Object composer, Object flags) {
        QueryLogComposables.FilterChip(label, selected, onClick, new zk0((Composer) composer), a21.C(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
