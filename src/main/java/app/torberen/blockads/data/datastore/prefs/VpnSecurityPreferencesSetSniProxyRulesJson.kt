/*
 * Stores the SNI proxy rules as one JSON string in MutablePreferences; the text is kept as given,
 * with no parsing here.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

internal class VpnSecurityPreferencesSetSniProxyRulesJson(
    private val json: String,
) : Function2<MutablePreferences, Continuation<Unit>, Any> {
    override fun invoke(
        preferences: MutablePreferences,
        continuation: Continuation<Unit>
    ): Any {
        // Overwrites the previous rules string.
        preferences[VpnSecurityPreferences.KEY_SNI_PROXY_RULES] = json
        return Unit
    }
}
