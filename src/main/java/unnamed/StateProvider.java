/*
 * Extends nl0 with one accessor that returns the implementation's al1 handle.
 */
package unnamed;

public interface StateProvider extends nl0 {
    al1 getHandle();
}
