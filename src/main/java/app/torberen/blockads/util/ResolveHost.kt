package app.torberen.blockads.util

import java.net.Inet6Address
import java.net.InetAddress

/**
 * Looks [host] up and returns one address as text, IPv6 first when [preferIpv6] is set, else IPv4
 * first; null when the lookup fails. Blocks on the network.
 */
fun resolveHost(host: String, preferIpv6: Boolean): String? = runCatching {
    val addresses = InetAddress.getAllByName(host)
    (addresses.firstOrNull { (it is Inet6Address) == preferIpv6 } ?: addresses.firstOrNull())?.hostAddress
}.getOrNull()
