/*
 * Defines the four DNS server categories STANDARD, PRIVACY, FAMILY and CUSTOM, exposed in
 * declaration order through getEntries.
 */
package app.torberen.blockads.data.entities;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DnsCategory {
    STANDARD,
    PRIVACY,
    FAMILY,
    CUSTOM;

    private static final EnumEntries<DnsCategory> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DnsCategory> getEntries() {
        return entries;
    }
}
