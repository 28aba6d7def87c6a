/*
 * Nine constants from DOMAINS to REMOVE_PARAMS, including separate exception kinds for cosmetic
 * and scriptlet rules, exposed in declaration order through getEntries.
 */
package app.torberen.blockads.data.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Classification of filter rules.
 */
public enum FilterRuleKind {
    DOMAINS,
    IPS,
    COSMETIC,
    COSMETIC_EXCEPTIONS,
    INJECT_CSS,
    SCRIPTLETS,
    SCRIPTLET_EXCEPTIONS,
    BLOCK_PATHS,
    REMOVE_PARAMS;

    private static final EnumEntries<FilterRuleKind> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<FilterRuleKind> getEntries() {
        return entries;
    }
}
