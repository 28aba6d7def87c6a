package unnamed;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

/**
 * Writes a screen state when clicked. Kinds 11, 12 and 13 pick the query log's filter (all,
 * blocked, allowed); kind 14 clears the selected entry. Kind 4 closes the custom DNS editor, kind 5
 * opens it; kinds 18 to 21 open the settings rows' pickers (block response, theme, proxy mode,
 * language).
 */
public final class ClickHandler implements Function0 {
    public final MutableState state;
    public final int kind;

    public ClickHandler(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 11:
                state.setValue(LogFilter.ALL);
                break;
            case 12:
                state.setValue(LogFilter.BLOCKED);
                break;
            case 13:
                state.setValue(LogFilter.ALLOWED);
                break;
            case 4:
                state.setValue(Boolean.FALSE);
                break;
            case 5:
            case 18:
            case 19:
            case 20:
            case 21:
                state.setValue(Boolean.TRUE);
                break;
            default:
                state.setValue(null);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
