/*
 * Single-method contract that turns a StackEntry into a result object.
 */
package unnamed;

public interface ResultMapper {
    Object map(StackEntry entry);
}
