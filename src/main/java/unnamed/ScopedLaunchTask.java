/*
 * When invoked, launches a ProtocolCardEdit coroutine in the given scope for the preferences
 * object and returns Unit at once, without waiting for the coroutine to finish.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ScopedLaunchTask implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final AppPreferences preferences;

    public ScopedLaunchTask(CoroutineScope scope, AppPreferences target, int i) {
        this.kind = i;
        this.scope = scope;
        this.preferences = target;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        AppPreferences target = this.preferences;
        CoroutineScope scope = this.scope;
        // Kind 0 passes 1 to ProtocolCardEdit; every other kind passes 2, so unknown kinds behave
        // like kind 1.
        switch (i) {
            case 0:
                // EmptyCoroutineContext adds nothing, so the coroutine runs in the scope's own
                // context and dispatcher. The Job returned by launch is dropped, so only the scope
                // can cancel it.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProtocolCardEdit(target, null, 1));
                return unit;
            default:
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProtocolCardEdit(target, null, 2));
                return unit;
        }
    }
}
