/*
 * Passes nested scroll amounts and flings through a chain of these nodes, each wrapping a
 * connection. In the pre-phases (g0, Y) the parent is asked first and the connection gets what is
 * left. In the post-phases (J, r0) the connection goes first and the rest is passed up.
 * findParentNode finds the parent by searching ancestors for a node of exactly this class with the
 * same typeKey. w0 puts this node and a fresh scope into the shared scopeHolder, and x0 records
 * the found parent and clears the holder only if it still points here.
 */
package unnamed

class NestedScrollNode(
    connection: xu,
    scopeHolder: z22?
) : lc1(), xm2, cg1 {
    var parentNode: NestedScrollNode? = null
    val connection: cg1
    val scopeHolder: z22
    val typeKey: String

    init {
        this.connection = connection
        this.scopeHolder = scopeHolder ?: z22(4)
        // Returned by p() and compared by findParentNode, so a parent match needs this key as well
        // as this exact class.
        this.typeKey = "androidx.compose.ui.input.nestedscroll.NestedScrollNode"
    }

    override fun p(): Any {
        return this.typeKey
    }

    override fun g0(source: Int, available: Long): Long {
        // The parent is looked up again on every call and not cached; while s is false no parent
        // is asked and its share counts as 0L.
        val parent: NestedScrollNode? = if (s) findParentNode() else null
        val parentConsumed: Long = if (parent != null) parent.g0(source, available) else 0L
        // The connection is given ri1.d(available, parentConsumed), and its result is joined with
        // the parent's share through ri1.e.
        return ri1.e(parentConsumed, connection.g0(source, ri1.d(available, parentConsumed)))
    }

    override fun J(source: Int, consumed: Long, available: Long): Long {
        // The order is the reverse of g0: the connection runs first, and the parent gets consumed
        // and available adjusted by the connection's share.
        val ownConsumed: Long = connection.J(source, consumed, available)
        val parent: NestedScrollNode? = if (s) findParentNode() else null
        return ri1.e(
            ownConsumed,
            if (parent != null) parent.J(source, ri1.e(consumed, ownConsumed), ri1.d(available, ownConsumed)) else 0L
        )
    }

    override suspend fun Y(available: Long): du2 {
        val parent: NestedScrollNode? = if (s) findParentNode() else null
        val parentConsumed: Long = if (parent == null) 0L else parent.Y(available).a
        val ownConsumed: Long = connection.Y(du2.d(available, parentConsumed)).a
        return du2(du2.e(parentConsumed, ownConsumed))
    }

    override suspend fun r0(consumed: Long, available: Long): du2 {
        val ownConsumed: Long = connection.r0(consumed, available).a
        // While detached, the parent remembered at detach time still receives the fling.
        val parent: NestedScrollNode? = if (s) findParentNode() else parentNode
        val parentConsumed: Long = if (parent == null) {
            0L
        } else {
            parent.r0(du2.e(consumed, ownConsumed), du2.d(available, ownConsumed)).a
        }
        return du2(du2.e(ownConsumed, parentConsumed))
    }

    override fun w0() {
        val scopeHolder = this.scopeHolder
        scopeHolder.f = this
        scopeHolder.g = null
        this.parentNode = null
        scopeHolder.h = v8(27, this)
        scopeHolder.i = s0()
    }

    override fun x0() {
        val ref = rx1()
        // v01.F is called with this node and l5(3, ref), and ref.f is read afterwards as the
        // parent that r0 keeps using while s is false.
        v01.F(this, l5(3, ref))
        val parent = ref.f as NestedScrollNode?
        this.parentNode = parent
        val scopeHolder = this.scopeHolder
        scopeHolder.g = parent
        // The holder is cleared only while it still belongs to this node, so a node that has since
        // called w0 on the same holder keeps its state.
        if (scopeHolder.f as NestedScrollNode? == this) {
            scopeHolder.f = null
            scopeHolder.i = null
            scopeHolder.h = vp2.j
        }
    }

    // Walks up the node chains of the ancestor layout nodes, including delegated nodes,
    // to the nearest node of exactly this class with the same traverse key.
    fun findParentNode(): NestedScrollNode? {
        if (!s) {
            return null
        }
        if (!f.s) {
            au0.b("visitAncestors called on an unattached node")
        }
        var node: lc1? = f.j
        var layoutNode: k11? = o6.c0(this)
        while (layoutNode != null) {
            // Layout nodes whose J.f.i lacks bit 0x40000 are skipped without visiting any of their
            // nodes.
            if ((layoutNode.J.f.i and 0x40000) != 0) {
                while (node != null) {
                    if ((node.h and 0x40000) != 0) {
                        var current: lc1? = node
                        var stack: df1? = null
                        while (current != null) {
                            if (current is xm2) {
                                if (typeKey == current.p()) {
                                    // An exact class comparison, so a subclass carrying the same
                                    // key is passed over.
                                    if (NestedScrollNode::class.java == current.javaClass) {
                                        return current as NestedScrollNode
                                    }
                                }
                            }
                            // Delegates are searched too. A single flagged delegate becomes
                            // current directly, while two or more go onto stack (room for 16). For
                            // example, with flagged delegates A and B, current becomes A, then A
                            // and B are pushed and current is set to null.
                            if ((current.h and 0x40000) != 0 && current is g40) {
                                var delegate: lc1? = current.u
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.h and 0x40000) != 0) {
                                        count++
                                        if (count == 1) {
                                            current = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = df1(arrayOfNulls<lc1>(16))
                                            }
                                            if (current != null) {
                                                stack.b(current)
                                                current = null
                                            }
                                            stack.b(delegate)
                                        }
                                    }
                                    delegate = delegate.k
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            // Reached when there is no single delegate to follow; the loop ends
                            // once o6.i(stack) yields null.
                            current = o6.i(stack)
                        }
                    }
                    node = node.j
                }
            }
            layoutNode = layoutNode.u()
            node = layoutNode?.J?.e
        }
        return null
    }

    fun findNestedCoroutineScope(): mz {
        // An ancestor's scope is used when k20.f0 accepts it; an error thrown by an ancestor's own
        // lookup is not caught here.
        val parentScope: mz? = findParentNode()?.findNestedCoroutineScope()
        if (parentScope != null && k20.f0(parentScope)) {
            return parentScope
        }
        // Otherwise the scope stored in the holder by w0 is used; x0 clears it, and with no scope,
        // error throws IllegalStateException.
        val scope = scopeHolder.i as mz?
        if (scope != null) {
            return scope
        }
        error("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
    }
}
