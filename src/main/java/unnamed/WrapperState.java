/*
 * x81 subclass that holds one cr1 source, fixed at construction.
 */
package unnamed;

public final class WrapperState extends x81 {
    public final cr1 source;

    public WrapperState(cr1 cr1Var) {
        this.source = cr1Var;
    }
}
