/*
 * Wraps a parent ScopeContext with a handler; delegate points at the innermost non-delegating
 * context, so wrappers never chain.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DelegatingContext implements ScopeContext {
    public final Function1 handler;
    public final ScopeContext delegate;

    public DelegatingContext(ScopeContext parent, Function1 handler) {
        parent.getClass();
        this.handler = handler;
        this.delegate = parent instanceof DelegatingContext ? ((DelegatingContext) parent).delegate : parent;
    }
}
