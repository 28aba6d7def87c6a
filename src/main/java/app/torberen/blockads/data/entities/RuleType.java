package app.torberen.blockads.data.entities;

import unnamed.ku;
import unnamed.z31;

/**
 * Constant order is the order values() yields, so reordering constants reorders entries.
 */
public enum RuleType {
    BLOCK,
    ALLOW,
    COMMENT;

    private static final z31 entries = ku.L(values());

    public static z31 getEntries() {
        return entries;
    }
}
