/*
 * Continuation used by w72.j. When resumed, u stores the result, sets the sign bit of label,
 * re-enters w72.j with this object and returns the suspended marker. The saved fields carry locals
 * across the suspension.
 */
package unnamed;

public final class OwnerResumeContinuation extends dy {
    public w72 savedOwner;
    public hf0 savedCollector;
    public x72 savedSlot;
    public hx0 savedValue;
    public Object result;
    public int label;
    public final w72 owner;

    public OwnerResumeContinuation(w72 w72Var, cy continuation) {
        super(continuation);
        this.owner = w72Var;
    }

    @Override
    public final Object u(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        w72.j(this.owner, null, this);
        return nz.COROUTINE_SUSPENDED;
    }
}
