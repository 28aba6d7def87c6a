/*
 * Three health states for the connection; getEntries returns an EnumEntries list that is built
 * once from values() when the class loads.
 */
package app.torberen.blockads.service;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConnectionStatus {
    HEALTHY,

    NO_PHYSICAL_INTERNET,

    VPN_TUNNEL_STALLED;

    private static final EnumEntries<ConnectionStatus> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ConnectionStatus> getEntries() {
        return entries;
    }
}
