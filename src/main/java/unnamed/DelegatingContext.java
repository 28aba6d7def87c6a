package unnamed;

public final class DelegatingContext implements ScopeContext {
    public final ActionCallback handler;
    public final ScopeContext delegate;

    public DelegatingContext(ScopeContext parent, ActionCallback handler) {
        parent.getClass();
        this.handler = handler;
        // Unwraps one level, so delegate is never itself a DelegatingContext and chains stay flat.
        this.delegate = parent instanceof DelegatingContext ? ((DelegatingContext) parent).delegate : parent;
    }
}
