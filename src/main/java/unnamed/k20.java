package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.coroutines.EmptyCoroutineContext;

/** Compose runtime helpers merged under one name. */
public final class k20 {
    private k20() {
    }

    /** The Filled.DeleteSweep icon, built on first use. */
    public static ss0 q;

    /** rememberComposableLambda: a tracked composable lambda kept in the composition. */
    @SuppressWarnings("unchecked")
    public static <T> T j0(int key, Object block, Composer composer) {
        return (T) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    /** A coroutine scope for the composition, to be remembered; it is cancelled when forgotten. */
    public static mz W(zk0 composer) {
        return new mz(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer.c));
    }
}
