package app.torberen.blockads.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A user rule. ruleType is stored as its constant name; an empty packageName makes the rule
 * global, otherwise it applies to that app only.
 */
@Entity(tableName = "custom_dns_rules")
data class CustomDnsRule(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val rule: String,
    val ruleType: RuleType,
    val domain: String,
    val packageName: String = "",
    val isEnabled: Boolean = true,
    val addedTimestamp: Long = System.currentTimeMillis()
)
