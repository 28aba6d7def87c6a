package unnamed;

import androidx.compose.foundation.FocusableKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** focusable */
public final class jw2 {
    private jw2() {
    }

    /** focusable(), enabled, with its own interaction source. */
    public static mc1 w(mc1 modifier, Object interactionSource, int defaults) {
        return new mc1(FocusableKt.focusable(modifier.v, true, null));
    }

    /** launch, with the default context and start. */
    public static Job I(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return Coroutines.launch(scope, context, start, block, defaults);
    }
}
