/*
 * A set whose elements live as keys of a ga1 map, with each operation forwarding to that map. The
 * bulk methods call c() on the map and then run the inherited versions from h0. Single removal
 * calls c() itself, then looks the element up by index before removing it.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class ImmutableSetWrapper extends h0 implements Serializable {

    // what to use to check for equality/duplicates
    public final ga1 backingMap;

    public ImmutableSetWrapper(ga1 backingMap) {
        super(0);
        this.backingMap = backingMap;
    }

    /**
     * The no-argument form gives each set its own new map.
     */
    public ImmutableSetWrapper() {
        this(new ga1());
    }

    @Override
    public final boolean add(Object o) {
        // Returns true exactly when the map's a(o) gives a non-negative result.
        return backingMap.a(o) >= 0;
    }

    @Override
    public final boolean addAll(Collection c) {
        // c() runs on the map before every inherited bulk operation, as remove does before its own
        // lookup.
        backingMap.c();
        return super.addAll(c);
    }

    @Override
    public final void clear() {
        backingMap.clear();
    }

    @Override
    public final boolean contains(Object o) {
        return backingMap.containsKey(o);
    }

    @Override
    public final boolean isEmpty() {
        return backingMap.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        ga1 map = backingMap;
        return new da1(map, 1);
    }

    @Override
    public final boolean remove(Object o) {
        ga1 myMap;
        int index;
        myMap = backingMap;
        myMap.c();
        // A negative index from g(o) means the element is absent, so nothing changes and false is
        // returned. Otherwise k removes the entry at that index.
        index = myMap.g(o);
        if (index < 0) {
            return false;
        }
        myMap.k(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection c) {
        backingMap.c();
        return super.removeAll(c);
    }

    @Override
    public final boolean retainAll(Collection c) {
        backingMap.c();
        return super.retainAll(c);
    }

    @Override
    public final int a() {
        // Size is read directly from the map's n field.
        return backingMap.n;
    }

    /**
     * A shared instance backed by ga1.s instead of a new map.
     */
    public static final ImmutableSetWrapper EMPTY = new ImmutableSetWrapper(ga1.s);
}
