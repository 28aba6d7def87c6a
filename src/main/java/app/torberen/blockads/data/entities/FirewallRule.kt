package app.torberen.blockads.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Per-app network rule. FirewallRule(0, packageName, true) blocks the app on every network;
 * blockAllowed sets both network flags at once, as the firewall prompt does.
 */
@Entity(tableName = "firewall_rules")
data class FirewallRule(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val packageName: String,
    val blockWifi: Boolean = false,
    val blockMobileData: Boolean = blockWifi,
    val scheduleEnabled: Boolean = false,
    val scheduleStartHour: Int = 0,
    val scheduleStartMinute: Int = 0,
    val scheduleEndHour: Int = 0,
    val scheduleEndMinute: Int = 0,
    val isEnabled: Boolean = true
) {
    constructor(packageName: String, blockAllowed: Boolean) : this(0, packageName, blockAllowed)

    fun copy(blockAllowed: Boolean) = copy(blockWifi = blockAllowed, blockMobileData = blockAllowed)
}
