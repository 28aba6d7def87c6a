/*
 * Keeps RegistryEntry values in insertion order. closeAll clears each entry in that order, then
 * empties the map.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class MapRegistry {
    public final LinkedHashMap entries = new LinkedHashMap();

    public final void closeAll() {
        Iterator it = this.entries.values().iterator();
        while (it.hasNext()) {
            ((RegistryEntry) it.next()).clear();
        }
        this.entries.clear();
    }
}
