/*
 * Implements br1 around a fixed z5 owner. The mutable state field starts out null.
 */
package unnamed;

public final class StateHolder implements br1 {
    public final z5 owner;
    public ar1 state;

    public StateHolder(z5 z5Var) {
        this.owner = z5Var;
        ar1.a.getClass();
    }
}
