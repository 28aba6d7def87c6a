// Stand-in for the Go tunnel engine's package class (gomobile's tunnel.Tunnel; the engine's native
// library is not here). newEngine makes a tunnel.Engine whose native methods ShadowEngine answers.
// Only the members the app calls.
package tunnel;

public abstract class Tunnel {
    private Tunnel() {
    }

    /** Loads the native library in the real binding; there is none to load here. */
    public static void touch() {
    }

    public static Engine newEngine() {
        return new Engine();
    }
}
