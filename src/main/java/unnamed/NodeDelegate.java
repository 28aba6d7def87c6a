/*
 * Modifier node that passes every event to delegate, which must be set before onEvent.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NodeDelegate extends DelegatingModifierNode implements EventHandlerNode {

    public Function1 delegate;

    @Override
    public final void onEvent(NodeEvent event) {
        this.delegate.invoke(event);
    }
}
