package app.torberen.blockads.service;

import unnamed.EnumEntriesSupport;
import unnamed.EnumEntryList;

/**
 * Connection health states; getEntries returns a list built once from values(), in declaration
 * order.
 */
public enum ConnectionStatus {
    HEALTHY,

    NO_PHYSICAL_INTERNET,

    VPN_TUNNEL_STALLED;

    private static final EnumEntryList $ENTRIES = EnumEntriesSupport.entriesOf(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
