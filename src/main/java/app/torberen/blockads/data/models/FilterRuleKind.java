package app.torberen.blockads.data.models;

import unnamed.ku;
import unnamed.z31;

/**
 * Classification of filter rules.
 */
public enum FilterRuleKind {
    /**
     * Constant order is the order values() yields, so reordering constants also reorders entries.
     */
    DOMAINS,
    IPS,
    COSMETIC,
    COSMETIC_EXCEPTIONS,
    INJECT_CSS,
    SCRIPTLETS,
    SCRIPTLET_EXCEPTIONS,
    BLOCK_PATHS,
    REMOVE_PARAMS;

    private static final z31 entries = ku.L(values());

    public static z31 getEntries() {
        return entries;
    }
}
