package app.torberen.blockads.service;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * getEntries returns a list built once from values(), in declaration order.
 */
public enum VpnState {
    STOPPED,
    STARTING,
    RUNNING,
    STOPPING,
    RESTARTING;

    private static final EnumEntries<VpnState> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<VpnState> getEntries() {
        return entries;
    }
}
