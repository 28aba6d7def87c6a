/*
 * Turns each upstream value into the one value that the fixed selector stands for, then forwards
 * it to the downstream collector. Selector 0 unwraps a result wrapper. Selectors 1 and 2 test a
 * VPN state. Every other selector reads one preference key and swaps in a default where the branch
 * gives one. Each branch casts the value to the type it expects, so the upstream flow must carry
 * that type or the cast throws ClassCastException.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import app.torberen.blockads.data.entities.DnsProtocol as TunnelMode
import app.torberen.blockads.data.entities.ProxyProfile
import app.torberen.blockads.data.entities.ProxyProfileList
import app.torberen.blockads.service.VpnState
import unnamed.StoreResult as Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * A FlowCollector that maps each upstream value to the state or setting picked by [selector]
 * before emitting it to [downstream].
 */
class KeySelectingCollector(val downstream: FlowCollector<Any?>, val selector: Int) :
    FlowCollector<Any?> {
    /**
     * The selector is set at construction, so every value emitted through one instance takes the
     * same branch.
     */
    override suspend fun emit(value: Any?) {
        when (selector) {
            0 -> {
                val result = value as Result<*>
                // Success forwards its payload, and Failure rethrows its throwable, which ends
                // collection. The three remaining states throw IllegalStateException through
                // error().
                when (result) {
                    is Failure -> throw result.throwable
                    is Success -> downstream.emit(result.value)
                    is Pending, is Empty, is Idle -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }
            // Emits true only for RUNNING and false for every other state, STARTING included.
            1 -> downstream.emit((value as VpnState) == VpnState.RUNNING)
            2 -> downstream.emit((value as VpnState) == VpnState.STARTING)
            // An unset timestamp reads as 0L rather than null.
            3 -> downstream.emit((value as Preferences)[PreferenceKeys.CONNECTED_AT] ?: 0L)
            4 -> downstream.emit((value as Preferences)[PreferenceKeys.LAST_STATUS] ?: "")
            5 -> downstream.emit((value as Preferences)[PreferenceKeys.NOTIFICATIONS_ENABLED] ?: true)
            6 -> downstream.emit((value as Preferences)[PreferenceKeys.THEME_STYLE] ?: "dark")
            7 -> downstream.emit((value as Preferences)[PreferenceKeys.THEME_MODE] ?: "system")
            8 -> downstream.emit((value as Preferences)[PreferenceKeys.EXCLUDED_APPS] ?: emptySet<String>())
            9 -> downstream.emit((value as Preferences)[PreferenceKeys.AUTO_CONNECT] ?: false)
            10 -> downstream.emit((value as Preferences)[PreferenceKeys.ROUTING_MODE] ?: "direct")
            // The stored profile text is parsed again on every emission, and an unset key yields
            // an empty list.
            11 -> downstream.emit(
                (value as Preferences)[PreferenceKeys.PROFILES]
                    ?.let { ProxyProfileList.fromJson(it).profiles } ?: emptyList<ProxyProfile>()
            )

            // This branch has no default, so downstream receives null while no active id is
            // stored.
            12 -> downstream.emit((value as Preferences)[PreferenceKeys.ACTIVE_PROFILE_ID])
            13 -> {
                val p = value as Preferences
                val profiles = p[PreferenceKeys.PROFILES]
                    ?.let { ProxyProfileList.fromJson(it).profiles } ?: emptyList<ProxyProfile>()
                val activeId = p[PreferenceKeys.ACTIVE_PROFILE_ID]
                // Falls back to the first profile when no id matches or no active id is stored, and
                // emits null when no profiles are stored.
                downstream.emit(profiles.firstOrNull { it.id == activeId } ?: profiles.firstOrNull())
            }

            // Saved items are decoded by ItemList.decode, with an empty list when the key is
            // unset.
            14 -> downstream.emit(
                (value as Preferences)[PreferenceKeys.SAVED_ITEMS]
                    ?.let { ItemList.decode(it).items } ?: emptyList<String>()
            )

            15 -> downstream.emit((value as Preferences)[PreferenceKeys.DNS_PRIMARY] ?: "9.9.9.9")
            16 -> downstream.emit((value as Preferences)[PreferenceKeys.CUSTOM_CONFIG] ?: "")
            // Like selector 12, this branch emits null when the key is unset.
            17 -> downstream.emit((value as Preferences)[PreferenceKeys.PREFERRED_SERVER])
            18 -> downstream.emit((value as Preferences)[PreferenceKeys.DNS_SECONDARY] ?: "94.140.14.14")
            19 -> {
                // Unknown stored names fall back to PLAIN
                val mode = (value as Preferences)[PreferenceKeys.DNS_MODE] ?: "PLAIN"
                downstream.emit(
                    try {
                        // valueOf matches exact constant names and is case-sensitive, so a stored
                        // "plain" throws and is caught, and PLAIN is emitted.
                        TunnelMode.valueOf(mode)
                    } catch (e: IllegalArgumentException) {
                        TunnelMode.PLAIN
                    }
                )
            }

            20 -> downstream.emit((value as Preferences)[PreferenceKeys.DOH_URL] ?: "https://dns.quad9.net/dns-query")
            21 -> downstream.emit((value as Preferences)[PreferenceKeys.CUSTOM_DNS_ADDRESS] ?: "")
            22 -> downstream.emit((value as Preferences)[PreferenceKeys.CUSTOM_DNS_ENABLED] ?: false)
            // Every selector not listed, negatives and anything above 23 included, reaches the
            // final else and reads CUSTOM_DNS_TYPE.
            23 -> downstream.emit((value as Preferences)[PreferenceKeys.CUSTOM_DNS_HOST] ?: "")
            else -> downstream.emit((value as Preferences)[PreferenceKeys.CUSTOM_DNS_TYPE] ?: "custom_ip")
        }
    }
}
