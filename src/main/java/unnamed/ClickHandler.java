package unnamed;

/**
 * Writes a screen state when clicked. Kinds 11, 12 and 13 pick the query log's filter (all,
 * blocked, allowed); kind 14 clears the selected entry.
 */
public final class ClickHandler implements pj0 {
    public final cf1 state;
    public final int kind;

    public ClickHandler(cf1 state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object b() {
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
            default:
                state.setValue(null);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
