/*
 * Iterator over the first size slots of an ObjectSet, calling ensureValid on the set before each
 * hasNext and next check.
 */
package unnamed;

import java.util.Iterator;

public final class ObjectSetIterator implements Iterator {
    public final ObjectSet set;
    /**
     * Starts at -1 so that the first next moves to slot 0; hasNext compares index + 1 with size.
     */
    public int index;

    public ObjectSetIterator(ObjectSet objectSet) {
        this.set = objectSet;
        this.index = -1;
    }

    @Override
    public final boolean hasNext() {
        int state = ObjectSet.state;
        ObjectSet set = this.set;
        set.ensureValid();
        return this.index + 1 < set.size;
    }

    @Override
    public final Object next() {
        int state = ObjectSet.state;
        ObjectSet set = this.set;
        set.ensureValid();
        if (hasNext()) {
            if (set.elements[++this.index] == null) {
                return null;
            }
            Preconditions.throwUnexpectedElement();
            return null;
        }
        Preconditions.throwNoSuchElement();
        return null;
    }
}
