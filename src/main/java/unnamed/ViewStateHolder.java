/*
 * Mutable holder with one public MapRegistry field and no logic.
 */
package unnamed;

public final class ViewStateHolder {
    public MapRegistry state;
}
