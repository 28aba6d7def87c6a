package app.torberen.blockads.service

/** A firewall prompt awaiting the user's decision. */
data class PendingFirewallPrompt(
    val packageName: String,
    val appLabel: String,
    val requestedAt: Long
)
