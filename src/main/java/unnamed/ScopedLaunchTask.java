package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ScopedLaunchTask implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final AppPreferences action;

    public ScopedLaunchTask(CoroutineScope mzVar, AppPreferences target, int i) {
        this.kind = i;
        this.scope = mzVar;
        this.action = target;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        AppPreferences target = this.action;
        CoroutineScope mzVar = this.scope;
        // Kind 0 passes 1 to ii; every other kind passes 2, so unknown kinds behave like kind 1.
        switch (i) {
            case 0:
                Coroutines.launch(mzVar, null, null, new ii(target, null, 1), 3);
                // Both branches return the shared unit value.
                return unit;
            default:
                Coroutines.launch(mzVar, null, null, new ii(target, null, 2), 3);
                return unit;
        }
    }
}
