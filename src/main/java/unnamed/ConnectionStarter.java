/*
 * Holds a task scope, a retain flag and six collaborators, and each invoke starts a
 * FirewallStateSync coroutine in that scope with them. It returns Unit at once, without waiting
 * for that coroutine.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ConnectionStarter implements Function0 {
    public final EventHandler handler;
    public final NavigationHandler load;
    public final boolean retain;
    public final TaskScope scope;
    public final EventSink sink;
    public final StateStore state;
    public final Preferences store;

    public ConnectionStarter(TaskScope scope, boolean retain, EventHandler handler, EventSink sink, StateStore state, Preferences store, NavigationHandler load) {
        this.scope = scope;
        this.retain = retain;
        this.handler = handler;
        this.sink = sink;
        this.state = state;
        this.store = store;
        this.load = load;
    }

    @Override
    public final Object invoke() {
        // Every call builds a new FirewallStateSync from the same stored values, so invoking twice
        // launches two coroutines.
        CoroutineLauncher.launch(scope, null, null, new FirewallStateSync(this.retain, this.handler, this.sink, this.state, this.store, this.load, null), 3);
        return Unit.INSTANCE;
    }
}
