/*
 * Links nodes into a tree through a child reference and a sibling reference, and on each event
 * decides which child is current. updateChild is the entry point. It keeps the existing child when
 * jw2.k accepts it for the event, and otherwise looks one up through v01.G. It then attaches and
 * updates whichever node now receives the event and detaches the one it replaced. The other walks
 * follow the same two links recursively, and x0 drops both links.
 */
package unnamed;

public final class ChainedNode extends lc1 implements xm2, s01 {
    public ChainedNode child;
    public ChainedNode sibling;
    public long timestamp;

    /**
     * Recurses into the sibling chain before the child chain, then clears only the child link. The
     * sibling link survives, so this node can still pass later events to it.
     */
    public final void detachChain() {
        ChainedNode chainedNode = this.sibling;
        if (chainedNode != null) {
            chainedNode.detachChain();
        }
        ChainedNode chainedNode2 = this.child;
        if (chainedNode2 != null) {
            chainedNode2.detachChain();
        }
        this.child = null;
    }

    /**
     * True when this node, or any node reached by following sibling links, has a non-null child.
     * The walk stops at the first one found.
     */
    public final boolean hasAttachedChild() {
        ChainedNode chainedNode2 = this.child;
        if (chainedNode2 == null) {
            ChainedNode chainedNode = this.sibling;
            return chainedNode == null ? false : chainedNode.hasAttachedChild();
        }
        return true;
    }

    /**
     * Same forwarding walk as attachChain: it goes to the sibling first, and to the child only
     * when there is no sibling.
     */
    public final void onAttachChain() {
        ChainedNode chainedNode = this.sibling;
        if (chainedNode == null) {
            ChainedNode chainedNode2 = this.child;
            if (chainedNode2 != null) {
                chainedNode2.onAttachChain();
                return;
            }
            return;
        }
        chainedNode.onAttachChain();
    }

    @Override
    public final void c(long j) {
        this.timestamp = j;
    }

    @Override
    public final Object p() {
        return m12.o;
    }

    @Override
    public final void x0() {
        this.sibling = null;
        this.child = null;
    }

    /**
     * Forwards to the sibling when present, otherwise to the child. The recursion ends at a node
     * with neither and changes no field on the way.
     */
    public final void attachChain() {
        ChainedNode chainedNode = this.sibling;
        if (chainedNode == null) {
            ChainedNode chainedNode2 = this.child;
            if (chainedNode2 != null) {
                chainedNode2.attachChain();
                return;
            }
            return;
        }
        chainedNode.attachChain();
    }

    public final void updateChild(y1 event) {
        ChainedNode chainedNode;
        ChainedNode chainedNode2 = this.child;
        // The current child is reused only when jw2.k accepts it for the event. Otherwise a
        // replacement is searched for, and that search runs only while f.s is set; when f.s is
        // clear the candidate is null.
        if (chainedNode2 == null || !jw2.k(chainedNode2, nz2.v(event))) {
            xm2 found;
            if (!f.s) {
                found = null;
            } else {
                rx1 result = new rx1();
                v01.G(this, new u70(result, this, event, 0));
                found = (xm2) result.f;
            }
            chainedNode = (ChainedNode) found;
        } else {
            chainedNode = chainedNode2;
        }
        // A child appears where there was none: it is attached and receives the event, and the
        // sibling chain is detached because the child now takes over.
        if (chainedNode != null && chainedNode2 == null) {
            chainedNode.attachChain();
            chainedNode.updateChild(event);
            ChainedNode chainedNode3 = this.sibling;
            if (chainedNode3 != null) {
                chainedNode3.detachChain();
            }
        } else if (chainedNode == null && chainedNode2 != null) {
            // The child is lost: the sibling takes the event instead, and the old child's whole
            // chain is detached.
            ChainedNode chainedNode4 = this.sibling;
            if (chainedNode4 != null) {
                chainedNode4.attachChain();
                chainedNode4.updateChild(event);
            }
            chainedNode2.detachChain();
        } else if (kw0.h(chainedNode, chainedNode2)) {
            if (chainedNode != null) {
                chainedNode.updateChild(event);
            } else {
                ChainedNode chainedNode5 = this.sibling;
                if (chainedNode5 != null) {
                    chainedNode5.updateChild(event);
                }
            }
        } else {
            // The child was replaced by a different node. The new one is attached and updated
            // before the old chain is detached.
            if (chainedNode != null) {
                chainedNode.attachChain();
                chainedNode.updateChild(event);
            }
            if (chainedNode2 != null) {
                chainedNode2.detachChain();
            }
        }
        // The candidate, which may be null, becomes the child that the next event compares
        // against.
        this.child = chainedNode;
    }
}
