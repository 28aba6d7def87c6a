/*
 * Holds a mutable long; toString prints only the number, e.g. "42".
 */
package unnamed;

import java.io.Serializable;

public final class Counter implements Serializable {
    public long value;

    public final String toString() {
        return String.valueOf(this.value);
    }
}
