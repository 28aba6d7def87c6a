/*
 * Passes the source and object pool unchanged to RequestWrapper and adds nothing.
 */
package unnamed;

public final class WrappedRequest extends RequestWrapper {
    public WrappedRequest(RequestSource source, ObjectPool objectPool) {
        super(source, objectPool);
    }
}
