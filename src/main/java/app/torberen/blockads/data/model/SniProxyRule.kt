/*
 * Holds a rule pairing a target IP and port with optional package and domain lists; each rule gets
 * a random UUID id unless one is given.
 */
package app.torberen.blockads.data.model

import java.util.UUID

data class SniProxyRule(
    val id: String = UUID.randomUUID().toString(),
    val name: String = "",
    val targetIp: String,
    val targetPort: Int = 443,
    val packageNames: List<String> = emptyList(),
    val domains: List<String> = emptyList(),
    val enabled: Boolean = true
) {
    /**
     * An IP containing a colon is bracketed as IPv6: "::1" with port 443 gives "[::1]:443".
     */
    val targetAddress: String
        get() = if (targetIp.contains(":")) {
            "[$targetIp]:$targetPort"
        } else {
            "$targetIp:$targetPort"
        }
}
