package unnamed;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.input.key.KeyInputModifierKt;

import kotlin.jvm.functions.Function1;

/** Modifier materializing and key handling. */
public final class d02 {
    private d02() {
    }

    /** materializeModifier */
    public static mc1 O(zk0 composer, mc1 modifier) {
        return new mc1(ComposedModifierKt.materializeModifier(composer.c, modifier.v));
    }

    /** onKeyEvent: the handler gets the key event and answers whether it used it. */
    @SuppressWarnings("unchecked")
    public static mc1 P(mc1 modifier, Function1 onKey) {
        return new mc1(KeyInputModifierKt.onKeyEvent(modifier.v, (Function1) onKey));
    }
}
