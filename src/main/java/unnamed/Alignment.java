/*
 * Combines two long values and a layout direction into one long result.
 */
package unnamed;

public interface Alignment {
    long a(long first, long second, w01 layoutDirection);
}
