package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.Flow;

/** Compose state helpers merged under one name. */
public final class nz2 {
    private nz2() {
    }

    /** collectAsState(flow, initial): the flow's latest value as Compose state. */
    public static State i(Flow flow, Object initial, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, initial, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
    }

    /** collectAsState(flow, initial), as compiled Compose Java calls it. */
    public static lb2 i(Flow flow, Object initial, zk0 composer) {
        return new StateOf(i(flow, initial, composer.c));
    }
}
