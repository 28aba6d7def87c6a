/*
 * Base for schemas: a memoized hash field plus an abstract hash computation.
 */
package unnamed;

public abstract class AbstractMessageSchema {
    protected int memoizedHashCode;

    public abstract int computeHashCode(MessageSchema messageSchema);
}
