/*
 * Walks a trie depth-first with one NodeCursor per level, returning a node's data entries before
 * descending into its child nodes. index is the level whose cursor holds the next element.
 * moveToNextNode restores that after construction and after each next, and clears hasMore once
 * every level is spent. In each buffer the children come after the data entries, so dataSize marks
 * where data ends.
 */
package unnamed;

import java.util.Iterator;

public abstract class TrieIterator implements Iterator, Progression {
    public final NodeCursor[] nodes;
    public boolean hasMore;
    public int index;

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public Object next() {
        if (this.hasMore) {
            NodeCursor cn = this.nodes[this.index];
            Object elem = cn.next();
            this.moveToNextNode();
            return elem;
        }
        IteratorErrors.noMoreElements();
        return null;
    }

    // returns the level at or below i that still has data, or -1
    public final int findDataLevel(int i) {
        NodeCursor cn = this.nodes[i];
        int position = cn.index;

        // Entries before dataSize are data; positions from dataSize to the buffer end hold child
        // nodes, and the one at position is descended into without moving this cursor.
        if (position < cn.dataSize) {
            return i;
        } else {
            Object[] buffer = cn.buffer;
            if (position < buffer.length) {
                int length = buffer.length;
                Object entry = buffer[position];
                TrieNode next = (TrieNode) entry;
                // At level 6 the child's whole buffer counts as data; at other levels only
                // bitCount(dataMap) * 2 entries do, so a dataMap with three bits set gives 6 data
                // entries.
                if (i == 6) {
                    cn = this.nodes[i + 1];
                    Object[] childBuffer = next.buffer;
                    cn.reset(childBuffer, childBuffer.length, 0);
                } else {
                    cn = this.nodes[i + 1];
                    cn.reset(next.buffer, Integer.bitCount(next.dataMap) * 2, 0);
                }

                return this.findDataLevel(i + 1);
            } else {
                return -1;
            }
        }
    }

    public final void moveToNextNode() {
        int level = this.index;
        NodeCursor[] nodes = this.nodes;
        NodeCursor cn = nodes[level];
        if (cn.index < cn.dataSize) {
            return;
        } else {
            while (level > -1) {
                int found = this.findDataLevel(level);
                if (found == -1) {
                    NodeCursor current = nodes[level];
                    int position = current.index;
                    Object[] buffer = current.buffer;
                    // The child at this position had nothing left, so the cursor steps past it and
                    // the search restarts from this level.
                    if (position < buffer.length) {
                        int length = buffer.length;
                        position++;
                        current.index = position;

                        found = this.findDataLevel(level);
                    }
                }

                if (found != -1) {
                    this.index = found;
                    return;
                }

                // This level is spent: the parent moves past the child just finished and this
                // cursor is cleared, so reaching level -1 ends the iteration.
                if (level > 0) {
                    cn = nodes[level - 1];
                    int position = cn.index;
                    int length = cn.buffer.length;
                    cn.index = position + 1;
                }

                nodes[level].reset(TrieNode.EMPTY.buffer, 0, 0);
                --level;
            }

            this.hasMore = false;
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public TrieIterator(TrieNode rootNode, NodeCursor[] path) {

        this.nodes = path;
        this.hasMore = true;
        NodeCursor cn = this.nodes[0];
        cn.reset(rootNode.buffer, Integer.bitCount(rootNode.dataMap) * 2, 0);
        this.index = 0;
        this.moveToNextNode();
    }
}
