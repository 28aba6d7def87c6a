/*
 * Three-way verdict for a connection: blocked, allowed or still undecided. getEntries returns a
 * list built once from values() at class load.
 */
package app.torberen.blockads.service;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Firewall verdict for a network connection.
 */
public enum FirewallDecision {
    BLOCKED,
    ALLOWED,
    UNDECIDED;

    private static final EnumEntries<FirewallDecision> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<FirewallDecision> getEntries() {
        return entries;
    }
}
