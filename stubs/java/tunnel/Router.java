// Stand-in for the Go tunnel engine's Router type, which tunnel.Engine.getRouter names; the app
// never calls it, so it has no members.
package tunnel;

public final class Router {
}
