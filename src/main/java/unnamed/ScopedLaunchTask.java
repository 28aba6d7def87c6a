package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScopedLaunchTask implements Function0 {
    public final int kind;
    public final mz scope;
    public final AppPreferences action;

    public ScopedLaunchTask(mz mzVar, AppPreferences target, int i) {
        this.kind = i;
        this.scope = mzVar;
        this.action = target;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        AppPreferences target = this.action;
        mz mzVar = this.scope;
        // Kind 0 passes 1 to ii; every other kind passes 2, so unknown kinds behave like kind 1.
        switch (i) {
            case 0:
                jw2.I(mzVar, null, null, new ii(target, null, 1), 3);
                // Both branches return the shared unit value.
                return unit;
            default:
                jw2.I(mzVar, null, null, new ii(target, null, 2), 3);
                return unit;
        }
    }
}
