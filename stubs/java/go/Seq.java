// Stand-in for gomobile's go.Seq (the Java half of the Go tunnel engine's binding, which comes with
// its native library libgojni.so; neither is here). With no Go side there are no Go references to
// count, so it keeps nothing. Only the members the app's tunnel classes call.
package go;

public final class Seq {
    private Seq() {
    }

    /** A Java proxy of a Go object. */
    public interface Proxy {
        int incRefnum();
    }

    public static void trackGoRef(int refnum, Proxy proxy) {
    }

    public static void incGoRef(int refnum, Proxy proxy) {
    }
}
