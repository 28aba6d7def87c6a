/*
 * Abstract base whose four fields serve different work depending on the method. One part iterates
 * an ObservableList with a modification-count check. vtableOffset reads 16-bit entries from a
 * ByteBuffer. setTagValue writes a typed View tag and notifies accessibility. collection is cast
 * to ObservableList, ByteBuffer or Class, and index, lastReturned and expectedModCount are reused
 * to match. A subclass may call only the methods that fit what it stored, or a cast throws
 * ClassCastException.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

public abstract class TagIterator {
    public int index;
    public int lastReturned;
    public int expectedModCount;
    public Object collection;

    /**
     * The no-argument constructor creates the shared ObjectPool with capacity 20 when none exists;
     * the int constructor skips this.
     */
    public TagIterator() {
        if (ObjectPool.instance == null) {
            ObjectPool.instance = new ObjectPool(20);
        }
    }

    // Reads a 16-bit entry relative to lastReturned; positions past expectedModCount yield 0.
    public int vtableOffset(int i) {
        if (i < this.expectedModCount) {
            return ((ByteBuffer) this.collection).getShort(this.lastReturned + i);
        }
        return 0;
    }

    /**
     * Fails fast when the list was changed since this iterator last synchronized expectedModCount.
     */
    public void checkForComodification() {
        if (((ObservableList) this.collection).modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    /**
     * Moves index past slots whose hash is negative, stopping at the first non-negative hash or at
     * size; hashes -1, -1, 5 from index 0 leave index at 2.
     */
    public void skipNonEntries() {
        while (true) {
            int i = this.index;
            ObservableList w = (ObservableList) this.collection;
            if (i < w.size && w.hashes[i] < 0) {
                this.index = i + 1;
            } else {
                return;
            }
        }
    }

    /**
     * Here lastReturned acts as a minimum SDK level: at or above it, applyTagValue does the work.
     * Below it, the tag stored under key index counts only if it is an instance of the Class in
     * collection. If shouldUpdate approves, a delegate wrapper is installed, the tag is set, and
     * expectedModCount is passed to the accessibility notification.
     */
    public void setTagValue(View view, Object obj) {
        if (Build.VERSION.SDK_INT >= this.lastReturned) {
            applyTagValue(view, obj);
            return;
        }
        Object tagValue = null;
        if (Build.VERSION.SDK_INT >= this.lastReturned) {
            tagValue = getTagValue(view);
        } else {
            Object tag = view.getTag(this.index);
            if (((Class) this.collection).isInstance(tag)) {
                tagValue = tag;
            }
        }
        if (shouldUpdate(tagValue, obj)) {
            View.AccessibilityDelegate accessibilityDelegate = ViewCompat.getAccessibilityDelegateInternal(view);
            DelegateWrapper delegateWrapper = null;
            if (accessibilityDelegate != null) {
                if (accessibilityDelegate instanceof DelegateAdapter) {
                    delegateWrapper = ((DelegateAdapter) accessibilityDelegate).compat;
                } else {
                    delegateWrapper = new DelegateWrapper(accessibilityDelegate);
                }
            }
            if (delegateWrapper == null) {
                delegateWrapper = new DelegateWrapper();
            }
            ViewCompat.setAccessibilityDelegate(view, delegateWrapper);
            view.setTag(this.index, obj);
            ViewCompat.notifyViewAccessibilityStateChangedIfNeeded(view, this.expectedModCount);
        }
    }

    public boolean hasNext() {
        return this.index < ((ObservableList) this.collection).size;
    }

    /**
     * Needs a preceding next. Resetting lastReturned to -1 makes a second remove fail, and copying
     * modCount keeps this iterator's own removal from tripping the next comodification check.
     */
    public void remove() {
        ObservableList w = (ObservableList) this.collection;
        checkForComodification();
        if (this.lastReturned != -1) {
            w.checkMutable();
            w.removeAt(this.lastReturned);
            this.lastReturned = -1;
            this.expectedModCount = w.modCount;
            return;
        }
        Preconditions.throwIllegalState("Call next() before removing element from the iterator.");
    }

    public abstract Object getTagValue(View view);

    public abstract void applyTagValue(View view, Object obj);

    public abstract boolean shouldUpdate(Object obj, Object obj2);

    public TagIterator(int i) {
    }
}
