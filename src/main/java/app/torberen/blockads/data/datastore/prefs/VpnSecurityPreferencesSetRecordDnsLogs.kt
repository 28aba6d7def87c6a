/*
 * Sets the DNS log recording flag in MutablePreferences from the constructor argument, shaped as a
 * suspending preferences transform.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

internal class VpnSecurityPreferencesSetRecordDnsLogs(
    private val enabled: Boolean,
) : Function2<MutablePreferences, Continuation<Unit>, Any> {
    override fun invoke(
        preferences: MutablePreferences,
        continuation: Continuation<Unit>
    ): Any {
        preferences[VpnSecurityPreferences.KEY_RECORD_DNS_LOGS] = enabled
        // Unit here means the call completed without suspending.
        return Unit
    }
}
