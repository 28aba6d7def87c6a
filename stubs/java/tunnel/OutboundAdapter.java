// Stand-in for the Go tunnel engine's OutboundAdapter callback, which tunnel.Engine.setOutboundAdapter
// names; the app implements none, so it has no members.
package tunnel;

public interface OutboundAdapter {
}
