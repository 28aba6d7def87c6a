/*
 * Lists the three ways a proxy list can be ordered, DEFAULT, LATENCY and NAME, exposed in
 * declaration order via getEntries.
 */
package app.torberen.blockads.data.entities;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProxySortOption {
    DEFAULT,
    LATENCY,
    NAME;

    private static final EnumEntries<ProxySortOption> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ProxySortOption> getEntries() {
        return entries;
    }
}
