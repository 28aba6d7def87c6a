package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Adds no members to KMappedMarker and serves only as a distinct type.
 */
public interface KeyedIterable extends KMappedMarker {}
