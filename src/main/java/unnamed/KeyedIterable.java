package unnamed;

/**
 * Adds no members to BaseIterable and serves only as a distinct type.
 */
public interface KeyedIterable extends BaseIterable {}
