package unnamed

import app.torberen.blockads.service.VpnState
import kotlinx.coroutines.flow.MutableStateFlow

/** The VPN's state as a MutableStateFlow; setState(null, state) sets it, as a null expected value does. */
class VpnStateFlow(flow: MutableStateFlow<VpnState>) : MutableStateFlow<VpnState> by flow {
    fun setState(expected: Any?, state: VpnState) {
        value = state
    }
}
