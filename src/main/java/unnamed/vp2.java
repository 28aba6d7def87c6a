package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.focus.FocusChangedModifierKt;

import kotlin.Unit;

/** Arrangements and the focus listener. */
public final class vp2 {
    private vp2() {
    }

    public static final HorizontalArrangement a = new HorizontalArrangement(Arrangement.INSTANCE.getStart());
    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();
    public static final HorizontalArrangement e = new HorizontalArrangement(Arrangement.INSTANCE.getSpaceBetween());

    /** onFocusChanged: the listener gets each new focus state. */
    public static mc1 D(mc1 modifier, ak0 onFocus) {
        return new mc1(FocusChangedModifierKt.onFocusChanged(modifier.v, state -> {
            onFocus.j(new xg0(state));
            return Unit.INSTANCE;
        }));
    }
}
