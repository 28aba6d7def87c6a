/*
 * Iterates an arithmetic run of ints from first toward last by step, yielding primitive values
 * through nextInt or boxed ones through next.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class IntProgressionIterator implements Iterator, KMappedMarker {
    public final int step;
    public final int last;

    public boolean hasNextFlag;
    public int nextValue;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        if (step > 0) {
            hasNextFlag = first <= last;
        } else {
            hasNextFlag = first >= last;
        }
        // An empty run parks nextValue at last with the flag cleared, so the first nextInt throws;
        // for example first 5, last 1, step 1 is empty.
        nextValue = hasNextFlag ? first : last;
    }

    @Override
    public boolean hasNext() {
        return hasNextFlag;
    }

    @Override
    public Object next() {
        return nextInt();
    }

    public int nextInt() {
        final int ret = nextValue;
        // The run ends only when nextValue equals last exactly: first 1, last 7, step 3 yields 1,
        // 4, 7 and then clears the flag.
        if (ret == last) {
            if (!hasNextFlag) {
                throw new NoSuchElementException();
            }
            this.hasNextFlag = false;
        } else {
            nextValue += step;
        }
        return ret;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
