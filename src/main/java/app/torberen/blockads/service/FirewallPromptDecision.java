package app.torberen.blockads.service;

import unnamed.EnumEntriesSupport;
import unnamed.EnumEntryList;

/**
 * The user's decision for a pending connection prompt.
 */
public enum FirewallPromptDecision {
    ALWAYS_ALLOW,
    ALLOW_ONCE,
    BLOCK;

    /**
     * Built once from values(), in declaration order; the notification buttons map only to
     * ALWAYS_ALLOW and BLOCK.
     */
    private static final EnumEntryList $ENTRIES = EnumEntriesSupport.entriesOf(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
