package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences
import app.torberen.blockads.data.entities.DnsProtocol

/** Mutate preferences to persist the name of [protocol]. */
internal fun MutablePreferences.setDnsProtocolEdit(protocol: DnsProtocol) {
    // Stores the constant's name, so renaming a DnsProtocol constant changes the stored text.
    this[DnsPreferences.KEY_DNS_PROTOCOL] = protocol.name
}
