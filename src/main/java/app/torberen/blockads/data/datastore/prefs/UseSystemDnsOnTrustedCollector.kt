package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UseSystemDnsOnTrustedCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast fails for anything but Preferences; a never-written key reads as false.
        val pref = value as Preferences
        collector.emit(pref[VpnSecurityPreferences.KEY_USE_SYSTEM_DNS_ON_TRUSTED] ?: false)
    }
}
