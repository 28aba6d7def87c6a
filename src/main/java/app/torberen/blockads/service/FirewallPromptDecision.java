/*
 * Three answers a connection prompt can take. FirewallPromptReceiver maps its Block button to
 * BLOCK and its Allow button to ALWAYS_ALLOW.
 */
package app.torberen.blockads.service;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The user's decision for a pending connection prompt.
 */
public enum FirewallPromptDecision {
    ALWAYS_ALLOW,
    ALLOW_ONCE,
    BLOCK;

    private static final EnumEntries<FirewallPromptDecision> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<FirewallPromptDecision> getEntries() {
        return entries;
    }
}
