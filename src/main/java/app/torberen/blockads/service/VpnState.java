package app.torberen.blockads.service;

import unnamed.EnumEntriesSupport;
import unnamed.EnumEntryList;

/**
 * getEntries returns a list built once from values(), in declaration order.
 */
public enum VpnState {
    STOPPED,
    STARTING,
    RUNNING,
    STOPPING,
    RESTARTING;

    private static final EnumEntryList $ENTRIES = EnumEntriesSupport.entriesOf(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
