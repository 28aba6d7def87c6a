/*
 * Enumerates six DNS transport protocols, from PLAIN to ODOH, and exposes them in declaration
 * order as a cached entries list.
 */
package app.torberen.blockads.data.entities;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DnsProtocol {
    PLAIN,
    DOH,
    DOH3,
    DOT,
    DOQ,
    ODOH;

    private static final EnumEntries<DnsProtocol> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DnsProtocol> getEntries() {
        return entries;
    }
}
