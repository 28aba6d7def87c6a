package app.torberen.blockads.service;

import unnamed.EnumEntriesSupport;
import unnamed.EnumEntryList;

/**
 * Firewall verdict for a network connection.
 */
public enum FirewallDecision {
    BLOCKED,
    ALLOWED,
    UNDECIDED;

    /**
     * Built once from values(), so entries keep the declaration order BLOCKED, ALLOWED, UNDECIDED.
     */
    private static final EnumEntryList $ENTRIES = EnumEntriesSupport.entriesOf(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
