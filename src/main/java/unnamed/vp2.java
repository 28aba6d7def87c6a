package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.focus.FocusChangedModifierKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Arrangements and the focus listener. */
public final class vp2 {
    private vp2() {
    }

    public static final HorizontalArrangement a = new HorizontalArrangement(Arrangement.INSTANCE.getStart());
    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();
    public static final HorizontalArrangement e = new HorizontalArrangement(Arrangement.INSTANCE.getSpaceBetween());

    /** onFocusChanged: the listener gets each new focus state. */
    public static mc1 D(mc1 modifier, Function1 onFocus) {
        return new mc1(FocusChangedModifierKt.onFocusChanged(modifier.v, state -> {
            onFocus.invoke(new xg0(state));
            return Unit.INSTANCE;
        }));
    }

    public static final HorizontalArrangement b = new HorizontalArrangement(Arrangement.INSTANCE.getEnd());

    /** rememberScrollState */
    public static ScrollState O(zk0 composer) {
        return ScrollKt.rememberScrollState(0, composer.c, 0, 1);
    }

    /** verticalScroll (true) or horizontalScroll (false) of the state. */
    public static mc1 S(mc1 modifier, ScrollState state, boolean vertical) {
        return new mc1(vertical ? ScrollKt.verticalScroll(modifier.v, state, true, null, false)
                : ScrollKt.horizontalScroll(modifier.v, state, true, null, false));
    }
}
