package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Compose runtime helpers merged under one name. */
public final class k20 {
    private k20() {
    }

    /** rememberComposableLambda: a tracked composable lambda kept in the composition. */
    @SuppressWarnings("unchecked")
    public static <T> T j0(int key, Object block, Composer composer) {
        return (T) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
