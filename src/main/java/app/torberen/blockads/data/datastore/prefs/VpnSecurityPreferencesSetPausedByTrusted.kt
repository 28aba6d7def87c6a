/*
 * Writes the paused-by-trusted flag together with its network SSID, keeping the two preferences
 * consistent in one MutablePreferences mutation.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

internal class VpnSecurityPreferencesSetPausedByTrusted(
    private val value: Boolean,
    private val ssid: String,
) : Function2<MutablePreferences, Continuation<Unit>, Any> {
    override fun invoke(
        preferences: MutablePreferences,
        continuation: Continuation<Unit>
    ): Any {
        preferences[VpnSecurityPreferences.KEY_PAUSED_BY_TRUSTED] = value
        // When value is false, ssid is ignored and an empty string is stored instead.
        preferences[VpnSecurityPreferences.KEY_PAUSED_TRUSTED_SSID] = if (value) ssid else ""
        return Unit
    }
}
