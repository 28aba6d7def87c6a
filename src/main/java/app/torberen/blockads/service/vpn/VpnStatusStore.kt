package app.torberen.blockads.service.vpn

import kotlinx.coroutines.flow.MutableStateFlow

/** What the running VPN's monitors know about the system: whether Private DNS is set to a host. */
class VpnStatusStore {
    val privateDnsStrict = MutableStateFlow(false)
}
