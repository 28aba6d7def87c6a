/*
 * A restart lambda: Compose calls it with a composer to run QueryLogComposables.ClearLogsButton
 * again, using the click handler and changed flags it captured when first composed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restarts QueryLogComposables.ClearLogsButton. */
public final class ClearLogsButtonUpdate implements Function2 {
    public final Function0 onClear;
    public final int changed;
    public final int kind;

    public ClearLogsButtonUpdate(Function0 onClear, int changed, int kind) {
        this.onClear = onClear;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The flags passed in are ignored. ORing 1 into the captured changed flags marks the call
        // as forced before updateChangedFlags adjusts them.
        QueryLogComposables.ClearLogsButton(onClear, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
