/*
 * Marks a rule as BLOCK, ALLOW or COMMENT, and exposes the three constants in declaration order
 * through getEntries.
 */
package app.torberen.blockads.data.entities;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RuleType {
    BLOCK,
    ALLOW,
    COMMENT;

    private static final EnumEntries<RuleType> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RuleType> getEntries() {
        return entries;
    }
}
